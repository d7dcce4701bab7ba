/*
 * Fills the ItemHeaderBinding3 fields from an inflated view tree. The static map turns view ids
 * into slots of the array built by mapBindings, the private constructor casts those slots into
 * superclass arguments, and a single dirty bit records that the initial bind is pending until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class ItemHeaderBindingImpl extends ItemHeaderBinding3 {

    // view id -> index in the bound views array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(2131362122, 1);
        viewIndexMap.put(2131362079, 2);
        viewIndexMap.put(2131362089, 3);
        viewIndexMap.put(2131362474, 4);
        viewIndexMap.put(2131362475, 5);
        viewIndexMap.put(2131362476, 6);
        viewIndexMap.put(2131362477, 7);
        viewIndexMap.put(2131362071, 8);
        viewIndexMap.put(2131362452, 9);
    }

    public ItemHeaderBindingImpl(View root) {
        // Ten slots, indices 0 to 9: the map fills 1 to 9, and slot 0 is the root
        // ConstraintLayout. The null arguments stand for no component and no include layouts.
        this(root, mapBindings(null, root, 10, null, viewIndexMap));
    }
    private ItemHeaderBindingImpl(View root, Object[] bindings) {
        // Slots reach fields out of id order: slot 8 becomes firstImage, and slots 2 and 3 become
        // the other images. The order must match the superclass constructor parameters, or the
        // casts hit the wrong views.
        super(root
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , bindings[1] != null ? LessonDetailHeader.bind((View) bindings[1]) : null
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // One bit makes hasPendingBindings report true until the scheduled executeBindings
                // clears it, since onFieldChange returns false and never marks a change.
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
