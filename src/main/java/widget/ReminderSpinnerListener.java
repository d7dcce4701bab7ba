/*
 * The spinner's tag holds the last day index seen. onItemSelected compares the new position with
 * it, records a new index and unchecks the switch. onNothingSelected clears the tag.
 */
package widget;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.ItemReminderBinding;

/**
 * Day spinner of a reminder row. The spinner tag holds the day index the row was loaded or last
 * set with; choosing another day turns the row's switch off, so the changed reminder has to be
 * switched on again to be saved and scheduled.
 */
public final class ReminderSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final ItemReminderBinding row;

    public ReminderSpinnerListener(int kind, ItemReminderBinding row) {
        this.kind = kind;
        this.row = row;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object tag = this.row.daySpinner.getTag();
        // A Spinner also reports a selection when it is first laid out. With the tag set to the
        // loaded index, that report matches here and leaves the switch as it is.
        if (tag instanceof Integer && (Integer) tag == position) {
            return;
        }
        this.row.daySpinner.setTag(Integer.valueOf(position));
        if (this.row.switchOnOff.isChecked()) {
            this.row.switchOnOff.setChecked(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With the tag cleared, the next selection counts as a change whatever its index.
        this.row.daySpinner.setTag(null);
    }
}
