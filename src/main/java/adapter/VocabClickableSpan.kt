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
import app.database.DatabaseHelper
import adapter.VocabSentenceAdapter as BuildYourVocabAdapter

class VocabClickableSpan(
    @JvmField val adapter: BuildYourVocabAdapter,
    @JvmField val holder: WordListHolder,
    @JvmField val vocab: VocabData,
    @JvmField val position: Int
) : ClickableSpan() {

    override fun onClick(view: View) {
        val previousIndex = adapter.expandedPosition
        val currentIndex = holder.absoluteAdapterPosition
        adapter.expandedPosition = currentIndex

        val word = vocab.wlList[position] as String
        val fragment = adapter.listener.host
        // A second click on the same expanded word collapses it.
        if (previousIndex == currentIndex &&
            (fragment.binding!!.list.adapter as BuildYourVocabAdapter).expandedItems != null
        ) {
            (fragment.binding!!.list.adapter as BuildYourVocabAdapter).expandedItems = null
        } else {
            fragment.highlightedWords.remove(word)
            if (fragment.highlightedWords.isEmpty()) {
                (fragment.parentFragment as LessonMapFragment).updateLessonProgress(8)
            }
            val list = DatabaseHelper(fragment.requireContext()).getWLWords(word, fragment.getLearningLanguage())
            (fragment.binding!!.list.adapter as BuildYourVocabAdapter).expandedItems = list
            (fragment.binding!!.list.adapter as BuildYourVocabAdapter).notifyItemChanged(previousIndex)
        }
        (fragment.binding!!.list.adapter as BuildYourVocabAdapter).notifyItemChanged(currentIndex)
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.isUnderlineText = false
        val context: Context = (holder.binding.root as LinearLayout).context
        paint.color = ContextCompat.getColor(context, 2131100452)
    }
}
