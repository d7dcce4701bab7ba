/*
 * Every method reaches storage or the system through HHApplication.instance or a given Context, so
 * the application object must exist before the preference calls. Reminders are JSON lists decoded
 * with Gson. scheduleReminder asks nextReminderTime for the next matching moment. nextReminderTime
 * uses parseTime to read the time and isAllowedDay to test each candidate day. Only after that
 * does scheduleReminder build the broadcast PendingIntent and hand it to AlarmManager.
 */
package app.prefs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.fendavo.AlarmReceiver;
import com.fendavo.HHApplication;
import com.fendavo.data.ReminderData;
import com.fendavo.database.HHSharedPreferences$Companion$fetchReminderData$listType$1;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The app's preferences: the default preferences file and the reminders kept in "reminder_pref",
 * and the alarms that fire the reminders.
 */
public final class PreferenceStore {
    public static final String REMINDER_PREFS = "reminder_pref";

    private PreferenceStore() {
    }

    /**
     * The application's default preferences ("<package>_preferences", the file that
     * PreferenceManager's default preferences use as well).
     */
    public static SharedPreferences getPreferences() {
        Context context = HHApplication.instance;
        // The file is opened by name with MODE_PRIVATE, so it is the same file any other code
        // opens under that name. A null HHApplication.instance throws here.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Same as getPreferences(). */
    public static SharedPreferences getDefault() {
        return getPreferences();
    }

    /**
     * The reminders stored under key ("lesson_reminder" or "wod_reminder"), or null when none are
     * stored.
     */
    public static ArrayList<ReminderData> getReminders(String key) {
        // A missing key gives null without any parsing. A stored empty list comes back as an empty
        // list.
        String json = HHApplication.instance.getSharedPreferences(REMINDER_PREFS, Context.MODE_PRIVATE).getString(key, null);
        if (json == null) {
            return null;
        }
        // The Type from that class's getType() decides what Gson builds. The result is returned as
        // ArrayList<ReminderData> with no further check.
        return new Gson().fromJson(json, new HHSharedPreferences$Companion$fetchReminderData$listType$1().getType());
    }

    /**
     * Arms a one-shot alarm for AlarmReceiver at the next moment that matches day (one of
     * AppStrings.dayOptions) and time ("hh:mm a" as the time picker writes it, or "HH:mm").
     * AlarmReceiver arms the following one when this fires. The request code is the reminder id, so
     * a new schedule replaces the old one and ReminderSwitchListener can cancel it. An unknown day
     * or time arms nothing.
     */
    public static void scheduleReminder(Context context, int id, String day, String time) {
        // This runs before any intent exists, so a bad day or time leaves an earlier alarm for
        // this id as it was.
        Calendar next = nextReminderTime(day, time, Calendar.getInstance());
        if (next == null) {
            return;
        }
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("reminderId", id);
        intent.putExtra("reminderDay", day);
        intent.putExtra("reminderTime", time);
        // FLAG_UPDATE_CURRENT rewrites the extras of an existing PendingIntent with the same
        // request code, which keeps the day and time current. FLAG_IMMUTABLE provides the
        // mutability flag that API 31 and later require.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        long triggerAt = next.getTimeInMillis();
        // On API 31 and later without the exact-alarm permission, only an inexact idle-allowed
        // alarm is set, which the system may deliver late. API 23 to 30 get an exact idle-allowed
        // alarm, and older versions get plain setExact.
        if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }

    /**
     * The first moment after now on an allowed day at the given time, or null for an unknown day
     * or an unreadable time.
     */
    static Calendar nextReminderTime(String day, String time, Calendar now) {
        int[] minutes = parseTime(time);
        if (minutes == null || day == null) {
            return null;
        }
        // Checks eight candidates, from today through the same weekday next week. Example: it is
        // Monday 10:00 and the reminder is "Every Monday" at 09:00. Today's 09:00 is not after
        // now, and days 1 to 6 are not Mondays, so i = 7 gives next Monday at 09:00.
        for (int i = 0; i <= 7; i++) {
            Calendar candidate = (Calendar) now.clone();
            candidate.add(Calendar.DAY_OF_YEAR, i);
            candidate.set(Calendar.HOUR_OF_DAY, minutes[0]);
            candidate.set(Calendar.MINUTE, minutes[1]);
            candidate.set(Calendar.SECOND, 0);
            candidate.set(Calendar.MILLISECOND, 0);
            // after is strict, so a candidate equal to now is skipped. Calendar.add also carries
            // over month and year ends.
            if (candidate.after(now) && isAllowedDay(day, candidate.get(Calendar.DAY_OF_WEEK))) {
                return candidate;
            }
        }
        return null;
    }

    private static boolean isAllowedDay(String day, int dayOfWeek) {
        boolean weekend = dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
        // Matches only these exact English strings, case-sensitively. day is non-null here because
        // nextReminderTime checked it.
        switch (day) {
            case "Daily":
                return true;
            case "Weekdays":
                return !weekend;
            case "Weekends":
                return weekend;
            case "Every Monday":
                return dayOfWeek == Calendar.MONDAY;
            case "Every Tuesday":
                return dayOfWeek == Calendar.TUESDAY;
            case "Every Wednesday":
                return dayOfWeek == Calendar.WEDNESDAY;
            case "Every Thursday":
                return dayOfWeek == Calendar.THURSDAY;
            case "Every Friday":
                return dayOfWeek == Calendar.FRIDAY;
            case "Every Saturday":
                return dayOfWeek == Calendar.SATURDAY;
            case "Every Sunday":
                return dayOfWeek == Calendar.SUNDAY;
            default:
                return false;
        }
    }

    /**
     * {hour of day, minute} of "hh:mm a" (in the default locale, as written, or in English) or of
     * "HH:mm".
     */
    private static int[] parseTime(String time) {
        if (time == null) {
            return null;
        }
        // The formats are tried in order: 12-hour in the device locale, 12-hour with English AM/PM
        // markers, then 24-hour. Example: "07:05 PM" gives {19, 5}. "19:05" fails both non-lenient
        // 12-hour patterns, then gives {19, 5} through "HH:mm".
        String[][] formats = {{"hh:mm a", null}, {"hh:mm a", "en"}, {"HH:mm", null}};
        for (String[] format : formats) {
            Locale locale = format[1] == null ? Locale.getDefault() : Locale.ENGLISH;
            SimpleDateFormat parser = new SimpleDateFormat(format[0], locale);
            parser.setLenient(false);
            try {
                Date date = parser.parse(time.trim());
                if (date != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    return new int[]{calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)};
                }
            } catch (ParseException ignored) {
                // Try the next format.
            }
        }
        return null;
    }
}
