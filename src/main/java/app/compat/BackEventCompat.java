/*
 * Copies touch position, swipe progress and swipe edge out of a platform BackEvent into final
 * fields, reading each one through the shared BackEventExtractor instance. A null event fails the
 * parameter check before any value is read, so a built object always holds all four values.
 */
package app.compat;

import android.window.BackEvent;

import intrinsics.KotlinUtils;

public final class BackEventCompat {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventCompat(BackEvent backEvent) {
        KotlinUtils.checkNotNullParameter(backEvent, "backEvent");
        BackEventExtractor backEventExtractor = BackEventExtractor.instance;
        float touchX = backEventExtractor.getTouchX(backEvent);
        float touchY = backEventExtractor.getTouchY(backEvent);
        float progress = backEventExtractor.getProgress(backEvent);
        int swipeEdge = backEventExtractor.getSwipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}';
    }
}
