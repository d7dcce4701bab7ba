/*
 * An abstract data-binding base for the quiz page. inflate asks ViewDataBinding to inflate
 * fragment_lesson_read_now and returns the binding made for that layout. The views are stored as
 * public finals for the page code to fill in. Because the binding declares no variables, no bound
 * expressions update the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fendavo.R;

/**
 * Base of the quiz page binding (fragment_lesson_read_now): the question, the progress text, eight
 * answer options and the answer shown after a choice. All views are fixed at construction; nothing
 * is observed.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {
    public final ImageView ivAudioMute;
    /**
     * Null when the header slot was null.
     */
    public final LessonDetailHeader layoutLessonDetailHeader;
    public final ConstraintLayout rootLayout;
    public final TextView tvQuestion;
    public final TextView tvProgress;
    public final TextView tvOption1;
    public final TextView tvOption2;
    public final TextView tvOption3;
    public final TextView tvOption4;
    public final TextView tvOption5;
    public final TextView tvOption6;
    public final TextView tvOption7;
    public final TextView tvOption8;
    public final TextView answerView;

    public ItemDetailBinding(View view, ImageView ivAudioMute, LessonDetailHeader layoutLessonDetailHeader,
            ConstraintLayout rootLayout, TextView tvQuestion, TextView tvProgress, TextView tvOption1,
            TextView tvOption2, TextView tvOption3, TextView tvOption4, TextView tvOption5, TextView tvOption6,
            TextView tvOption7, TextView tvOption8, TextView answerView) {
        // Passes no DataBindingComponent and zero local observable fields, since nothing in the
        // layout is observed.
        super(null, view, 0);
        this.ivAudioMute = ivAudioMute;
        this.layoutLessonDetailHeader = layoutLessonDetailHeader;
        this.rootLayout = rootLayout;
        this.tvQuestion = tvQuestion;
        this.tvProgress = tvProgress;
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
        this.tvOption3 = tvOption3;
        this.tvOption4 = tvOption4;
        this.tvOption5 = tvOption5;
        this.tvOption6 = tvOption6;
        this.tvOption7 = tvOption7;
        this.tvOption8 = tvOption8;
        this.answerView = answerView;
    }

    /**
     * mapBindings for a layout with no binding component and no included layouts.
     */
    protected static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        // Passes null for the component and the included-layout map, so the helper walks root and
        // collects numBindings views, placing those with ids as viewsWithIds maps them.
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows the LayoutInflater rule: when true, the inflated page is added to
        // root.
        return inflateInternal(inflater, R.layout.fragment_lesson_read_now, root, attachToRoot, null);
    }
}
