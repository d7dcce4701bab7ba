/*
 * Walks the Read now quiz page of the English lesson pager. A wrong answer bubble vibrates and
 * leaves the counter unchanged, each right bubble advances the "answered/total" counter, and
 * answering every question marks the step complete in LessonProgress and moves the pager on. A
 * second test rewrites a Chinese lesson's text in the bundled database so that no question or
 * answer holds a "<br>" break, then checks that the page still shows them whole. The progress
 * store is shared, so every test closes it afterwards.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Vibrator;
import android.widget.TextView;
import com.fendavo.activity.MainActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** J8d Read now: answer bubbles; the right one counts and moves on, all done completes the step. */
@RunWith(RobolectricTestRunner.class)
public class ReadNowStepTest {
    @org.junit.After
    public void dropProgressStore() {
        LessonPagerJobsTest.closeProgressStore();
    }

    /**
     * An option is right when its tag, trimmed, is "1" or "true" in any case; an untagged option
     * becomes the string "null" and counts as wrong.
     */
    static boolean right(TextView option) {
        return "1".equals(String.valueOf(option.getTag()).trim()) || "true".equalsIgnoreCase(String.valueOf(option.getTag()).trim());
    }

    @Test
    public void rightAnswersCountAndTheLastCompletesTheStep() {
        MainActivity activity = LessonPagerJobsTest.start();
        LessonMapFragment map = LessonPagerJobsTest.openPager(activity, "English");
        LessonPagerJobsTest.tapStep(map, 5);
        LessonQuizFragment quiz = LessonPagerJobsTest.page(map, 5);
        // The total is read back from the page's own counter, so "0/4" gives "4" and the loop
        // below answers exactly that many questions.
        String total = quiz.binding.tvProgress.getText().toString().split("/")[1];
        assertEquals("0/" + total, quiz.binding.tvProgress.getText().toString());
        // More than one question is needed for the later check that the question text changes
        // after the first answer.
        assertTrue(Integer.parseInt(total) > 1);

        // A wrong bubble turns red, vibrates and counts nothing.
        String question = quiz.binding.tvQuestion.getText().toString();
        // Only the first wrong option is clicked; one wrong tap is enough to check the vibration
        // and the unchanged counter.
        for (TextView option : quiz.textViews) {
            if (!right(option)) {
                option.performClick();
                break;
            }
        }
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class)).isVibrating());
        assertEquals("0/" + total, quiz.binding.tvProgress.getText().toString());

        // Each pass clicks the first right option and expects the counter at answered/total, e.g.
        // 1/4, then 2/4 and so on.
        for (int answered = 1; answered <= Integer.parseInt(total); answered++) {
            for (TextView option : quiz.textViews) {
                if (right(option)) {
                    option.performClick();
                    break;
                }
            }
            assertEquals(answered + "/" + total, quiz.binding.tvProgress.getText().toString());
            // 3.5 s of looper time lets the delayed switch to the next question run before the
            // next pass reads the options.
            ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
            if (answered == 1) {
                assertTrue(!question.equals(quiz.binding.tvQuestion.getText().toString()));
            }
        }
        // For the page at index 5, the completion key stored by the page ends in 6.
        assertTrue(app.database.LessonProgress.sharedPref.getBoolean("lesson_English_1_6", false));
        // After completion the pager has advanced from page 5 to page 6.
        assertEquals(6, map.binding.pager.getCurrentItem());
    }

    /** A question or answer of a spaced language (its translation after "<br>") may have no second line. */
    @Test
    public void aSpacedLanguageQuestionWithoutALineBreakIsShownWhole() {
        MainActivity activity = LessonPagerJobsTest.start();
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                app.database.DatabaseHelper.getDbFile(), null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
        // Every "<br>" in lesson 241's questions and answers becomes a space, so none of them has
        // the second line the page normally splits off.
        db.execSQL("UPDATE hhLessonQuestions SET QuestionText = replace(QuestionText, '<br>', ' ') WHERE LessonId = 241");
        db.execSQL("UPDATE hhLessonAnswers SET AnswerText = replace(AnswerText, '<br>', ' ') WHERE LessonId = 241");
        db.close();
        LessonMapFragment map = LessonPagerJobsTest.openPager(activity, "Chinese", 241);
        LessonPagerJobsTest.tapStep(map, 5);
        LessonQuizFragment quiz = LessonPagerJobsTest.page(map, 5);
        assertTrue(quiz.binding.tvQuestion.getText().length() > 0);
        // Without a break, the question is shown on a single line.
        assertFalse(quiz.binding.tvQuestion.getText().toString().contains("\n"));
        assertTrue(quiz.textViews[0].getText().length() > 0);
    }
}
