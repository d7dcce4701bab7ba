/*
 * Binds an inflated item-detail view tree to the typed fields of its superclass. The static map
 * sends each view id to a slot in an array that mapBindings fills, and the private constructor
 * casts each slot into its field. A one-bit dirty flag tracks whether a rebind is still pending,
 * and since no variables are bound, a rebind only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class ItemDetailBindingImpl extends ItemDetailBinding {

    // view id -> index in the bound views array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(2131362122, 1);
        viewIndexMap.put(2131362474, 2);
        viewIndexMap.put(2131362475, 3);
        viewIndexMap.put(2131362476, 4);
        viewIndexMap.put(2131362477, 5);
        viewIndexMap.put(2131362478, 6);
        viewIndexMap.put(2131362479, 7);
        viewIndexMap.put(2131362480, 8);
        viewIndexMap.put(2131362481, 9);
        viewIndexMap.put(2131362487, 10);
        viewIndexMap.put(2131362444, 11);
        viewIndexMap.put(2131362071, 12);
        viewIndexMap.put(2131362452, 13);
    }

    public ItemDetailBindingImpl(View root) {
        // The array has 14 slots, indices 0 to 13: the map fills 1 to 13, and slot 0 is the root
        // view, which is cast to the ConstraintLayout.
        this(root, mapBindings(root, 14, viewIndexMap));
    }
    private ItemDetailBindingImpl(View root, Object[] bindings) {
        // Arguments must follow the superclass constructor order. Slot 1 is an included layout,
        // bound only when a view was found there, so its field can be null.
        super(root
            , (ImageView) bindings[12]
            , bindings[1] != null ? LessonDetailHeader.bind((View) bindings[1]) : null
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Field initializers run after super returns, so the all-ones default is already
                // replaced here by one bit. That bit keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
