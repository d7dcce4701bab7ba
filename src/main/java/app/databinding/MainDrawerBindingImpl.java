/*
 * Fills the MainDrawerBinding fields from an inflated drawer view tree. The static map gives each
 * view id a slot in the array from mapBindings, and the private constructor casts the slots into
 * superclass arguments and type-checks two LinearLayouts that have no field. A one-bit dirty flag
 * marks the initial bind as pending, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.view.LinearProgressIndicatorWithText;


public final class MainDrawerBindingImpl extends MainDrawerBinding {

    // view id -> index in the bound views array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(2131362190, 1);
        viewIndexMap.put(2131361933, 2);
        viewIndexMap.put(2131362041, 3);
        viewIndexMap.put(2131362189, 4);
        viewIndexMap.put(2131362486, 5);
        viewIndexMap.put(2131362292, 6);
        viewIndexMap.put(2131362386, 7);
        viewIndexMap.put(2131362482, 8);
        viewIndexMap.put(2131362483, 9);
        viewIndexMap.put(2131362484, 10);
        viewIndexMap.put(2131362304, 11);
        viewIndexMap.put(2131362029, 12);
        viewIndexMap.put(2131361980, 13);
        viewIndexMap.put(2131362315, 14);
        viewIndexMap.put(2131362072, 15);
        viewIndexMap.put(2131362447, 16);
        viewIndexMap.put(2131362473, 17);
        viewIndexMap.put(2131362485, 18);
        viewIndexMap.put(2131362123, 19);
        viewIndexMap.put(2131362080, 20);
    }

    public MainDrawerBindingImpl(View root) {
        // 21 slots, indices 0 to 20: the map fills 1 to 20, and slot 0 is the root, cast to
        // DrawerLayout. No component and no include layouts are passed.
        this(root, mapBindings(null, root, 21, null, viewIndexMap));
    }
    private MainDrawerBindingImpl(View root, Object[] bindings) {
        // Slot 2 is the ConstraintLayout field, not the root. Slot 1 is an included layout bound
        // with LessonItemBinding only when present; otherwise headerBinding is null.
        super(root
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[13]
            , (DrawerLayout) bindings[0]
            , (SlidingDrawer) bindings[12]
            , (ImageView) bindings[15]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[19]
            , (ImageView) bindings[4]
            , bindings[1] != null ? LessonItemBinding.bind((View) bindings[1]) : null
            , (LinearProgressIndicatorWithText) bindings[6]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            );
        // views without a field are still checked for their type
        LinearLayout unboundLayout = (LinearLayout) bindings[3];
        // Slots 3 and 7 are held only in these locals, so a view of another type at either id
        // fails with ClassCastException while the binding is built.
        LinearLayout otherUnboundLayout = (LinearLayout) bindings[7];
        // The tag is cleared on the DrawerLayout because it, not rootLayout, is the root of this
        // tree; setRootTag then records this binding on root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // One bit marks the initial bind as pending. Because onFieldChange returns false,
                // no field change ever marks it again.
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
