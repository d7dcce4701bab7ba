/*
 * Keeps short text notes in the Notes table of the app's SQLite database and lets the user add,
 * browse, search and edit them inside a dialog fragment. The screen is in one of three modes, and
 * each show method sets the mode together with the visibility of the views that belong to it.
 * saveNote chooses an insert, update or delete from the mode and the edited text, then loadNotes
 * queries again using the search text and orderBy and refreshes the list. Button taps go through
 * ToolbarActionListener by index and list taps through ItemActionListener, and all of them share
 * notes, selectedIndex and mode.
 */
package app.lesson

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment as Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.DatabaseHelper
import app.databinding.NotesBindingBase as NotesBinding
import app.util.ViewHelper as LocalizedStrings
import com.fendavo.HHApplication
import adapter.NoteAdapter
import app.lesson.SearchEditorActionListener as SearchActionListener
import com.fendavo.data.NoteData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotesFragment : Fragment() {
    /**
     * MODE_LIST shows search and list, MODE_EDIT shows one note with navigation, and MODE_ADD
     * shows only the input and save button.
     */
    companion object { const val MODE_LIST = 0
    const val MODE_EDIT = 1
    const val MODE_ADD = 2 }
    /**
     * Replaced as a whole by each loadNotes. selectedIndex points into it and must be in range
     * before showNoteDetail or an edit-mode save, since both index it directly.
     */
    @JvmField var notes = ArrayList<NoteData>()
    @JvmField var selectedIndex = 0
    var mode = MODE_ADD
    /**
     * Concatenated into the ORDER BY clause rather than bound, so it has to be a valid column
     * expression of Notes such as NotesName or Date.
     */
    @JvmField var orderBy = "NotesName"
    /**
     * Null outside the view's lifetime; every method here uses binding!!, so none of them may run
     * after onDestroyView.
     */
    @JvmField var binding: NotesBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("learning_lang", "English")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Button labels and the search hint come from numbered localized strings through the
        // helper at the end of this file.
        binding!!.menuBackBtn.text = LocalizedStrings.getString(116)
        binding!!.saveBtn.text = LocalizedStrings.getString(115)
        binding!!.searchEt.hint = LocalizedStrings.getString(87)
        binding!!.showAddBtn.text = LocalizedStrings.getString(117)
        binding!!.clearTextBtn.text = LocalizedStrings.getString(118)
        // The screen opens ready for a new note, with the list hidden.
        showNewNoteInput()
        binding!!.searchEt.setOnEditorActionListener(SearchActionListener(this, view, 0))
        // The index tells ToolbarActionListener which action to run
        binding!!.menuBackBtn.setOnClickListener(ToolbarActionListener(this, 0))
        binding!!.saveBtn.setOnClickListener(ToolbarActionListener(this, 1))
        binding!!.deleteBtn.setOnClickListener(ToolbarActionListener(this, 2))
        binding!!.cancelBtn.setOnClickListener(ToolbarActionListener(this, 3))
        binding!!.editBtn.setOnClickListener(ToolbarActionListener(this, 4))
        binding!!.previousNoteBtn.setOnClickListener(ToolbarActionListener(this, 5))
        binding!!.nextNoteBtn.setOnClickListener(ToolbarActionListener(this, 6))
        binding!!.showAddBtn.setOnClickListener(ToolbarActionListener(this, 7))
        binding!!.clearTextBtn.setOnClickListener(ToolbarActionListener(this, 8))
    }

    fun showNewNoteInput() {
        mode = MODE_ADD
        binding!!.searchEt.visibility = View.GONE
        binding!!.searchLayout.visibility = View.GONE
        binding!!.noteListRv.visibility = View.GONE
        binding!!.bottomBarLayout.visibility = View.GONE
        binding!!.noteNavigationLayout.visibility = View.GONE
        binding!!.saveBtn.visibility = View.VISIBLE
        binding!!.noteEt.visibility = View.VISIBLE
        binding!!.noteEt.requestFocus()
    }

    fun showNoteList() {
        mode = MODE_LIST
        binding!!.searchEt.visibility = View.VISIBLE
        binding!!.searchLayout.visibility = View.VISIBLE
        binding!!.noteListRv.visibility = View.VISIBLE
        binding!!.bottomBarLayout.visibility = View.VISIBLE
        binding!!.cancelBtn.visibility = View.GONE
        binding!!.editBtn.visibility = View.GONE
        binding!!.noteNavigationLayout.visibility = View.GONE
        binding!!.saveBtn.visibility = View.GONE
        binding!!.noteEt.visibility = View.GONE
    }

    fun showNoteDetail() {
        mode = MODE_EDIT
        // Arrow icons differ when there is no previous or next note
        if (selectedIndex == 0) binding!!.previousNoteBtn.setImageResource(2131231165)
        else binding!!.previousNoteBtn.setImageResource(2131231167)
        if (selectedIndex == notes.size - 1) binding!!.nextNoteBtn.setImageResource(2131231122)
        else binding!!.nextNoteBtn.setImageResource(2131231124)
        binding!!.searchEt.visibility = View.GONE
        binding!!.searchLayout.visibility = View.GONE
        binding!!.noteListRv.visibility = View.GONE
        binding!!.bottomBarLayout.visibility = View.VISIBLE
        binding!!.cancelBtn.visibility = View.VISIBLE
        binding!!.editBtn.visibility = View.VISIBLE
        binding!!.noteNavigationLayout.visibility = View.VISIBLE
        binding!!.saveBtn.visibility = View.VISIBLE
        binding!!.noteEt.visibility = View.VISIBLE
        // The editable copy is what saveNote later compares with the stored text to decide whether
        // anything changed.
        binding!!.noteEt.setText(notes[selectedIndex].noteText)
        binding!!.editNoteTv.text = notes[selectedIndex].noteText
    }

    /**
     * In add mode, non-empty text is inserted. In edit mode, changed non-empty text updates the
     * row and text cleared to empty deletes it. Each of these paths reloads the list; otherwise
     * the list is reloaded only if it is empty.
     */
    fun saveNote() {
        // Every note is written with lesson id 0.
        val lessonId = 0
        if (mode == MODE_ADD) {
            val insertNote = binding!!.noteEt.text.toString()
            if (!TextUtils.isEmpty(insertNote)) {
                val helper = DatabaseHelper(requireContext())
                val values = ContentValues()
                try {
                    values.put("lessonid", lessonId)
                    values.put("NotesName", insertNote)
                    // The timestamp uses the device's default locale with the pattern yyyy-MM-dd
                    // HH:mm:ss.
                    values.put("Date", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()))
                    // The database is opened read-write at the helper's path and stored on the
                    // helper, whose close() runs in finally even when the write throws.
                    val database: SQLiteDatabase? = SQLiteDatabase.openDatabase(DatabaseHelper.databasePath(), null, SQLiteDatabase.OPEN_READWRITE)
                    helper.database = database
                    database?.insert("Notes", null, values)
                } catch (e: Exception) {
                    Log.e("DBHelper", "insertNote :" + e.message)
                    e.printStackTrace()
                } finally {
                    helper.close()
                }
                loadNotes()
                return
            }
        } else if (mode == MODE_EDIT) {
            val updateNote = binding!!.noteEt.text.toString()
            val currentNote = notes[selectedIndex]
            // Unchanged text skips every write and falls through to the check at the end.
            if (updateNote != currentNote.noteText) {
                if (!TextUtils.isEmpty(updateNote)) {
                    val helper = DatabaseHelper(requireContext())
                    val noteId = notes[selectedIndex].noteId
                    val values = ContentValues()
                    try {
                        values.put("lessonid", lessonId)
                        values.put("NotesName", updateNote)
                        values.put("Date", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()))
                        val whereArgs = arrayOf(noteId.toString())
                        val database: SQLiteDatabase? = SQLiteDatabase.openDatabase(DatabaseHelper.databasePath(), null, SQLiteDatabase.OPEN_READWRITE)
                        helper.database = database
                        // NotesID is passed as a bound argument, so only the selected note's row
                        // is updated.
                        database?.update("Notes", values, "NotesID = ? ", whereArgs)
                    } catch (e: Exception) {
                        Log.e("DBHelper", "updateNote :" + e.message)
                        e.printStackTrace()
                    } finally {
                        helper.close()
                    }
                    loadNotes()
                    return
                }
                // Reached only when the text was changed to empty, so clearing a note's text
                // deletes the whole note.
                val helper = DatabaseHelper(requireContext())
                helper.deleteNote(notes[selectedIndex].noteId)
                loadNotes()
                return
            }
        }
        // Reached with empty new text or unchanged edited text. With 5 notes already loaded
        // nothing happens; with none loaded the list is queried again.
        if (!notes.isEmpty()) {
            return
        }
        loadNotes()
    }

    fun loadNotes() {
        // The search box's text is used even while it is hidden, and empty text yields the pattern
        // "%%", which matches every note.
        val searchText = binding!!.searchEt.text.toString()
        val helper = DatabaseHelper(requireContext())
        val notesList = ArrayList<NoteData>()
        val query = "SELECT NotesID, NotesName, Date FROM Notes where NotesName like ? order By " + orderBy
        Log.d("DBHelper", "query is : " + query)
        try {
            helper.openDatabase()
            // The term is wrapped for LIKE, e.g. cat becomes %cat%, so any % or _ the user types
            // acts as a wildcard.
            val cursor: Cursor? = helper.database?.rawQuery(query, arrayOf("%" + searchText + "%"))
            if (cursor != null) {
                val count = cursor.count
                cursor.moveToFirst()
                // Rows are read by count after moveToFirst, taking columns 0 to 2 in the SELECT's
                // order of id, text and date.
                for (i in 0 until count) {
                    notesList.add(NoteData(cursor.getInt(0), cursor.getString(1), cursor.getString(2)))
                    cursor.moveToNext()
                }
                cursor.close()
            }
        } catch (e: SQLException) {
            Log.e("DBHelper", "getNotesList :" + e.message)
            e.printStackTrace()
        } finally {
            helper.close()
        }
        // If the query failed, this is the empty or partly filled list, and the empty-list message
        // below is shown.
        notes = notesList
        // The layout manager, adapter and divider are set up once; later loads swap in the new
        // list and redraw.
        if (binding!!.noteListRv.adapter == null) {
            binding!!.noteListRv.layoutManager = LinearLayoutManager(binding!!.noteListRv.context)
            binding!!.noteListRv.adapter = NoteAdapter(notes, ItemActionListener(3, this))
            binding!!.noteListRv.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        } else {
            (binding!!.noteListRv.adapter as NoteAdapter).items = notes
            (binding!!.noteListRv.adapter as NoteAdapter).notifyDataSetChanged()
        }
        if (notes.isEmpty()) {
            HHApplication.instance.showMessage(LocalizedStrings.getString(88))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }
}

// Localized texts by number, as the notes screen reads them.
private fun LocalizedStrings.Companion.getString(id: Int): String = LocalizedStrings.getLocalizedString(id)
