/*
 * Binds a settings-style layout onto the ReminderEditBinding base: the constructor fills thirteen
 * slots via viewIdMap, casts them in the base constructor's argument order and requests one bind.
 * With no expressions or observables, executeBindings only clears dirtyFlags and onFieldChange
 * always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class SettingsBindingImpl extends ReminderEditBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Maps twelve view IDs to slots 1 to 12; slot 0 is the LinearLayout root.
        sparseIntArray.put(2131361840, 1);
        sparseIntArray.put(2131362494, 2);
        sparseIntArray.put(2131362471, 3);
        sparseIntArray.put(2131362152, 4);
        sparseIntArray.put(2131362466, 5);
        sparseIntArray.put(2131362124, 6);
        sparseIntArray.put(2131362510, 7);
        sparseIntArray.put(2131362136, 8);
        sparseIntArray.put(2131362132, 9);
        sparseIntArray.put(2131362491, 10);
        sparseIntArray.put(2131362306, 11);
        sparseIntArray.put(2131362470, 12);
    }

    public SettingsBindingImpl(View view) {
        this(view, mapBindings(null, view, 13, null, viewIdMap));
    }

    private SettingsBindingImpl(View view, Object[] bindings) {
        // Argument order follows the base constructor, not slots: the RecyclerView is slot 4, the
        // MaterialButton slot 11.
        super(view, (LinearLayout) bindings[6], (LinearLayout) bindings[9], (LinearLayout) bindings[8], (RecyclerView) bindings[4], (MaterialButton) bindings[11], (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[7]);
        // The icon is mapped but not exposed as a field.
        ImageView iconView = (ImageView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding, then marks one pass pending so requestRebind runs
        // executeBindings once.
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass just resets the pending flag.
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
        return false;
    }
}
