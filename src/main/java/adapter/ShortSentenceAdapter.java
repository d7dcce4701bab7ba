/*
 * Lists lesson sentences that have a recording. Each row offers record, play-recording, play-audio
 * and delete buttons, plus a menu that only the selected row shows. The adapter owns the shared
 * recording and playback state: one MediaRecorder and one MediaPlayer for all rows, the progress
 * indicator of the row being recorded and its progress count. ClickHandler, PreparedListener and
 * RecordStartCallback set and read these fields, and stopRecording and resetPlayer release them.
 */
package adapter;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import app.databinding.ItemLessonRecordingBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import intrinsics.KotlinUtils;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fendavo.R;
import com.fendavo.data.ShortSentenceData;

import java.util.ArrayList;
import java.util.List;

import app.lesson.LessonDetailFragment;
import app.lesson.LessonFragmentHolder;

import android.view.ViewGroup;

import app.compat.MultiTaskRunnable;

public final class ShortSentenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LessonDetailFragment fragment;
    /**
     * Must hold ShortSentenceData. It is the list that SearchClickHandler clears and refills in
     * place.
     */
    public final List items;
    public final LessonFragmentHolder listener;
    /**
     * The player is shared by all rows, so only one recording plays at a time. It is null before
     * the first play tap and right after resetPlayer.
     */
    public MediaPlayer player;
    /**
     * While a take is running this points at the recording row's indicator. stopRecording sets it
     * to null.
     */
    public LinearProgressIndicator progressIndicator;
    /**
     * ClickHandler reads a non-null recorder as a take in progress. RecordStartCallback sets it
     * and stopRecording clears it.
     */
    public MediaRecorder recorder;
    /**
     * Reset to 0 at the start of each take.
     */
    public int recordProgress;
    public int selectedPosition;
    public final MultiTaskRunnable updateRunnable;

    public ShortSentenceAdapter(LessonDetailFragment lessonDetailFragment, ArrayList arrayList, LessonFragmentHolder lessonFragmentHolder) {
        this.fragment = lessonDetailFragment;
        this.items = arrayList;
        this.listener = lessonFragmentHolder;
        // -1 means no row is selected, so every row starts with its menu hidden.
        this.selectedPosition = -1;
        // RecordStartCallback posts this on the progress indicator when a take starts.
        this.updateRunnable = new MultiTaskRunnable(18, this);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        ShortSentenceViewHolder sentenceViewHolder = (ShortSentenceViewHolder) baseViewHolder;
        ShortSentenceData shortSentenceData = (ShortSentenceData) this.items.get(i);
        sentenceViewHolder.title.setText(shortSentenceData.getLearningLangText());
        // Every control is reset on each bind because recycled rows keep whatever state the
        // previous item left, such as a hidden button.
        sentenceViewHolder.recordButton.setImageResource(2131231171);
        sentenceViewHolder.playRecordingButton.setImageResource(2131231174);
        sentenceViewHolder.recordProgress.setVisibility(8);
        sentenceViewHolder.playRecordingButton.setVisibility(0);
        sentenceViewHolder.playAudioButton.setVisibility(0);
        sentenceViewHolder.deleteButton.setVisibility(0);
        TextView textView = sentenceViewHolder.title;
        LinearLayout linearLayout = sentenceViewHolder.menuLayout;
        // Only the selected row shows its menu
        if (i == this.selectedPosition) {
            linearLayout.setVisibility(0);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230849, 0);
        } else {
            linearLayout.setVisibility(8);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230850, 0);
        }
        // The record and play-recording buttons get the row holder and the sentence. The other
        // three get only the position captured at bind time.
        sentenceViewHolder.recordButton.setOnClickListener(new ClickHandler(0, this, sentenceViewHolder, shortSentenceData));
        sentenceViewHolder.playRecordingButton.setOnClickListener(new ClickHandler(1, this, sentenceViewHolder, shortSentenceData));
        sentenceViewHolder.playAudioButton.setOnClickListener(new ActionClickListener(this, i, 0));
        sentenceViewHolder.deleteButton.setOnClickListener(new ActionClickListener(this, i, 1));
        textView.setOnClickListener(new ActionClickListener(this, i, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131558472, recyclerView, false);
        // missingId follows each lookup, so the exception names the first child view that was not
        // found.
        int missingId = R.id.ivDelete;
        ImageView imageView = (ImageView) KotlinUtils.findChildViewById(inflate, R.id.ivDelete);
        if (imageView != null) {
            missingId = R.id.ivPlayAudio;
            ImageView imageView2 = (ImageView) KotlinUtils.findChildViewById(inflate, R.id.ivPlayAudio);
            if (imageView2 != null) {
                missingId = R.id.ivPlayRecording;
                ImageView imageView3 = (ImageView) KotlinUtils.findChildViewById(inflate, R.id.ivPlayRecording);
                if (imageView3 != null) {
                    missingId = R.id.ivRecord;
                    ImageView imageView4 = (ImageView) KotlinUtils.findChildViewById(inflate, R.id.ivRecord);
                    if (imageView4 != null) {
                        missingId = R.id.layoutMenu;
                        LinearLayout linearLayout = (LinearLayout) KotlinUtils.findChildViewById(inflate, R.id.layoutMenu);
                        if (linearLayout != null) {
                            missingId = R.id.progressRecord;
                            LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) KotlinUtils.findChildViewById(inflate, R.id.progressRecord);
                            if (linearProgressIndicator != null) {
                                missingId = R.id.text;
                                TextView textView = (TextView) KotlinUtils.findChildViewById(inflate, R.id.text);
                                if (textView != null) {
                                    return new ShortSentenceViewHolder(new ItemLessonRecordingBinding((LinearLayout) inflate, imageView, imageView2, imageView3, imageView4, linearLayout, linearProgressIndicator, textView));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * The indicator reference is dropped first. recorder becomes null only when stop and release
     * have both been tried: release runs even when stop is rejected, whose exception is logged.
     */
    public final void stopRecording() {
        this.progressIndicator = null;
        try {
            MediaRecorder mediaRecorder = this.recorder;
            if (mediaRecorder != null) {
                mediaRecorder.stop();
            }
            MediaRecorder mediaRecorder2 = this.recorder;
            if (mediaRecorder2 != null) {
                mediaRecorder2.release();
            }
            this.recorder = null;
        } catch (Exception e) {
            e.printStackTrace();
            if (this.recorder != null) {
                this.recorder.release();
            }
            this.recorder = null;
        }
    }

    /**
     * Releases the shared player, if any, so the next play-recording tap builds a fresh one.
     */
    public final void resetPlayer() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        this.player = null;
    }
}
