/*
 * Turns user drags on a seek bar into seeks on a SentencePlayer or a LessonVideoPlayer, chosen by
 * kind.
 */
package app.audio;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public final class SeekDispatchListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public SeekDispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Only user drags seek; progress set from code is ignored, so bar updates never
                // feed back into the player.
                if (fromUser) {
                    SentencePlayer sentencePlayer = (SentencePlayer) target;
                    int duration = sentencePlayer.state;
                    MediaPlayer mediaPlayer = sentencePlayer.mediaPlayer;
                    if (mediaPlayer != null) {
                        // Progress is a 0 to 100 percentage of the stored length: 25 on an 8000 ms
                        // clip seeks to 2000 ms.
                        mediaPlayer.seekTo((duration * progress) / 100);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (fromUser) {
                    LessonVideoPlayer lessonVideoPlayer = (LessonVideoPlayer) target;
                    // Scales by progressMax instead and also stores the position, which
                    // PreparedDispatchListener seeks back to after a prepare. For example, 250 of
                    // 1000 on a 120000 ms clip gives 30000 ms.
                    int position = (lessonVideoPlayer.duration * progress) / lessonVideoPlayer.progressMax;
                    lessonVideoPlayer.position = position;
                    MediaPlayer mediaPlayer2 = lessonVideoPlayer.player;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.seekTo(position);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Required by the interface; the start and end of a touch need no action.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
