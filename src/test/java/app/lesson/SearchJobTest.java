/*
 * Opens the search screen from a lesson list's drawer and checks the query results built from the
 * bundled database: word-list entries and lesson sentences, each paired with its translation and
 * an audio id. A search sets the edit text and fires the IME search action. The results helper
 * reads the adapter's items as "native | learning | audio" strings, so each expectation is a
 * single list. Tapping a sentence plays its audio through AudioPlayer's static player, and the
 * back button returns to the same LessonFragment instance. Other tests cover a learning-language
 * query, no matches, an empty query and rows inserted without a translation.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.audio.AudioPlayer;
import app.prefs.PreferenceStore;
import app.util.ViewHelper;
import com.fendavo.R;
import com.fendavo.activity.MainActivity;
import com.fendavo.data.SearchData;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** J13 search: the drawer's "Search" item of a lesson screen opens EntryFragment. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
    /**
     * Kept by openSearch so that shown can read the fragment container after navigation.
     */
    private MainActivity activity;
    /**
     * Held so the back check can prove that the very same fragment instance returns.
     */
    private LessonFragment lessons;

    /** Starts the app (English native, signed in, learning Russian) and taps "Search" in the lesson drawer. */
    private EntryFragment openSearch() {
        // The native language index 0 and the signed-in flag are written before the activity
        // starts, so startup reads them.
        PreferenceStore.getPreferences().edit().putInt("native_lang", 0).putBoolean("login", true).apply();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds of looper time let startup's delayed work finish before any fragment is
        // added.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        lessons = new LessonFragment();
        Bundle args = new Bundle();
        // The search screen takes over this learning language, as the first test's learningLang
        // check shows.
        args.putString("learning_lang", "Russian");
        lessons.setArguments(args);
        activity.addFragmentIfAbsent(lessons);
        ShadowLooper.idleMainLooper();
        lessons.getBinding().headerBinding.drawerLanguageOptions.performClick();
        ShadowLooper.idleMainLooper();
        // The fragment in the container after the drawer tap must be the search screen, or the
        // cast fails.
        return (EntryFragment) shown();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    private static void search(EntryFragment search, String words) {
        search.binding.editText.setText(words);
        // Fires the keyboard's search action, the same path as pressing search on the IME; idling
        // then runs any posted update of the results.
        search.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        // A 3000 px tall layout binds all rows, so view holders can be fetched by position.
        search.binding.list.measure(0, 0);
        search.binding.list.layout(0, 0, 720, 3000);
    }

    private static List<String> results(EntryFragment search) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's backing items rather than its views, so rows off screen still count.
        for (Object item : ((adapter.SearchAdapter) search.binding.list.getAdapter()).items) {
            SearchData data = (SearchData) item;
            // Builds strings like "hello | привет | WL101_1"; a missing translation shows as an
            // empty field between the separators.
            out.add(data.getNativeText() + " | " + data.getLearningText() + " | " + data.getAudio());
        }
        return out;
    }

    @Test
    public void wordsTypedListSentencesWithTranslationAndATapPlaysTheAudio() throws Exception {
        EntryFragment search = openSearch();
        assertEquals("Russian", search.learningLang);
        search(search, "hello");
        // Word-list hits (WL ids) come before sentence hits (<lesson>-<sentence> ids).
        assertEquals(List.of("hello | привет | WL101_1", "Hello, Ann! | Привет, Энн! | 1-1",
                "Hello! My name is Mark. | Здравствуйте! Меня зовут Марк. | 2-1"), results(search));
        RecyclerView list = search.binding.list;
        // Position 1 is the "Hello, Ann!" sentence from the expectation above.
        TextView sentence = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textLearning);
        TextView translation = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textNative);
        assertEquals("Привет, Энн!", sentence.getText().toString());
        assertEquals("Hello, Ann!", translation.getText().toString());

        // The player looks sentence 1-1 up as filesDir/Russian/1-1.mp3; an empty file plus
        // registered media info lets the shadow player prepare it.
        File audio = new File(activity.getFilesDir(), "Russian/1-1.mp3");
        audio.getParentFile().mkdirs();
        new FileOutputStream(audio).close();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        sentence.performClick();
        ShadowLooper.idleMainLooper();
        // AudioPlayer keeps its player in a static field named player, read here by reflection.
        MediaPlayer player = (MediaPlayer) org.robolectric.util.ReflectionHelpers.getStaticField(AudioPlayer.class, "player");
        ShadowMediaPlayer shadow = Shadow.extract(player);
        assertEquals(DataSource.toDataSource(audio.getPath()), shadow.getDataSource());
        assertTrue(player.isPlaying());

        search.binding.button.performClick();
        ShadowLooper.idleMainLooper();
        assertSame(lessons, shown());
    }

    @Test
    public void learningLanguageWordsNoMatchAndAnEmptyQuery() {
        EntryFragment search = openSearch();
        // For a query in the learning language, the matched Russian text fills the first column
        // and the English text the second, the reverse of the English query.
        search(search, "Привет");
        assertEquals(List.of("привет | hello | WL101_1", "Привет, Энн! | Hello, Ann! | 1-1", "Привет, Пол! Как дела? | Hi, Paul! How are you? | 1-2"),
                results(search));
        // A query that has results shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        // An empty query leaves the previous three results in place.
        search(search, "");
        assertEquals(3, results(search).size());
        search(search, "xylophone");
        assertEquals(0, results(search).size());
        // No match empties the list and shows localized string 88 as a toast.
        assertEquals(ViewHelper.getLocalizedString(88), ShadowToast.getTextOfLatestToast());
        // After three searches there is still a single item decoration, so the divider is not
        // added again on each search.
        assertEquals(1, search.binding.list.getItemDecorationCount());
    }

    @Test
    public void aMatchWithoutATranslationLeavesItEmptyAndTheOthersPaired() {
        EntryFragment search = openSearch();
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                app.database.DatabaseHelper.getDbFile(), null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
        // A new word-list row with no English counterpart.
        db.execSQL("INSERT INTO hhWL VALUES ('WL999_1', 'Russian', 'приветик')");
        // Sentence 9 of lesson 1 exists only in Russian, so it has no translation either.
        db.execSQL("INSERT INTO hhLessonShortSentences VALUES (1, 9, 'Russian', 'Привет всем!', '00:01.00')");
        db.close();
        search(search, "Привет");
        // Rows without a partner keep their place in the order with an empty translation, and the
        // paired rows are unaffected.
        assertEquals(List.of("привет | hello | WL101_1", "приветик |  | WL999_1", "Привет, Энн! | Hello, Ann! | 1-1",
                "Привет, Пол! Как дела? | Hi, Paul! How are you? | 1-2", "Привет всем! |  | 1-9"), results(search));
    }
}
