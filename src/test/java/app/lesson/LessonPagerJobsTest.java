/*
 * Tests LessonMapFragment, the eight-page lesson pager, and holds helpers the other lesson tests
 * share. start swaps in a fresh EventBus default instance by reflection and clears the static
 * LessonProgress store before building MainActivity. openPager adds the pager with the arguments
 * the lesson list passes and forces every page to exist, while tapStep and page move through the
 * drawer's step list and fetch a page by its tag. The tests cover the intro video result, counting
 * each step once, answer sounds and vibration, back behaviour and the lesson-id mapping past 30.
 * The @After hook clears the progress store so no state leaks into a later test.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.recyclerview.widget.RecyclerView;
import adapter.LanguageAdapter2;
import app.database.DatabaseHelper;
import app.prefs.PreferenceStore;
import com.fendavo.activity.FullScreenVideoActivity;
import com.fendavo.activity.MainActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

/** J8 lesson pager: LessonMapFragment opened for lesson 1 the way the lesson screen's tap opens it. */
@RunWith(RobolectricTestRunner.class)
public class LessonPagerJobsTest {
    /** The progress store is a process-wide static: it is dropped after each test, so no later test sees these steps. */
    @org.junit.After
    public void dropProgressStore() {
        closeProgressStore();
    }

    static void closeProgressStore() {
        // Both static fields are cleared together so neither keeps pointing at a previous test's
        // store.
        app.database.LessonProgress.instance = null;
        app.database.LessonProgress.sharedPref = null;
    }

    static MainActivity start() {
        return start(0);
    }

    /** MainActivity for the native language at that index of AppStrings.nativeLanguages. */
    static MainActivity start(int nativeLang) {
        // EventBus's default instance outlives a test (earlier tests' pages stay registered and its main-thread
        // support keeps the main looper of the test that first used it): each test starts with a new one.
        try {
            // defaultInstance is a private static field, so it is replaced through reflection with
            // a new bus from the builder.
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, org.greenrobot.eventbus.EventBus.builder().build());
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked so callers need no throws clause and a reflection failure fails
            // the test.
            throw new AssertionError(e);
        }
        // The progress store is opened once per process; each test has a fresh application.
        app.database.LessonProgress.instance = null;
        app.database.LessonProgress.sharedPref = null;
        // Written before the activity is built so MainActivity reads this native language and the
        // login flag during setup.
        PreferenceStore.getPreferences().edit().putInt("native_lang", nativeLang).putBoolean("login", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return activity;
    }

    /** As SharedClickListener opens the pager for a lesson. */
    static LessonMapFragment openPager(MainActivity activity, String lang) {
        return openPager(activity, lang, 1);
    }

    static LessonMapFragment openPager(MainActivity activity, String lang, int lessonId) {
        Bundle args = new Bundle();
        args.putString("learning_lang", lang);
        // The order is always "1", even for lesson 60; lesson_id alone decides which rows the
        // pages read.
        args.putString("lesson_order", "1");
        args.putInt("lesson_id", lessonId);
        LessonMapFragment pager = new LessonMapFragment();
        pager.setArguments(args);
        activity.addFragmentIfAbsent(pager);
        // The pager must attach and create its binding before the offscreen limit can be set.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // All steps are created up front: under Robolectric a page's MediaPlayer.prepare can advance the clock
        // past the 300 ms page-shown delay while the pager is still creating the target page.
        pager.binding.pager.setOffscreenPageLimit(LessonMapFragment.LESSON_COUNT);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return pager;
    }

    /** Moves the pager the way the drawer's step list does. */
    static void tapStep(LessonMapFragment map, int row) {
        RecyclerView list = map.binding.pageList;
        // measure(0, 0) passes unspecified specs; the layout that follows binds the rows so the
        // view holder lookup below finds them.
        list.measure(0, 0);
        list.layout(0, 0, 720, 5000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // One second covers the 300 ms page-shown delay, so the target page has started its step.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The pager opened over the dashboard (so back leaves it there), moved to that step; gives the step's page. */
    static <T> T stepOverDashboard(MainActivity activity, int step) {
        // The dashboard goes in first so back from the pager returns to it.
        activity.addFragmentIfAbsent(new DashboardFragment());
        LessonMapFragment map = openPager(activity, "English");
        tapStep(map, step);
        return page(map, step);
    }

    static <T> T page(LessonMapFragment map, int position) {
        // Unchecked cast to the caller's type; null when no page at that position has been created
        // yet.
        return (T) map.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void pagerShowsStepsMovesByDrawerAndHeaderAndStoresProgress() {
        MainActivity activity = start();
        LessonMapFragment map = openPager(activity, "English");
        assertEquals(8, map.binding.pager.getAdapter().getItemCount());

        // The intro video opens first; its finish marks step 1 and moves the bar.
        ShadowActivity shadow = shadowOf(activity);
        // Opening the pager starts FullScreenVideoActivity for a result, carrying the learning
        // language.
        Intent video = shadow.getNextStartedActivityForResult().intent;
        assertEquals(FullScreenVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("English", video.getStringExtra("learning_lang"));
        // RESULT_OK with update_progress true marks step 1, and one of eight steps, 12.5 percent,
        // shows as "12%".
        shadow.receiveResult(video, Activity.RESULT_OK, new Intent().putExtra("update_progress", true));
        assertTrue(app.database.LessonProgress.sharedPref.getBoolean("lesson_English_1_1", false));
        assertEquals(1, map.binding.progressIndicator.indicator.getProgress());
        assertEquals("12%", map.binding.progressIndicator.percentText.getText().toString());

        // Drawer row 5 (0-based) shows the quiz, which starts on the page-shown event.
        tapStep(map, 5);
        assertEquals(5, map.binding.pager.getCurrentItem());
        // The drawer adapter's selectedIndex follows the pager's current page.
        assertEquals(5, ((LanguageAdapter2) map.binding.pageList.getAdapter()).selectedIndex);
        LessonQuizFragment quiz = page(map, 5);
        assertTrue(quiz.binding.tvQuestion.getText().length() > 0);

        // The mute toggle is stored and its icon follows.
        quiz.binding.ivAudioMute.performClick();
        assertTrue(PreferenceStore.getPreferences().getBoolean("answer_audio_muted", false));
        assertEquals(com.fendavo.R.drawable.ic_sound_off, shadowOf(quiz.binding.ivAudioMute.getDrawable()).getCreatedFromResId());

        // Header arrows step one page back and forward.
        quiz.binding.layoutLessonDetailHeader.previousButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(4, map.binding.pager.getCurrentItem());
        LessonAudioFragment write = page(map, 4);
        write.binding.toolbar.nextButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(5, map.binding.pager.getCurrentItem());
    }

    @Test
    public void stepsCountOnceWrongAnswersVibrateAndAMutedRightAnswerIsSilent() {
        MainActivity activity = start();
        // Muted before the pager opens so the pager reads it; vibration below still happens while
        // muted.
        PreferenceStore.getPreferences().edit().putBoolean("answer_audio_muted", true).apply();
        LessonMapFragment map = openPager(activity, "Russian");
        // Step 6 twice and step 7 once give 2, and the key carries the language, so no English key
        // is written.
        map.updateLessonProgress(6);
        map.updateLessonProgress(6);
        map.updateLessonProgress(7);
        assertEquals(2, map.binding.progressIndicator.indicator.getProgress());
        assertTrue(app.database.LessonProgress.sharedPref.getBoolean("lesson_Russian_1_6", false));
        assertFalse(app.database.LessonProgress.sharedPref.getBoolean("lesson_English_1_6", false));

        // A video result without update_progress leaves step 1 open.
        ShadowActivity shadow = shadowOf(activity);
        Intent video = shadow.getNextStartedActivityForResult().intent;
        // RESULT_OK without update_progress leaves step 1 unmarked.
        shadow.receiveResult(video, Activity.RESULT_OK, new Intent());
        assertFalse(app.database.LessonProgress.sharedPref.getBoolean("lesson_Russian_1_1", false));

        ShadowVibrator vibrator = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class));
        // A right answer never vibrates; a wrong one vibrates for 500 ms.
        map.playAnswerFeedback(true);
        assertFalse(vibrator.isVibrating());
        map.playAnswerFeedback(false);
        assertTrue(vibrator.isVibrating());
        assertEquals(500, vibrator.getMilliseconds());
    }

    @Test
    @org.robolectric.annotation.Config(shadows = AssetSoundPoolShadow.class)
    public void rightAndWrongAnswersPlayTheirOwnSoundUnlessMuted() throws Exception {
        LessonMapFragment map = openPager(start(), "English");
        java.lang.reflect.Field field = LessonMapFragment.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        // soundPool is private, so it is read by reflection and its AssetSoundPoolShadow from
        // @Config is extracted to record played asset paths.
        AssetSoundPoolShadow pool = org.robolectric.shadow.api.Shadow.extract(field.get(map));
        String right = AssetSoundPoolShadow.path("correct.mp3");
        String wrong = AssetSoundPoolShadow.path("incorrect.mp3");
        map.playAnswerFeedback(true);
        assertTrue(pool.wasPathPlayed(right));
        assertFalse(pool.wasPathPlayed(wrong));
        map.playAnswerFeedback(false);
        assertTrue(pool.wasPathPlayed(wrong));
        // Cleared so plays from the unmuted calls above do not count in the muted check.
        pool.clearPlayed();
        // Setting answerAudioMuted silences both the right and the wrong sound.
        map.answerAudioMuted = true;
        map.playAnswerFeedback(true);
        map.playAnswerFeedback(false);
        assertFalse(pool.wasPathPlayed(right) || pool.wasPathPlayed(wrong));
    }

    @Test
    public void backFromTheVideoAndTheLogoLeaveThePagerNotTheApp() {
        MainActivity activity = start();
        activity.addFragmentIfAbsent(new DashboardFragment());
        ShadowActivity shadow = shadowOf(activity);
        openPager(activity, "English");
        Intent video = shadow.getNextStartedActivityForResult().intent;
        // A cancelled video with no data closes the pager and shows the dashboard again.
        shadow.receiveResult(video, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertTrue(LessonListJobsTest.shown(activity) instanceof DashboardFragment);
        // The logo also leaves the pager for the dashboard without finishing the activity.
        openPager(activity, "English").binding.logoImage.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(LessonListJobsTest.shown(activity) instanceof DashboardFragment);
        assertFalse(activity.isFinishing());
    }

    /** Lesson ids go on past 30 (31-60 are the next 30 lessons): lesson 60 reads the rows of lesson 30, not of 0. */
    @Test
    public void lessonSixtyReadsTheRowsOfLessonThirty() {
        MainActivity activity = start();
        // Rows for lesson 30 in English are written straight into the database file, one in each
        // table the say, watch and vocabulary pages read.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DatabaseHelper.getDbFile(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("INSERT INTO hhLessonShortSentences VALUES (30, 1, 'English', 'Good night!', '00:01.00')");
        db.execSQL("INSERT INTO hhLessonSentenceInfo VALUES (30, 1, 'English', 'Ann: Good night!')");
        db.execSQL("INSERT INTO BuildYourVocab VALUES (30, 1, 'English', '<a href=\"101\">Good</a> night!', '101')");
        // Closed before the pager opens so the inserts are written before the pages query the
        // file.
        db.close();
        LessonMapFragment map = openPager(activity, "English", 60);
        // Pages 3, 1 and 7 each show exactly the one row inserted for lesson 30.
        LessonDetailFragment say = page(map, 3);
        assertEquals(1, say.sentences.size());
        LessonTextFragment2 watch = page(map, 1);
        assertEquals(java.util.Arrays.asList("Ann: Good night!"), watch.getLearningTexts());
        VocabListFragment vocab = page(map, 7);
        assertEquals(1, vocab.binding.list.getAdapter().getItemCount());
    }
}
