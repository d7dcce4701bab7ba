/*
 * Handles the prepared event for two player types, chosen by kind. It records the clip length and,
 * for the video player, restores the saved position.
 */
package app.audio;

import android.media.MediaPlayer;

import intrinsics.KotlinUtils;

public final class PreparedDispatchListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final Object target;

    public PreparedDispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SentencePlayer sentencePlayer = (SentencePlayer) target;
                KotlinUtils.checkParameter(sentencePlayer, "this$0");
                MediaPlayer mediaPlayer2 = sentencePlayer.mediaPlayer;
                // Stores the length in milliseconds in the field named state, which the seek bar
                // handler later uses as the total to scale against.
                sentencePlayer.state = mediaPlayer2 != null ? mediaPlayer2.getDuration() : 0;
                return;
            default:
                LessonVideoPlayer lessonVideoPlayer = (LessonVideoPlayer) target;
                KotlinUtils.checkParameter(lessonVideoPlayer, "this$0");
                // Duration 0 means none recorded yet, so only the first prepare sets it; every
                // prepare then seeks back to the stored position.
                if (lessonVideoPlayer.duration == 0) {
                    lessonVideoPlayer.duration = mediaPlayer.getDuration();
                }
                mediaPlayer.seekTo(lessonVideoPlayer.position);
                return;
        }
    }
}
