/*
 * Binds a card layout of five slots to the four fields of ActivityNoteEditBindingBase: slots 1 to
 * 4 come from the id table, and slot 0 is the root ConstraintLayout, found by its tag and stored
 * as container. Slot 1 is only type-checked. No view is bound to data, so the constructor's pass
 * just clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ItemCardBinding extends ActivityNoteEditBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362041, 1);
        sViewsWithIds.put(2131361925, 2);
        sViewsWithIds.put(2131362006, 3);
        sViewsWithIds.put(2131362319, 4);
    }

    public ItemCardBinding(View view) {
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private ItemCardBinding(View view, Object[] bindings) {
        super(view, (MaterialButton) bindings[2], (EditText) bindings[3], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[4]);
        // type check only; the binding keeps no reference to this view
        LinearLayout controlLayout = (LinearLayout) bindings[1];
        container.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Until the queued pass runs, hasPendingBindings returns true; afterwards the flag
            // stays 0, since onFieldChange never reports a change.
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
