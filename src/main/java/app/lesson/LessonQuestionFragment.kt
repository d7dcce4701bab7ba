/*
 * Runs a listening quiz over a lesson's short sentences: it plays one sentence's audio and offers
 * four native-language texts to choose from. refreshOptions picks a random unanswered sentence,
 * fills the four option views and plays the audio. A right tap records the answer and flashes the
 * option, then posts hideTask, which calls refreshOptions again after autoAdvanceDelay.
 * answeredList is the shared state: once it holds every sentence, the parent's progress is updated
 * and the next button is clicked.
 */
package app.lesson

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.audio.AudioPlayer
import app.database.DatabaseHelper
import app.databinding.ItemHeaderBinding3
import app.event.AudioMuteEvent
import app.lesson.LessonMapFragment as LessonDetailFragment
import com.fendavo.data.ShortSentenceData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LessonQuestionFragment : LessonPageFragment() {

    /**
     * Loaded in onViewCreated for learningLang and lessonId; supplies both the correct answers and
     * the distractors.
     */
    private lateinit var mDataList: ArrayList<ShortSentenceData>
    var currentSentence: ShortSentenceData? = null
    var audioHelper: AudioPlayer? = null
    lateinit var textViewArray: Array<TextView>
    /**
     * Holds the sentences answered right in this round; its size is the progress numerator.
     */
    val answeredList = ArrayList<ShortSentenceData>()

    val flashDuration = 700L
    val autoAdvanceDelay = 3000L

    /**
     * Set in onCreateView and nulled in onDestroyView, so posted runnables that run later can
     * detect that the view is gone.
     */
    var mBinding: ItemHeaderBinding3? = null

    override fun onStart() {
        super.onStart()
        // Events reach this fragment only between onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindPage(mBinding!!.includedLayout)

        textViewArray = arrayOf(
            mBinding!!.subtitleText,
            mBinding!!.valueText,
            mBinding!!.detailText,
            mBinding!!.footerText
        )


        audioHelper = app.audio.AudioPlayer.getInstance()

        // getIdentifier returns 0 when no drawable with this lessonOrder-based name exists.
        val imageRes = resources.getIdentifier(
            "lesson_info${lessonOrder}",
            "drawable",
            requireContext().applicationInfo.packageName
        )
        mBinding!!.secondImage.setImageResource(imageRes)

        mDataList = DatabaseHelper(requireContext()).getShortSentences(learningLang, lessonId)

        // replays the audio of the current sentence
        mBinding!!.thirdImage.setOnClickListener {
            val sentence = currentSentence ?: return@setOnClickListener
            AudioPlayer.play(
                "${requireContext().filesDir.path}/$learningLang",
                lessonOrder + "-" + sentence.sentenceSeqNo
            )
        }
        // A wrong tap disables only that option so the learner can try again. A right tap disables
        // all four, so no further answer counts before the advance.
        textViewArray.forEach {
            it.setOnClickListener { clicked ->
                val option = clicked as TextView
                if (option.text.toString() == currentSentence?.nativeLangText) {
                    textViewArray.forEach { button -> button.isEnabled = false }
                    currentSentence?.let { sentence -> answeredList.add(sentence) }
                    updateProgress()
                    playCorrectAnimation(option)
                    // Posted on subtitleText because onMessageEvent removes it from that same
                    // view.
                    mBinding!!.subtitleText.postDelayed(hideTask, autoAdvanceDelay)
                } else {
                    option.isEnabled = false
                }
            }
        }
    }

    fun refreshOptions() {
        textViewArray.forEach {
            it.animation = null
            it.isEnabled = true
        }
        textViewArray.forEach {
            it.setBackgroundResource(2131099770)
            it.setTextColor(ContextCompat.getColor(requireContext(), 2131100426))
            it.visibility = View.VISIBLE
        }
        // For example, with 10 sentences and 3 answered, 7 remain and one of them becomes the
        // question.
        val unanswered = mDataList.filter { it !in answeredList }
        if (unanswered.isEmpty()) {
            (parentFragment as LessonDetailFragment).updateLessonProgress(7)
            mBinding!!.includedLayout.nextButton.performClick()
        } else {
            // the correct sentence plus three other sentences, in random order
            val questionSet = ArrayList<ShortSentenceData>()
            currentSentence = unanswered.shuffled()[0]
            questionSet.add(currentSentence!!)

            // Distractors come from every other sentence, answered ones included. This needs at
            // least three sentences besides the current one.
            val others = mDataList.filter { it != currentSentence }.shuffled()
            for (i in 0 until 3) {
                questionSet.add(others[i])
            }
            val shuffled = questionSet.shuffled()

            // The four shuffled texts fill the views in textViewArray order.
            textViewArray.forEachIndexed { idx, btn -> btn.text = shuffled[idx].nativeLangText }
        }

        val audioPath = "${requireContext().filesDir.path}/$learningLang"
        // Only a new question plays its sentence; after the last answer the page moves on in silence.
        if (unanswered.isNotEmpty()) AudioPlayer.play(
            audioPath,
            lessonOrder + "-" + currentSentence!!.sentenceSeqNo
        )

        updateProgress()
    }


    fun updateProgress() {
        // For example, 3 answered out of 10 gives "3/10", and the span colors the "3" green, up to
        // the slash.
        val progress = "${answeredList.size}/${mDataList.size}"
        val colored = SpannableString(progress).apply {
            val split = indexOf("/")
            setSpan(ForegroundColorSpan(Color.GREEN), 0, split, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBinding!!.titleText.text = colored
    }

    val hideTask = Runnable {
        // The page's view may be gone when the advance after a right answer comes due.
        if (mBinding == null) return@Runnable
        refreshOptions()
    }

    fun playCorrectAnimation(button: TextView) {
        button.setBackgroundResource(2131230876)
        // This cast relies on the resource set on the line above being an animation drawable.
        val bg = button.background as AnimationDrawable
        bg.start()
        // After flashDuration, the button gets back the same background and text color that
        // refreshOptions applies.
        button.postDelayed({
            button.setBackgroundResource(2131099770)
            button.setTextColor(ContextCompat.getColor(button.context, 2131100426))
        }, flashDuration)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AudioMuteEvent?) {
        // An event for another position only cancels a pending advance. An event for this page's
        // position clears the answers and restarts the round.
        if (event?.position == position) {
            answeredList.clear()
            mBinding!!.subtitleText.removeCallbacks(hideTask)
            refreshOptions()
            (parentFragment as LessonDetailFragment).setAudioToggleIcon(mBinding!!.firstImage)
        } else {
            mBinding!!.subtitleText.removeCallbacks(hideTask)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ItemHeaderBinding3.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any audio that is playing stops when the view is torn down.
        AudioPlayer.stop()
        mBinding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
