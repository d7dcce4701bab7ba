/*
 * Groups several small LessonVideoPlayer tasks behind one Runnable and picks the task from the
 * kind number. The tasks fade out the flip card, refresh the progress bar on a repeating schedule,
 * hide or show the flip card, and report the end of playback. They read and write the player's
 * shared fields, such as position, duration, progressMax and flipCard. Kind 0 chains into kind 2
 * once its fade ends, and kind 1 re-posts the player's own progressUpdater, which keeps the
 * progress loop going.
 */
package app.audio;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ProgressBar;

import app.databinding.FlipCardBinding;
import intrinsics.KotlinUtils;

public final class PlaybackRunnable implements Runnable {
    public final int kind;
    public final LessonVideoPlayer player;

    public PlaybackRunnable(LessonVideoPlayer lessonVideoPlayer, int kind) {
        this.kind = kind;
        this.player = lessonVideoPlayer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int totalDuration;
        int kind = this.kind;
        LessonVideoPlayer lessonVideoPlayer = this.player;
        View view = null;
        switch (kind) {
            case 0:
                // fade the flip card out while playing, then hide it
                KotlinUtils.checkParameter(lessonVideoPlayer, "this$0");
                MediaPlayer mediaPlayer = lessonVideoPlayer.player;
                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                    return;
                }
                FlipCardBinding flipCardBinding = lessonVideoPlayer.flipCard;
                ViewPropertyAnimator animate;
                ViewPropertyAnimator faded;
                // If any link is missing (no flip card binding or no root view), duration stays
                // null and the fade is skipped; otherwise alpha goes to 0 over 600 ms.
                ViewPropertyAnimator duration = (flipCardBinding == null || (view = flipCardBinding.getRoot()) == null || (animate = view.animate()) == null || (faded = animate.alpha(0.0f)) == null) ? null : faded.setDuration(600L);
                if (duration == null) {
                    return;
                }
                // When the fade completes, a kind 2 task hides the card.
                duration.withEndAction(new PlaybackRunnable(lessonVideoPlayer, 2));
                return;
            case 1:
                KotlinUtils.checkParameter(lessonVideoPlayer, "this$0");
                MediaPlayer mediaPlayer2 = lessonVideoPlayer.player;
                // A zero duration means none has been recorded yet; it skips the update, which
                // also avoids dividing by zero.
                if (mediaPlayer2 != null && (totalDuration = lessonVideoPlayer.duration) != 0) {
                    int currentPosition2 = mediaPlayer2.getCurrentPosition();
                    lessonVideoPlayer.position = currentPosition2;
                    // Scales the position to the bar's range: at 30000 ms of 120000 ms with
                    // progressMax 1000, the bar shows 250.
                    int progress = (currentPosition2 * lessonVideoPlayer.progressMax) / totalDuration;
                    ProgressBar progressBar = lessonVideoPlayer.progressBar;
                    if (progressBar != null) {
                        progressBar.setProgress(progress);
                    }
                }
                View view2 = lessonVideoPlayer.host;
                if (view2 == null) {
                    return;
                }
                // Re-posts itself even when the player is null, so the loop keeps running for as
                // long as host is set and the posted callback is not removed.
                view2.postDelayed(lessonVideoPlayer.progressUpdater, lessonVideoPlayer.updateDelay);
                return;
            case 2:
                KotlinUtils.checkParameter(lessonVideoPlayer, "this$0");
                FlipCardBinding flipCardBinding2 = lessonVideoPlayer.flipCard;
                if (flipCardBinding2 != null) {
                    view = flipCardBinding2.getRoot();
                }
                if (view == null) {
                    return;
                }
                // View.GONE (8), the last step of the kind 0 fade.
                view.setVisibility(8);
                return;
            case 3:
                KotlinUtils.checkParameter(lessonVideoPlayer, "this$0");
                FlipCardBinding flipCardBinding3 = lessonVideoPlayer.flipCard;
                if (flipCardBinding3 != null) {
                    view = flipCardBinding3.getRoot();
                }
                if (view == null) {
                    return;
                }
                // Shows the card again with View.VISIBLE (0).
                view.setVisibility(0);
                return;
            case 4:
                KotlinUtils.checkParameter(lessonVideoPlayer, "this$0");
                // Passes the end of playback to the player's own onFinished.
                lessonVideoPlayer.onFinished();
                return;
            default:
                KotlinUtils.checkParameter(lessonVideoPlayer, "this$0");
                FlipCardBinding flipCardBinding4 = lessonVideoPlayer.flipCard;
                if (flipCardBinding4 != null) {
                    view = flipCardBinding4.getRoot();
                }
                if (view == null) {
                    return;
                }
                view.setVisibility(0);
                return;
        }
    }
}
