/*
 * Handles taps in a sentence quiz: mode 0 replays the current sentence's audio, and any other mode
 * grades a tapped answer option. Grading locks every option, compares the option's text with the
 * sentence's native-language text, then colours and animates the options. It schedules hideTask on
 * subtitleText after autoAdvanceDelay and reports the result to the parent fragment, which must be
 * a LessonMapFragment.
 */
package app.lesson

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.audio.AudioPlayer
import app.ui.ViewActionRunnable
import com.fendavo.R
import app.lesson.LessonMapFragment as LessonDetailFragment

class SentenceClickListener(
    private val fragment: LessonQuestionFragment,
    private val mode: Int
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // imageButton - 오디오 재생
                if (fragment.currentSentence != null) {
                    val context = fragment.requireContext()
                    val fileName = fragment.learningLang
                    // Audio is read from a file named after learningLang in app storage; the clip
                    // key is lessonOrder-seqNo, so lesson "3" with sentence 7 gives "3-7".
                    val audioPath = context.filesDir.path + "/" + fileName
                    if (fragment.audioHelper != null)
                        AudioPlayer.play(audioPath, "${fragment.lessonOrder}-${fragment.currentSentence!!.sentenceSeqNo}")
                }
            }
            else -> {
                // textOptions - 보기 선택
                if (view.visibility == View.VISIBLE) {
                    val se = view as TextView
                    val it = fragment.textViewArray
                    var e = 0
                    // Every option is disabled first, so a second tap cannot grade the same
                    // sentence again.
                    while (e < it.size) {
                        val itemView = it[e]
                        itemView.setEnabled(false)
                        e++
                    }
                    val text = se.text
                    val correct = text == fragment.currentSentence?.nativeLangText
                    if (correct) {
                        // Only correct answers are added to answeredList and advance the progress.
                        fragment.answeredList.add(fragment.currentSentence!!)

                        // 정답 처리
                        se.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.whiteColor))
                        val notClickedViews = fragment.textViewArray.filter { it != se }
                        for (nview in notClickedViews) {
                            fragment.playCorrectAnimation(nview)
                        }
                        // The tapped option gets a delayed ViewActionRunnable after flashDuration;
                        // hideTask then follows after autoAdvanceDelay.
                        fragment.mBinding!!.subtitleText.postDelayed(ViewActionRunnable(se, 13, fragment), fragment.flashDuration)
                        fragment.mBinding!!.subtitleText.postDelayed(fragment.hideTask, fragment.autoAdvanceDelay)
                        fragment.updateProgress()
                    } else {
                        // 오답 처리
                        val notClickedViews = fragment.textViewArray
                        // On a wrong answer every option, the tapped one included, turns red and
                        // animates, and the progress is not updated.
                        for (nview in notClickedViews) {
                            nview.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.redColor))
                            fragment.playCorrectAnimation(nview)
                        }
                        fragment.mBinding!!.subtitleText.postDelayed(fragment.hideTask, fragment.autoAdvanceDelay)
                    }
                    (fragment.parentFragment as LessonDetailFragment).playAnswerFeedback(correct)
                }
            }
        }
    }
}
