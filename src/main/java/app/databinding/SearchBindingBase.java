/*
 * Abstract binding base for a search-style screen: it keeps the input field, two images, two
 * nested bindings typed AudioBinding and LessonDetailHeader, a ConstraintLayout and two text
 * views, and inflates R.layout.fragment_lesson_write_it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.fendavo.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


public abstract class SearchBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final EditText searchInput;
    public final ImageView clearButton;
    public final ImageView searchIcon;
    public final AudioBinding emptyState;
    public final LessonDetailHeader toolbar;
    public final ConstraintLayout root;
    public final TextView titleText;
    public final TextView subtitleText;

    public SearchBindingBase(View view, EditText editText, ImageView imageView, ImageView imageView2, AudioBinding audioBinding, LessonDetailHeader lessonDetailHeader, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        // No observable slots are reserved, matching SearchBindingImpl, whose onFieldChange
        // declines every notification.
        super(null, view, 0);
        this.searchInput = editText;
        this.clearButton = imageView;
        this.searchIcon = imageView2;
        this.emptyState = audioBinding;
        this.toolbar = lessonDetailHeader;
        this.root = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    public static SearchBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The null argument selects the default binding component; with attachToRoot false, root
        // only supplies layout parameters.
        return inflateInternal(inflater, R.layout.fragment_lesson_write_it, root, attachToRoot, null);
    }
}
