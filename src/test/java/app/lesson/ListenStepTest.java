/*
 * Checks the Listen step of the English lesson pager, reached as page 6 through the
 * LessonPagerJobsTest helpers. The title counts right answers out of five, and a wrong option is
 * only switched off. After the fifth right answer the step is stored as done and the pager moves
 * on. A second test leaves the step right after a right answer and checks that the delayed next
 * question finds no view to fill.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.fendavo.activity.MainActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J8e Listen: choose the meaning of the heard sentence; n/m correct; all done completes the step. */
@RunWith(RobolectricTestRunner.class)
public class ListenStepTest {
    /**
     * Runs after every test, passed or failed, so the next test does not inherit the progress
     * store opened through LessonPagerJobsTest.
     */
    @org.junit.After
    public void dropProgressStore() {
        LessonPagerJobsTest.closeProgressStore();
    }

    @Test
    public void rightMeaningsCountAndAllDoneCompletesTheStep() {
        MainActivity activity = LessonPagerJobsTest.start();
        LessonMapFragment map = LessonPagerJobsTest.openPager(activity, "English");
        // The step is tapped on the map first; page 6 only then holds the Listen fragment read on
        // the next line.
        LessonPagerJobsTest.tapStep(map, 6);
        LessonQuestionFragment listen = LessonPagerJobsTest.page(map, 6);
        assertEquals("0/5", listen.getMBinding().titleText.getText().toString());

        for (int answered = 1; answered <= 5; answered++) {
            String meaning = listen.getCurrentSentence().getNativeLangText();
            // Only the first round also tries a wrong option, so the count is checked both after a
            // miss and after plain right answers.
            if (answered == 1) {
                // A wrong meaning is switched off and counts nothing.
                for (TextView option : listen.getTextViewArray()) {
                    if (!option.getText().toString().equals(meaning)) {
                        option.performClick();
                        assertFalse(option.isEnabled());
                        break;
                    }
                }
                assertEquals("0/5", listen.getMBinding().titleText.getText().toString());
            }
            for (TextView option : listen.getTextViewArray()) {
                if (option.getText().toString().equals(meaning)) {
                    option.performClick();
                    break;
                }
            }
            assertEquals(answered + "/5", listen.getMBinding().titleText.getText().toString());
            // Idles long enough for the delayed switch to the next sentence, which the next round
            // then reads through getCurrentSentence.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
        // The step at pager index 6 is kept under the key ending in 7, and the pager then sits on
        // page 7.
        assertTrue(app.database.LessonProgress.sharedPref.getBoolean("lesson_English_1_7", false));
        assertEquals(7, map.binding.pager.getCurrentItem());
    }

    @Test
    public void leavingRightAfterARightAnswerDropsTheNextQuestion() {
        MainActivity activity = LessonPagerJobsTest.start();
        LessonQuestionFragment listen = LessonPagerJobsTest.stepOverDashboard(activity, 6);
        String meaning = listen.getCurrentSentence().getNativeLangText();
        for (TextView option : listen.getTextViewArray()) {
            if (option.getText().toString().equals(meaning)) {
                option.performClick();
                break;
            }
        }
        // Back is pressed before the delayed next question has run, so it runs only in the idle
        // that follows.
        activity.handleBack();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(LessonListJobsTest.shown(activity) instanceof DashboardFragment);
        // A null binding shows that the fragment's view was torn down, and the delayed job that
        // ran during the idle did not bring it back.
        assertEquals(null, listen.getMBinding());
    }
}
