/*
 * Reacts to the switch of one reminder row. Turning it on needs a day other than spinner position
 * 0 and a time text that carries a tag; it then stores a ReminderData on the fragment and either
 * requests notification permission or saves at once. Turning it off marks the stored entry as off
 * in a Gson-encoded list in shared preferences and cancels the reminder's alarm.
 */
package app.lesson

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.CompoundButton
import app.audio.AppStrings.dayOptions
import com.fendavo.HHApplication
import app.databinding.ItemReminderBinding as LessonDetailHeader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fendavo.AlarmReceiver
import com.fendavo.data.ReminderData

class ReminderSwitchListener(private val itemReminderBinding: LessonDetailHeader, private val fragment: ReminderEditFragment, private val reminderId: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            val selection = itemReminderBinding.daySpinner.selectedItemPosition
            if (selection != 0 && itemReminderBinding.timeText.tag != null) {
                fragment.reminder = ReminderData(reminderId, dayOptions[selection] as String,
                        itemReminderBinding.timeText.text.toString(), true)
                // From API 33, posting notifications needs a runtime permission, so the fragment's
                // launcher asks for it instead of saving here.
                if (Build.VERSION.SDK_INT >= 33) { // at least android 13 (TIRAMISU)
                    fragment.resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    fragment.saveReminder()
                }
            } else {
                HHApplication.instance.apply {
                    showMessage("Please select Day/Time")
                }
                // Reset so the switch does not stay on without a valid day and time.
                itemReminderBinding.reminderSwitch.isChecked = false
            }
        } else {
            // Ids 111, 222, 333 and 444 share the list under wod_reminder; every other id uses
            // lesson_reminder.
            val reminderKey = (if (111 == reminderId
                            || 222 == reminderId
                            || 333 == reminderId
                            || 444 == reminderId) {
                "wod_reminder"
            } else {
                "lesson_reminder"
            })
            val rs = HHApplication.instance.getSharedPreferences("reminder_pref", Context.MODE_PRIVATE).getString(reminderKey, null)
            val type = object : TypeToken<ArrayList<ReminderData>?>() {}.type
            // Gson returns null for a null string, so a key that was never written skips straight
            // to the alarm cancel.
            val list: ArrayList<ReminderData>? = Gson().fromJson<ArrayList<ReminderData>>(rs, type)
            if (!list.isNullOrEmpty()) {
                list.firstOrNull {
                    reminderId == it.reminderId
                }?.let { reminder ->
                    list.remove(reminder)
                    // Removing and re-adding moves the entry to the end of the list, now switched
                    // off.
                    reminder.setOn(false)
                    list.add(reminder)
                }
                HHApplication.instance.getSharedPreferences("reminder_pref", Context.MODE_PRIVATE).run {
                    (if (list.isEmpty()) {
                        edit().putString(reminderKey, null)
                    } else {
                        edit().putString(reminderKey, Gson().toJson(list))
                    }).apply()
                }
            }
            val alarmManager = fragment.requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The request code is reminderId and the intent targets AlarmReceiver, so cancel
            // matches an alarm registered with that same code and intent.
            val pendingIntent = PendingIntent.getBroadcast(fragment.requireContext(), reminderId, Intent(fragment.requireContext(), AlarmReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
            alarmManager.cancel(pendingIntent)
        }
    }
}
