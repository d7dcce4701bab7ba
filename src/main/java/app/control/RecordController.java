/*
 * A time gate that accepts an action, remembers when it ran and rejects any other action in the
 * next 500 ms.
 */
package app.control;

import android.os.SystemClock;

/**
 * Click gate for one group of practice controls: an action may run only when the previous one of
 * the same group is at least MIN_INTERVAL_MS old, so a double tap does not start it twice.
 */
public final class RecordController {
    public static final long MIN_INTERVAL_MS = 500L;
    /**
     * Starting at -500 lets the first call pass even near boot: 0 - (-500) = 500, which is not
     * below 500.
     */
    private long lastActionTime = -MIN_INTERVAL_MS;

    public boolean canPerformAction() {
        long now = SystemClock.elapsedRealtime();
        // A rejected call does not move lastActionTime. Taps at 0, 300 and 600 ms pass at 0 and
        // 600 only.
        if (now - this.lastActionTime < MIN_INTERVAL_MS) {
            return false;
        }
        this.lastActionTime = now;
        return true;
    }
}
