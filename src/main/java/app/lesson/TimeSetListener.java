/*
 * Receives the hour and minute chosen in a time picker and writes them into one reminder row. It
 * turns the row's switch off, shows the time in 12-hour form with an AM/PM marker, sets the text
 * view's tag to TRUE and changes its text color. The text is formatted with the device's default
 * locale.
 */
package app.lesson;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.core.content.ContextCompat;
import app.databinding.ItemReminderBinding;

/** @noinspection unused*/
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final ItemReminderBinding holder;

    // This class's constructor.
    public TimeSetListener(ItemReminderBinding holder) {
        this.holder = holder;
    }

    // Shows the picked time in 12-hour format and marks it as set.
    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        try {
            ((SwitchCompat) holder.reminderSwitch).setChecked(false);

            // The picker's 24-hour values go back through "HH:mm" to get a Date. For example, 14
            // and 5 give "14:5", which parses as 14:05 and, in an English locale, formats as
            // "02:05 PM".
            Date date = new SimpleDateFormat("HH:mm",
                    Locale.getDefault()).parse(hourOfDay + ":" + minute);

            DateFormat dateFormat = new SimpleDateFormat("hh:mm a",
                    Locale.getDefault());

            String time = dateFormat.format(date);
            ((TextView) holder.timeView).setText(String.valueOf(time));
            ((TextView) holder.timeView).setTag(Boolean.TRUE);

            ((TextView) holder.timeView).setTextColor(
                    ContextCompat.getColor(
                            holder.getView()
                                    .getContext(),
                            2131100426)
            );
        } catch (Throwable thrown) {
            // Any failure, including the checked ParseException, propagates unchecked. By then the
            // switch has already been turned off.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked parse exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets the caller write throw and is never actually
        // returned.
        throw (T) thrown;
    }

}
