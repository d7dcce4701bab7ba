/*
 * Runs the "write it" page of the English lesson. It registers five short audio files, then types
 * answers and presses the check view (subtitleText) and the next button. The test checks the
 * correct/wrong icon, the text colour, the revealed sentence, the temporary disabling of Check,
 * and the step's progress flag after the final sentence.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import com.fendavo.activity.MainActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J8c Write it: type the heard sentence, Check marks it right or wrong; the last sentence completes the step. */
@RunWith(RobolectricTestRunner.class)
public class WriteItStepTest {
    @org.junit.After
    public void dropProgressStore() {
        LessonPagerJobsTest.closeProgressStore();
    }

    @Test
    public void checkMarksTypedSentencesAndTheLastOneCompletesTheStep() throws Exception {
        // Registers English/1-1.mp3 through 1-5.mp3 at 2 s each through SayItStepTest.media, one
        // per sentence.
        String dir = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        for (int i = 1; i <= 5; i++) {
            SayItStepTest.media(dir + "/English/1-" + i + ".mp3", 2000);
        }
        MainActivity activity = LessonPagerJobsTest.start();
        LessonMapFragment map = LessonPagerJobsTest.openPager(activity, "English");
        LessonPagerJobsTest.tapStep(map, 4);
        LessonAudioFragment write = LessonPagerJobsTest.page(map, 4);
        // The page's player is loaded with the first sentence's file when the step opens.
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(dir + "/English/1-1.mp3"), shadowOf(write.audioPlayerController.mediaPlayer).getDataSource());

        // Without punctuation or capitals the sentence "Hello, Ann!" is still right.
        write.binding.searchInput.setText("hello ann");
        write.binding.subtitleText.performClick();
        // The icon appears only after a check, with the word_correct drawable.
        assertEquals(View.VISIBLE, write.binding.searchIcon.getVisibility());
        assertEquals(com.fendavo.R.drawable.word_correct, shadowOf(write.binding.searchIcon.getDrawable()).getCreatedFromResId());
        // Check is disabled right after a press and enabled again within 3 s of idling.
        assertFalse(write.binding.subtitleText.isEnabled());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(write.binding.subtitleText.isEnabled());

        // A wrong word: marked red, the sentence is shown under it.
        write.binding.searchInput.setText("Hello, Anna!");
        write.binding.subtitleText.performClick();
        assertEquals(com.fendavo.R.drawable.word_wrong, shadowOf(write.binding.searchIcon.getDrawable()).getCreatedFromResId());
        // A wrong answer turns the typed text red and shows the expected sentence in titleText.
        assertEquals(Color.RED, write.binding.searchInput.getCurrentTextColor());
        assertEquals("Hello, Ann!", write.binding.titleText.getText().toString());

        // The next sentence clears the answer; the last one completes step 5.
        write.binding.emptyState.nextButton.performClick();
        assertEquals("", write.binding.searchInput.getText().toString());
        assertEquals(View.GONE, write.binding.searchIcon.getVisibility());
        write.binding.searchInput.setText("Hi, Paul! How are you?");
        write.binding.subtitleText.performClick();
        assertEquals(com.fendavo.R.drawable.word_correct, shadowOf(write.binding.searchIcon.getDrawable()).getCreatedFromResId());
        // From the second sentence, three Next taps go 2→3→4→5. Page index 4 maps to suffix 5 in
        // the progress key.
        for (int i = 0; i < 3; i++) {
            write.binding.emptyState.nextButton.performClick();
        }
        assertTrue(app.database.LessonProgress.sharedPref.getBoolean("lesson_English_1_5", false));
    }
}
