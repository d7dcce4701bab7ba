/*
 * Holds the views of one recorded-sentence row so the row's holder reads them as fields instead of
 * searching the view tree. The caller finds the eight views itself and hands them to the
 * constructor, which only stores them; nothing here inflates, checks or changes a view.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Views of one recorded-sentence row (layout item_lesson_recording): the sentence text, its menu
 * of delete / play-audio / play-recording / record buttons and the recording progress. The view
 * fields keep the one-letter names that ShortSentenceViewHolder reads them by, in the layout's id
 * order; each one's id is noted on it.
 */
public final class ItemLessonRecordingBinding {

    /**
     * The row's own top-level view, the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout root;

    /** R.id.ivDelete: deletes the recording. */
    @NonNull
    public final ImageView c;

    /** R.id.ivPlayAudio: plays the sentence's own audio. */
    @NonNull
    public final ImageView d;

    /** R.id.ivPlayRecording: plays the user's recording. */
    @NonNull
    public final ImageView e;

    /** R.id.ivRecord: records the sentence again. */
    @NonNull
    public final ImageView f;

    /** R.id.layoutMenu: the row's button menu, open on the selected row only. */
    @NonNull
    public final LinearLayout g;

    /** R.id.progressRecord: recording progress. */
    @NonNull
    public final LinearProgressIndicator h;

    /** R.id.text: the sentence in the learning language. */
    @NonNull
    public final TextView i;

    /**
     * Parameters are named after the layout ids and land in c to i in the same order. Four of them
     * are ImageViews, so passing two of those in swapped order still compiles but wires, say, the
     * delete handler to the record button.
     */
    public ItemLessonRecordingBinding(@NonNull LinearLayout root, @NonNull ImageView ivDelete,
            @NonNull ImageView ivPlayAudio, @NonNull ImageView ivPlayRecording,
            @NonNull ImageView ivRecord, @NonNull LinearLayout layoutMenu,
            @NonNull LinearProgressIndicator progressRecord, @NonNull TextView text) {
        this.root = root;
        this.c = ivDelete;
        this.d = ivPlayAudio;
        this.e = ivPlayRecording;
        this.f = ivRecord;
        this.g = layoutMenu;
        this.h = progressRecord;
        this.i = text;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
