/*
 * Covers the settings screen: lesson and word-of-the-day reminders stored as JSON in the
 * reminder_pref preferences and scheduled with AlarmManager, the native-language list, and the
 * reset and log-out actions behind confirmation dialogs. openSettings can grant the notification
 * permission before it starts the signed-in app, then adds ReminderEditFragment. setRow drives a
 * reminder row as a user would: it picks a day in the spinner, sets a time in the TimePickerDialog
 * and then taps the switch. Switching on is refused without a day and a time, and it asks for the
 * notification permission when that is missing.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.database.LessonProgress;
import app.databinding.ReminderEditBinding;
import app.prefs.PreferenceStore;
import com.fendavo.HHApplication;
import com.fendavo.R;
import com.fendavo.activity.MainActivity;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J14 settings: the screen the drawer opens, its reminders, reset and log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    /**
     * Set by openSettings, so that permission requests and the shown fragment can be read from it.
     */
    private MainActivity activity;

    private ReminderEditFragment openSettings(boolean grantNotifications) {
        // The permission is granted on the application before startup; without it, switching a
        // reminder on leads to a permission request, as in the second test.
        if (grantNotifications) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        PreferenceStore.getPreferences().edit().putInt("native_lang", 0).putBoolean("login", true).apply();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ReminderEditFragment settings = new ReminderEditFragment();
        activity.addFragmentIfAbsent(settings);
        ShadowLooper.idleMainLooper();
        return settings;
    }

    /**
     * Reminder rows are the direct children of their section, in order.
     */
    private static View row(View section, int index) {
        return ((android.view.ViewGroup) section).getChildAt(index);
    }

    /** Chooses a day and a time in a reminder row the way a user does, then taps its switch. */
    private static void setRow(View row, int day, int hour, int minute) {
        ((Spinner) row.findViewById(R.id.day_spinner)).setSelection(day);
        // Lets the spinner's selection listener run before the time is picked.
        ShadowLooper.idleMainLooper();
        row.findViewById(R.id.time_text).performClick();
        // The time text opens a TimePickerDialog, which is the latest dialog shown.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // Confirming writes the chosen time back to the row, so the switch tap sees both a day and
        // a time.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The switch comes last, after the day and time are set, so switching on is accepted.
        row.findViewById(R.id.switch_on_off).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each reminder list is stored as one JSON string per key in the reminder_pref file; null
     * means nothing has been saved.
     */
    private static String stored(String key) {
        return HHApplication.instance.getSharedPreferences("reminder_pref", Context.MODE_PRIVATE).getString(key, null);
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void remindersAreSavedArmedShownAgainAndSwitchedOff() {
        ReminderEditFragment settings = openSettings(true);
        ReminderEditBinding binding = settings.binding;
        assertEquals("Settings", binding.titleText.getText().toString());
        assertEquals("Lesson Reminder", binding.option2.getText().toString());

        binding.option2.performClick();
        assertEquals(View.VISIBLE, binding.container.getVisibility());
        // The lesson section has four reminder rows.
        assertEquals(4, binding.container.getChildCount());
        // Spinner position 1 is "Daily", and 14:05 is shown as "02:05 PM".
        setRow(row(binding.container, 0), 1, 14, 5);
        // Position 4 is "Every Monday", and 7:30 becomes "07:30 AM".
        setRow(row(binding.container, 1), 4, 7, 30);
        assertEquals("02:05 PM", ((TextView) row(binding.container, 0).findViewById(R.id.time_text)).getText().toString());
        // Each row has its own reminderId, 555 and 666 for the first two, and only the rows set so
        // far are stored.
        assertEquals("[{\"reminderId\":555,\"day\":\"Daily\",\"time\":\"02:05 PM\",\"isOn\":true},"
                + "{\"reminderId\":666,\"day\":\"Every Monday\",\"time\":\"07:30 AM\",\"isOn\":true}]", stored("lesson_reminder"));
        // There is one alarm for each switched-on reminder.
        assertEquals(2, alarms().getScheduledAlarms().size());
        Calendar monday = Calendar.getInstance();
        // The later of the two trigger times is taken as the Monday alarm; it must fall on a
        // Monday at 7.
        monday.setTimeInMillis(alarms().getScheduledAlarms().stream()
                .mapToLong(ShadowAlarmManager.ScheduledAlarm::getTriggerAtMs).max().getAsLong());
        assertEquals(Calendar.MONDAY, monday.get(Calendar.DAY_OF_WEEK));
        assertEquals(7, monday.get(Calendar.HOUR_OF_DAY));

        // The word-of-the-day option hides the lesson rows; its own row sits in hintView.
        binding.option3.performClick();
        assertEquals(View.GONE, binding.container.getVisibility());
        // Spinner position 3 is "Weekends" here, and the stored row has id 111.
        setRow(row(binding.hintView, 0), 3, 9, 0);
        assertTrue(stored("wod_reminder").contains("\"reminderId\":111,\"day\":\"Weekends\",\"time\":\"09:00 AM\""));

        // Opened again, the lesson rows show what was saved; switching one off keeps it stored as off and disarms it.
        binding.option2.performClick();
        View first = row(binding.container, 0);
        // Reopening rebuilds the rows from the stored JSON, so Daily is selected again.
        assertEquals(1, ((Spinner) first.findViewById(R.id.day_spinner)).getSelectedItemPosition());
        assertEquals("07:30 AM", ((TextView) row(binding.container, 1).findViewById(R.id.time_text)).getText().toString());
        assertTrue(((SwitchCompat) first.findViewById(R.id.switch_on_off)).isChecked());
        first.findViewById(R.id.switch_on_off).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(stored("lesson_reminder").contains("{\"reminderId\":555,\"day\":\"Daily\",\"time\":\"02:05 PM\",\"isOn\":false}"));
        // There are still two alarms: the Monday lesson reminder and the weekend one, after the
        // daily one was switched off.
        assertEquals(2, alarms().getScheduledAlarms().size());

        // The native language list works as on the first start.
        binding.option1.performClick();
        RecyclerView list = binding.recyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        // A 5000 px layout binds row 10, so its holder exists.
        list.measure(0, 0);
        list.layout(0, 0, 720, 5000);
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Row 10 stores index 10 and makes Russian the native language, after which the dashboard
        // is shown.
        assertEquals(10, PreferenceStore.getPreferences().getInt("native_lang", -1));
        assertEquals("Russian", HHApplication.instance.nativeLanguage);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof DashboardFragment);
    }

    @Test
    public void switchingOnNeedsADayAndATimeAndTheNotificationPermission() {
        // There is no notification permission here, so switching on must request it.
        ReminderEditFragment settings = openSettings(false);
        settings.binding.option2.performClick();
        View row = row(settings.binding.container, 2);
        SwitchCompat toggle = row.findViewById(R.id.switch_on_off);
        ((Spinner) row.findViewById(R.id.day_spinner)).setSelection(2);
        ShadowLooper.idleMainLooper();
        toggle.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(toggle.isChecked());
        assertEquals("Please select Day/Time", ShadowToast.getTextOfLatestToast());
        assertNull(stored("lesson_reminder"));

        // With day and time the permission is asked for; refused, nothing is saved or armed.
        setRow(row, 2, 18, 45);
        // The switch tap asked for POST_NOTIFICATIONS through the activity.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // A result of -1 is PackageManager.PERMISSION_DENIED; passing it to the activity simulates
        // the user refusing.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        ShadowLooper.idleMainLooper();
        assertNull(stored("lesson_reminder"));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void resetAndLogOutRunOnlyAfterConfirming() {
        ReminderEditFragment settings = openSettings(true);
        assertEquals(View.GONE, settings.binding.option2.getVisibility());
        // Log out stays hidden on every device (as the code says) but keeps its click listener.
        assertEquals(View.GONE, settings.binding.option6.getVisibility());
        // The progress store is process-wide; each Robolectric test has a new application.
        LessonProgress.instance = null;
        LessonProgress.getInstance();
        // One completed lesson in each of two languages, so the reset can be seen to clear every
        // language.
        LessonProgress.sharedPref.edit().putBoolean("lesson_English_1_1", true).putBoolean("lesson_Russian_2_3", true).apply();

        settings.binding.option4.performClick();
        // Cancel keeps the progress: one completed English lesson remains.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, LessonProgress.countCompletedLessons("English", "1"));
        settings.binding.option4.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, LessonProgress.countCompletedLessons("English", "1"));
        assertEquals(0, LessonProgress.countCompletedLessons("Russian", "2"));
        // Reset leaves the sign-in flag alone.
        assertTrue(PreferenceStore.getPreferences().getBoolean("login", false));

        settings.binding.option6.performClick();
        AlertDialog logout = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming log out clears the login flag and shows the login screen.
        logout.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(PreferenceStore.getPreferences().getBoolean("login", true));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof LoginFragment);
    }
}
