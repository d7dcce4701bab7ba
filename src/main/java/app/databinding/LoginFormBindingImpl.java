/*
 * Binds the login form: the constructor fills twelve view slots, passes them to the base class and
 * schedules a first bind. executeBindings reads the view model's loadingState, subscribes to it
 * and sets the progress bar's visibility; onFieldChange flags that state dirty when the observable
 * fires, prompting another pass. Every method accesses dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import account.AccountViewModel;

public final class LoginFormBindingImpl extends LoginFormBindingBase {
    /**
     * Maps view IDs to slots 2 to 11 of the array mapBindings fills; slots 0 and 1 are not listed
     * here.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 is set by onFieldChange and bit 4 by the constructor; executeBindings acts when any of
     * the low three bits (mask 7) is set.
     */
    public long dirtyFlags = -1;
    public final ProgressBar progressBar;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131361907, 2);
        sparseIntArray.put(2131362427, 3);
        sparseIntArray.put(2131362387, 4);
        sparseIntArray.put(2131361995, 5);
        sparseIntArray.put(2131361994, 6);
        sparseIntArray.put(2131362279, 7);
        sparseIntArray.put(2131362278, 8);
        sparseIntArray.put(2131362003, 9);
        sparseIntArray.put(2131362027, 10);
        sparseIntArray.put(2131362161, 11);
    }

    public LoginFormBindingImpl(View view) {
        this(view, mapBindings(null, view, 12, null, viewIdMap));
    }

    private LoginFormBindingImpl(View view, Object[] bindings) {
        super(view, (TextInputEditText) bindings[6], (TextInputLayout) bindings[5], (TextView) bindings[9], (MaterialButton) bindings[10], (MaterialButton) bindings[11], (TextInputEditText) bindings[8], (TextInputLayout) bindings[7], (TextView) bindings[4], (TextView) bindings[3]);
        // The card is mapped but not exposed as a field.
        CardView cardView = (CardView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[1];
        this.progressBar = progressBar;
        progressBar.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 4 alone makes the first executeBindings take the masked branch even though
            // nothing has changed yet.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    // Shows the progress bar only while the view model's flag is set.
    @Override
    public final void executeBindings() {
        long j;
        ObservableBoolean observableBoolean;
        boolean z;
        synchronized (this) {
            // Reading and clearing in one locked block means a change flagged during the pass sets
            // new bits and triggers a later pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountViewModel accountViewModel = this.viewModel;
        long j2 = j & 7;
        int i = 0;
        boolean z2 = false;
        if (j2 != 0) {
            if (accountViewModel != null) {
                observableBoolean = accountViewModel.loadingState;
            } else {
                observableBoolean = null;
            }
            // Called even when the observable is null, so a replaced or cleared view model drops
            // the old subscription.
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
                // 8 is View.GONE; otherwise i stays 0, View.VISIBLE. A null view model counts as
                // not loading, so the bar is hidden.
                i = 8;
            }
        }
        if ((j & 7) != 0) {
            this.progressBar.setVisibility(i);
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
        // Only whole-object notifications (field id 0), which ObservableBoolean sends from set,
        // mark the state dirty; other ids are ignored.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Tells the observers of this binding that viewModel was replaced (LoginFragment sets the field
     * and the dirty bit 2 itself, then calls this and requestRebind()).
     */
    public void notifyViewModelChanged() {
        notifyChange();
    }
}
