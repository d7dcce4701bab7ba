/*
 * Binds the progress item layout: the constructor fills nine slots through viewIdMap, passes them
 * to the base class and requests one bind. Nothing is observed, so executeBindings only clears
 * dirtyFlags and onFieldChange declines every notification.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendavo.view.LinearProgressIndicatorWithText;

public final class ProgressItemBindingImpl extends ProgressItemBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        // Maps eight view IDs to slots 1 to 8; slot 0 is the ConstraintLayout root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362114, 1);
        sparseIntArray.put(2131362022, 2);
        sparseIntArray.put(2131361876, 3);
        sparseIntArray.put(2131362118, 4);
        sparseIntArray.put(2131362454, 5);
        sparseIntArray.put(2131362292, 6);
        sparseIntArray.put(2131362283, 7);
        sparseIntArray.put(2131361896, 8);
    }

    public ProgressItemBindingImpl(View view) {
        this(view, mapBindings(null, view, 9, null, viewIdMap));
    }

    private ProgressItemBindingImpl(View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: titleText comes from slot
        // 3, leftPanel from slot 1, progressIndicator from slot 6.
        super(view, (TextView) bindings[3], (TextView) bindings[8], (ImageView) bindings[2], (LinearLayout) bindings[1], (LinearLayout) bindings[4], (ImageView) bindings[7], (LinearProgressIndicatorWithText) bindings[6], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Sets one pending pass so requestRebind leads to an executeBindings call.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to apply; clearing the flag makes hasPendingBindings report false.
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
