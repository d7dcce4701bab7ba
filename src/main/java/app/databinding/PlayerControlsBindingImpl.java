/*
 * Fills the PlayerControlsBinding fields from an inflated view tree. The static map turns view ids
 * into slots of the mapBindings array, and the private constructor casts them in superclass
 * parameter order, binding two included layouts when present and type-checking two LinearLayouts
 * that have no field. A single dirty bit marks the initial bind as pending until executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;


public final class PlayerControlsBindingImpl extends PlayerControlsBinding {

    // view id -> index in the bound views array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(2131362122, 1);
        viewIndexMap.put(2131362115, 2);
        viewIndexMap.put(2131362131, 3);
        viewIndexMap.put(2131362490, 4);
        viewIndexMap.put(2131362104, 5);
        viewIndexMap.put(2131362103, 6);
        viewIndexMap.put(2131362102, 7);
        viewIndexMap.put(2131362296, 8);
        viewIndexMap.put(2131362495, 9);
        viewIndexMap.put(2131362497, 10);
        viewIndexMap.put(2131362496, 11);
        viewIndexMap.put(2131362317, 12);
        viewIndexMap.put(2131362116, 13);
        viewIndexMap.put(2131362498, 14);
        viewIndexMap.put(2131362499, 15);
        viewIndexMap.put(2131362500, 16);
        viewIndexMap.put(2131362501, 17);
    }

    public PlayerControlsBindingImpl(View root) {
        // 18 slots, indices 0 to 17: the map fills 1 to 17, and slot 0 is the root
        // ConstraintLayout.
        this(root, mapBindings(null, root, 18, null, viewIndexMap));
    }
    private PlayerControlsBindingImpl(View root, Object[] bindings) {
        // The three images come from slots 7, 6 and 5, in that order. Slot 2 is bound as
        // AudioBinding and slot 1 as LessonDetailHeader, each only when a view is present, so
        // either nested field can be null.
        super(root
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , bindings[2] != null ? AudioBinding.bind((View) bindings[2]) : null
            , bindings[1] != null ? LessonDetailHeader.bind((View) bindings[1]) : null
            , (ConstraintLayout) bindings[0]
            , (LinearProgressIndicator) bindings[8]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        // views without a field are still checked for their type
        LinearLayout unboundLayout = (LinearLayout) bindings[13];
        // Slots 13 and 3 live only in these locals, so a view of the wrong type at either id
        // throws ClassCastException during construction.
        LinearLayout otherUnboundLayout = (LinearLayout) bindings[3];
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Marks one pending bind. executeBindings clears it without touching views, since
                // no variables exist and onFieldChange never reports a change.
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
