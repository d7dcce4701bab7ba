/*
 * Handles taps on the sentence player's three buttons, choosing the behaviour from the action
 * number given at construction, so one class serves play/pause, next and previous. It reads and
 * changes SentencePlayer's shared state directly: the media player, the current index, the
 * playWhenPrepared flag, the play button image and the progress updater scheduled on the seek bar.
 * Next and previous move the index, reload through playCurrent, and trigger the play button. They
 * then refresh the navigation buttons and notify the lesson page through the player's listener.
 */
package app.audio;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import app.databinding.AudioBinding;
import app.databinding.SearchBindingBase;
import intrinsics.KotlinUtils;
import app.lesson.LessonAudioCallback;
import app.lesson.LessonAudioFragment;
import app.lesson.LessonDetailFragment;
import app.lesson.LessonPageFragment;

import com.fendavo.R;

import java.util.List;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final SentencePlayer player;

    public ControlClickListener(SentencePlayer sentencePlayer, int action) {
        this.action = action;
        this.player = sentencePlayer;
    }

    // 0: play/pause, 1: next sentence, otherwise: previous sentence
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        SentencePlayer sentencePlayer = this.player;
        switch (action) {
            case 0:
                KotlinUtils.checkParameter(sentencePlayer, "this$0");
                MediaPlayer mediaPlayer = sentencePlayer.mediaPlayer;
                // A null mediaPlayer makes play/pause do nothing at all, and the icon stays as it
                // was.
                if (mediaPlayer != null) {
                    // Pausing swaps to the play icon and removes the pending progress updater so
                    // the bar stops advancing. Resuming does the reverse and schedules the first
                    // update 100 ms later.
                    if (mediaPlayer.isPlaying()) {
                        AudioBinding audioBinding = sentencePlayer.binding;
                        if (audioBinding == null) {
                            // throwUninitialized reports the unset binding; the throw after it
                            // ends the branch either way.
                            KotlinUtils.throwUninitialized("binding");
                            throw null;
                        }
                        ((ImageView) audioBinding.playButton).setImageResource(R.drawable.play_btn);
                        MediaPlayer mediaPlayer2 = sentencePlayer.mediaPlayer;
                        if (mediaPlayer2 != null) {
                            mediaPlayer2.pause();
                        }
                        View view2 = sentencePlayer.seekBar;
                        if (view2 != null) {
                            view2.removeCallbacks(sentencePlayer.progressUpdater);
                            return;
                        }
                        return;
                    }
                    AudioBinding audioBinding2 = sentencePlayer.binding;
                    if (audioBinding2 == null) {
                        KotlinUtils.throwUninitialized("binding");
                        throw null;
                    }
                    ((ImageView) audioBinding2.playButton).setImageResource(R.drawable.pause_btn);
                    MediaPlayer mediaPlayer3 = sentencePlayer.mediaPlayer;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.start();
                    }
                    View view3 = sentencePlayer.seekBar;
                    if (view3 != null) {
                        view3.postDelayed(sentencePlayer.progressUpdater, 100L);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                KotlinUtils.checkParameter(sentencePlayer, "this$0");
                List list = sentencePlayer.sentences;
                // A null sentence list counts as empty; with size 0 the test below is never true,
                // so the index never moves.
                int size = list != null ? list.size() : 0;
                int current = sentencePlayer.index;
                // Advances only before the last sentence. With 5 sentences, index 3 moves to 4,
                // while at index 4 nothing reloads but the nav buttons and the listener below
                // still update.
                if (current < size - 1) {
                    sentencePlayer.index = current + 1;
                    // Set before playCurrent runs, so that call already sees it.
                    sentencePlayer.playWhenPrepared = true;
                    sentencePlayer.playCurrent();
                    // After the reload, a tap on the play button is simulated so that the button's
                    // own click handler runs.
                    AudioBinding audioBinding3 = sentencePlayer.binding;
                    if (audioBinding3 == null) {
                        KotlinUtils.throwUninitialized("binding");
                        throw null;
                    }
                    ((ImageView) audioBinding3.playButton).performClick();
                }
                // Runs whether or not the index moved, so button states are refreshed even at
                // either end of the list.
                sentencePlayer.updateNavButtons();
                PlaybackCallback playbackCallback = sentencePlayer.listener;
                if (playbackCallback != null) {
                    // The listener must be a LessonAudioCallback; any other PlaybackCallback makes
                    // this cast throw ClassCastException. Its index picks the page: 0 refreshes
                    // the detail fragment's sentence text, and any other value clears the audio
                    // fragment's search box and resets its audio controls.
                    LessonAudioCallback callback = (LessonAudioCallback) playbackCallback;
                    int callbackKind = callback.index;
                    LessonPageFragment fragment = callback.fragment;
                    switch (callbackKind) {
                        case 0:
                            ((LessonDetailFragment) fragment).updateSentenceText();
                            break;
                        default:
                            LessonAudioFragment audioFragment = (LessonAudioFragment) fragment;
                            SearchBindingBase searchBinding = audioFragment.binding;
                            // The audio fragment's binding must already be set; a null binding
                            // fails here.
                            KotlinUtils.requireNotNull(searchBinding);
                            searchBinding.searchInput.setText("");
                            audioFragment.resetAudioUi();
                            break;
                    }
                }
                return;
            default:
                KotlinUtils.checkParameter(sentencePlayer, "this$0");
                int position = sentencePlayer.index;
                // Steps back only from index 1 or above; at 0 the index stays put and only the
                // refresh and the callback below run.
                if (position > 0) {
                    sentencePlayer.index = position - 1;
                    sentencePlayer.playWhenPrepared = true;
                    sentencePlayer.playCurrent();
                    AudioBinding audioBinding4 = sentencePlayer.binding;
                    if (audioBinding4 == null) {
                        KotlinUtils.throwUninitialized("binding");
                        throw null;
                    }
                    ((ImageView) audioBinding4.playButton).performClick();
                }
                sentencePlayer.updateNavButtons();
                PlaybackCallback playbackCallback2 = sentencePlayer.listener;
                if (playbackCallback2 != null) {
                    LessonAudioCallback callback = (LessonAudioCallback) playbackCallback2;
                    int callbackKind = callback.index;
                    LessonPageFragment fragment = callback.fragment;
                    switch (callbackKind) {
                        case 0:
                            ((LessonDetailFragment) fragment).updateSentenceText();
                            break;
                        default:
                            LessonAudioFragment audioFragment = (LessonAudioFragment) fragment;
                            SearchBindingBase searchBinding = audioFragment.binding;
                            KotlinUtils.requireNotNull(searchBinding);
                            searchBinding.searchInput.setText("");
                            audioFragment.resetAudioUi();
                            break;
                    }
                }
                return;
        }
    }
}
