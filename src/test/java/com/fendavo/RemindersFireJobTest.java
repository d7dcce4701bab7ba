/*
 * Checks reminder scheduling against Robolectric's AlarmManager and NotificationManager shadows.
 * Reminder lists are written as JSON under reminder_pref, then a boot broadcast arms one alarm per
 * enabled entry, each keyed by a PendingIntent request code equal to its reminderId. fire() stands
 * in for the system delivering a due alarm, and posted() reads the notification that results. The
 * test relies on notification id 1 for lesson reminders and 2 for word-of-the-day reminders.
 */
package com.fendavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import com.fendavo.activity.MainActivity;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** J15: saved reminders are armed again after boot; a due alarm posts its notification and arms the next one. */
@RunWith(RobolectricTestRunner.class)
public class RemindersFireJobTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = context.getSystemService(AlarmManager.class);

    /**
     * Stores native_lang 0 and login true before MainActivity launches, then idles 3 s so its
     * startup work runs.
     */
    private void startApp() {
        app.prefs.PreferenceStore.getPreferences().edit().putInt("native_lang", 0).putBoolean("login", true).apply();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /**
     * Returns the first scheduled alarm whose PendingIntent request code equals reminderId, or
     * null when none matches.
     */
    private ShadowAlarmManager.ScheduledAlarm alarm(int reminderId) {
        return shadowOf(alarmManager).getScheduledAlarms().stream()
                .filter(a -> shadowOf(a.operation).getRequestCode() == reminderId).findFirst().orElse(null);
    }

    /** As the system does with a due one-shot alarm: drops it and delivers its broadcast. */
    private void fire(int reminderId) {
        PendingIntent operation = alarm(reminderId).operation;
        Intent due = shadowOf(operation).getSavedIntent();
        // Cancelling before delivery removes the old alarm, so alarm(reminderId) afterwards can
        // only find one re-armed by the receiver.
        alarmManager.cancel(operation);
        context.sendBroadcast(due);
        // Idling runs the broadcast receiver that was queued on the main looper.
        ShadowLooper.idleMainLooper();
    }

    private Notification posted(int id) {
        return shadowOf(context.getSystemService(NotificationManager.class)).getNotification(id);
    }

    @Test
    public void bootArmsTheRemindersThatAreOnAndADueOnePostsAndArmsTheNext() {
        startApp();
        context.getSharedPreferences("reminder_pref", Context.MODE_PRIVATE).edit()
                .putString("lesson_reminder", "[{\"reminderId\":555,\"day\":\"Daily\",\"time\":\"02:05 PM\",\"isOn\":true},"
                        + "{\"reminderId\":666,\"day\":\"Every Monday\",\"time\":\"07:30 AM\",\"isOn\":false}]")
                .putString("wod_reminder", "[{\"reminderId\":111,\"day\":\"Weekends\",\"time\":\"09:00 AM\",\"isOn\":true},"
                        + "{\"reminderId\":222,\"day\":\"Every Friday\",\"time\":\"08:15 PM\",\"isOn\":true}]").apply();
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        ShadowLooper.idleMainLooper();
        // 555, 111 and 222 are on while 666 is off, so three alarms are set.
        assertEquals(3, shadowOf(alarmManager).getScheduledAlarms().size());
        assertNull(alarm(666));
        Calendar friday = Calendar.getInstance();
        // "Every Friday" at "08:15 PM" resolves to a Friday trigger at hour 20.
        friday.setTimeInMillis(alarm(222).getTriggerAtMs());
        assertEquals(Calendar.FRIDAY, friday.get(Calendar.DAY_OF_WEEK));
        assertEquals(20, friday.get(Calendar.HOUR_OF_DAY));

        // A due lesson reminder posts notification 1 and re-arms itself for a later time.
        fire(555);
        Notification lesson = posted(1);
        assertEquals(context.getString(R.string.lesson_channel_id), lesson.getChannelId());
        assertEquals("Lesson Reminder", lesson.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(alarm(555).getTriggerAtMs() > System.currentTimeMillis());

        fire(111);
        Notification wordOfTheDay = posted(2);
        assertEquals(context.getString(R.string.wod_channel_id), wordOfTheDay.getChannelId());
        assertTrue(wordOfTheDay.extras.getString(Notification.EXTRA_TEXT).contains("word of the day"));
        Calendar weekend = Calendar.getInstance();
        weekend.setTimeInMillis(alarm(111).getTriggerAtMs());
        // A "Weekends" reminder re-arms on a Saturday or Sunday, and the alarm count stays at 3
        // because each fire cancels the old alarm before re-arming.
        assertTrue(weekend.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || weekend.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
        assertEquals(3, shadowOf(alarmManager).getScheduledAlarms().size());
    }

    @Test
    public void otherBroadcastsArmNothingAndAnAlarmWithoutExtrasFallsBackToSundayTen() {
        startApp();
        context.getSharedPreferences("reminder_pref", Context.MODE_PRIVATE).edit()
                .putString("lesson_reminder", "[{\"reminderId\":777,\"day\":\"Daily\",\"time\":\"06:00 AM\",\"isOn\":true}]").apply();
        // Calling BootReceiver directly with LOCKED_BOOT_COMPLETED arms nothing, even though 777
        // is on.
        new BootReceiver().onReceive(context, new Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED));
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());

        // An alarm intent with no extras still posts a lesson notification and arms request code 0
        // for Sunday at 10:00.
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));
        assertEquals(context.getString(R.string.lesson_channel_id), posted(1).getChannelId());
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(alarm(0).getTriggerAtMs());
        assertEquals(Calendar.SUNDAY, next.get(Calendar.DAY_OF_WEEK));
        assertEquals(10, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, next.get(Calendar.MINUTE));
    }
}
