/*
 * After the device finishes booting, re-registers every reminder that is switched on. It reads two
 * stored reminder lists from PreferenceStore and passes each enabled entry's id, day and time to
 * PreferenceStore.scheduleReminder. Both lists go through the same loop. A reminder that is
 * switched off is left unscheduled.
 */
package com.fendavo;

import intrinsics.KotlinUtils;

import app.prefs.PreferenceStore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendavo.data.ReminderData;

import java.util.ArrayList;
import java.util.Iterator;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        KotlinUtils.checkNotNullParameter(context, "context");
        KotlinUtils.checkNotNullParameter(intent, "intent");
        // Any other broadcast action is ignored, so no reminders are touched.
        if (KotlinUtils.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            // The word-of-the-day and the lesson reminders are read from their own keys.
            ArrayList reminders = PreferenceStore.getReminders("wod_reminder");
            ArrayList reminders2 = PreferenceStore.getReminders("lesson_reminder");
            // A list that is missing or empty is skipped without error. The second list is still
            // processed.
            if (reminders != null && !reminders.isEmpty()) {
                Iterator it = reminders.iterator();
                while (it.hasNext()) {
                    ReminderData reminderData = (ReminderData) it.next();
                    // Entries whose isOn is false stay in storage but get no alarm.
                    if (reminderData.isOn()) {
                        PreferenceStore.scheduleReminder(context, reminderData.getReminderId(), reminderData.getDay(), reminderData.getTime());
                    }
                }
            }
            if (reminders2 != null && !reminders2.isEmpty()) {
                Iterator it2 = reminders2.iterator();
                while (it2.hasNext()) {
                    ReminderData reminderData2 = (ReminderData) it2.next();
                    if (reminderData2.isOn()) {
                        PreferenceStore.scheduleReminder(context, reminderData2.getReminderId(), reminderData2.getDay(), reminderData2.getTime());
                    }
                }
            }
        }
    }
}
