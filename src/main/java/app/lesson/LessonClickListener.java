/*
 * Dispatches clicks from the lesson detail controls to a LessonDetailFragment, reading and
 * changing its recorder, player, duration and binding directly. Recording and playback exclude
 * each other: record taps do nothing while a player exists, and play taps do nothing while the
 * recorder exists or when no take file exists for the current sentence. Each text-row toggle first
 * calls resetControls, then flips one row between visible and invisible and swaps the matching
 * icon.
 */
package app.lesson;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.fendavo.R;

import adapter.CompletionListener;
import app.databinding.PlayerControlsBinding;
import intrinsics.KotlinUtils;
import androidx.core.content.ContextCompat;
import app.util.ViewHelper;

import java.io.File;
import java.io.IOException;

/**
 * Click handler shared by the lesson detail controls; the mode selects the button:
 * 0 record, 1 play recording, 2 replay sentence, 3-5 toggle the text rows.
 */
public final class LessonClickListener implements View.OnClickListener {
    public final int mode;
    public final LessonDetailFragment fragment;

    public LessonClickListener(LessonDetailFragment lessonDetailFragment, int mode) {
        this.mode = mode;
        this.fragment = lessonDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        LessonDetailFragment lessonDetailFragment = this.fragment;
        switch (mode) {
            case 0: {
                int defaultPosition = LessonDetailFragment.DEFAULT_POSITION;
                KotlinUtils.checkNotNullParameter(lessonDetailFragment, "this$0");
                // Record is ignored while a take is playing; the recorder is only touched when
                // player is null.
                if (lessonDetailFragment.player == null) {
                    // A tap while recording acts as stop.
                    if (lessonDetailFragment.recorder != null) {
                        lessonDetailFragment.stopRecording();
                        return;
                    } else if (ContextCompat.checkSelfPermission(lessonDetailFragment.requireContext(), "android.permission.RECORD_AUDIO") != 0) {
                        lessonDetailFragment.permissionLauncher.launch("android.permission.RECORD_AUDIO");
                        return;
                    } else {
                        // The path names the sentence the player is on, e.g. sequence number 7
                        // gives <recording dir>/7.3gp, so each sentence keeps a single take.
                        String recordingPath = lessonDetailFragment.currentSentencePath();
                        // An existing take is about to be overwritten, so dialog 11 is shown and
                        // startRecording runs only when the dialog calls the
                        // RecordingStartCallback.
                        if (new File(recordingPath).exists()) {
                            lessonDetailFragment.showDialog(11, new RecordingStartCallback(lessonDetailFragment, recordingPath));
                            return;
                        } else {
                            lessonDetailFragment.startRecording(recordingPath);
                            return;
                        }
                    }
                }
                return;
            }
            case 1: {
                int defaultPosition = LessonDetailFragment.DEFAULT_POSITION;
                KotlinUtils.checkNotNullParameter(lessonDetailFragment, "this$0");
                String recordingPath = lessonDetailFragment.currentSentencePath();
                // Playback needs no recording in progress and an existing take file for the
                // current sentence; otherwise the tap is ignored.
                if (lessonDetailFragment.recorder == null && new File(recordingPath).exists()) {
                    // A tap during playback acts as stop.
                    if (lessonDetailFragment.player != null) {
                        lessonDetailFragment.stopPlayback();
                        return;
                    }
                    PlayerControlsBinding playerControlsBinding = lessonDetailFragment.binding;
                    KotlinUtils.checkNotNull(playerControlsBinding);
                    // The button switches to the stop icon before preparation, so a second tap
                    // reaches the stop branch above.
                    playerControlsBinding.secondImage.setImageResource(R.drawable.ic_stop_circle);
                    lessonDetailFragment.player = new MediaPlayer();
                    MediaPlayer mediaPlayer = lessonDetailFragment.player;
                    // The completion listener is attached before start so the end of the take is
                    // reported back to the fragment.
                    mediaPlayer.setOnCompletionListener(new CompletionListener(1, lessonDetailFragment));
                    try {
                        MediaPlayer mediaPlayer2 = lessonDetailFragment.player;
                        if (mediaPlayer2 != null) {
                            mediaPlayer2.setDataSource(recordingPath);
                        }
                        MediaPlayer mediaPlayer3 = lessonDetailFragment.player;
                        if (mediaPlayer3 != null) {
                            mediaPlayer3.prepare();
                        }
                        MediaPlayer mediaPlayer4 = lessonDetailFragment.player;
                        // duration drives the tick interval: scheduleProgressUpdate posts every
                        // duration/100 ms, so a 4000 ms take ticks every 40 ms. The 10000 fallback
                        // applies only if player were null here.
                        lessonDetailFragment.duration = mediaPlayer4 != null ? mediaPlayer4.getDuration() : 10000;
                        MediaPlayer mediaPlayer5 = lessonDetailFragment.player;
                        if (mediaPlayer5 != null) {
                            mediaPlayer5.start();
                        }
                        // Ticks begin only after start; stopPlayback removes them again.
                        lessonDetailFragment.scheduleProgressUpdate();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An unreadable take: the player goes and the play icon and bar reset.
                        lessonDetailFragment.player.release();
                        lessonDetailFragment.player = null;
                        lessonDetailFragment.stopPlayback();
                        return;
                    }
                }
                return;
            }
            case 2: {
                int defaultPosition = LessonDetailFragment.DEFAULT_POSITION;
                KotlinUtils.checkNotNullParameter(lessonDetailFragment, "this$0");
                PlayerControlsBinding playerControlsBinding2 = lessonDetailFragment.binding;
                KotlinUtils.checkNotNull(playerControlsBinding2);
                ((ImageView) playerControlsBinding2.playerBar.playButton).performClick();
                return;
            }
            case 3: {
                int defaultPosition = LessonDetailFragment.DEFAULT_POSITION;
                KotlinUtils.checkNotNullParameter(lessonDetailFragment, "this$0");
                // resetControls hides the episodes list and restores the sleep icon, so toggling a
                // text row also closes that panel.
                lessonDetailFragment.resetControls();
                PlayerControlsBinding playerControlsBinding3 = lessonDetailFragment.binding;
                KotlinUtils.checkNotNull(playerControlsBinding3);
                // 4 is View.INVISIBLE and 0 View.VISIBLE; INVISIBLE keeps the row's space in the
                // layout. Any other visibility, GONE included, takes the hide branch below.
                if (playerControlsBinding3.subtitleText.getVisibility() == 4) {
                    PlayerControlsBinding playerControlsBinding4 = lessonDetailFragment.binding;
                    KotlinUtils.checkNotNull(playerControlsBinding4);
                    playerControlsBinding4.subtitleText.setVisibility(0);
                    PlayerControlsBinding playerControlsBinding5 = lessonDetailFragment.binding;
                    KotlinUtils.checkNotNull(playerControlsBinding5);
                    playerControlsBinding5.elapsedText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_text_open, 0, 0);
                    // With nativeLangHidden the button keeps only its icon and its caption stays
                    // as setLabels left it.
                    if (lessonDetailFragment.nativeLangHidden) {
                        return;
                    }
                    PlayerControlsBinding playerControlsBinding6 = lessonDetailFragment.binding;
                    KotlinUtils.checkNotNull(playerControlsBinding6);
                    // The caption string is fetched by id from ViewHelper; 102 goes with the shown
                    // state and 101 with the hidden state below.
                    String localizedString = ViewHelper.getLocalizedString(102);
                    playerControlsBinding6.elapsedText.setText(localizedString);
                    return;
                }
                PlayerControlsBinding playerControlsBinding7 = lessonDetailFragment.binding;
                KotlinUtils.checkNotNull(playerControlsBinding7);
                playerControlsBinding7.subtitleText.setVisibility(4);
                PlayerControlsBinding playerControlsBinding8 = lessonDetailFragment.binding;
                KotlinUtils.checkNotNull(playerControlsBinding8);
                playerControlsBinding8.elapsedText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_text_close, 0, 0);
                if (lessonDetailFragment.nativeLangHidden) {
                    return;
                }
                PlayerControlsBinding playerControlsBinding9 = lessonDetailFragment.binding;
                KotlinUtils.checkNotNull(playerControlsBinding9);
                String localizedString2 = ViewHelper.getLocalizedString(101);
                playerControlsBinding9.elapsedText.setText(localizedString2);
                return;
            }
            case 4: {
                int defaultPosition = LessonDetailFragment.DEFAULT_POSITION;
                KotlinUtils.checkNotNullParameter(lessonDetailFragment, "this$0");
                lessonDetailFragment.resetControls();
                PlayerControlsBinding playerControlsBinding10 = lessonDetailFragment.binding;
                KotlinUtils.checkNotNull(playerControlsBinding10);
                // Same toggle for the regular-text row; its button only swaps between the two
                // alarm icons and gets no caption.
                if (playerControlsBinding10.durationText.getVisibility() == 4) {
                    PlayerControlsBinding playerControlsBinding11 = lessonDetailFragment.binding;
                    KotlinUtils.checkNotNull(playerControlsBinding11);
                    playerControlsBinding11.durationText.setVisibility(0);
                    PlayerControlsBinding playerControlsBinding12 = lessonDetailFragment.binding;
                    KotlinUtils.checkNotNull(playerControlsBinding12);
                    playerControlsBinding12.remainingText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alarm, 0, 0);
                    return;
                }
                PlayerControlsBinding playerControlsBinding13 = lessonDetailFragment.binding;
                KotlinUtils.checkNotNull(playerControlsBinding13);
                playerControlsBinding13.durationText.setVisibility(4);
                PlayerControlsBinding playerControlsBinding14 = lessonDetailFragment.binding;
                KotlinUtils.checkNotNull(playerControlsBinding14);
                playerControlsBinding14.remainingText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alarm_close, 0, 0);
                return;
            }
            default: {
                int defaultPosition = LessonDetailFragment.DEFAULT_POSITION;
                KotlinUtils.checkNotNullParameter(lessonDetailFragment, "this$0");
                lessonDetailFragment.resetControls();
                PlayerControlsBinding playerControlsBinding15 = lessonDetailFragment.binding;
                KotlinUtils.checkNotNull(playerControlsBinding15);
                // The native-language row only changes visibility; nothing on the speed button
                // changes.
                if (playerControlsBinding15.timeText.getVisibility() == 4) {
                    PlayerControlsBinding playerControlsBinding16 = lessonDetailFragment.binding;
                    KotlinUtils.checkNotNull(playerControlsBinding16);
                    playerControlsBinding16.timeText.setVisibility(0);
                    return;
                } else {
                    PlayerControlsBinding playerControlsBinding17 = lessonDetailFragment.binding;
                    KotlinUtils.checkNotNull(playerControlsBinding17);
                    playerControlsBinding17.timeText.setVisibility(4);
                    return;
                }
            }
        }
    }
}
