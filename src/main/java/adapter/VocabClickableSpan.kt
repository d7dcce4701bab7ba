/*
 * Makes a word inside a vocabulary row clickable so it expands to show that word's details. A
 * click records the row as expanded, drops the word from the screen's remaining-words set and
 * loads the details from the database into the adapter. A second click on the same expanded row
 * clears them instead. Emptying the remaining set reports lesson progress 8 to the parent map. The
 * span is drawn without underline in a fixed color.
 */
package adapter

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fendavo.data.VocabData
import app.lesson.LessonMapFragment
import app.lesson.HostHolder
import app.lesson.VocabListFragment
import app.databinding.ItemCardBindingBase
import app.database.DatabaseHelper
import adapter.VocabSentenceAdapter as BuildYourVocabAdapter

/**
 * Position indexes the word inside the vocab's wlList, while the row comes from the holder.
 */
class VocabClickableSpan(
    @JvmField val adapter: BuildYourVocabAdapter,
    @JvmField val holder: WordListHolder,
    @JvmField val vocab: VocabData,
    @JvmField val position: Int
) : ClickableSpan() {

    override fun onClick(view: View) {
        val previousIndex = adapter.expandedPosition
        val currentIndex = holder.absoluteAdapterPosition
        // The expanded position is updated before the check below, so only previousIndex remembers
        // the earlier row.
        adapter.expandedPosition = currentIndex

        val word = vocab.wlList[position] as String
        val fragment = adapter.listener.fragment
        // A second click on the same expanded word collapses it.
        if (previousIndex == currentIndex &&
            (fragment.binding!!.vocabList.adapter as BuildYourVocabAdapter).wordDetails != null
        ) {
            (fragment.binding!!.vocabList.adapter as BuildYourVocabAdapter).wordDetails = null
        } else {
            // Removing an already removed word changes nothing; once the set is empty, every later
            // expand reports progress 8 again.
            fragment.remainingWords.remove(word)
            if (fragment.remainingWords.isEmpty()) {
                (fragment.parentFragment as LessonMapFragment).updateLessonProgress(8)
            }
            // Details are read from the database on every expand, never cached.
            val list = DatabaseHelper(fragment.requireContext()).getWLWords(word, fragment.getLearningLanguage())
            (fragment.binding!!.vocabList.adapter as BuildYourVocabAdapter).wordDetails = list
            (fragment.binding!!.list.adapter as BuildYourVocabAdapter).notifyItemChanged(previousIndex)
        }
        (fragment.binding!!.list.adapter as BuildYourVocabAdapter).notifyItemChanged(currentIndex)
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        // The link keeps its default styling except the underline, and its color is read from the
        // row's context.
        paint.isUnderlineText = false
        val context: Context = (holder.binding.root as LinearLayout).context
        paint.color = ContextCompat.getColor(context, 2131100452)
    }
}

// The vocabulary screen's members under the names this span uses.
private val HostHolder.fragment get() = host
private val VocabListFragment.remainingWords get() = highlightedWords
private val ItemCardBindingBase.vocabList get() = list
private var BuildYourVocabAdapter.wordDetails
    get() = expandedItems
    set(value) { expandedItems = value }
