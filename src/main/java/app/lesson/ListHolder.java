package app.lesson;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Immutable pair of a LearningLangFragment and a RecyclerView.
 */
public final class ListHolder {

    public final LearningLangFragment fragment;
    public final RecyclerView recyclerView;

    public ListHolder(final LearningLangFragment fragment, final RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

}
