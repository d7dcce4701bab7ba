/*
 * Tests the lesson list (LessonFragment) and holds helpers the other lesson tests reuse: start
 * builds a logged-in MainActivity, openList adds a LessonFragment for a learning language, shown
 * reads whatever sits in the activity's fragment container, and row and card force a layout so
 * RecyclerView view holders exist. Tests seed step progress in LessonProgress.sharedPref and intro
 * flags in PreferenceStore before the list opens. They then click level tabs, cards and drawer
 * lesson names and check the buy dialog, the selection held in lessonData, and whether play shows
 * the intro or the pager. The last two tests start through LessonPagerJobsTest.start, which also
 * resets the event bus and progress store, to cover French learners.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import adapter.LessonViewHolder;
import app.database.LessonProgress;
import app.databinding.MainDrawerBinding;
import app.prefs.PreferenceStore;
import com.fendavo.activity.MainActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J6 lesson list: MainActivity, then the lesson list the dashboard row opens (LessonFragment, English). */
@RunWith(RobolectricTestRunner.class)
public class LessonListJobsTest {
    static MainActivity start() {
        // Native language index 0 and the login flag are written before the activity is built so
        // MainActivity sees them during setup.
        PreferenceStore.getPreferences().edit().putInt("native_lang", 0).putBoolean("login", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds lets the startup work posted to the main looper finish before a test adds
        // fragments.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return activity;
    }

    static Fragment shown(MainActivity activity) {
        // Returns null when nothing has been added to the container.
        return activity.getSupportFragmentManager().findFragmentById(com.fendavo.R.id.frag_container);
    }

    static LessonFragment openList(MainActivity activity) {
        return openList(activity, "English");
    }

    static LessonFragment openList(MainActivity activity, String lang) {
        LessonFragment fragment = new LessonFragment();
        Bundle args = new Bundle();
        args.putString("learning_lang", lang);
        fragment.setArguments(args);
        activity.addFragmentIfAbsent(fragment);
        // One second lets the list load its lessons and bind its views before the caller reads the
        // binding.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return fragment;
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Exact specs of 720 by 5000 lay out every row of a level;
        // findViewHolderForAdapterPosition returns null for a position with no bound view holder,
        // so without this layout the row lookup would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        return list.findViewHolderForAdapterPosition(position);
    }

    static LessonViewHolder card(MainDrawerBinding binding, int position) {
        // The cast holds only for episodesList, whose rows are lesson cards.
        return (LessonViewHolder) row(binding.episodesList, position);
    }

    @Test
    public void levelTabsLoadTheirLessonsAndAnOpenCardSlidesIntoTheIntro() {
        MainActivity activity = start();
        // Called so that the static LessonProgress.sharedPref is available for the seed below.
        LessonProgress.getInstance();
        // Keys read "lesson_", language, lesson id, step: three steps of lesson 1 and step 8 of
        // lesson 4 are marked done, and commit writes them before the list reads them.
        LessonProgress.sharedPref.edit().putBoolean("lesson_English_1_1", true).putBoolean("lesson_English_1_2", true)
                .putBoolean("lesson_English_1_5", true).putBoolean("lesson_English_4_8", true).commit();
        LessonFragment fragment = openList(activity);
        MainDrawerBinding binding = fragment.getBinding();
        // The level shown on open holds two lessons.
        assertEquals(2, binding.episodesList.getAdapter().getItemCount());
        LessonViewHolder first = card(binding, 0);
        assertEquals("Lesson 1", first.lessonTitle.getText().toString());
        assertEquals("Meeting a friend", first.lessonDesc.getText().toString());
        assertEquals("- Say hello\n- Ask how someone is\n- Say goodbye\n", first.tvAfterThisContent.getText().toString());
        // Lesson 1's three seeded steps show as 3 of 8, one per page of the pager.
        assertEquals(3, first.progress.indicator.getProgress());
        assertEquals(8, first.progress.indicator.getMax());
        // All four seeded steps, lesson 4's included, count toward the overall bar.
        assertEquals(4, binding.loadingIndicator.indicator.getProgress());
        assertEquals(240, binding.loadingIndicator.indicator.getMax());
        // An open lesson is drawn at full alpha, a locked one at 0.3.
        assertEquals(1.0f, first.icon.getAlpha(), 0f);
        assertEquals(0.3f, card(binding, 1).icon.getAlpha(), 0f);
        assertEquals("Lesson 2", card(binding, 1).lessonTitle.getText().toString());

        // authorText, timeText and durationText switch level: the second level shows lessons 3 and
        // 4, the third lessons 5 and 6, and durationText goes back to the first.
        binding.authorText.performClick();
        assertEquals("Lesson 3", card(binding, 0).lessonTitle.getText().toString());
        assertEquals("Lesson 4", card(binding, 1).lessonTitle.getText().toString());
        // Lesson 4's single seeded step shows as progress 1.
        assertEquals(1, card(binding, 1).progress.indicator.getProgress());
        binding.timeText.performClick();
        assertEquals("Lesson 6", card(binding, 1).lessonTitle.getText().toString());
        // The drawer's lesson-name list follows the level too; its row text is read through a raw
        // view id.
        assertEquals("Lesson 5: At the hotel", ((TextView) row(binding.chaptersList, 0).itemView.findViewById(2131362407)).getText().toString());
        binding.durationText.performClick();
        assertEquals("Lesson 1", card(binding, 0).lessonTitle.getText().toString());

        // A locked card asks to buy (dialog 13) and selects nothing.
        card(binding, 1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Cancelling the dialog leaves the selection unset.
        assertNull(fragment.lessonData);

        // The open card slides in its page; a tap on it opens the intro, which was not seen yet.
        card(binding, 0).itemView.performClick();
        // Two seconds lets the card's page slide in and controlsLayout become visible.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, fragment.lessonData.getLessonId());
        assertEquals(View.VISIBLE, binding.controlsLayout.getVisibility());
        // No lesson_intro_1 flag was stored, so play shows the intro rather than the pager.
        binding.playButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shown(activity) instanceof LessonTextFragment);
        assertEquals(1, ((LessonTextFragment) shown(activity)).lessonData.getLessonId());
    }

    @Test
    public void drawerLessonNamesOpenLessonsBackClearsTheSelectionAndASeenIntroGoesToThePager() {
        MainActivity activity = start();
        // Marks lesson 1's intro as seen so play goes straight to the pager.
        PreferenceStore.getPreferences().edit().putBoolean("lesson_intro_1", true).apply();
        LessonFragment fragment = openList(activity);
        MainDrawerBinding binding = fragment.getBinding();
        // The lesson-name list (ItemActionListener 2): a locked name asks to buy, the open one opens.
        row(binding.chaptersList, 1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(fragment.lessonData);
        row(binding.chaptersList, 0).itemView.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("1", fragment.lessonData.getLessonOrder());
        // Back closes the selection first and is consumed.
        assertTrue(fragment.handleBack());
        assertNull(fragment.lessonData);
        assertEquals(View.GONE, binding.controlsLayout.getVisibility());
        assertFalse(fragment.handleBack());

        card(binding, 0).itemView.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        binding.playButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment pager = shown(activity);
        assertTrue(pager instanceof LessonMapFragment);
        // The pager's arguments carry the list's lesson id and learning language.
        assertEquals(1, pager.getArguments().getInt("lesson_id"));
        assertEquals("English", pager.getArguments().getString("learning_lang"));
    }

    /** A French learner (neither English nor Russian): a lesson on each level, its quiz step and a word list from the database. */
    @Test
    public void aFrenchLearnerFindsALessonOnEachLevelItsQuizAndAWordListWithWords() {
        MainActivity activity = LessonPagerJobsTest.start();
        // French lessons start at id 61, so that intro is marked seen to reach the pager directly.
        PreferenceStore.getPreferences().edit().putBoolean("lesson_intro_61", true).apply();
        LessonFragment fragment = openList(activity, "French");
        MainDrawerBinding binding = fragment.getBinding();
        binding.authorText.performClick();
        // French ids run two per level: 61 on the first, 63 on the second, 65 on the third.
        assertEquals(63, fragment.lessons.get(0).getLessonId());
        binding.timeText.performClick();
        assertEquals(65, fragment.lessons.get(0).getLessonId());
        binding.durationText.performClick();
        card(binding, 0).itemView.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        binding.playButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LessonMapFragment map = (LessonMapFragment) shown(activity);
        // Every page is created so page(map, 5) finds the quiz.
        map.binding.pager.setOffscreenPageLimit(LessonMapFragment.LESSON_COUNT);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LessonPagerJobsTest.tapStep(map, 5);
        LessonQuizFragment quiz = LessonPagerJobsTest.page(map, 5);
        assertEquals("Comment va Paul ?", quiz.binding.tvQuestion.getText().toString());
        // Drops the static progress store before the word-list screens, as the @After hook in
        // LessonPagerJobsTest also does.
        LessonPagerJobsTest.closeProgressStore();

        activity.addFragmentIfAbsent(app.firebase.FirebaseHelper.newLanguageFragment("French"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView categories = ((MainCategoryFragment) shown(activity)).binding.historyView;
        // The first tap on category row 0 changes what historyView lists; a second tap on row 0
        // then opens the word-list screen.
        row(categories, 0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        row(categories, 0).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        WlDetailFragment words = (WlDetailFragment) shown(activity);
        assertEquals(6, words.getWlList().size());
        assertEquals("salut", words.getBinding().C.getText().toString());
        words.getBinding().u.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The word-list screen leads on to WordListFragment holding the same six words.
        assertEquals(6, ((WordListFragment) shown(activity)).wordList.size());
    }

    /** A Spanish native learning French: categories, a word list and its practice, and the pager's steps in Spanish. */
    @Test
    public void aSpanishNativeLearningFrenchSeesSpanishCategoriesWordListTitlesAndStepTitles() {
        // Index 1 of the native languages gives Spanish names for categories and steps.
        MainActivity activity = LessonPagerJobsTest.start(1);
        activity.addFragmentIfAbsent(app.firebase.FirebaseHelper.newLanguageFragment("French"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainCategoryFragment categories = (MainCategoryFragment) shown(activity);
        assertEquals("Viajes", ((com.fendavo.data.CategoryData) ((adapter.CategoryTextAdapter) categories.binding.playlistView.getAdapter()).values.get(2)).getCatName());
        row(categories.binding.historyView, 0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Saludos", ((com.fendavo.data.CategoryData) ((adapter.CategoryImageAdapter) categories.binding.historyView.getAdapter()).values.get(0)).getCatName());
        row(categories.binding.historyView, 0).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        WlDetailFragment words = (WlDetailFragment) shown(activity);
        assertEquals("Saludos", words.getBinding().G.getText().toString());
        words.getBinding().u.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(6, ((WordListFragment) shown(activity)).wordList.size());

        LessonMapFragment map = LessonPagerJobsTest.openPager(activity, "French");
        java.util.List steps = ((adapter.LanguageAdapter2) map.binding.pageList.getAdapter()).items;
        // Rows 1 to 4 and 7 are joined with "|" so one assertion reports all five titles at once.
        assertEquals("¡Así se escribe!|¡Descubre el significado!|¡Ahora dilo tú!|¡Ahora escríbelo tú!|¡Amplía tu vocabulario!",
                steps.get(1) + "|" + steps.get(2) + "|" + steps.get(3) + "|" + steps.get(4) + "|" + steps.get(7));
    }
}
