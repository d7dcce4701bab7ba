/*
 * Tests NotesFragment, reached through the drawerLanguage item of a Russian lesson list, against
 * the SQLite file DatabaseHelper points to. Each test opens the notes screen through openNotes,
 * then drives it by view id through tap and write. The stored helper reads the Notes table
 * directly in insertion order, and storeOld writes rows behind the fragment's back, so the
 * fragment sees them only after it reloads its list. The fragment's notes list, selectedIndex and
 * mode are checked along with the database.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.database.DatabaseHelper;
import app.prefs.PreferenceStore;
import app.util.ViewHelper;
import com.fendavo.R;
import com.fendavo.activity.MainActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J12 notes: the drawer's "Notes" item of a lesson screen opens NotesFragment over the copied database. */
@RunWith(RobolectricTestRunner.class)
public class NotesJobTest {
    private MainActivity activity;
    private View root;

    /** Starts the app (English native, signed in), opens the lesson list and taps "Notes" in its drawer. */
    private NotesFragment openNotes() {
        // English native language and a signed-in flag skip the login screen, so the activity
        // opens on the app's own start.
        PreferenceStore.getPreferences().edit().putInt("native_lang", 0).putBoolean("login", true).apply();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        LessonFragment lessons = new LessonFragment();
        Bundle args = new Bundle();
        args.putString("learning_lang", "Russian");
        lessons.setArguments(args);
        // The list is added directly with its learning language in the arguments rather than
        // reached through the dashboard.
        activity.addFragmentIfAbsent(lessons);
        ShadowLooper.idleMainLooper();
        lessons.getBinding().headerBinding.drawerLanguage.performClick();
        ShadowLooper.idleMainLooper();
        // The notes screen is a child of the lesson list, tagged with its class name, not a
        // fragment of the activity.
        NotesFragment notes = (NotesFragment) lessons.getChildFragmentManager().findFragmentByTag(NotesFragment.class.getName());
        // Every later find by id searches this view, so these helpers only work after openNotes.
        root = notes.requireView();
        return notes;
    }

    private void tap(int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void write(String text) {
        ((EditText) root.findViewById(R.id.etNote)).setText(text);
    }

    private static List<String> texts(List<com.fendavo.data.NoteData> notes) {
        List<String> out = new ArrayList<>();
        for (com.fendavo.data.NoteData note : notes) {
            out.add(note.getNoteText());
        }
        return out;
    }

    private static List<String> stored() {
        List<String> out = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DatabaseHelper.getDbFile(), null, SQLiteDatabase.OPEN_READONLY);
        // Ordering by NotesID returns rows in insertion order, and an edit that keeps its row
        // keeps its place.
        Cursor cursor = db.rawQuery("SELECT NotesName FROM Notes ORDER BY NotesID", null);
        while (cursor.moveToNext()) {
            out.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return out;
    }

    private static void storeOld(String text, String date) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DatabaseHelper.getDbFile(), null, SQLiteDatabase.OPEN_READWRITE);
        // Rows written here carry the given date text and lessonid 0, and skip the fragment
        // entirely.
        db.execSQL("INSERT INTO Notes (NotesName, Date, lessonid) VALUES (?, ?, 0)", new Object[] {text, date});
        db.close();
    }

    private static View withText(View view, String text) {
        // Searches depth first and returns the first TextView whose whole text matches, or null if
        // none in the tree does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void notesAreWrittenListedOpenedAndUpdated() {
        NotesFragment notes = openNotes();
        assertEquals(NotesFragment.MODE_ADD, notes.getMode());
        write("Buy bread");
        tap(R.id.updateButton);
        // The create button returns the screen to adding after the first save.
        tap(R.id.ivCreateNote);
        write("Call Ann");
        tap(R.id.updateButton);
        // After a save the screen shows the list.
        assertEquals(NotesFragment.MODE_LIST, notes.getMode());
        assertEquals(List.of("Buy bread", "Call Ann"), stored());
        // The notes go to the app's copy of the database under its database directory, not to a
        // bundled asset.
        assertEquals(activity.getDatabasePath("hello_hello_lang.db").getPath(), DatabaseHelper.getDbFile());

        RecyclerView list = root.findViewById(R.id.rvSavedNotes);
        // The RecyclerView is measured and laid out by hand so its view holders exist and can be
        // found by position.
        list.measure(0, 0);
        list.layout(0, 0, 720, 3000);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Call Ann", ((TextView) row.findViewById(R.id.noteText)).getText().toString());
        assertEquals(notes.notes.get(1).getFormattedDate(), ((TextView) row.findViewById(R.id.noteDate)).getText().toString());
        // Tapping a row opens that note for editing, with its text in the edit field.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(NotesFragment.MODE_EDIT, notes.getMode());
        assertEquals("Buy bread", ((EditText) root.findViewById(R.id.etNote)).getText().toString());
        // Next moves to the following note by list position.
        tap(R.id.ivPageNext);
        assertEquals("Call Ann", ((TextView) root.findViewById(R.id.tvEditNote)).getText().toString());

        write("Call Ann today");
        tap(R.id.updateButton);
        // The update changes the selected row in place: same number of rows, same order, new text.
        assertEquals(List.of("Buy bread", "Call Ann today"), stored());
        assertEquals(List.of("Buy bread", "Call Ann today"), texts(notes.notes));
    }

    @Test
    public void deleteAsksFirstThenShowsTheNeighbourAndShareSendsTheText() {
        NotesFragment notes = openNotes();
        // Three rows are written oldest to newest behind the fragment's back.
        storeOld("Alpha", "2020-01-01 10:00:00");
        storeOld("Beta", "2020-01-02 10:00:00");
        storeOld("Gamma", "2020-01-03 10:00:00");
        tap(R.id.updateButton); // nothing typed: nothing is written, the list is loaded
        assertEquals(3, notes.notes.size());
        // Selecting the last note by index and showing it sets up the edge where Next has nowhere
        // to go.
        notes.selectedIndex = 2;
        notes.showNoteDetail();
        tap(R.id.ivPageNext); // the last note stays
        assertEquals(2, notes.selectedIndex);

        // Delete first shows a dialog; this button closes it, and all three rows are still stored.
        tap(R.id.ivNoteDelete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View dialogRoot = dialog.getWindow().getDecorView();
        assertTrue(withText(dialogRoot, ViewHelper.getLocalizedString(123)) != null);
        withText(dialogRoot, ViewHelper.getLocalizedString(125)).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(3, stored().size());

        tap(R.id.ivNoteDelete);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming removes the selected last note, and the selection moves to the one before it.
        withText(dialog.getWindow().getDecorView(), ViewHelper.getLocalizedString(124)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Alpha", "Beta"), stored());
        assertEquals(1, notes.selectedIndex);
        assertEquals("Beta", ((EditText) root.findViewById(R.id.etNote)).getText().toString());
        tap(R.id.ivPreviousNote);
        // Previous stops at index 0 rather than wrapping to the end.
        tap(R.id.ivPreviousNote); // the first note stays
        assertEquals(0, notes.selectedIndex);

        // Sharing wraps a plain-text send intent in a chooser; the text is the selected first
        // note.
        tap(R.id.ivShare);
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Alpha", send.getStringExtra(Intent.EXTRA_TEXT));
        write("");
        // Emptying the edit field is enough to stop sharing, so the shared text is taken from what
        // the field holds.
        tap(R.id.ivShare); // an empty note opens no share sheet
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sortSearchTheEmptyMessageAndCloseSaves() {
        NotesFragment notes = openNotes();
        // With no notes, the reload shows the empty-list toast; the reset clears it so the later
        // null check means something.
        tap(R.id.updateButton); // no notes yet: the list is empty and says so
        assertEquals(0, notes.notes.size());
        assertEquals(ViewHelper.getLocalizedString(88), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        storeOld("Zebra walk", "2021-05-01 09:00:00");
        storeOld("Apple pie", "2020-05-01 09:00:00");
        storeOld("Milk", "2022-05-01 09:00:00");
        // These rows are inserted out of order by both name and date, so each sort gives a
        // distinct order.
        tap(R.id.tvVerb);
        // Sorting on tvVerb orders by note text, A to Z.
        assertEquals(List.of("Apple pie", "Milk", "Zebra walk"), texts(notes.notes));
        tap(R.id.tvUpdated);
        // Sorting on tvUpdated orders by date, newest first.
        assertEquals(List.of("Milk", "Zebra walk", "Apple pie"), texts(notes.notes));

        EditText search = root.findViewById(R.id.etSearch);
        search.setText("a");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search keeps "Apple pie", so matching ignores case; "Milk" drops out, and the date
        // order stays.
        assertEquals(List.of("Zebra walk", "Apple pie"), texts(notes.notes));
        assertNull(ShadowToast.getTextOfLatestToast());
        // A search with no match empties the list and shows the same empty-list toast as an empty
        // table.
        search.setText("xyz");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals(0, notes.notes.size());
        assertEquals(ViewHelper.getLocalizedString(88), ShadowToast.getTextOfLatestToast());

        tap(R.id.ivCreateNote);
        write("Written before closing");
        // Close saves the unsaved text in the edit field before removing the fragment.
        tap(R.id.closeButton);
        assertTrue(stored().contains("Written before closing"));
        assertFalse(notes.isAdded());
    }
}
