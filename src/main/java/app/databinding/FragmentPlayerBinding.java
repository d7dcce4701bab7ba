/*
 * Binds a player-style screen whose visibility and images follow the expanded ObservableBoolean of
 * a CategoryViewModel. Slots 0 to 4 are found by tag and slots 5 to 20 by id. setViewModel sets
 * bit 1, onFieldChange sets bit 0 when the observable fires, and the constructor sets bit 2;
 * executeBindings does its work when any bit of mask 7 is set, choosing two drawables and two
 * visibilities from one boolean.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;

import com.google.android.material.button.MaterialButton;

import account.CategoryViewModel;

public final class FragmentPlayerBinding extends FragmentPlayerBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Slot-4 view whose visibility is bound; the base class has no field for it, so it is held
     * here for executeBindings to reach on each pass.
     */
    public final ConstraintLayout container;

    static {
        sViewsWithIds.put(2131362041, 5);
        sViewsWithIds.put(2131362386, 6);
        sViewsWithIds.put(2131362446, 7);
        sViewsWithIds.put(2131362506, 8);
        sViewsWithIds.put(2131362117, 9);
        sViewsWithIds.put(2131362447, 10);
        sViewsWithIds.put(2131361897, 11);
        sViewsWithIds.put(2131362448, 12);
        sViewsWithIds.put(2131362504, 13);
        sViewsWithIds.put(2131362154, 14);
        sViewsWithIds.put(2131362156, 15);
        sViewsWithIds.put(2131362357, 16);
        sViewsWithIds.put(2131362040, 17);
        sViewsWithIds.put(2131361934, 18);
        sViewsWithIds.put(2131361982, 19);
        sViewsWithIds.put(2131361983, 20);
    }

    public FragmentPlayerBinding(View view) {
        this(view, mapBindings(null, view, 21, null, sViewsWithIds));
    }

    private FragmentPlayerBinding(View view, Object[] bindings) {
        super(view, (MaterialButton) bindings[11], (TextView) bindings[19], (TextView) bindings[20],
                bindings[5] != null ? ControlsBinding.bind((View) bindings[5]) : null,
                (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[9],
                (RecyclerView) bindings[14], (RecyclerView) bindings[15], (RecyclerView) bindings[3],
                (SlidingDrawer) bindings[16], (TextView) bindings[7], (TextView) bindings[10],
                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[8]);
        // type checks only; the binding keeps no reference to these views
        LinearLayout handleLayout = (LinearLayout) bindings[18];
        ImageView handleImage = (ImageView) bindings[17];
        ConstraintLayout artworkLayout = (ConstraintLayout) bindings[6];
        // The views placed by tag, coverImage, thumbImage, the root, container and historyView
        // (slots 1, 2, 0, 4 and 3), have their tags cleared once mapped.
        coverImage.setTag(null);
        thumbImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        container = (ConstraintLayout) bindings[4];
        container.setTag(null);
        historyView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 forces one full pass before any view model is set; that pass sees a null model
            // and shows container and hides historyView.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CategoryViewModel viewModel = this.viewModel;
        long changedFlags = dirtyFlags & 7L;
        ObservableBoolean listShown = null;
        Drawable coverImageDrawable = null;
        Drawable thumbImageDrawable = null;
        int containerVisibility = 0;
        int historyViewVisibility = 0;
        if (changedFlags != 0L) {
            if (viewModel != null) {
                listShown = viewModel.expanded;
            }
            // Registration at local slot 0 follows the current observable: a new model's
            // observable replaces the old listener, and a null one removes it.
            updateRegistration(0, listShown);
            boolean shown;
            if (listShown != null) {
                shown = listShown.get();
            } else {
                shown = false;
            }
            if (changedFlags != 0L) {
                dirtyFlags |= shown ? 1360L : 680L;
            }
            // Example: shown true gives container 8 (View.GONE) and historyView 0 (View.VISIBLE),
            // and each image takes the first drawable of its pair; shown false reverses all four.
            containerVisibility = shown ? 8 : 0;
            historyViewVisibility = shown ? 0 : 8;
            // Resolved through AppCompatResources with each view's own context, so that context's
            // theme applies.
            coverImageDrawable = AppCompatResources.getDrawable(coverImage.getContext(), shown ? 2131230917 : 2131230916);
            thumbImageDrawable = AppCompatResources.getDrawable(thumbImage.getContext(), shown ? 2131231045 : 2131231046);
        }
        if ((dirtyFlags & 7L) != 0L) {
            // The values above stay null or 0 when the first mask check fails, so both checks must
            // use the same mask or the views would be cleared.
            coverImage.setImageDrawable(coverImageDrawable);
            thumbImage.setImageDrawable(thumbImageDrawable);
            container.setVisibility(containerVisibility);
            historyView.setVisibility(historyViewVisibility);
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
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(CategoryViewModel viewModel) {
        // Stored before the flag is raised, so the pass queued below reads this model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 (value 2) lies inside the 7 mask, so the next pass reads the new view model.
            mDirtyFlags |= 2L;
        }
        // Tells observers of this binding object that a property changed; the view update itself
        // comes from requestRebind.
        notifyChange();
        requestRebind();
    }
}
