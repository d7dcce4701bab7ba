/*
 * Called with the tapped row's position. It takes that row's CategoryData from the values of the
 * adapter now attached to queueView and passes it, with the fragment, to
 * MainCategoryFragment.Companion.openSubCategory, which decides what opens.
 */
package app.list;

import java.util.List;

import adapter.CategoryTextAdapter;
import app.audio.ProgressListener;
import app.lesson.MainCategoryFragment;
import com.fendavo.data.CategoryData;

/**
 * Row click in the sub-category list of MainCategoryFragment: opens the tapped sub category
 * (word list or practice, or the purchase prompt when it is locked).
 */
public final class CategoryTextListener implements ProgressListener {
    public final List<CategoryData> items;
    public final int kind;
    public final MainCategoryFragment fragment;

    public CategoryTextListener(List<CategoryData> items, int kind, MainCategoryFragment fragment) {
        this.items = items;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int position) {
        // Another category's rows load into the same adapter, so the row is read from what it shows.
        List<?> shown = ((CategoryTextAdapter) this.fragment.binding.queueView.getAdapter()).values;
        // The position must fall inside the adapter's values and the value must be a CategoryData;
        // otherwise the get or the cast throws.
        MainCategoryFragment.Companion.openSubCategory(this.fragment, (CategoryData) shown.get(position));
    }
}
