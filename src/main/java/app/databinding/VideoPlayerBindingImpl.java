/*
 * Binds the video player layout: the constructor fills twelve slots, wraps the two includes in
 * their own bindings and schedules a first bind. executeBindings reads the view model's
 * controlsVisible, subscribes to it and sets the playlist's visibility; onFieldChange flags the
 * state dirty when that observable fires so a later pass reapplies it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ObservableBoolean;

import account.LessonViewModel;

public final class VideoPlayerBindingImpl extends VideoPlayerBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Maps ten IDs to slots 2 to 11; slots 0 (root) and 1 (playlist) are not listed, and their
        // tags are cleared in the constructor.
        sparseIntArray.put(2131362122, 2);
        sparseIntArray.put(2131362128, 3);
        sparseIntArray.put(2131362391, 4);
        sparseIntArray.put(2131361885, 5);
        sparseIntArray.put(2131362089, 6);
        sparseIntArray.put(2131362495, 7);
        sparseIntArray.put(2131362497, 8);
        sparseIntArray.put(2131362496, 9);
        sparseIntArray.put(2131362507, 10);
        sparseIntArray.put(2131362458, 11);
    }

    public VideoPlayerBindingImpl(View view) {
        this(view, mapBindings(null, view, 12, null, viewIdMap));
    }

    private VideoPlayerBindingImpl(View view, Object[] bindings) {
        // Each include slot is bound only when non-null, otherwise controls or overlay is null.
        // Slot 1 becomes playlist, the view executeBindings shows or hides.
        super(view, (ImageView) bindings[6], bindings[2] != null ? LessonDetailHeader.bind((View) bindings[2]) : null, (ConstraintLayout) bindings[0], bindings[3] != null ? FlipCardBinding.bind((View) bindings[3]) : null, (RecyclerView) bindings[1], (SurfaceView) bindings[4], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[10]);
        // The barrier is mapped but not exposed as a field.
        Barrier barrier = (Barrier) bindings[5];
        this.rootLayout.setTag(null);
        this.playlist.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 4 marks the initial full bind; onFieldChange sets bit 1, and executeBindings
            // handles any of the low three bits.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    // Shows the playlist only while the view model's flag is set.
    @Override
    public final void executeBindings() {
        long j;
        ObservableBoolean observableBoolean;
        boolean z;
        synchronized (this) {
            // Read and cleared together under the lock so a change flagged mid-pass schedules
            // another pass rather than being dropped.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LessonViewModel lessonViewModel = this.viewModel;
        long j2 = j & 7;
        int i = 0;
        boolean z2 = false;
        if (j2 != 0) {
            if (lessonViewModel != null) {
                observableBoolean = lessonViewModel.controlsVisible;
            } else {
                observableBoolean = null;
            }
            // A null view model yields a null observable, which drops any earlier subscription in
            // slot 0.
            updateRegistration(0, observableBoolean);
            if (observableBoolean != null) {
                z2 = observableBoolean.get();
            }
            if (j2 != 0) {
                if (z2) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            if (z2) {
                z = false;
            } else {
                z = true;
            }
            if (z) {
                // 8 is View.GONE: with controlsVisible false or no view model the playlist is
                // hidden; true leaves i at 0, View.VISIBLE.
                i = 8;
            }
        }
        if ((j & 7) != 0) {
            this.playlist.setVisibility(i);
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

    // Marks the observed flag dirty when it changes.
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        ObservableBoolean observableBoolean = (ObservableBoolean) obj;
        // Only whole-object changes (field id 0, what ObservableBoolean.set sends) count; other
        // ids are ignored.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
