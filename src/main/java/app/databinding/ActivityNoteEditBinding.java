/*
 * Builds a binding over a note-editing layout whose 17 id-addressed views land in slots 1 to 17 of
 * an 18-slot array; the constructor casts them, including a LinedEditText and several image and
 * text views, and passes them to NotesBindingBase. Slot 0, the root, is found by tag rather than
 * id. Nothing is bound to data, so the single pass queued by the constructor just clears
 * mDirtyFlags and hasPendingBindings turns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fendavo.view.LinedEditText;

public final class ActivityNoteEditBinding extends NotesBindingBase {

    /**
     * The order of puts does not matter, but each id must appear once, since a later put with the
     * same id overwrites the earlier slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362041, 1);
        sViewsWithIds.put(2131362524, 2);
        sViewsWithIds.put(2131361925, 3);
        sViewsWithIds.put(2131362121, 4);
        sViewsWithIds.put(2131362097, 5);
        sViewsWithIds.put(2131362503, 6);
        sViewsWithIds.put(2131362087, 7);
        sViewsWithIds.put(2131362006, 8);
        sViewsWithIds.put(2131362133, 9);
        sViewsWithIds.put(2131362506, 10);
        sViewsWithIds.put(2131362453, 11);
        sViewsWithIds.put(2131362318, 12);
        sViewsWithIds.put(2131362005, 13);
        sViewsWithIds.put(2131362116, 14);
        sViewsWithIds.put(2131362083, 15);
        sViewsWithIds.put(2131362075, 16);
        sViewsWithIds.put(2131362101, 17);
    }

    public ActivityNoteEditBinding(View view) {
        this(view, mapBindings(null, view, 18, null, sViewsWithIds));
    }

    private ActivityNoteEditBinding(View view, Object[] bindings) {
        // Each cast throws ClassCastException if the view in that slot has another type, so the
        // layout and this argument order must change together.
        super(view, (MaterialButton) bindings[3], (LinedEditText) bindings[13], (EditText) bindings[8],
                (ImageView) bindings[16], (ImageView) bindings[15], (ImageView) bindings[7], (ImageView) bindings[5],
                (ImageView) bindings[17], (LinearLayout) bindings[14], (LinearLayout) bindings[4],
                (ConstraintLayout) bindings[0], (LinearLayout) bindings[9], (RecyclerView) bindings[12],
                (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[10],
                (MaterialButton) bindings[2]);
        // type check only; the binding keeps no reference to this view
        RelativeLayout controlLayout = (RelativeLayout) bindings[1];
        container.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
        return false;
    }
}
