/*
 * Checks the video-driven text pages and the full-screen player with Robolectric's
 * ShadowMediaPlayer and a manually advanced main looper. The video helper registers a fake
 * lesson1.mp4 with a duration before anything opens it. The first test idles the looper in fixed
 * steps and reads the sentence, highlight and progress state after each step. The second test
 * shows the full-screen activity stays open without a file and finishes with a result once
 * playback ends.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.fendavo.activity.FullScreenVideoActivity;
import com.fendavo.activity.MainActivity;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** J8a Watch: lesson1.mp4 plays on the text page, the sentence follows it; full screen reports update_progress. */
@RunWith(RobolectricTestRunner.class)
public class WatchStepTest {
    @org.junit.After
    public void dropProgressStore() {
        LessonPagerJobsTest.closeProgressStore();
    }

    /**
     * Creates an empty file at filesDir/<lang>/lesson1.mp4 and registers a duration with
     * ShadowMediaPlayer (preparation delay 0), so a player given that path reports this duration
     * without reading any content. It must run before the player opens the path.
     */
    static File video(String lang, int durationMs) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), lang);
        dir.mkdirs();
        File file = new File(dir, "lesson1.mp4");
        file.createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return file;
    }

    @Test
    public void textPageFollowsTheVideoTogglesTextAndCompletesItsStep() throws Exception {
        // The 15 s video is registered before the app starts.
        video("English", 15000);
        MainActivity activity = LessonPagerJobsTest.start();
        LessonMapFragment map = LessonPagerJobsTest.openPager(activity, "English");
        LessonPagerJobsTest.tapStep(map, 1);
        LessonTextFragment2 text = LessonPagerJobsTest.page(map, 1);
        // Before playback the page shows the first sentence.
        assertEquals("Hello, Ann!", text.binding.subtitleText.getText().toString());

        text.binding.thumbnail.performClick();
        // After 4 s of playback the sentence has moved on to the second line, and at 7 s to the
        // third.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(text.videoPlayer.isPlaying());
        assertEquals("Hi, Paul! How are you?", text.binding.subtitleText.getText().toString());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("I'm fine, thank you. And you?", text.binding.subtitleText.getText().toString());

        // Text toggle: the sentence hides while the text view is on, and comes back. With the text on, highlight marks
        // the sentence that plays; turning it off clears that row.
        text.binding.statusText.performClick();
        assertEquals(View.GONE, text.binding.subtitleText.getVisibility());
        text.binding.titleText.performClick();
        // With highlight on, 3 more seconds (10 s of playback) selects a playlist row.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(((adapter.HighlightAdapter) text.binding.playlist.getAdapter()).selectedPosition != -1);
        text.binding.titleText.performClick();
        assertEquals(-1, ((adapter.HighlightAdapter) text.binding.playlist.getAdapter()).selectedPosition);
        text.binding.statusText.performClick();
        assertEquals(View.VISIBLE, text.binding.subtitleText.getVisibility());
        // On the translation page (step 3, paired sentences) the highlight toggle never throws.
        LessonTextFragment2 translation = LessonPagerJobsTest.page(map, 2);
        translation.binding.titleText.performClick();
        translation.binding.titleText.performClick();

        // 10 more seconds takes the clock to 20 s, past the 15 s end. Page index 1 maps to suffix
        // 2 in the key.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(app.database.LessonProgress.sharedPref.getBoolean("lesson_English_1_2", false));
    }

    @Test
    public void fullScreenVideoReturnsUpdateProgressAtItsEndAndAMissingFilePlaysNothing() throws Exception {
        // lesson_order is passed as a String extra, not an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenVideoActivity.class)
                .putExtra("learning_lang", "Russian").putExtra("lesson_order", "1");
        // No Russian video exists yet in this test, so after 5 s nothing has played and the
        // activity is not finishing.
        FullScreenVideoActivity missing = Robolectric.buildActivity(FullScreenVideoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(false, missing.isFinishing());

        // With a 3 s video, 5 s of idling passes its end, and the activity finishes with RESULT_OK
        // and update_progress set.
        video("Russian", 3000);
        FullScreenVideoActivity screen = Robolectric.buildActivity(FullScreenVideoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("update_progress", false));
    }
}
