package app.lesson;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Immutable pair of a DashboardFragment and a RecyclerView.
 */
public final class ListHolder {

    public final DashboardFragment fragment;
    public final RecyclerView recyclerView;

    public ListHolder(final DashboardFragment fragment, final RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

}
