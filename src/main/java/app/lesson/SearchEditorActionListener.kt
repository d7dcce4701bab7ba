/*
 * Runs a search when the keyboard's search action fires in one of two fragments, chosen by kind.
 * For kind 0 it hides the keyboard and lets NotesFragment reload its notes. For any other kind it
 * matches the typed text against sentences and word lists in two languages, then reads each hit's
 * text in both languages. It collects result keys in one list and texts in another, two texts per
 * key, kept in step by keepOneText. It then fills or refreshes the fragment's RecyclerView and
 * shows a message when nothing matched.
 */
package app.lesson

import android.content.Context
import android.database.SQLException
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.Fragment as BaseFragment
import app.database.DatabaseHelper
import com.fendavo.HHApplication
import app.util.Logger
import app.util.StringUtils
import app.util.ViewHelper
import adapter.SearchAdapter as SearchResultAdapter
import com.fendavo.data.SearchData
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The kind value fixes which fragment type owner must be: 0 casts it to NotesFragment, anything
 * else to EntryFragment, and a mismatch throws ClassCastException. The view is used only for its
 * window token when hiding the keyboard.
 */
class SearchEditorActionListener(val owner: BaseFragment, val view: View, val kind: Int) : TextView.OnEditorActionListener {

    /**
     * Returns false on every path, so the action is never reported as consumed, even after a
     * search has run.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val owner = owner as NotesFragment

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The safe cast means a missing input method service just skips hiding the
                    // keyboard instead of failing.
                    val imm = owner.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)

                    owner.loadNotes()
                }

                return false
            }
            else -> {
                val owner = owner as EntryFragment

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val imm = owner.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)

                    // The search reads the fragment's binding directly and throws if it is already
                    // null.
                    val binding = owner.binding!!
                    val validString = binding.editText.text.toString()

                    // An empty field does nothing, and the list keeps its previous results.
                    if (!TextUtils.isEmpty(validString)) {
                        val mDbHelper = DatabaseHelper(owner.requireContext())

                        // Every lookup below uses these two languages, the fragment's learning
                        // language and the one DatabaseHelper reports.
                        val localeString_1 = owner.learningLang
                        val localeString_2 = DatabaseHelper.getLearningLanguage()

                        val searchItems = ArrayList<SearchData?>()

                        // ResultArray holds one key per result: WLSeqNo for a word list, lesson
                        // order and sequence number for a sentence. targetArray holds two texts
                        // per result in the same order.
                        val ResultArray = ArrayList<String>()
                        val targetArray = ArrayList<String>()
                        // Holds (LessonNo, SentenceSeqNo) pairs flattened, so sentence row n sits
                        // at indices 2n and 2n+1.
                        val lsoltpeArray = ArrayList<Int>()
                        val wlsoArray = ArrayList<String>()
                        // Holds two languages per sentence row, the first for the text to show
                        // first and the second for its counterpart. wltpeArray does the same for
                        // word-list rows.
                        val ssltpeArray = ArrayList<String?>()
                        val wltpeArray = ArrayList<String?>()

                        // The search text is bound as a parameter instead of being pasted into the SQL.
                        val query_1 = "SELECT LessonNo, SentenceSeqNo,  SentenceLanguage FROM hhLessonShortSentences where " +
                                "(SentenceText like ? and " +
                                "(SentenceLanguage ='" + localeString_1 + "' or  SentenceLanguage ='" + localeString_2 + "'))"
                        val query_2 = "SELECT WLSeqNo, language FROM hhWL where " +
                                "(WLName like ? and " +
                                "(Language ='" + localeString_1 + "' or  Language ='" + localeString_2 + "'))"
                        // Wrapping the text in % makes both LIKE queries match it anywhere in the
                        // field, so "at" matches "cat".
                        val likeArgs = arrayOf("%$validString%")

                        Logger.debug("query is : " + query_1)
                        Logger.debug("query is : " + query_2)

                        try {
                            // The database is opened once for every query below and closed in the
                            // finally block, even when a query fails.
                            mDbHelper.openDatabase()

                            // If database is null, both cursors are null and the matching loops
                            // are skipped, which leaves no results.
                            val cursor_1 = mDbHelper.database?.rawQuery(query_1, likeArgs)
                            val cursor_2 = mDbHelper.database?.rawQuery(query_2, likeArgs)

                            if (cursor_1 != null) {
                                val len_1 = cursor_1.count
                                cursor_1.moveToFirst()

                                for (i in 0 until len_1) {
                                    lsoltpeArray.add(cursor_1.getInt(0))
                                    lsoltpeArray.add(cursor_1.getInt(1))

                                    // When the row is in the fragment's language the pair is
                                    // (learningLang, other); otherwise the row's own language
                                    // comes first. With learningLang "A", other "B" and a row in
                                    // "B", this adds ("B", "A"), so the matched language always
                                    // leads.
                                    if (StringUtils.isSame(cursor_1.getString(2), localeString_1)) {
                                        ssltpeArray.add(localeString_1)
                                        ssltpeArray.add(localeString_2)
                                    } else {
                                        ssltpeArray.add(cursor_1.getString(2))
                                        ssltpeArray.add(localeString_1)
                                    }

                                    cursor_1.moveToNext()
                                }

                                cursor_1.close()
                            }

                            if (cursor_2 != null) {
                                val len_2 = cursor_2.count
                                cursor_2.moveToFirst()

                                for (i in 0 until len_2) {
                                    wlsoArray.add(cursor_2.getString(0))

                                    if (StringUtils.isSame(cursor_2.getString(1), localeString_1)) {
                                        wltpeArray.add(localeString_1)
                                        wltpeArray.add(localeString_2)
                                    } else {
                                        wltpeArray.add(cursor_2.getString(1))
                                        wltpeArray.add(localeString_1)
                                    }

                                    cursor_2.moveToNext()
                                }

                                cursor_2.close()
                            }

                            // For each matched word list, fetches its name in both languages of
                            // its pair. The key is added after both queries are issued, so keys
                            // and text pairs stay aligned.
                            for (i in wlsoArray.indices) {
                                val query_3 = "SELECT WLName FROM hhWL where WLSeqNo='" + wlsoArray[i] + "' and (language ='" + wltpeArray[i * 2] + "')"
                                val query_4 = "SELECT WLName FROM hhWL where WLSeqNo='" + wlsoArray[i] + "' and (language ='" + wltpeArray[i * 2 + 1] + "')"

                                Logger.debug("query is : " + query_1)
                                Logger.debug("query is : " + query_2)

                                val cursor_3 = mDbHelper.database?.rawQuery(query_3, null)
                                val cursor_4 = mDbHelper.database?.rawQuery(query_4, null)

                                // A word list result is keyed by its WLSeqNo. The final pairing
                                // holds only if each of the two lookups below yields exactly one
                                // text, which keepOneText makes sure of.
                                ResultArray.add(wlsoArray[i])

                                // Remembers where this lookup's texts start, so keepOneText can
                                // trim or pad exactly this lookup's output.
                                val firstText = targetArray.size
                                try {

                                    if (cursor_3 != null) {
                                        val len_3 = cursor_3.count
                                        cursor_3.moveToFirst()

                                        for (j in 0 until len_3) {
                                            targetArray.add(cursor_3.getString(0))
                                            cursor_3.moveToNext()
                                        }

                                        cursor_3.close()
                                    }
                                } catch (e: Exception) {
                                    // A failure while reading the first name is only logged.
                                    // keepOneText then pads an empty text, so the pair and its key
                                    // stay aligned.
                                    Log.e("DBHelper", e.message.toString())
                                    e.printStackTrace()
                                }
                                keepOneText(targetArray, firstText)

                                val secondText = targetArray.size
                                if (cursor_4 != null) {
                                    val len_4 = cursor_4.count
                                    cursor_4.moveToFirst()

                                    for (j in 0 until len_4) {
                                        // When the second language is "Hungarian" and the text is
                                        // exactly this string, only its first 8 characters are
                                        // kept.
                                        if (StringUtils.isSame(wltpeArray[i * 2 + 1], "Hungarian") && StringUtils.isSame(cursor_4.getString(0), "j  napot (d lut n)")) {
                                            targetArray.add(cursor_4.getString(0).substring(0, 8))
                                        } else {
                                            targetArray.add(cursor_4.getString(0))
                                        }

                                        cursor_4.moveToNext()
                                    }

                                    cursor_4.close()
                                }
                                keepOneText(targetArray, secondText)
                            }

                            var i = 0
                            // Walks the flattened pairs, so size / 2 is the number of matched
                            // sentence rows.
                            while (i < lsoltpeArray.size / 2) {

                                val query_3 = "SELECT SentenceText FROM hhLessonShortSentences where LessonNo= " + lsoltpeArray[i * 2] + " AND " +
                                        "SentenceSeqNo=" + lsoltpeArray[i * 2 + 1] + " and (SentenceLanguage ='" + ssltpeArray[i * 2] + "')"
                                val query_4 = "SELECT SentenceText FROM hhLessonShortSentences where LessonNo= " + lsoltpeArray[i * 2] + " AND " +
                                        "SentenceSeqNo=" + lsoltpeArray[i * 2 + 1] + " and (SentenceLanguage ='" + ssltpeArray[i * 2 + 1] + "')"

                                Logger.debug("query is : " + query_1)
                                Logger.debug("query is : " + query_2)

                                // The sentence key is getLessonOrder's value for the lesson, a
                                // dash and the sequence number; lesson order 3 and sequence 5 give
                                // "3-5".
                                ResultArray.add(mDbHelper.getLessonOrder(localeString_2, lsoltpeArray[i * 2]) + "-" + lsoltpeArray[i * 2 + 1])

                                // The cursor names are swapped relative to the queries: cursor_4
                                // reads the first language and cursor_3 the second, which keeps
                                // the matched language's text first in the pair.
                                val cursor_4 = mDbHelper.database?.rawQuery(query_3, null)
                                val cursor_3 = mDbHelper.database?.rawQuery(query_4, null)

                                val firstText = targetArray.size
                                if (cursor_4 != null) {
                                    val len_4 = cursor_4.count
                                    cursor_4.moveToFirst()

                                    for (j in 0 until len_4) {
                                        val StrLine4 = cursor_4.getString(0)
                                        var pattern: Pattern
                                        var matcher: Matcher

                                        // Strip markup tags from the sentence text
                                        pattern = Pattern.compile("\\<.*?>")
                                        // The pattern is non-greedy, so "<b>dog</b>" becomes "dog"
                                        // rather than losing everything between the first and last
                                        // bracket.
                                        matcher = pattern.matcher(StrLine4)
                                        targetArray.add(matcher.replaceAll(""))

                                        cursor_4.moveToNext()
                                    }

                                    cursor_4.close()
                                }
                                keepOneText(targetArray, firstText)

                                val secondText = targetArray.size
                                if (cursor_3 != null) {
                                    val len_3 = cursor_3.count
                                    cursor_3.moveToFirst()

                                    for (j in 0 until len_3) {
                                        val StrLine3 = cursor_3.getString(0)
                                        var pattern: Pattern
                                        var matcher: Matcher

                                        pattern = Pattern.compile("\\<.*?>")
                                        matcher = pattern.matcher(StrLine3)
                                        targetArray.add(matcher.replaceAll(""))

                                        cursor_3.moveToNext()
                                    }

                                    cursor_3.close()
                                }
                                keepOneText(targetArray, secondText)

                                i++
                            }
                        } catch (e: SQLException) {
                            // A SQL error stops all remaining lookups. The finally block still
                            // closes the helper, and whatever pairs were collected are still
                            // shown.
                            Log.e("DBHelper", e.message.toString())
                            e.printStackTrace()
                        } finally {
                            mDbHelper.close()
                        }

                        // Each result owns two consecutive entries of targetArray
                        for (i in ResultArray.indices) {
                            // Result i takes texts 2i and 2i+1; for i = 1 that is targetArray[2]
                            // and targetArray[3] with ResultArray[1].
                            searchItems.add(SearchData(targetArray[i * 2], targetArray[i * 2 + 1], ResultArray[i]))
                        }

                        // The adapter and divider are set up only on the first search, with a path
                        // under the app's files directory named after the learning language. Later
                        // searches swap the items and refresh, which avoids stacking another
                        // divider decoration.
                        if (binding.list.adapter == null) {
                            val path = owner.requireContext().filesDir.path + "/" + owner.learningLang
                            val recyclerView = binding.list

                            val layoutManager = LinearLayoutManager(recyclerView.context)
                            recyclerView.layoutManager = layoutManager

                            recyclerView.adapter = SearchResultAdapter(path, searchItems)
                            recyclerView.addItemDecoration(DividerItemDecoration(owner.requireContext(), DividerItemDecoration.VERTICAL))
                        } else {
                            (binding.list.adapter as SearchResultAdapter).items = searchItems
                            (binding.list.adapter as SearchResultAdapter).refresh()
                        }

                        // A search that finds nothing shows message 88 ("No match found.").
                        if (searchItems.isEmpty()) {
                            // The no-match message goes through the application instance, so it is
                            // shown even though the list itself just empties.
                            val tracker = HHApplication.instance

                            tracker.track(ViewHelper.getLocalizedString(88))
                        }
                    }
                }

                return false
            }
        }
    }

    /**
     * Leaves one text of a lookup from start on, so the texts stay in pairs: a language with no row gives "", and
     * of several rows only the first is kept.
     */
    private fun keepOneText(texts: ArrayList<String>, start: Int) {
        // Trims extra rows, then pads a missing one. With start 4, size 7 drops to 5, and size 4
        // gets "" added to become 5.
        while (texts.size > start + 1) texts.removeAt(texts.size - 1)
        if (texts.size == start) texts.add("")
    }
}

// The list and message calls under the names this listener uses.
private fun SearchResultAdapter.refresh() = notifyDataSetChanged()
/**
 * These private extensions are visible only in this file. track does nothing but pass its text to
 * showMessage.
 */
private fun HHApplication.track(message: String) = showMessage(message)
