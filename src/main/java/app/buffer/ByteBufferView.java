package app.buffer;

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
