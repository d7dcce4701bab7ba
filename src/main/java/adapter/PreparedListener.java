/*
 * Starts playback once a recording's MediaPlayer is prepared, and switches that row's
 * play-recording button to another image. It starts the adapter's current player field rather than
 * the player passed in, so it acts on whichever player the adapter holds at that moment.
 */
package adapter;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final ShortSentenceAdapter owner;
    public final ShortSentenceViewHolder holder;

    public PreparedListener(ShortSentenceAdapter shortSentenceAdapter, ShortSentenceViewHolder shortSentenceViewHolder) {
        this.owner = shortSentenceAdapter;
        this.holder = shortSentenceViewHolder;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ShortSentenceAdapter owner = this.owner;
        ShortSentenceViewHolder sentenceViewHolder = this.holder;
        MediaPlayer mediaPlayer2 = owner.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.start();
        }
        sentenceViewHolder.playRecordingButton.setImageResource(2131231212);
    }
}
