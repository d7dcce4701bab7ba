/*
 * Binding for the search-style layout that receives its views already resolved by the caller
 * instead of looking them up itself. It observes nothing: executeBindings clears dirtyFlags,
 * hasPendingBindings reports whether it is non-zero and onFieldChange declines every notification.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class SearchBindingImpl extends SearchBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * No initializer, so it starts at 0 and the constructor leaves it there; hasPendingBindings is
     * false until something sets it.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Maps seven view IDs to slots 1 to 7.
        sparseIntArray.put(2131362122, 1);
        sparseIntArray.put(2131362115, 2);
        sparseIntArray.put(2131362004, 3);
        sparseIntArray.put(2131362100, 4);
        sparseIntArray.put(2131362444, 5);
        sparseIntArray.put(2131362449, 6);
        sparseIntArray.put(2131362071, 7);
    }

    public SearchBindingImpl(View view, EditText editText, ImageView imageView, ImageView imageView2, AudioBinding audioBinding, LessonDetailHeader lessonDetailHeader, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(view, editText, imageView, imageView2, audioBinding, lessonDetailHeader, constraintLayout, textView, textView2);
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
