/*
 * Starts playback once preparation completes, but it starts the shared AudioPlayer.player rather
 * than the player passed in, and it does nothing while that shared player is null.
 */
package app.audio;

import android.media.MediaPlayer;

public final class StartOnPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayer mediaPlayer2 = AudioPlayer.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.start();
        }
    }
}
