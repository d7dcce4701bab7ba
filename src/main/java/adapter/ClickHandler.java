/*
 * Handles a row tap according to the action code chosen at construction. Code 0 starts or stops
 * recording a sentence, code 1 starts or stops playing that recording, and any other value flips a
 * word card and plays its audio. The three Object fields are cast for each action, so their
 * runtime types must match that action: for 0 and 1, target is a ShortSentenceAdapter, holder a
 * ShortSentenceViewHolder and item a ShortSentenceData. The shared state is the adapter's recorder
 * and player fields. A non-null recorder is read as a take in progress, and a playing player as
 * playback in progress.
 */
package adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import app.audio.AudioPlayer;

import com.fendavo.data.ShortSentenceData;
import com.fendavo.data.WLData;

import androidx.core.content.ContextCompat;

import java.io.IOException;

import app.lesson.LessonDetailFragment;

import app.util.StringUtils;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object holder;
    public final Object target;
    public final Object item;

    /**
     * The second argument becomes target and the third becomes holder, and ShortSentenceAdapter
     * passes itself and then the row holder. For the flip-card action the roles are reversed:
     * target is the FlipCardHolder and holder is the FlipCardAdapter.
     */
    public ClickHandler(int i, Object target, Object listener, Object item) {
        this.action = i;
        this.target = target;
        this.holder = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object item = this.item;
        Object holder = this.holder;
        Object target = this.target;
        switch (i) {
            case 0:
                // Record button: stops a running recording or starts one once permission is granted
                ShortSentenceAdapter adapter = (ShortSentenceAdapter) target;
                ShortSentenceViewHolder viewHolder = (ShortSentenceViewHolder) holder;
                ShortSentenceData data = (ShortSentenceData) item;
                // A live recorder means this tap ends a take. The row first goes back to its idle
                // layout, with the progress bar hidden and the other buttons shown, and then
                // stopRecording frees the recorder.
                if (adapter.recorder != null) {
                    viewHolder.recordButton.setImageResource(2131231171);
                    viewHolder.recordProgress.setVisibility(8);
                    viewHolder.playRecordingButton.setVisibility(0);
                    viewHolder.playAudioButton.setVisibility(0);
                    viewHolder.deleteButton.setVisibility(0);
                    adapter.stopRecording();
                    return;
                }
                LessonDetailFragment fragment = adapter.fragment;
                // If the permission is already granted, dialog 11 is shown and recording begins
                // only from its RecordStartCallback. Otherwise this tap only asks for the
                // permission and records nothing.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
                    fragment.showDialog(11, new RecordStartCallback(adapter, viewHolder, data));
                    return;
                } else {
                    fragment.permissionLauncher.launch("android.permission.RECORD_AUDIO");
                    return;
                }
            case 1:
                // Play button: toggles playback of the recorded file
                ShortSentenceAdapter adapter2 = (ShortSentenceAdapter) target;
                ShortSentenceViewHolder viewHolder2 = (ShortSentenceViewHolder) holder;
                ShortSentenceData data2 = (ShortSentenceData) item;
                MediaPlayer mediaPlayer = adapter2.player;
                // With no player, or a player that is not playing, the tap starts playback. A
                // playing player is stopped instead.
                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                    // The last take's finished or stopped player is freed before a new one is built.
                    adapter2.resetPlayer();
                    adapter2.player = new MediaPlayer();
                    MediaPlayer mediaPlayer2 = adapter2.player;
                    if (mediaPlayer2 != null) {
                        // The completion listener is tied to this row's holder, so only this row's
                        // button is updated when playback ends.
                        mediaPlayer2.setOnCompletionListener(new CompletionListener(0, viewHolder2));
                    }
                    try {
                        MediaPlayer mediaPlayer3 = adapter2.player;
                        if (mediaPlayer3 != null) {
                            // SearchClickHandler sets this path on the sentence when it builds the
                            // list of recorded sentences. prepare() runs synchronously on the
                            // calling thread.
                            mediaPlayer3.setDataSource(data2.getRecordingFilePath());
                        }
                        MediaPlayer mediaPlayer4 = adapter2.player;
                        if (mediaPlayer4 != null) {
                            mediaPlayer4.prepare();
                        }
                        MediaPlayer mediaPlayer5 = adapter2.player;
                        if (mediaPlayer5 != null) {
                            mediaPlayer5.setOnPreparedListener(new PreparedListener(adapter2, viewHolder2));
                            return;
                        }
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // Stopping keeps the player object in the adapter. It is released by
                    // resetPlayer on the next play tap.
                    MediaPlayer mediaPlayer6 = adapter2.player;
                    if (mediaPlayer6 != null) {
                        mediaPlayer6.stop();
                    }
                    viewHolder2.playRecordingButton.setImageResource(2131231174);
                    return;
                }
            default:
                // Flip card: flips the card and plays its audio
                FlipCardHolder flipCardHolder = (FlipCardHolder) target;
                FlipCardAdapter flipCardAdapter = (FlipCardAdapter) holder;
                WLData wLData = (WLData) item;
                flipCardHolder.flipView.flipTheView();
                Context context = flipCardHolder.binding.getRoot().getContext();
                String lang = flipCardAdapter.learningLang;
                // The audio folder is the app's files directory plus the learning language. For
                // example, files dir /data/files and language es give /data/files/es.
                String path = StringUtils.concat(context.getFilesDir().getPath(), "/", lang);
                // play is a static call. The adapter's audioPlayer reference only decides whether
                // sound is played at all.
                if (flipCardAdapter.audioPlayer != null) {
                    AudioPlayer.play(path, wLData.getWlSeqNo());
                }
                return;
        }
    }
}
