/*
 * Receives the granted flag and either calls the fragment's saveReminder or clears its reminder
 * field.
 */
package common;

import androidx.activity.result.ActivityResultCallback;

import app.lesson.ReminderEditFragment;

/**
 * Result of the POST_NOTIFICATIONS request made when a reminder is switched on: once granted, the
 * reminder the fragment holds is saved and scheduled; when refused, it is dropped unsaved.
 */
public final class ResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final ReminderEditFragment fragment;

    public ResultCallback(int kind, ReminderEditFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // A null result, as when the request is cancelled, is handled like a refusal.
        if (Boolean.TRUE.equals(granted)) {
            this.fragment.saveReminder();
        } else {
            // With the reminder cleared, a refused request saves and schedules nothing.
            this.fragment.reminder = null;
        }
    }
}
