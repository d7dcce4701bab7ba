/*
 * Binds a list screen whose visibility follows an ObservableBoolean on LearnViewModel. Slots 0 to
 * 3 are found by tag and slots 4 to 7 by id; the slot-2 TextView is held here as countView2
 * because its visibility is bound. Bit 0 is set by onFieldChange when the observable changes and
 * bit 2 by the constructor, and executeBindings applies visibility whenever any bit of mask 7 is
 * set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.fendavo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ObservableBoolean;

import com.google.android.material.button.MaterialButton;

import account.LearnViewModel;

public final class FragmentListBinding extends FragmentListBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Slot-2 view whose visibility is bound; it is a different view from the base class's
     * countView, which is slot 5.
     */
    public final TextView countView2;

    static {
        sViewsWithIds.put(2131362041, 4);
        sViewsWithIds.put(2131362463, 5);
        sViewsWithIds.put(2131362445, 6);
        sViewsWithIds.put(2131361884, 7);
    }

    public FragmentListBinding(View view) {
        this(view, mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private FragmentListBinding(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[7], (MaterialButton) bindings[1],
                bindings[4] != null ? ControlsBinding.bind((View) bindings[4]) : null,
                (RecyclerView) bindings[3], (TextView) bindings[6], (TextView) bindings[5]);
        actionButton.setTag(null);
        secondaryList.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        countView2 = (TextView) bindings[2];
        countView2.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 lies inside mask 7, so the first pass always runs the visibility block even
            // before any observable is registered.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // sets a fresh bit that is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LearnViewModel viewModel = this.viewModel;
        long changedFlags = dirtyFlags & 7L;
        int listVisibility = 0;
        int countViewVisibility = 0;
        if (changedFlags != 0L) {
            ObservableBoolean isEmpty;
            if (viewModel != null) {
                isEmpty = viewModel.emptyState;
            } else {
                isEmpty = null;
            }
            // Registering at local slot 0 routes later changes of this observable to onFieldChange
            // with localFieldId 0; with a null model the observable is null and any earlier
            // registration is dropped.
            updateRegistration(0, isEmpty);
            boolean empty;
            if (isEmpty != null) {
                empty = isEmpty.get();
            } else {
                empty = false;
            }
            if (changedFlags != 0L) {
                dirtyFlags |= empty ? 80L : 40L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE: empty true gives actionButton and
            // secondaryList 8 and countView2 0; false or a missing observable gives the reverse.
            listVisibility = empty ? 8 : 0;
            countViewVisibility = empty ? 0 : 8;
        }
        if ((dirtyFlags & 7L) != 0L) {
            actionButton.setVisibility(listVisibility);
            secondaryList.setVisibility(listVisibility);
            countView2.setVisibility(countViewVisibility);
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
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean observable = (ObservableBoolean) object;
        // Only fieldId 0 on local slot 0 sets bit 0; a true result lets ViewDataBinding schedule
        // the rebind that applies it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, null);
    }
}
