/*
 * onFinished branches on kind. Kind 1 removes the lesson progress keys from LessonProgress's
 * store. Every other kind, not only 2, writes login false and posts a MessageEvent on the default
 * EventBus.
 */
package callbacks;

import android.content.SharedPreferences;

import org.greenrobot.eventbus.EventBus;

import app.audio.FinishListener;
import app.database.LessonProgress;
import app.event.MessageEvent;
import app.prefs.PreferenceStore;

/**
 * Runs the settings action the user confirmed. Kind 1 resets the course progress (every
 * lesson_&lt;lang&gt;_&lt;order&gt;_&lt;part&gt; flag in LessonProgress's store); kind 2 logs out
 * (pref login false) and
 * lets MainActivity route to the start screen through a MessageEvent.
 */
public final class ActionCallback implements FinishListener {
    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        SharedPreferences preferences = PreferenceStore.getPreferences();
        switch (this.kind) {
            case 1: {
                // The lesson progress lives in the "course_progress" store that LessonProgress opens.
                LessonProgress.getInstance();
                // sharedPref is a static field that the getInstance call above must have set
                // first.
                SharedPreferences progress = LessonProgress.sharedPref;
                SharedPreferences.Editor editor = progress.edit();
                for (String key : progress.getAll().keySet()) {
                    // matches must cover the whole key. Example: "lesson_Russian_3_2" is removed.
                    // "lesson_Russian_3_intro" and keys whose language contains an underscore do
                    // not match, so they stay.
                    if (key.matches("lesson_[^_]+_[^_]+_\\d+")) {
                        editor.remove(key);
                    }
                }
                // The keys come from getAll(), and the editor changes nothing until apply, so all
                // removals take effect together.
                editor.apply();
                return;
            }
            default: {
                preferences.edit().putBoolean("login", false).apply();
                EventBus.getDefault().post(new MessageEvent());
                return;
            }
        }
    }
}
