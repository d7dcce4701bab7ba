/*
 * Handles the taps on the word practice screen. Each listener is built with a WlDetailFragment and
 * an action code, and onClick picks the work by that code. The codes cover going back, opening the
 * language screen, showing one of three panels, showing or hiding the learning-language text,
 * playing the selected word's audio and stepping the selection; any other code opens the word
 * list. All the work reads and writes the fragment's fields and binding, so the fragment must be
 * attached and its view present when a tap arrives.
 */
package app.lesson

import android.os.Bundle
import android.view.View
import app.firebase.FirebaseHelper
import app.audio.AudioPlayer
import com.fendavo.R
import com.fendavo.activity.MainActivity
import com.fendavo.data.WLData
import androidx.core.content.ContextCompat
import app.databinding.PracticeBinding

class PracticeClickListener(val fragment: WlDetailFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.activity?.onBackPressed()

            // The host activity must be a MainActivity, or the cast throws.
            1 -> (fragment.activity as MainActivity).addFragmentIfAbsent(
                FirebaseHelper.newLanguageFragment(fragment.learningLang)
            )

            // Codes 2, 3 and 4 each leave exactly one panel visible and hide the other two; code
            // 3, for example, shows only the second panel.
            2 -> {
                fragment.binding.firstPanel.setVisibility(View.VISIBLE)
                fragment.binding.secondPanel.setVisibility(View.GONE)
                fragment.binding.thirdPanel.setVisibility(View.GONE)
            }

            3 -> {
                fragment.binding.firstPanel.setVisibility(View.GONE)
                fragment.binding.secondPanel.setVisibility(View.VISIBLE)
                fragment.binding.thirdPanel.setVisibility(View.GONE)
            }

            4 -> {
                fragment.binding.firstPanel.setVisibility(View.GONE)
                fragment.binding.secondPanel.setVisibility(View.GONE)
                fragment.binding.thirdPanel.setVisibility(View.VISIBLE)
            }

            // Codes 5 and 6 set the flag and the shown text together, then mark the chosen button
            // green_light and the other gray_2.
            5 -> {
                fragment.showLearningText = false
                fragment.updateWordText(false)
                fragment.binding.showLearningTextButton.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        fragment.requireContext(),
                        R.color.gray_2
                    )
                )
                fragment.binding.hideLearningTextButton.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        fragment.requireContext(),
                        R.color.green_light
                    )
                )
            }

            6 -> {
                fragment.showLearningText = true
                fragment.updateWordText(true)
                fragment.binding.showLearningTextButton.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        fragment.requireContext(),
                        R.color.green_light
                    )
                )
                fragment.binding.hideLearningTextButton.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        fragment.requireContext(),
                        R.color.gray_2
                    )
                )
            }

            7 -> {
                // selectedIndex must point into wordList, and the item there must be a WLData, or
                // this throws.
                val wd = fragment.wordList[fragment.selectedIndex] as WLData
                var str =
                    fragment.requireContext().getFilesDir().getPath() + "/" + fragment.learningLang
                if (fragment.audioCache != null) {
                    AudioPlayer.play(str, wd.wlSeqNo)
                }
            }

            8 -> {
                var index = fragment.selectedIndex
                // Codes 8 and 9 keep the selection within 0 to size - 1: with 10 words, next at
                // index 9 and previous at index 0 do nothing.
                if (index > 0) {
                    fragment.setCurrentIndex(index - 1)
                }
            }

            9 -> {
                var index = fragment.selectedIndex
                if (index < fragment.wordList.size - 1) {
                    fragment.setCurrentIndex(index + 1)
                }
            }

            else -> {
                // Any other code, such as 10, opens a WordListFragment with wl_no, wl_name and
                // learning_lang as its arguments; a null wlNo or wlName throws before that.
                val activity = fragment.activity as MainActivity
                val wlNo = fragment.wlNo!!
                val wlName = fragment.wlName!!
                val learningLang = fragment.learningLang
                val wordListFragment = WordListFragment()
                val bundle = Bundle()
                bundle.putString("wl_no", wlNo)
                bundle.putString("wl_name", wlName)
                bundle.putString("learning_lang", learningLang)
                wordListFragment.arguments = bundle
                activity.addFragmentIfAbsent(wordListFragment)
            }
        }
    }
}

// The practice screen's views under the names this listener uses; the binding is set while the
// fragment's view exists, and a null binding throws as `binding!!` would.
private val PracticeBinding?.firstPanel get() = this!!.x
private val PracticeBinding?.secondPanel get() = this!!.z
private val PracticeBinding?.thirdPanel get() = this!!.A
private val PracticeBinding?.showLearningTextButton get() = this!!.o
private val PracticeBinding?.hideLearningTextButton get() = this!!.p
/**
 * wordList is the fragment's wlList under the name used above.
 */
private val WlDetailFragment.wordList get() = wlList
