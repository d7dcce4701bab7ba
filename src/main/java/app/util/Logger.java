/*
 * A static class with no state of its own. The edition flags are recomputed on every call from a
 * system property or the package name. The purchase flags read either the stored preference or
 * HHApplication's field. Labels come from AppStrings indices through
 * ViewHelper.getLocalizedString. onReminderFired is the one method with effects beyond logging: it
 * builds and posts a notification.
 */
package app.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fendavo.HHApplication;
import com.fendavo.R;
import com.fendavo.activity.MainActivity;
import com.fendavo.data.LearningLangData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import account.LearnViewModel;
import app.audio.AppStrings;
import app.prefs.PreferenceStore;

/**
 * Logging, the edition and purchase flags, device flags, and the reminder notification.
 */
public final class Logger {
    public static final String TAG = "HHLog";
    /**
     * The edition: "complete" (the general edition, every language), "russian_basic" or
     * "russian_complete". Taken from the system property fendavo.edition, else from the package
     * name (an edition's package names its language and level).
     */
    public static final String EDITION_PROPERTY = "fendavo.edition";

    /**
     * AppStrings.labels indices of the eight lesson step titles, in pager order.
     */
    private static final int[] LESSON_STEP_LABELS = {40, 355, 356, 357, 358, 93, 94, 359};

    /**
     * Languages whose sentences carry a second, romanized line after "<br>".
     */
    private static final List<String> SPACED_LANGUAGES = Arrays.asList("Chinese", "Hindi", "Japanese", "Russian");

    private Logger() {
    }

    public static void log(String message) {
        // String.valueOf turns a null message into "null", so logging null does not fail.
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        // Uses the fixed tag "DBHelper" instead of TAG.
        Log.d("DBHelper", String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    private static String edition() {
        // A non-empty property wins over the package name. Nothing is cached, so changing the
        // property changes every flag below.
        String edition = System.getProperty(EDITION_PROPERTY);
        if (edition != null && !edition.isEmpty()) {
            return edition;
        }
        String packageName = HHApplication.instance != null ? HHApplication.instance.getPackageName() : "";
        // Example: a package name containing both "russian" and "basic" gives russian_basic, and
        // one with "russian" alone gives russian_complete. Any other name gives complete,
        // including the empty name used when HHApplication.instance is null.
        if (packageName.contains("russian")) {
            return packageName.contains("basic") ? "russian_basic" : "russian_complete";
        }
        return "complete";
    }

    /**
     * The general edition: every language, chosen by the user.
     */
    public static boolean isComplete() {
        return "complete".equals(edition());
    }

    /**
     * The basic level of the Russian edition.
     */
    public static boolean isBasic() {
        return "russian_basic".equals(edition());
    }

    /**
     * The learning language is set by the user (dashboard), as in the general edition. The Russian
     * editions have it fixed.
     */
    public static boolean isLearningSet() {
        return isComplete();
    }

    /**
     * Russian edition that opens on the Russian word lists (the basic level).
     */
    public static boolean isRussianNative() {
        // Gives the same result as isBasic, since russian_basic is never complete.
        return !isComplete() && isBasic();
    }

    /**
     * Russian edition that opens on the Russian lesson course (the complete level).
     */
    public static boolean isRussianLearning() {
        // Any edition other than the two named ones counts here, so a property value such as "x"
        // gives true.
        return !isComplete() && !isBasic();
    }

    /**
     * The stored purchase (has_purchased). False unless the course was bought.
     */
    public static boolean isPremium() {
        // Reads the stored flag, while isPurchased reads HHApplication's field. The two can
        // disagree until that field is refreshed.
        return PreferenceStore.getPreferences().getBoolean("has_purchased", false);
    }

    /**
     * The application's current purchase state.
     */
    public static boolean isPurchased() {
        HHApplication app = HHApplication.instance;
        // False while the application object does not exist.
        return app != null && app.hasPurchased;
    }

    public static boolean isTablet() {
        // Uses the 600dp smallest-width threshold and needs HHApplication.instance to be set.
        return HHApplication.instance.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isPhone() {
        return !isTablet();
    }

    public static boolean isSpaced(String lang) {
        return SPACED_LANGUAGES.contains(lang);
    }

    /**
     * The UI name of a language (the label that holds the English name), or lang itself.
     */
    public static String languageName(String lang) {
        // The index of the English name in AppStrings.labels is also the label index of its
        // localized form. Example: a lang found at index k returns getLocalizedString(k). A lang
        // not in the list, or a null or empty localized string, returns lang unchanged.
        int index = AppStrings.labels.indexOf(lang);
        if (index < 0) {
            return lang;
        }
        String name = ViewHelper.getLocalizedString(index);
        return name == null || name.isEmpty() ? lang : name;
    }

    /**
     * The titles of the eight lesson steps, in the UI language.
     */
    public static List<String> getLessonList() {
        List<String> titles = new ArrayList<>();
        for (int label : LESSON_STEP_LABELS) {
            // Adds one title per entry of LESSON_STEP_LABELS, so the list always has eight items,
            // in that order.
            titles.add(ViewHelper.getLocalizedString(label));
        }
        return titles;
    }

    /**
     * Posts the reminder notification: a lesson reminder on the lesson channel, otherwise the word
     * of the day reminder (for the first language being learned) on the word-of-the-day channel.
     * Tapping it opens MainActivity.
     */
    public static void onReminderFired(Context context, boolean isLesson) {
        String channelId = context.getString(isLesson ? R.string.lesson_channel_id : R.string.wod_channel_id);
        String title = ViewHelper.getLocalizedString(isLesson ? 130 : 131);
        String text = ViewHelper.getLocalizedString(isLesson ? 260 : 259);
        if (!isLesson) {
            ArrayList<LearningLangData> languages = LearnViewModel.loadStored();
            // Only the first stored language is named in the title; with none stored the title
            // stays plain.
            if (!languages.isEmpty()) {
                title = title + " - " + languageName(languages.get(0).getLang());
            }
        }
        Intent open = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a receiver, start the
        // activity. CLEAR_TOP brings an existing MainActivity forward by clearing whatever lies
        // above it.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code and the notification id are both 1 for lessons and 2 for the word of
        // the day. Each kind therefore replaces only its own earlier notification and
        // PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, isLesson ? 1 : 2, open,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build();
        NotificationManagerCompat.from(context).notify(isLesson ? 1 : 2, notification);
    }
}
