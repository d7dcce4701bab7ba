/*
 * Maps two ids to slots 1 and 2 and places the root by tag in slot 0, then hands a nested
 * LessonDetailHeader, the root ConstraintLayout and a RecyclerView to ItemCardBindingBase. Without
 * data expressions, each pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


public final class ItemHeaderBinding2 extends ItemCardBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362122, 1);
        sViewsWithIds.put(2131362314, 2);
    }

    public ItemHeaderBinding2(View view) {
        this(view, mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private ItemHeaderBinding2(View view, Object[] bindings) {
        // LessonDetailHeader.bind is only called when slot 1 was found; otherwise header stays
        // null and code using it must check for that.
        super(view, bindings[1] != null ? LessonDetailHeader.bind((View) bindings[1]) : null,
                (ConstraintLayout) bindings[0], (RecyclerView) bindings[2]);
        // The root's tag was only needed to place it in slot 0, so it is cleared once mapped.
        container.setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
