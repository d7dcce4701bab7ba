package app.compat;

import android.window.BackEvent;

import intrinsics.KotlinUtils;

/**
 * Thin wrapper over the platform BackEvent constructor and getters, used through the single static
 * instance. Each getter checks that its argument is non-null and then returns the platform value
 * unchanged; createBackEvent goes the other way, building an event from the same four values
 * BackEventCompat reads.
 */
public final class BackEventExtractor {
    public static final BackEventExtractor instance = new BackEventExtractor();

    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float getProgress(BackEvent backEvent) {
        KotlinUtils.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        KotlinUtils.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        KotlinUtils.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        KotlinUtils.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
