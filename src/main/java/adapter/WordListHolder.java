/*
 * Holds one lesson-vocabulary row: a title text view above an inner RecyclerView for the word
 * list, both read once in the constructor from the ItemLessonVocabBinding whose LinearLayout root
 * becomes the recycled item view.
 */
package adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemLessonVocabBinding;

public final class WordListHolder extends RecyclerView.ViewHolder {
    public final ItemLessonVocabBinding binding;
    public final RecyclerView wordList;
    public final TextView title;

    public WordListHolder(ItemLessonVocabBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
        TextView text = (TextView) binding.text;
        N2.a_2.l(text, "text");
        this.title = text;
        // The inner list is a RecyclerView nested inside this row, so its adapter and layout
        // manager are attached to it separately from the outer list.
        RecyclerView recyclerView = (RecyclerView) binding.rvWordList;
        N2.a_2.l(recyclerView, "rvWordList");
        this.wordList = recyclerView;
    }
}
