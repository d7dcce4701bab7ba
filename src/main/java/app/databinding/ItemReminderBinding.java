/*
 * Holds the views of one reminder row, each under two names: the constructor stores every view
 * once under its layout name and again under the alias the reminder screen uses.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Views of one reminder row (layout item_reminder): the day spinner, the on/off switch and the
 * time text. The caller inflates the row and finds the three views.
 */
public final class ItemReminderBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatSpinner daySpinner;

    @NonNull
    public final SwitchCompat switchOnOff;

    @NonNull
    public final TextView timeText;

    /**
     * The same views under the other names the reminder screen's callers use.
     */
    @NonNull
    public final AppCompatSpinner spinner;

    @NonNull
    public final SwitchCompat toggle;

    /**
     * switchOnOff is stored under three names in all, so toggle and reminderSwitch are one and the
     * same switch, and a checked-change listener set through one name replaces a listener set
     * through another.
     */
    @NonNull
    public final SwitchCompat reminderSwitch;

    @NonNull
    public final TextView timeView;

    public ItemReminderBinding(@NonNull LinearLayout root, @NonNull AppCompatSpinner daySpinner,
            @NonNull SwitchCompat switchOnOff, @NonNull TextView timeText) {
        this.root = root;
        this.daySpinner = daySpinner;
        this.switchOnOff = switchOnOff;
        this.timeText = timeText;
        this.spinner = daySpinner;
        this.toggle = switchOnOff;
        this.reminderSwitch = switchOnOff;
        this.timeView = timeText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Returns root, exactly as getRoot does.
     */
    @NonNull
    public LinearLayout getView() {
        return this.root;
    }
}
