/*
 * Binds a three-slot video layout (root, an included layout wrapped by FlipCardBinding, and a
 * SurfaceView), then requests one bind that only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class VideoBindingImpl extends VideoBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362128, 1);
        sparseIntArray.put(2131362391, 2);
    }

    public VideoBindingImpl(View view) {
        this(view, mapBindings(null, view, 3, null, viewIdMap));
    }

    private VideoBindingImpl(View view, Object[] bindings) {
        // rootLayout comes from slot 0, the slot mapBindings uses for the root; the include is
        // bound only if its slot is non-null, otherwise overlay is null.
        super(view, (ConstraintLayout) bindings[0], bindings[1] != null ? FlipCardBinding.bind((View) bindings[1]) : null, (SurfaceView) bindings[2]);
        // Runs after super so the field is already assigned; clearing the tag removes the marker
        // mapBindings used to find the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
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
