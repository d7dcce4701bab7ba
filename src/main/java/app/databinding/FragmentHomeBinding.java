/*
 * Collects 23 slots of views for a screen with a pager, image buttons, two lists and many text
 * views, and forwards them in a fixed order to PracticeBinding. Slots 1 to 22 come from the id
 * table; slot 0, the root ConstraintLayout, is reached by its tag. Slot 1 is wrapped as a nested
 * ControlsBinding when present. With no data expressions, the rebind pass queued at construction
 * only zeroes mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;


public final class FragmentHomeBinding extends PracticeBinding {

    /**
     * Twenty-two entries map ids to slots 1 to 22, which fits the array size of 23 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362041, 1);
        sViewsWithIds.put(2131362386, 2);
        sViewsWithIds.put(2131362446, 3);
        sViewsWithIds.put(2131362506, 4);
        sViewsWithIds.put(2131362077, 5);
        sViewsWithIds.put(2131362093, 6);
        sViewsWithIds.put(2131362125, 7);
        sViewsWithIds.put(2131362105, 8);
        sViewsWithIds.put(2131362509, 9);
        sViewsWithIds.put(2131362303, 10);
        sViewsWithIds.put(2131362119, 11);
        sViewsWithIds.put(2131361901, 12);
        sViewsWithIds.put(2131361900, 13);
        sViewsWithIds.put(2131362094, 14);
        sViewsWithIds.put(2131362023, 15);
        sViewsWithIds.put(2131362084, 16);
        sViewsWithIds.put(2131362456, 17);
        sViewsWithIds.put(2131362302, 18);
        sViewsWithIds.put(2131362116, 19);
        sViewsWithIds.put(2131362468, 20);
        sViewsWithIds.put(2131362457, 21);
        sViewsWithIds.put(2131362459, 22);
    }

    public FragmentHomeBinding(View view) {
        this(view, mapBindings(null, view, 23, null, sViewsWithIds));
    }

    private FragmentHomeBinding(View view, Object[] bindings) {
        // The argument order follows PracticeBinding's constructor, not slot order: slots 13 and
        // 12 come first, then 15; swapping two slots of the same type would still compile but
        // attach the wrong view.
        super(view, (MaterialButton) bindings[13], (MaterialButton) bindings[12], (ViewPager2) bindings[15],
                bindings[1] != null ? ControlsBinding.bind((View) bindings[1]) : null,
                (ImageView) bindings[5], (ImageView) bindings[16], (ImageView) bindings[6],
                (ImageView) bindings[14], (ImageView) bindings[8], (LinearLayout) bindings[11],
                (LinearLayout) bindings[7], (RecyclerView) bindings[18], (RecyclerView) bindings[10],
                (TextView) bindings[3], (TextView) bindings[17], (TextView) bindings[21], (TextView) bindings[22],
                (TextView) bindings[20], (TextView) bindings[4], (TextView) bindings[9]);
        // type checks only; the binding keeps no reference to these views
        LinearLayout displayLayout = (LinearLayout) bindings[19];
        ConstraintLayout artworkLayout = (ConstraintLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Every write of mDirtyFlags takes this lock, and a long is not written atomically in
            // Java without it, so hasPendingBindings never reads half an update.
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
