/*
 * Drives MainActivity under Robolectric along three launch paths: a first start with no
 * preferences, a later start with native_lang and login already stored, and a recreate. start()
 * builds and sets up the activity. started() then advances the main looper 3 s and polls until
 * HHApplication.instance.contentList fills, since the splash's database copy finishes on another
 * thread. shown() returns whichever fragment sits in R.id.frag_container, and every step is
 * checked against it. Preferences a test writes in its first line are stored before setup, so they
 * are in place when the activity starts.
 */
package com.fendavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.database.DatabaseHelper;
import app.lesson.DashboardFragment;
import app.lesson.LessonFragment;
import app.lesson.ListFragment;
import app.lesson.LoginFragment;
import app.prefs.PreferenceStore;
import com.fendavo.HHApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** J1 start, J2 native language, J18 back: MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.fendavo.R.id.frag_container);
    }

    private static MainActivity start() {
        return started(Robolectric.buildActivity(MainActivity.class).setup());
    }

    private static MainActivity started(ActivityController<MainActivity> controller) {
        // 3 s of fake time moves past the splash's timer before the wait for the database begins.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The splash copies the database on an IO thread; its result comes back through the main looper.
        for (int i = 0; i < 300 && HHApplication.instance.contentList.isEmpty(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so the test fails rather than going on
                // with a half-loaded app.
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        return controller.get();
    }

    @Test
    public void firstStartCopiesTheDatabaseAndChoosingANativeLanguageRoutesOn() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        // The three channels are counted before any activity exists, so they must have been
        // registered when the application itself started.
        assertEquals(3, notifications.getNotificationChannels().size());
        MainActivity activity = start();
        assertTrue(new File(DatabaseHelper.getDbFile()).length() > 0);
        // contentList holds 360 strings. Index 24 reads "Settings" before a language is chosen and
        // changes to the Russian text after position 10 is picked, so the list is reloaded in the
        // native language.
        assertEquals(360, HHApplication.instance.contentList.size());
        assertEquals("Settings", HHApplication.instance.contentList.get(24));
        assertTrue(FirebaseAnalytics.getLoggedEventsForTest().stream().anyMatch(e -> e.first.equals("splash")));
        assertFalse(PreferenceStore.getPreferences().getString("fcm_token", "").isEmpty());
        assertTrue(shown(activity) instanceof ListFragment);

        RecyclerView list = shown(activity).requireView().findViewById(com.fendavo.R.id.recyclerView);
        // measure(0, 0) is UNSPECIFIED both ways. A 5000 px tall layout makes RecyclerView bind
        // enough rows that position 10 has a view holder; on a screen-sized list,
        // findViewHolderForAdapterPosition could give null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 5000);
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // List position 10 is stored as native_lang 10 and names Russian. With no login stored,
        // the next screen is LoginFragment, whereas the second test, with login true, lands on the
        // dashboard.
        assertEquals(10, PreferenceStore.getPreferences().getInt("native_lang", -1));
        assertEquals("Russian", HHApplication.instance.nativeLanguage);
        assertEquals("Настройки", HHApplication.instance.contentList.get(24));
        assertTrue(shown(activity) instanceof LoginFragment);
    }

    @Test
    public void aLaterStartSkipsTheListAndBackFinishesAtTheLastEntry() {
        // native_lang 0 with login true means the language list is skipped and English is used.
        PreferenceStore.getPreferences().edit().putInt("native_lang", 0).putBoolean("login", true).apply();
        MainActivity activity = start();
        assertEquals("English", HHApplication.instance.nativeLanguage);
        assertTrue(shown(activity) instanceof DashboardFragment);
        // The dashboard is the only back-stack entry, which is what lets the third handleBack
        // below finish the activity.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        LessonFragment lessons = new LessonFragment();
        Bundle args = new Bundle();
        args.putString("learning_lang", "English");
        lessons.setArguments(args);
        activity.addFragmentIfAbsent(lessons);
        // The 1 s idle lets the added fragment come up and fill lessons before lessonData is set
        // from its first entry, which stands for an open lesson.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        lessons.lessonData = lessons.lessons.get(0);
        // The first back only clears the open lesson and keeps LessonFragment shown. The second
        // back pops to the dashboard. The third, at the last entry, finishes the activity instead
        // of leaving the container empty.
        activity.handleBack();
        assertNull(lessons.lessonData);
        assertSame(lessons, shown(activity));
        activity.handleBack();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof DashboardFragment);
        assertFalse(activity.isFinishing());
        activity.handleBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedActivityKeepsTheScreenItShowed() {
        PreferenceStore.getPreferences().edit().putInt("native_lang", 0).putBoolean("login", true).apply();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LessonFragment lessons = new LessonFragment();
        Bundle args = new Bundle();
        args.putString("learning_lang", "English");
        lessons.setArguments(args);
        started(controller).addFragmentIfAbsent(lessons);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // recreate() destroys the activity and builds a new one from the saved state. The restored
        // fragment manager still holds both entries, dashboard and lesson, and the lesson is on
        // top.
        controller.recreate();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(shown(controller.get()) instanceof LessonFragment);
        assertEquals(2, controller.get().getSupportFragmentManager().getBackStackEntryCount());
    }
}
