package app.list;

import java.util.List;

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
        MainCategoryFragment.Companion.openSubCategory(this.fragment, this.items.get(position));
    }
}
