/*
 * Holds the shared "course_progress" preferences and counts how many of a lesson's parts are
 * flagged as completed.
 */
package app.database;

import app.firebase.FirebaseHelper;

import android.content.SharedPreferences;

public final class LessonProgress {
    public static SharedPreferences sharedPref = null;
    public static volatile LessonProgress instance = null;
    public static final FirebaseHelper defaultConfig = new FirebaseHelper(28, 0);

    /**
     * Returns the shared instance. The first call also opens the "course_progress" preferences
     * into sharedPref.
     */
    public static LessonProgress getInstance() {
        return defaultConfig.getCourseProgressStore();
    }

    /**
     * Counts the true flags "lesson_<learningLang>_<lessonOrder>_1" to "_8", giving 0 to 8.
     * sharedPref must be assigned first, or the first read throws NullPointerException.
     */
    public static int countCompletedLessons(
            String learningLang,
            String lessonOrder) {
        int countCompleted = 0;

        for (int i = 1; i < 9; ++i) {
            String key = "lesson_" + learningLang + "_" + lessonOrder + "_" + i;
            SharedPreferences prefs = sharedPref;

            if (prefs.getBoolean(key, false)) {
                ++countCompleted;
            }
        }

        return countCompleted;
    }
}
