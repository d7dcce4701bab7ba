/*
 * Holds the views of one vocabulary sentence row as fields for the code that fills it; the
 * constructor stores the views it is given without checking them.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of one vocabulary sentence row (layout item_lesson_vocab): the sentence text and the
 * nested list of word cards shown when the row is expanded.
 */
public final class ItemLessonVocabBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * Nested list inside the row; nothing here gives it an adapter or layout manager, so the
     * caller must.
     */
    @NonNull
    public final RecyclerView rvWordList;

    @NonNull
    public final TextView text;

    public ItemLessonVocabBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvWordList,
            @NonNull TextView text) {
        this.root = root;
        this.rvWordList = rvWordList;
        this.text = text;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
