/*
 * Starts recording a sentence after the dialog that ClickHandler shows has finished. It switches
 * the row into its recording layout, points the adapter's progress indicator at this row and
 * schedules the adapter's updateRunnable. It then builds a MediaRecorder that writes to the
 * sentence's recording file. The adapter's recorder field is set here and cleared by
 * stopRecording, which also undoes a failed prepare.
 */
package adapter;

import android.media.MediaRecorder;

import app.audio.FinishListener;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fendavo.data.ShortSentenceData;

import java.io.IOException;


public final class RecordStartCallback implements FinishListener {
    public final ShortSentenceAdapter owner;
    public final ShortSentenceViewHolder holder;
    public final ShortSentenceData sentence;

    public RecordStartCallback(ShortSentenceAdapter shortSentenceAdapter, ShortSentenceViewHolder shortSentenceViewHolder, ShortSentenceData shortSentenceData) {
        this.owner = shortSentenceAdapter;
        this.holder = shortSentenceViewHolder;
        this.sentence = shortSentenceData;
    }

    @Override
    public final void onFinished() {
        ShortSentenceAdapter owner = this.owner;
        // Progress restarts at 0 for each take, and the indicator is pointed at this row before
        // the runnable is posted.
        owner.recordProgress = 0;
        ShortSentenceViewHolder sentenceViewHolder = this.holder;
        owner.progressIndicator = sentenceViewHolder.recordProgress;
        ShortSentenceData data = this.sentence;
        // In the recording layout the progress bar is shown, and the play-recording, play-audio
        // and delete buttons are hidden. ClickHandler's stop branch reverses each of these
        // changes.
        sentenceViewHolder.recordButton.setImageResource(2131231212);
        LinearProgressIndicator linearProgressIndicator = sentenceViewHolder.recordProgress;
        linearProgressIndicator.setVisibility(0);
        linearProgressIndicator.setProgress(owner.recordProgress);
        sentenceViewHolder.playRecordingButton.setVisibility(8);
        sentenceViewHolder.playAudioButton.setVisibility(8);
        sentenceViewHolder.deleteButton.setVisibility(8);
        LinearProgressIndicator progressIndicator = owner.progressIndicator;
        if (progressIndicator != null) {
            progressIndicator.setProgress(owner.recordProgress);
        }
        LinearProgressIndicator linearProgressIndicator2 = owner.progressIndicator;
        if (linearProgressIndicator2 != null) {
            // The first update runs 100 ms later. The post is skipped if the indicator reference
            // is already null.
            linearProgressIndicator2.postDelayed(owner.updateRunnable, 100);
        }
        String recordingFilePath = data.getRecordingFilePath();
        // MediaRecorder must be configured in this order: audio source and output format first,
        // then output file and encoder, all before prepare and then start.
        owner.recorder = new MediaRecorder();
        MediaRecorder mediaRecorder = owner.recorder;
        if (mediaRecorder != null) {
            mediaRecorder.setAudioSource(1);
        }
        MediaRecorder mediaRecorder2 = owner.recorder;
        if (mediaRecorder2 != null) {
            mediaRecorder2.setOutputFormat(1);
        }
        MediaRecorder mediaRecorder3 = owner.recorder;
        if (mediaRecorder3 != null) {
            mediaRecorder3.setOutputFile(recordingFilePath);
        }
        MediaRecorder mediaRecorder4 = owner.recorder;
        if (mediaRecorder4 != null) {
            mediaRecorder4.setAudioEncoder(1);
        }
        try {
            MediaRecorder mediaRecorder5 = owner.recorder;
            if (mediaRecorder5 != null) {
                mediaRecorder5.prepare();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing can be recorded: the recorder is freed and not started.
            owner.stopRecording();
            return;
        }
        // start is reached only after prepare has succeeded.
        MediaRecorder mediaRecorder6 = owner.recorder;
        if (mediaRecorder6 != null) {
            mediaRecorder6.start();
        }
    }
}
