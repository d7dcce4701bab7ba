/*
 * Wraps the views of one inflated layout in typed fields. A static table maps ten view ids to
 * slots 1 to 10, mapBindings collects the views into an 11-slot array, and the private constructor
 * casts each slot and hands it to ActivityMainBindingBase. No view depends on data, so the single
 * rebind pass queued at construction only clears the dirty flag, and onFieldChange never reports a
 * change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.fendavo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fendavo.view.LinearProgressIndicatorWithText;


public final class ActivityMainBinding extends ActivityMainBindingBase {

    /**
     * Keys are view ids and values are slot indexes in the array mapBindings returns; slot 0 has
     * no entry, so the root DrawerLayout is placed there by its tag rather than by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362190, 1);
        sViewsWithIds.put(2131361933, 2);
        sViewsWithIds.put(2131362041, 3);
        sViewsWithIds.put(2131362189, 4);
        sViewsWithIds.put(2131362486, 5);
        sViewsWithIds.put(2131362292, 6);
        sViewsWithIds.put(2131362526, 7);
        sViewsWithIds.put(2131362029, 8);
        sViewsWithIds.put(2131361980, 9);
        sViewsWithIds.put(2131362316, 10);
    }

    public ActivityMainBinding(View view) {
        this(view, mapBindings(null, view, 11, null, sViewsWithIds));
    }

    private ActivityMainBinding(View view, Object[] bindings) {
        // A view missing from the layout leaves its slot null, so the nested LessonItemBinding is
        // only bound when slot 1 was found, and navigationBar is null otherwise.
        super(view, (ConstraintLayout) bindings[2], (ImageView) bindings[9], (DrawerLayout) bindings[0],
                (SlidingDrawer) bindings[8], (ImageView) bindings[4],
                bindings[1] != null ? LessonItemBinding.bind((View) bindings[1]) : null,
                (LinearProgressIndicatorWithText) bindings[6], (RecyclerView) bindings[10],
                (TextView) bindings[5], (ViewPager2) bindings[7]);
        // type check only; the binding keeps no reference to this view
        LinearLayout controlLayout = (LinearLayout) bindings[3];
        drawerLayout.setTag(null);
        // Stores this binding as the root view's tag, where DataBindingUtil.getBinding looks for
        // it.
        setRootTag(view);
        synchronized (this) {
            // Replaces the -1 from the field initializer with one pending bit; executeBindings
            // resets it to 0, which is what hasPendingBindings tests.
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

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_lesson_detail, root, attachToRoot, null);
    }
}
