/*
 * Drives the lesson intro screen (LessonTextFragment) on a started MainActivity under Robolectric,
 * stepping the main looper's clock to watch its texts type out and then checking the stored seen
 * flag and the play button's hand-off to the pager. Each test builds the fragment's Bundle by hand
 * from a learning language and a LessonData parcelable, adds it through the activity, and idles
 * the looper in measured steps. Results are read from the fragment's binding, from PreferenceStore
 * and, through LessonListJobsTest's helpers, from the activity's fragment container. The flag and
 * play button are checked only after the typing has had time to end.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import app.database.DatabaseHelper;
import app.prefs.PreferenceStore;
import com.fendavo.activity.MainActivity;
import com.fendavo.data.LessonData;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J7 lesson intro: the intro the lesson list opens for a lesson whose intro was not seen. */
@RunWith(RobolectricTestRunner.class)
public class LessonIntroJobsTest {
    @Test
    public void introTypesEveryTextToItsLastCharacterThenStoresTheFlagAndPlayOpensThePager() {
        MainActivity activity = LessonListJobsTest.start();
        // Index 1 of the "Mid" English lessons is the lesson with id 4 and order "4", as the
        // pager's arguments confirm below.
        LessonData lesson = (LessonData) new DatabaseHelper(activity).getLessons("Mid", "English").get(1);
        LessonTextFragment intro = new LessonTextFragment();
        Bundle args = new Bundle();
        args.putString("learning_lang", "English");
        args.putParcelable("lesson_data", lesson);
        intro.setArguments(args);
        activity.addFragmentIfAbsent(intro);
        // At 1.2 seconds the title has started but not finished, so the flag checked below is
        // still false.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        // Typing has begun with the title, one character at a time; the rest is still empty.
        String partial = intro.binding.indexView.getText().toString();
        assertTrue(partial.length() > 0 && partial.length() < "Lesson 4".length());
        assertEquals("", intro.binding.artistView.getText().toString());
        // The key is "lesson_intro_" plus the lesson id, and it is written only once every text
        // has finished typing.
        assertFalse(PreferenceStore.getPreferences().getBoolean("lesson_intro_4", false));

        // Fifteen seconds is enough for all four texts to type to their last character.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals("Lesson 4", intro.binding.indexView.getText().toString());
        assertEquals("Asking the way", intro.binding.durationView.getText().toString());
        assertEquals("After this lesson, you will be able to:", intro.binding.titleView.getText().toString());
        assertEquals("- Ask where a place is\n- Understand directions\n- Thank someone for help\n",
                intro.binding.artistView.getText().toString());
        assertTrue(PreferenceStore.getPreferences().getBoolean("lesson_intro_4", false));
        // Only lesson 4's flag is set, so the flag is kept per lesson and not per level.
        assertFalse(PreferenceStore.getPreferences().getBoolean("lesson_intro_3", false));
        assertEquals(View.VISIBLE, intro.binding.playButton.getVisibility());

        intro.binding.playButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LessonMapFragment pager = (LessonMapFragment) LessonListJobsTest.shown(activity);
        // The pager gets the lesson id as an int but the order as a string.
        assertEquals(4, pager.getArguments().getInt("lesson_id"));
        assertEquals("4", pager.getArguments().getString("lesson_order"));

        // Back from the pager: the intro types its texts again from the start, and play opens the pager again.
        activity.handleBack();
        // After back the intro types again from the start, so the same wait is needed before the
        // texts are complete.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals("Lesson 4", intro.binding.indexView.getText().toString());
        assertEquals("- Ask where a place is\n- Understand directions\n- Thank someone for help\n",
                intro.binding.artistView.getText().toString());
        intro.binding.playButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(LessonListJobsTest.shown(activity) instanceof LessonMapFragment);
    }

    @Test
    public void aLessonTextWithoutAColonIsAllTitleAndStillTypesToTheEnd() {
        MainActivity activity = LessonListJobsTest.start();
        LessonTextFragment intro = new LessonTextFragment();
        Bundle args = new Bundle();
        args.putString("learning_lang", "English");
        // This LessonData does not come from the database; its text "Count to ten" has no colon,
        // so durationView stays empty and the whole text becomes the single bullet "- Count to
        // ten\n".
        args.putParcelable("lesson_data", new LessonData(9, "9", "Lesson 9", "Count to ten"));
        intro.setArguments(args);
        activity.addFragmentIfAbsent(intro);
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals("Lesson 9", intro.binding.indexView.getText().toString());
        assertEquals("", intro.binding.durationView.getText().toString());
        assertEquals("- Count to ten\n", intro.binding.artistView.getText().toString());
        // The flag is still stored under the hand-built id 9.
        assertTrue(PreferenceStore.getPreferences().getBoolean("lesson_intro_9", false));
    }
}
