/*
 * Maps eight ids to slots 1 to 8 of a track row, with the root ConstraintLayout in slot 0 by tag,
 * and passes two images and four text views to ItemTrackBindingBase, which also exposes them under
 * second names. Slots 3 and 6 are plain Views that are only cast. Nothing here depends on data, so
 * executeBindings just clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemTrackBinding extends ItemTrackBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362467, 1);
        sViewsWithIds.put(2131362465, 2);
        sViewsWithIds.put(2131361969, 3);
        sViewsWithIds.put(2131362079, 4);
        sViewsWithIds.put(2131362089, 5);
        sViewsWithIds.put(2131361970, 6);
        sViewsWithIds.put(2131362442, 7);
        sViewsWithIds.put(2131362443, 8);
    }

    public ItemTrackBinding(View view) {
        this(view, mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private ItemTrackBinding(View view, Object[] bindings) {
        // Argument order is artwork, playButton, titleView, artistView, durationView, indexView,
        // so slot 1 becomes indexView and slot 7 becomes titleView.
        super(view, (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[1]);
        // type checks only; the binding keeps no reference to these views
        View firstDivider = (View) bindings[3];
        View secondDivider = (View) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
