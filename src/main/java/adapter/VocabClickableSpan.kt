package adapter

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fendavo.data.VocabData
import com.fendavo.fragment.LessonDetailFragment
import store.VocabDatabase

class VocabClickableSpan(
    @JvmField val adapter: BuildYourVocabAdapter,
    @JvmField val holder: WordListHolder,
    @JvmField val vocab: VocabData,
    @JvmField val position: Int
) : ClickableSpan() {

    override fun onClick(view: View) {
        val previousIndex = adapter.expandedPosition
        val recyclerView: RecyclerView? = holder.r
        val currentIndex = if (recyclerView == null) -1 else recyclerView.J(holder)
        adapter.expandedPosition = currentIndex

        val word = vocab.wlList[position] as String
        val fragment = adapter.listener.fragment
        // A second click on the same expanded word collapses it.
        if (previousIndex == currentIndex &&
            (fragment.binding!!.vocabList.adapter as BuildYourVocabAdapter).wordDetails != null
        ) {
            (fragment.binding!!.vocabList.adapter as BuildYourVocabAdapter).wordDetails = null
        } else {
            fragment.remainingWords.remove(word)
            if (fragment.remainingWords.isEmpty()) {
                (fragment.w as LessonDetailFragment).updateStatus(8)
            }
            val list = VocabDatabase(fragment.N()).findWordDetails(word, fragment.getLessonLang())
            (fragment.binding!!.vocabList.adapter as BuildYourVocabAdapter).wordDetails = list
            (fragment.binding!!.vocabList.adapter as BuildYourVocabAdapter).e(previousIndex)
        }
        (fragment.binding!!.vocabList.adapter as BuildYourVocabAdapter).e(currentIndex)
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.isUnderlineText = false
        val context: Context = (holder.binding.root as LinearLayout).context
        paint.color = D.c_2.a(context, 2131100452)
    }
}
