/*
 * Gives the reminder settings screen one object holding its views, with each section reachable
 * under two names. The constructor stores the views as passed, then points the alias fields at the
 * same objects and root at the inflated view itself. inflate builds it from fragment_setting.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import com.fendavo.R;

/**
 * Base of the reminder settings binding (fragment_setting): the common reminders list and the
 * lesson and word-of-the-day reminder sections, each under a title option. All views are fixed at
 * construction; nothing is observed.
 */
public abstract class ReminderEditBinding extends ViewDataBinding {
    /**
     * The lesson reminder rows.
     */
    public final LinearLayout container;
    public final LinearLayout extraNotice;
    /**
     * The word-of-the-day reminder rows.
     */
    public final LinearLayout hintView;
    /**
     * The common reminders.
     */
    public final RecyclerView recyclerView;
    public final MaterialButton option4;
    public final TextView option2;
    public final TextView option6;
    public final TextView option1;
    public final TextView option5;
    public final TextView titleText;
    public final TextView option3;
    /**
     * The section titles and their contents under the names the reminder click handler uses.
     */
    public final TextView commonReminderTitle;
    public final RecyclerView commonReminderLayout;
    public final TextView lessonReminderTitle;
    public final LinearLayout lessonReminderLayout;
    public final TextView wodReminderTitle;
    public final LinearLayout wodReminderLayout;
    /**
     * The root view (getRoot()), as the reminder screen reads it.
     */
    public final View root;

    /**
     * Takes eleven views by position besides the root; the six alias fields and root are not
     * parameters and are derived below.
     */
    public ReminderEditBinding(View view, LinearLayout container, LinearLayout extraNotice, LinearLayout hintView,
            RecyclerView recyclerView, MaterialButton option4, TextView option2, TextView option6, TextView option1,
            TextView option5, TextView titleText, TextView option3) {
        super(null, view, 0);
        this.container = container;
        this.extraNotice = extraNotice;
        this.hintView = hintView;
        this.recyclerView = recyclerView;
        this.option4 = option4;
        this.option2 = option2;
        this.option6 = option6;
        this.option1 = option1;
        this.option5 = option5;
        this.titleText = titleText;
        this.option3 = option3;
        // Aliases, not copies: option1 titles the common list recyclerView, option2 the lesson
        // rows in container, option3 the word-of-the-day rows in hintView. Restyling
        // commonReminderTitle restyles option1.
        this.commonReminderTitle = option1;
        this.commonReminderLayout = recyclerView;
        this.lessonReminderTitle = option2;
        this.lessonReminderLayout = container;
        this.wodReminderTitle = option3;
        this.wodReminderLayout = hintView;
        // Set from the same view the base class is given, so root and getRoot never differ.
        this.root = view;
    }

    /**
     * Inflates fragment_setting through the data binding library and returns its binding; with
     * attachToRoot true the view is also added to root.
     */
    public static ReminderEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, null);
    }
}
