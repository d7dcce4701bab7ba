/*
 * Reads attributes from an XML element through the ConstraintLayout State styleable, storing the
 * resource id at index 0 in height and the one at index 1 in paddingTop. When the index 1 id names
 * a layout resource, it inflates that layout and clones its constraints into constraintSet. As a
 * window-insets listener, it adds the top value of getInsets(7) to the stored height and to
 * paddingTop, and applies both to the object held in view.
 */
package activity.result;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.R;

public final class ConstraintInsetsListener implements OnApplyWindowInsetsListener {
    public Object view;
    public int paddingTop;
    public int height;
    public Object constraintSet;

    public ConstraintInsetsListener(Context context, XmlResourceParser parser) {
        this.view = new ArrayList<>();
        // Starts at -1 so getResourceId keeps -1 when the index 1 attribute holds no resource.
        this.paddingTop = -1;
        // The indices returned by getIndex are positions in R.styleable.State, which is what the 0
        // and 1 branches test.
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.State);
        int indexCount = array.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            // Only attributes actually present in the XML are visited, so an absent one leaves its
            // field unchanged.
            int index = array.getIndex(i);
            if (index == 0) {
                this.height = array.getResourceId(index, this.height);
            } else if (index == 1) {
                this.paddingTop = array.getResourceId(index, this.paddingTop);
                String resourceTypeName = context.getResources().getResourceTypeName(this.paddingTop);
                context.getResources().getResourceName(this.paddingTop);
                // A layout reference is inflated and its constraints captured.
                if ("layout".equals(resourceTypeName)) {
                    ConstraintSet snapshot = new ConstraintSet();
                    this.constraintSet = snapshot;
                    int layoutId = this.paddingTop;
                    // Inflating with a null root requires that the layout's root view be a
                    // ConstraintLayout, or the cast fails.
                    snapshot.clone((ConstraintLayout) LayoutInflater.from(context).inflate(layoutId, null));
                }
            }
        }
        // Returns the TypedArray for reuse, so it must come after every read from it.
        array.recycle();
    }

    // Extends the view's height and top padding by the top system inset.
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View target, WindowInsetsCompat insets) {
        int i = insets.getInsets(7).top;
        // For example, a height of 100 with a top inset of 24 gives a layout height of 124; a
        // negative height skips the resize.
        if (this.height >= 0) {
            ((View) this.view).getLayoutParams().height = this.height + i;
            View view = (View) this.view;
            // Setting the same params object again after changing its height makes the view take
            // up the new value.
            view.setLayoutParams(view.getLayoutParams());
        }
        ((View) this.view).setPadding(((View) this.view).getPaddingLeft(), this.paddingTop + i, ((View) this.view).getPaddingRight(), ((View) this.view).getPaddingBottom());
        // The insets are passed on as received, not consumed.
        return insets;
    }

    /**
     * Leaves every field at its default: view and constraintSet null, height and paddingTop 0.
     */
    public ConstraintInsetsListener() {}
}
