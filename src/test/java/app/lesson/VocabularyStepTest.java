/*
 * Drives the vocabulary page of the English lesson pager through the shared helpers in
 * LessonPagerJobsTest, tapping the linked word in each sentence row. Each tap is checked against
 * three things: the row's nested card grid, the shrinking highlightedWords set on the fragment,
 * and the progress flag stored in LessonProgress.sharedPref. tapWord re-lays the list around every
 * tap because row holders are only reachable after a layout pass.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.view.View;
import adapter.FlipCardAdapter;
import adapter.VocabClickableSpan;
import adapter.VocabSentenceAdapter;
import adapter.WordListHolder;
import androidx.recyclerview.widget.RecyclerView;
import com.fendavo.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8f Vocabulary: linked words open their flip cards in a 2-column grid; all words seen completes the step. */
@RunWith(RobolectricTestRunner.class)
public class VocabularyStepTest {
    /**
     * Runs after every test and closes the progress store through the shared helper.
     */
    @org.junit.After
    public void dropProgressStore() {
        LessonPagerJobsTest.closeProgressStore();
    }

    /**
     * Measures at an exact 720 px width with an unspecified height (a spec of 0 is UNSPECIFIED),
     * then lays out 5000 px tall so every row is bound. It clicks the first VocabClickableSpan in
     * the row title and lays out again so the expansion takes effect. It returns the holder looked
     * up afresh, which may not be the instance that was tapped.
     */
    static WordListHolder tapWord(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, 5000);
        WordListHolder holder = (WordListHolder) list.findViewHolderForAdapterPosition(row);
        Spanned text = (Spanned) holder.title.getText();
        text.getSpans(0, text.length(), VocabClickableSpan.class)[0].onClick(holder.title);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, 5000);
        return (WordListHolder) list.findViewHolderForAdapterPosition(row);
    }

    @Test
    public void wordsOpenTheirCardsAndSeeingAllCompletesTheStep() {
        MainActivity activity = LessonPagerJobsTest.start();
        LessonMapFragment map = LessonPagerJobsTest.openPager(activity, "English");
        LessonPagerJobsTest.tapStep(map, 7);
        VocabListFragment vocab = LessonPagerJobsTest.page(map, 7);
        RecyclerView list = vocab.binding.list;
        // Three sentence rows, each with one highlighted word still unseen.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, vocab.highlightedWords.size());

        WordListHolder first = tapWord(list, 0);
        assertEquals(View.VISIBLE, first.wordList.getVisibility());
        assertTrue(first.wordList.getAdapter() instanceof FlipCardAdapter);
        assertTrue(first.wordList.getAdapter().getItemCount() > 1);
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) first.wordList.getLayoutManager()).getSpanCount());
        // The first tap on row 0 takes the unseen set from 3 to 2.
        assertEquals(2, vocab.highlightedWords.size());

        // The same word again folds its cards away and counts nothing.
        first = tapWord(list, 0);
        // Folding clears the adapter's expandedItems to null instead of leaving an empty
        // collection.
        assertNull(((VocabSentenceAdapter) list.getAdapter()).expandedItems);
        assertEquals(View.GONE, first.wordList.getVisibility());
        assertEquals(2, vocab.highlightedWords.size());
        // Page index 7 matches suffix 8 in the progress key, and the flag stays false while words
        // remain unseen.
        assertFalse(app.database.LessonProgress.sharedPref.getBoolean("lesson_English_1_8", false));

        // Rows 1 and 2 take the set from 2 to 0, and only then is the step flag set.
        tapWord(list, 1);
        tapWord(list, 2);
        assertTrue(vocab.highlightedWords.isEmpty());
        assertTrue(app.database.LessonProgress.sharedPref.getBoolean("lesson_English_1_8", false));
    }
}
