/*
 * Exercises the vocabulary screens from MainActivity using the app's own taps: the category grid
 * and list, the word-list detail screen, and the word practice screen with its read, write, listen
 * and speak tabs. Helpers start the signed-in app, add a fragment and lay the window out at
 * 720×1280 so that RecyclerViews bind their rows; rows are tapped after the list is laid out 5000
 * px tall. Word audio must be registered with ShadowMediaPlayer before a screen plays it. Timed
 * feedback is checked by advancing the main looper past each delay. Recorder and player lifetimes
 * are checked both after playback ends and when the user leaves in the middle of a recording.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import adapter.CategoryImageAdapter;
import adapter.CategoryTextAdapter;
import adapter.SelectableTextAdapter;
import app.audio.AudioPlayer;
import app.databinding.MainBindingBase;
import app.firebase.FirebaseHelper;
import app.prefs.PreferenceStore;
import com.fendavo.R;
import com.fendavo.activity.MainActivity;
import com.fendavo.data.CategoryData;
import com.fendavo.data.WLData;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** J9 categories, J10 word list, J11 word practice: from MainActivity through the program's own taps. */
@RunWith(RobolectricTestRunner.class)
public class VocabJobsTest {
    /**
     * The fragment currently in the main container, used to follow navigation.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    /**
     * Writes native language 0 and the signed-in flag, starts the activity, then idles 3 s so
     * startup work completes.
     */
    private static MainActivity start() {
        PreferenceStore.getPreferences().edit().putInt("native_lang", 0).putBoolean("login", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return activity;
    }

    /**
     * Adds the fragment, idles, then measures and lays out the whole window at 720×1280 so lists
     * and pagers bind their content; returns whatever the container then shows.
     */
    private static Fragment open(MainActivity activity, BaseFragment fragment) {
        activity.addFragmentIfAbsent(fragment);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();
        return shown(activity);
    }

    private static void tap(RecyclerView list, int position) {
        // A 5000 px tall exact layout binds even distant rows, so the holder at the position is
        // not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs whatever the row's click posts, such as a fragment transaction.
        ShadowLooper.idleMainLooper();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Category adapters hold untyped items; this casts one to CategoryData to read its name.
     */
    private static String name(Object category) {
        return ((CategoryData) category).getCatName();
    }

    /** Word audio is looked up in filesDir/Russian; the shadow player needs to know each file. */
    private static String audio(String word) {
        // Returns the path and registers a 1 s duration for it; no file is created here.
        String path = RuntimeEnvironment.getApplication().getFilesDir().getPath() + "/Russian/" + word + ".mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return path;
    }

    private static Bundle wordListArgs() {
        Bundle args = new Bundle();
        // Word list 101, "Greetings", in Russian; its words have the audio ids WL101_1 to WL101_6.
        args.putString("wl_no", "101");
        args.putString("wl_name", "Greetings");
        args.putString("learning_lang", "Russian");
        return args;
    }

    @Test
    public void categoriesShowGridAndListOpenTheFirstCategoryAndAskToBuyTheRest() {
        MainActivity activity = start();
        // newLanguageFragment returns the category screen for the given learning language.
        MainCategoryFragment fragment = (MainCategoryFragment) open(activity, FirebaseHelper.newLanguageFragment("Russian"));
        CategoryImageAdapter grid = (CategoryImageAdapter) fragment.binding.historyView.getAdapter();
        CategoryTextAdapter list = (CategoryTextAdapter) fragment.binding.playlistView.getAdapter();
        // The grid holds three main categories.
        assertEquals(3, grid.getItemCount());
        assertEquals("Food and Drink", name(grid.values.get(1)));
        assertEquals("Travel", name(list.values.get(2)));
        assertEquals(View.VISIBLE, fragment.binding.controlsLayout.getVisibility());
        // The buy prompt is visible while the course is unpaid.
        assertEquals("Get the complete course @ $9.99", fragment.binding.durationView.getText().toString());

        // A locked main category (the list's Food and Drink): its sub-categories show, opening one asks to buy.
        tap(fragment.binding.playlistView, 1);
        assertEquals(1, list.selectedPosition);
        assertEquals("Fruit", name(grid.values.get(0)));
        assertEquals(2, grid.getItemCount());
        // Opening a locked sub-category only shows the buy dialog; the screen stays where it is.
        tap(fragment.binding.historyView, 0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(shown(activity) instanceof MainCategoryFragment);

        // Back clears the selection: the grid shows the main categories again.
        assertTrue(fragment.handleBack());
        assertEquals("Basics", name(grid.values.get(0)));

        // The first category is open: Learn (the default) opens the word list's detail screen. The list view's row
        // opens what it shows now (Numbers), not the row of the list it was first built with (Drinks).
        tap(fragment.binding.historyView, 0);
        assertEquals("Numbers", name(grid.values.get(1)));
        // Row 1 of the list view now opens wl_no 102, the Numbers word list, in Russian.
        tap(fragment.binding.queueView, 1);
        Fragment detail = shown(activity);
        assertTrue(detail instanceof WlDetailFragment);
        assertEquals("102", detail.getArguments().getString("wl_no"));
        assertEquals("Russian", detail.getArguments().getString("learning_lang"));
    }

    @Test
    public void practiceToggleOpensWordPracticeInstead() {
        MainActivity activity = start();
        MainCategoryFragment fragment = (MainCategoryFragment) open(activity, FirebaseHelper.newLanguageFragment("Russian"));
        // subtitleView switches practice on and stores practice_on; titleView at the end switches
        // it off again.
        click(fragment.binding.subtitleView);
        assertTrue(PreferenceStore.getPreferences().getBoolean("practice_on", false));
        tap(fragment.binding.historyView, 0);
        // With practice on, the third sub-category of the first category (Colours) opens word
        // practice instead of the detail screen.
        tap(fragment.binding.historyView, 2);
        assertTrue(shown(activity) instanceof WordListFragment);
        assertEquals("Colours", shown(activity).getArguments().getString("wl_name"));
        activity.handleBack();
        ShadowLooper.idleMainLooper();
        fragment = (MainCategoryFragment) shown(activity);
        click(fragment.binding.titleView);
        assertFalse(PreferenceStore.getPreferences().getBoolean("practice_on", true));
    }

    @Test
    public void wordListSelectsTheFirstWordPlaysItAndKeepsPagerListAndArrowsInStep() {
        // Registers all six word audio files, so selecting any word can prepare its audio.
        for (int i = 1; i <= 6; i++) audio("WL101_" + i);
        MainActivity activity = start();
        WlDetailFragment fragment = new WlDetailFragment();
        fragment.setArguments(wordListArgs());
        fragment = (WlDetailFragment) open(activity, fragment);
        SelectableTextAdapter list = (SelectableTextAdapter) fragment.getBinding().A.getAdapter();
        assertEquals(6, list.getItemCount());
        assertEquals("hello", ((WLData) list.items.get(0)).getNativeLangWl());
        assertEquals(0, list.selectedPosition);
        // The learning word is shown with its transliteration in parentheses on a second line.
        assertEquals("привет \n(privet)", fragment.getBinding().C.getText().toString());
        // The first word is selected and played as soon as the screen opens.
        assertEquals(DataSource.toDataSource(audio("WL101_1")), shadowOf(AudioPlayer.player).getDataSource());

        click(fragment.getBinding().v);          // previous at the first word: nothing moves
        assertEquals(0, fragment.getSelectedIndex());
        click(fragment.getBinding().t);          // next
        assertEquals(1, fragment.getBinding().q.getCurrentItem());
        assertEquals(1, list.selectedPosition);
        assertEquals(DataSource.toDataSource(audio("WL101_2")), shadowOf(AudioPlayer.player).getDataSource());
        tap(fragment.getBinding().A, 3);         // a list row
        assertEquals(3, fragment.getBinding().q.getCurrentItem());
        fragment.getBinding().q.setCurrentItem(2);   // a swipe of the pager (CallbackDispatcher 2)
        assertEquals(2, list.selectedPosition);
        assertEquals("пожалуйста \n(pozhaluysta)", fragment.getBinding().C.getText().toString());

        click(fragment.getBinding().p);          // native language
        assertEquals("please", fragment.getBinding().C.getText().toString());
        click(fragment.getBinding().F);          // panels
        // The panels control reveals three choices; the pager area is shown and the list is hidden
        // until List View is chosen.
        assertEquals("Flashcards|Image View|List View", fragment.getBinding().F.getText() + "|" + fragment.getBinding().D.getText() + "|" + fragment.getBinding().E.getText());
        assertEquals(View.VISIBLE, fragment.getBinding().x.getVisibility());
        assertEquals(View.GONE, fragment.getBinding().A.getVisibility());
        click(fragment.getBinding().E);
        assertEquals(View.VISIBLE, fragment.getBinding().A.getVisibility());
        click(fragment.getBinding().u);          // practice
        // The practice button opens word practice for the same word list.
        assertTrue(shown(activity) instanceof WordListFragment);
        assertEquals("101", shown(activity).getArguments().getString("wl_no"));
    }

    @Test
    public void wordPracticeChecksDragWriteAndListenAndRecordsForTenSeconds() {
        for (int i = 1; i <= 6; i++) audio("WL101_" + i);
        MainActivity activity = start();
        WordListFragment fragment = new WordListFragment();
        fragment.setArguments(wordListArgs());
        fragment = (WordListFragment) open(activity, fragment);
        // Word practice shows an intro dialog when it opens; the test leaves it open.
        AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(intro.isShowing());
        MainBindingBase b = fragment.getBinding();
        List<WLData> words = fragment.wordList;
        assertEquals(6, words.size());

        // read: the options carry words; a wrong drop marks warn and stays, the right one moves on
        TextView[] options = {b.dragOption1, b.dragOption2, b.dragOption3, b.dragOption4};
        String word = words.get(0).getLearningLangWl();
        TextView right = null, wrong = null;
        for (TextView option : options) {
            // Exactly one option matches the first word; wrong ends up as the last option that
            // does not match.
            if (option.getText().toString().equals(word)) right = option; else wrong = option;
        }
        assertNotNull(right);
        drop(b, wrong);
        // A wrong drop keeps the pager on page 0 and leaves the option visible.
        assertEquals(0, b.wordPager.getCurrentItem());
        assertEquals(View.VISIBLE, wrong.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A second later, no feedback icon is left from the wrong drop.
        assertEquals(View.GONE, b.feedbackIcon.getVisibility());
        drop(b, right);
        // A right drop shows the feedback icon; after 1 s the pager is on page 1 and the icon is
        // hidden.
        assertEquals(View.VISIBLE, b.feedbackIcon.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, b.wordPager.getCurrentItem());
        assertEquals(View.GONE, b.feedbackIcon.getVisibility());
        click(b.prevButton);
        // Previous returns to page 0 before the next tab starts.
        assertEquals(0, b.wordPager.getCurrentItem());

        // write (tab D): preview next moves the page; Done checks ignoring case and spaces
        click(b.optionD);
        assertEquals(View.VISIBLE, b.qaDict.getVisibility());
        assertEquals("Practice Write", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Opens the preview, whose next button moves the pager; two taps spaced by the interval
        // move it from page 0 to page 2.
        click(b.previewButton);
        click(b.previewNextButton);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // taps closer than the controls' interval are ignored
        click(b.previewNextButton);
        assertEquals(2, b.wordPager.getCurrentItem());
        assertEquals(words.get(2).getLearningLangWl(), b.previewWord.getText().toString());
        // Surrounding spaces and upper case do not matter: the answer is still marked correct.
        b.answerText.setText(" " + words.get(2).getLearningLangWl().toUpperCase() + " ");
        b.answerText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(R.drawable.word_correct, shadowOf(b.resultIcon.getDrawable()).getCreatedFromResId());
        // Another word's text is marked wrong.
        b.answerText.setText(words.get(1).getLearningLangWl());
        b.answerText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(R.drawable.word_wrong, shadowOf(b.resultIcon.getDrawable()).getCreatedFromResId());

        // listen (tab C): it starts at the first word, the heard one; wrong marks for 0.5 s, right moves on after 1 s
        click(b.optionC);
        assertEquals("Practice Listen", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        View[] heard = {b.listenOption1, b.listenOption2, b.listenOption3, b.listenOption4};
        View hit = null, miss = null;
        for (View option : heard) {
            // Listen options are tagged with the sequence number of the word they play; the first
            // word's option is the hit.
            if (words.get(0).getWlSeqNo().equals(option.getTag())) hit = option; else miss = option;
        }
        click(miss);
        assertEquals(R.drawable.ic_wrong, shadowOf(((android.widget.ImageView) miss).getDrawable()).getCreatedFromResId());
        // 600 ms outlasts the 0.5 s wrong mark, and the page has not moved.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(0, b.wordPager.getCurrentItem());
        // Waits out the controls' tap interval before the right tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(hit);
        assertEquals(R.drawable.ic_correct, shadowOf(((android.widget.ImageView) hit).getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, b.wordPager.getCurrentItem());

        // speak (tab B): record stops by itself after 10 s, then play back the recording
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(b.optionB);
        // The speak tab shows the first word's getLearningLangRegWl text.
        assertEquals(words.get(0).getLearningLangRegWl(), b.recordWord.getText().toString());
        click(b.recordButton);
        // With RECORD_AUDIO granted, the record tap creates a recorder.
        assertNotNull(fragment.getRecorder());
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);   // 100 ticks of the bar (the looper here lets them drift)
        assertEquals(null, fragment.getRecorder());
        // The shadow recorder writes no audio, so the recording's path gets a registered 2 s
        // duration for playback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fragment.getAudioFilePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        click(b.playButton);
        assertTrue(fragment.player.isPlaying());
        // 2.1 s passes the end of the 2 s recording, after which the player is released and its
        // field cleared.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertEquals(null, fragment.player);
    }

    @Test
    public void playBeforeARecordingAndLeavingWhileRecordingLeaveNoPlayerOrRecorder() {
        for (int i = 1; i <= 6; i++) audio("WL101_" + i);
        MainActivity activity = start();
        // A dashboard is added first, so backing out of practice has a screen to return to.
        activity.addFragmentIfAbsent(new DashboardFragment());
        WordListFragment fragment = new WordListFragment();
        fragment.setArguments(wordListArgs());
        fragment = (WordListFragment) open(activity, fragment);
        MainBindingBase b = fragment.getBinding();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(b.optionB);
        // Play with nothing recorded creates no player, and the progress bar stays at 0 even a
        // second later.
        click(b.playButton);
        assertEquals(null, fragment.player);
        assertEquals(0, b.progressBar.getProgress());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, b.progressBar.getProgress());

        click(b.recordButton);
        android.media.MediaRecorder recorder = fragment.getRecorder();
        assertNotNull(recorder);
        // Back during a recording releases the recorder and clears the field; the release is
        // checked on the kept reference.
        activity.handleBack();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(shown(activity) instanceof DashboardFragment);
        assertEquals(null, fragment.getRecorder());
        assertEquals(org.robolectric.shadows.ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    private static void drop(MainBindingBase b, TextView option) {
        // A drop event that carries the option as its local state, as a real drag from that option
        // would.
        DragEvent event = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(option).build();
        // the listener the fragment put on the drop target gets the drop, as the framework hands it over
        Object listeners = ReflectionHelpers.callInstanceMethod(b.dropTarget, "getListenerInfo");
        View.OnDragListener listener = ReflectionHelpers.getField(listeners, "mOnDragListener");
        listener.onDrag(b.dropTarget, event);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void introIsNotShownAgainOnceDontShowIsTicked() {
        MainActivity activity = start();
        WordListFragment fragment = new WordListFragment();
        fragment.setArguments(wordListArgs());
        open(activity, fragment);
        AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the intro and stores do_not_show_6 as true.
        intro.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(intro.isShowing());
        assertTrue(PreferenceStore.getPreferences().getBoolean("do_not_show_6", false));
        // Clears the recorded dialogs, so a null latest dialog proves that maybeShowIntro(6)
        // showed none.
        ShadowAlertDialog.reset();
        fragment.maybeShowIntro(6);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        // The flag is kept per intro, so id 7 is still shown.
        fragment.maybeShowIntro(7);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
