package app.buffer;

import D2.e_2;

import java.nio.ByteBuffer;

/**
 * Base view over a {@link ByteBuffer} that reads 16-bit values relative to a
 * start offset, returning 0 for positions at or past the limit.
 */
public abstract class ByteBufferView {
    public ByteBuffer buffer;

    public int offset;
    public int limit;
    public int stride;

    public ByteBufferView() {
        // Create the shared instance on first use
        if (e_2.d == null) {
            e_2.d = new e_2();
        }
    }

    /**
     * Returns 0 instead of reading when the relative offset is at or past limit, so limit is
     * measured from offset, not from the buffer's start.
     */
    public final int readShort(int offset) {
		int retval = 0;
		if (offset < this.limit) {
			retval = this.buffer.getShort(this.offset + offset);
		}
		return retval;
	}

}
