/*
 * Binds the main screen layout without any expressions: the constructor has mapBindings fill 52
 * slots, casts them to the view types the base class constructor expects and schedules one bind.
 * Because nothing is observed, executeBindings only clears dirtyFlags and onFieldChange always
 * declines, so after the first pass hasPendingBindings stays false unless dirtyFlags is set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.wajahatkarim3.easyflipview.EasyFlipView;


public final class MainScreenBindingImpl extends MainBindingBase {
    /**
     * Lists 51 view IDs, each mapped to a distinct slot from 1 to 51; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Any non-zero value means a pass is pending; the constructor sets 1 and executeBindings
     * clears it.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362041, 1);
        sparseIntArray.put(2131362386, 2);
        sparseIntArray.put(2131362446, 3);
        sparseIntArray.put(2131362506, 4);
        sparseIntArray.put(2131362077, 5);
        sparseIntArray.put(2131362078, 6);
        sparseIntArray.put(2131362130, 7);
        sparseIntArray.put(2131362489, 8);
        sparseIntArray.put(2131362096, 9);
        sparseIntArray.put(2131362527, 10);
        sparseIntArray.put(2131362108, 11);
        sparseIntArray.put(2131362086, 12);
        sparseIntArray.put(2131361984, 13);
        sparseIntArray.put(2131362264, 14);
        sparseIntArray.put(2131362265, 15);
        sparseIntArray.put(2131362266, 16);
        sparseIntArray.put(2131362267, 17);
        sparseIntArray.put(2131362268, 18);
        sparseIntArray.put(2131362134, 19);
        sparseIntArray.put(2131362135, 20);
        sparseIntArray.put(2131362509, 21);
        sparseIntArray.put(2131362105, 22);
        sparseIntArray.put(2131361902, 23);
        sparseIntArray.put(2131362303, 24);
        sparseIntArray.put(2131362104, 25);
        sparseIntArray.put(2131362103, 26);
        sparseIntArray.put(2131362102, 27);
        sparseIntArray.put(2131362296, 28);
        sparseIntArray.put(2131362126, 29);
        sparseIntArray.put(2131362095, 30);
        sparseIntArray.put(2131362157, 31);
        sparseIntArray.put(2131362158, 32);
        sparseIntArray.put(2131362082, 33);
        sparseIntArray.put(2131362159, 34);
        sparseIntArray.put(2131362160, 35);
        sparseIntArray.put(2131362085, 36);
        sparseIntArray.put(2131362137, 37);
        sparseIntArray.put(2131362513, 38);
        sparseIntArray.put(2131362098, 39);
        sparseIntArray.put(2131362138, 40);
        sparseIntArray.put(2131362512, 41);
        sparseIntArray.put(2131362106, 42);
        sparseIntArray.put(2131362088, 43);
        sparseIntArray.put(2131362107, 44);
        sparseIntArray.put(2131362007, 45);
        sparseIntArray.put(2131361899, 46);
        sparseIntArray.put(2131362116, 47);
        sparseIntArray.put(2131362488, 48);
        sparseIntArray.put(2131362502, 49);
        sparseIntArray.put(2131362469, 50);
        sparseIntArray.put(2131362511, 51);
    }

    public MainScreenBindingImpl(View view) {
        // 52 slots: the root plus the 51 listed IDs; a view that isn't found leaves its slot null.
        this(view, mapBindings(null, view, 52, null, viewIdMap));
    }

    private MainScreenBindingImpl(View view, Object[] bindings) {
        // Slot 1 holds the root view of an included layout, wrapped by ControlsBinding.bind; the
        // null check passes null to the base class when that view is absent. The remaining
        // arguments must stay in the order the base constructor declares, which differs from slot
        // order: for example, slot 46 comes first and slot 23 second.
        super(view, (MaterialButton) bindings[46], (MaterialButton) bindings[23], (LinearLayout) bindings[13], (EditText) bindings[45], bindings[1] != null ? ControlsBinding.bind((View) bindings[1]) : null, (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[33], (ImageView) bindings[36], (ImageView) bindings[12], (ImageView) bindings[43], (ImageView) bindings[30], (ImageView) bindings[9], (ImageView) bindings[39], (ImageView) bindings[27], (ImageView) bindings[26], (ImageView) bindings[25], (ImageView) bindings[22], (ImageView) bindings[42], (ImageView) bindings[44], (ImageView) bindings[11], (LinearLayout) bindings[29], (LinearLayout) bindings[7], (LinearLayout) bindings[19], (EasyFlipView) bindings[20], (LinearLayout) bindings[37], (EasyFlipView) bindings[40], (ImageView) bindings[31], (ImageView) bindings[32], (ImageView) bindings[34], (ImageView) bindings[35], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (LinearProgressIndicator) bindings[28], (RecyclerView) bindings[24], (TextView) bindings[3], (TextView) bindings[50], (TextView) bindings[48], (TextView) bindings[8], (TextView) bindings[49], (TextView) bindings[4], (TextView) bindings[21], (TextView) bindings[51], (TextView) bindings[41], (TextView) bindings[38], (ViewPager2) bindings[10]);
        // These layouts are mapped but not exposed as fields.
        LinearLayout extraLayout = (LinearLayout) bindings[47];
        LinearLayout otherLayout = (LinearLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view after the root's own tag has been cleared.
        setRootTag(view);
        synchronized (this) {
            // Marks one pending pass so the requestRebind below runs executeBindings at least
            // once.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // With no bound expressions there is nothing to apply, so clearing the flag is the whole
        // pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is ever registered, so every change notification is reported as unhandled.
        return false;
    }
}
