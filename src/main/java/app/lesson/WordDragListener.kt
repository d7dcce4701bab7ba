/*
 * Judges a drag-and-drop of a word view onto a target against the word on the pager's current
 * page. While the drag hovers, the target shows a correct or wrong background, and leaving or
 * ending the drag restores the default one. A drop shows a feedback icon with delayed follow-up
 * actions and, on a match, hides the dragged word and reveals the target's correct label.
 */
package app.lesson

import android.graphics.drawable.Drawable
import android.view.DragEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.fendavo.R

class WordDragListener(private val fragment: WordListFragment) : View.OnDragListener {
    private val correctBackground: Drawable? = ResourcesCompat.getDrawable(fragment.resources, R.drawable.drag_correct_bg, fragment.activity?.theme)
    private val wrongBackground: Drawable? = ResourcesCompat.getDrawable(fragment.resources, R.drawable.drag_wrong_bg, fragment.activity?.theme)
    private val defaultBackground: Drawable? = ResourcesCompat.getDrawable(fragment.resources, R.drawable.drag_item_bg, fragment.activity?.theme)
    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        val selected = event?.localState as TextView?
        val `is`: Boolean
        val label: String? = selected?.text?.toString()
        // The dragged TextView travels as the drag's local state; its text must equal the current
        // page's learningLangWl exactly.
        `is` = label == fragment.wordList[fragment.binding.wordPager.currentItem].learningLangWl
        when (event?.action) {
            DragEvent.ACTION_DRAG_ENTERED -> if (`is`) {
                v?.background = correctBackground
            } else {
                v?.background = wrongBackground
            }
            DragEvent.ACTION_DRAG_EXITED -> v?.background = defaultBackground
            DragEvent.ACTION_DROP -> {
                fragment.binding!!.feedbackIcon.visibility = View.VISIBLE
                // The icon's DeferredAction fires after 800 ms; a match also posts one on the
                // pager after 1000 ms.
                fragment.binding!!.feedbackIcon.postDelayed(DeferredAction(fragment, 1), 800)
                if (`is`) {
                    fragment.binding.wordPager.postDelayed(DeferredAction(fragment, 2), 1000)
                    fragment.binding!!.feedbackIcon.setImageResource(R.drawable.smile)
                } else {
                    fragment.binding!!.feedbackIcon.setImageResource(R.drawable.warn)
                }
                //if dropped to correct item
                if (`is`) {
                    selected?.visibility = View.INVISIBLE
                    // A matching drop target must be a LinearLayout; after 1000 ms a
                    // HideLabelRunnable receives the dragged view and this row.
                    val mainLayout = v as LinearLayout
                    val correctWordLabel = mainLayout.findViewById<TextView>(R.id.correct_word_label)
                    correctWordLabel?.visibility = View.VISIBLE
                    mainLayout.postDelayed(HideLabelRunnable(selected, 15, mainLayout), 1000)
                }
                return true
            }
            DragEvent.ACTION_DRAG_ENDED -> v?.background = defaultBackground
        }
        // Returning true for every event, drag start included, keeps this view receiving the rest
        // of the drag.
        return true
    }
}
