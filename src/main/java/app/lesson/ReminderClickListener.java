/*
 * Handles clicks on a reminder-editing screen according to an integer mode. Modes 0 to 2 work as
 * an accordion over three sections: each reads its section's visibility, calls owner.collapseAll,
 * then reopens the section only if it was closed. The lesson and word-of-the-day sections rebuild
 * four rows on each opening, from a JSON list saved in the "reminder_pref" preferences and parsed
 * with Gson. Mode 3 and every other value open a dialog through owner.showDialog.
 */
package app.lesson;

import android.view.View;

import com.fendavo.database.HHSharedPreferences$Companion$fetchReminderData$listType$1;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.databinding.ReminderEditBinding;
import callbacks.ActionCallback;
import com.google.gson.Gson;
import com.fendavo.HHApplication;
import androidx.core.content.ContextCompat;

public final class ReminderClickListener implements
        View.OnClickListener {

    public final int mode;
    public final ReminderEditFragment owner;

    // This constructor initializes the instance with a provided
    // ReminderEditFragment instance and click action type.
    public ReminderClickListener(ReminderEditFragment owner,
                                 int mode
    ) {
        this.mode = mode;
        this.owner = owner;
    }

    // This method is triggered when a view is clicked. The
    // implementation of the method depends on the mode provided
    // in the constructor.
    @Override
    public final void onClick(View view) {
        // Stays null unless a saved JSON string exists, and in that case createReminderRow
        // receives null.
        ArrayList list = null;
        switch (mode) {
            case 0: {
                // Toggle the common reminder section.
                ReminderEditBinding binding = owner.binding;
                // The visibility is read before collapseAll changes it. So a click on an open
                // section just closes it, while a click on a closed one opens it with all the
                // others closed.
                boolean expanded = binding.commonReminderLayout.getVisibility() == 0;
                owner.collapseAll();
                if (!expanded) {
                    // Puts one drawable on the left of the title and 0 for the other three sides.
                    owner.binding.commonReminderTitle.setCompoundDrawablesWithIntrinsicBounds(2131230849, 0, 0, 0);
                    owner.binding.commonReminderLayout.setVisibility(0);
                }
                break;
            }
            case 1: {
                // Toggle the lesson reminder section and fill it with the saved reminders.
                ReminderEditBinding binding = owner.binding;
                boolean expanded = binding.lessonReminderLayout.getVisibility() == 0;
                owner.collapseAll();
                if (!expanded) {
                    // Saved lesson reminders are read again every time the section opens, so the
                    // rows show the latest stored list.
                    String json = HHApplication.instance.getSharedPreferences("reminder_pref", 0)
                            .getString("lesson_reminder", null);
                    // The Type object from this class gives Gson the list's generic type to parse
                    // into.
                    Type type = new HHSharedPreferences$Companion$fetchReminderData$listType$1().getType();
                    if (json != null) {
                        list = (ArrayList) new Gson().fromJson(json, type);
                    }
                    owner.binding.lessonReminderTitle.setCompoundDrawablesWithIntrinsicBounds(2131230849, 0, 0, 0);
                    owner.binding.lessonReminderLayout.setVisibility(0);
                    // Old rows are removed first, so reopening the section does not stack a second
                    // set.
                    owner.binding.lessonReminderLayout.removeAllViews();
                    for (int i = 0; i < 4; i++) {
                        // The nested ternary maps i = 0, 1, 2, 3 to 555, 666, 777, 888. Each row
                        // gets one code plus the shared parsed list.
                        View row = owner.createReminderRow(i != 0 ? i != 1 ? i != 2 ? 888 : 777 : 666 : 555, list);
                        int color;
                        // Even rows take the first color and odd rows the second, giving
                        // alternating stripes.
                        if (i % 2 == 0) {
                            color = ContextCompat.getColor(row.getContext(), 2131099770);
                        } else {
                            color = ContextCompat.getColor(row.getContext(), 2131100452);
                        }
                        row.setBackgroundColor(color);
                        owner.binding.lessonReminderLayout.addView(row);
                    }
                }
                break;
            }
            case 2: {
                // Toggle the word of the day reminder section and fill it with the saved reminders.
                ReminderEditBinding binding = owner.binding;
                boolean expanded = binding.wodReminderLayout.getVisibility() == 0;
                owner.collapseAll();
                if (!expanded) {
                    String json = HHApplication.instance.getSharedPreferences("reminder_pref", 0)
                            .getString("wod_reminder", null);
                    Type type = new HHSharedPreferences$Companion$fetchReminderData$listType$1().getType();
                    if (json != null) {
                        list = (ArrayList) new Gson().fromJson(json, type);
                    }
                    owner.binding.wodReminderTitle.setCompoundDrawablesWithIntrinsicBounds(2131230849, 0, 0, 0);
                    owner.binding.wodReminderLayout.setVisibility(0);
                    owner.binding.wodReminderLayout.removeAllViews();
                    for (int i = 0; i < 4; i++) {
                        // Same scheme with the codes 111 to 444 and the two colors in swapped
                        // order, so row 0 here uses the color that row 1 of the lesson section
                        // uses.
                        View row = owner.createReminderRow(i != 0 ? i != 1 ? i != 2 ? 444 : 333 : 222 : 111, list);
                        int color;
                        if (i % 2 == 0) {
                            color = ContextCompat.getColor(row.getContext(), 2131100452);
                        } else {
                            color = ContextCompat.getColor(row.getContext(), 2131099770);
                        }
                        row.setBackgroundColor(color);
                        owner.binding.wodReminderLayout.addView(row);
                    }
                }
                break;
            }
            case 3:
                // Mode 3 and every unlisted mode differ only in the dialog number and the
                // ActionCallback argument: 2 with 1, against 1 with 2.
                owner.showDialog(2, new ActionCallback(1));
                break;
            default:
                owner.showDialog(1, new ActionCallback(2));
        }
    }

}
