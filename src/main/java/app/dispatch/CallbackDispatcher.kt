/*
 * Adapts one ViewPager2 page-change callback to one of several behaviours chosen by kind, with tgt
 * holding what that behaviour acts on: a list of further callbacks, a view, or a fragment. Each
 * override switches on kind and casts tgt to the type that kind expects, so a kind paired with a
 * tgt of another type throws ClassCastException at its first event. Only the callback-list kind
 * reacts to scrolling; the others act on page selection, and the toggle kind also acts on
 * scroll-state changes.
 */
package app.dispatch

import adapter.LanguageAdapter2 as LessonOptionAdapter
import android.view.View as Toggleable
import app.databinding.MainBindingBase
import app.lesson.EventPostRunnable
import app.lesson.LessonMapFragment
import app.lesson.WlDetailFragment
import app.lesson.WordListFragment
import android.widget.TextView
import com.fendavo.R
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback as StepListener
import java.util.ConcurrentModificationException

@Suppress("UNCHECKED_CAST")
internal class CallbackDispatcher(
        val kind: Int, val tgt: Any
) : StepListener() {

    /**
     * The no-argument form builds a fan-out dispatcher over an empty list sized for three
     * listeners.
     */
    constructor() : this(CALLBACK, ArrayList<StepListener>(3) as Any)

    override fun onPageScrollStateChanged(index: Int) {
        when (kind) {
            CALLBACK -> {
                // Listeners run in list order. If the list changes while this loop iterates, the
                // resulting ConcurrentModificationException is rethrown as IllegalStateException
                // with the cause kept.
                try {
                    for (listener in tgt as List<StepListener>)
                        listener.onPageScrollStateChanged(index)
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                            "Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
            // Any scroll-state change, whatever its value, disables the target view; nothing in
            // this class enables it again.
            TOGGLE_ENABLED -> {
                (tgt as Toggleable).isEnabled = false
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float,
                            positionOffsetPixels: Int) {
        when (kind) {
            CALLBACK -> {
                try {
                    for (listener in tgt as List<StepListener>)
                        listener.onPageScrolled(position, positionOffset,
                                positionOffsetPixels)
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                            "Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
        }
    }

    override fun onPageSelected(index: Int) {
        when (kind) {
            CALLBACK -> {
                try {
                    for (listener in tgt as List<StepListener>)
                        listener.onPageSelected(index)
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                            "Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
            WL_DETAIL -> {
                (tgt as WlDetailFragment).setCurrentIndex(index)
            }
            TOGGLE_ENABLED -> {
                (tgt as Toggleable).isEnabled = false
            }
            LESSON_LIST -> {
                // The page list's adapter is given the selected index and redrawn as a whole, so
                // its highlight follows the pager.
                val context = tgt as LessonMapFragment
                // Only pages 3 to 6 schedule an EventPostRunnable, 300 ms later on the root
                // layout. For example, page 4 posts one and page 2 posts none, but both still
                // update the page list below.
                if (index == 3 || index == 4 || index == 5 || index == 6) {
                    context.binding!!.rootLayout.postDelayed(EventPostRunnable(index), 300)
                }
                (context.binding!!.pageList.adapter as LessonOptionAdapter).selectedIndex = index
                (context.binding!!.pageList.adapter as LessonOptionAdapter).notifyDataSetChanged()
            }
            else -> {
                // Any other kind dispatches to the word list fragment
                val fragment = tgt as WordListFragment
                // The page index is used directly as the word's index in wordList, so the pager's
                // pages must line up with that list.
                val selectedId = index
                val options = fragment.buildOptions(selectedId)
                val binding = fragment.binding
                // buildOptions must return at least four valid indices into wordList. The selected
                // word itself is the drop target's correct_word_label, shown on a right drop.
                binding!!.optionText1.text = fragment.wordList[options[0]].learningLangWl
                binding.optionText2.text = fragment.wordList[options[1]].learningLangWl
                binding.optionText3.text = fragment.wordList[options[2]].learningLangWl
                binding.optionText4.text = fragment.wordList[options[3]].learningLangWl
                // The safe call leaves the drop target unchanged when it has no correct_word_label
                // child.
                binding.dropTarget.findViewById<TextView>(R.id.correct_word_label)?.text = fragment.wordList[selectedId].learningLangWl
                fragment.updateNavIcons(selectedId)
            }
        }
    }

    companion object {
        private const val TOGGLE_ENABLED = 0
        private const val CALLBACK = 1
        private const val WL_DETAIL = 2
        private const val LESSON_LIST = 3
        /**
         * Only WORD_LIST is visible outside the class; any kind not matched above, 4 included,
         * takes the word list branch.
         */
        const val WORD_LIST = 4
    }
}

// The word list's four drag options under the names the dispatcher fills.
private val MainBindingBase.optionText1 get() = dragOption1
private val MainBindingBase.optionText2 get() = dragOption2
private val MainBindingBase.optionText3 get() = dragOption3
private val MainBindingBase.optionText4 get() = dragOption4
