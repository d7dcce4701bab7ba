/*
 * Handles a fired reminder alarm by reading the reminder id, day and time from the intent extras,
 * logging that it fired, and scheduling the same reminder again. Missing day or time extras fall
 * back to "Every Sunday" at "10:00".
 */
package com.fendavo;

import intrinsics.KotlinUtils;

import app.util.Logger;

import app.prefs.PreferenceStore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        KotlinUtils.checkNotNullParameter(context, "context");
        KotlinUtils.checkNotNullParameter(intent, "intent");
        int reminderId = intent.getIntExtra("reminderId", 0);
        String reminderDay = intent.getStringExtra("reminderDay");
        if (reminderDay == null) {
            reminderDay = "Every Sunday";
        }
        String reminderTime = intent.getStringExtra("reminderTime");
        if (reminderTime == null) {
            reminderTime = "10:00";
        }
        String message = "AlarmReceiver reminderId-" + reminderId;
        KotlinUtils.checkNotNullParameter(message, "msg");
        Log.e("Reminder", message);
        boolean isRegularReminder = true;
        // Ids 111, 222, 333 and 444 are reported to Logger as not regular. Any other id counts as
        // regular, including 0 when the extra is missing.
        if (111 == reminderId || 222 == reminderId || 333 == reminderId || 444 == reminderId) {
            isRegularReminder = false;
        }
        Logger.onReminderFired(context, isRegularReminder);
        // Rescheduling happens on every firing, so the alarm repeats only as long as this receiver
        // keeps running.
        PreferenceStore.scheduleReminder(context, reminderId, reminderDay, reminderTime);
    }
}
