/*
 * Runs a multiple-choice quiz page for a lesson. It loads the questions and their answer options
 * from the database, then shows one question at a time with its options on eight square tiles that
 * drift upward in a staggered, endless loop. getQuizData fills dataList. showNextQuestion picks a
 * question that has not yet been answered, fills the tiles and tags each one with its correctness
 * value. onOptionClicked reads that tag, and a right answer stops the tiles, records the question
 * and schedules the follow-up runnables. textViews and dataList are set in onViewCreated, so
 * showing and clicking depend on that call having run.
 */
package app.lesson

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.database.DatabaseHelper
import app.databinding.ItemDetailBinding
import app.util.ViewHelper
import app.event.AudioMuteEvent
import app.util.Logger
import app.lesson.LessonPageFragment as BaseLessonFragment
import app.lesson.LessonMapFragment as LessonDetailFragment
import com.fendavo.R
import com.fendavo.data.QuesAnsData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LessonQuizFragment : BaseLessonFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null accesses below hold only
     * between those two calls.
     */
    @JvmField var binding: ItemDetailBinding? = null

    /**
     * Side in pixels of each square option tile, set in onViewCreated. It is also added to the
     * upward drift, so a tile travels its own height beyond the longest screen side.
     */
    @JvmField var optionSize = 0
    /**
     * The eight option tiles in layout order. Tile i shows answer option i % 4, so tiles 0–3 and
     * 4–7 repeat the same four answers.
     */
    lateinit var textViews: Array<TextView>
    private lateinit var dataList: ArrayList<QuesAnsData>
    /**
     * The question on screen. It is null until the first showNextQuestion, and onOptionClicked
     * ignores taps while it is null.
     */
    private var currentQuestion: QuesAnsData? = null
    /**
     * Counts how many questions have been shown and is taken modulo the unanswered count to rotate
     * through them. An AudioMuteEvent for this page resets it to 0.
     */
    private var questionIndex = 0
    /**
     * Questions answered correctly. A question stays in the rotation until it is added here, and
     * the progress label shows the size of this list.
     */
    private val answeredList = ArrayList<QuesAnsData>()
    /**
     * Created once per view in showNextQuestion and then reused, so the distance and duration
     * captured when they are first created stay fixed.
     */
    private var moveAnimators: Array<ObjectAnimator>? = null

    override fun onStart() {
        super.onStart()
        // Events arrive only between onStart and onStop, so an AudioMuteEvent posted while the
        // page is stopped is not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Read when the fragment is constructed, before any view exists. The longest screen side is
     * the base of each tile's upward travel.
     */
    private val baseOffset = ViewHelper.getMaxScreenSide()
    @JvmField val screenHeight = ViewHelper.getMinScreenSide()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            bindPage(layoutLessonDetailHeader)
            textViews = arrayOf(
                tvOption1, tvOption2, tvOption3, tvOption4,
                tvOption5, tvOption6, tvOption7, tvOption8
            )
            // For example, a shortest screen side of 1080 px gives tiles of 400 px.
            optionSize = (screenHeight / 2.7).toInt()
            run {
                for (option in textViews) {
                    val params = option.layoutParams
                    params.width = optionSize
                    params.height = optionSize
                    option.layoutParams = params
                }
            }

            // lessonId comes from the base class. The list is loaded once per view, and
            // showNextQuestion picks from it.
            dataList = getQuizData(lessonId)

            for (textView in textViews) {
                textView.setOnClickListener {
                    // indexOf maps the tapped view back to its position 0–7, the same index that
                    // selects option i % 4.
                    onOptionClicked(textViews.indexOf(textView))
                }
            }
        }
    }

    /**
     * Builds the quiz in two passes. The first makes one entry per question row with an empty
     * option list, and the second appends each answer row to the first question with the same
     * QuestionNo. Answers whose QuestionNo matches no question are dropped, and when question
     * numbers repeat, only the first of them gets the answers.
     */
    private fun getQuizData(lessonID: Int): ArrayList<QuesAnsData> {
        val dbHelper = DatabaseHelper(requireContext())
        val quizList = ArrayList<QuesAnsData>()
        val questionQuery =
            "SELECT QuestionNo, QuestionText FROM hhLessonQuestions where LessonId = '$lessonID'"
        val answerOptionQuery =
            "SELECT QuestionNo, AnswerText, Correct FROM hhLessonAnswers where LessonId = '$lessonID'"
        Logger.debug("query is : $questionQuery")
        Logger.debug("query is : $answerOptionQuery")

        try {
            dbHelper.openDatabase()

            // When database is null this pass is skipped and the list stays empty.
            val query = dbHelper.database?.rawQuery(questionQuery, null)
            query?.let { cursor ->
                val rowCount = cursor.count

                // moveToFirst, then moveToNext once per counted row, visits each row exactly once.
                // With zero rows, repeat does nothing.
                cursor.moveToFirst()

                repeat(rowCount) {
                    val questionNo = cursor.getString(0)
                    val questionText = cursor.getString(1)
                    val options = ArrayList<Pair<String, String>>()

                    quizList.add(QuesAnsData(questionNo, questionText, options))
                    cursor.moveToNext()

                }

                cursor.close()
            }

            val answerQuery = dbHelper.database?.rawQuery(answerOptionQuery, null)
            answerQuery?.let { cursor ->
                val rowCount = cursor.count

                cursor.moveToFirst()

                repeat(rowCount) {
                    val questionNo = cursor.getString(0)
                    val answerText = cursor.getString(1)
                    val correctAnswer = cursor.getString(2)

                    // A linear search for each answer row. The cast holds because every option
                    // list was created as an ArrayList in the first pass.
                    quizList.firstOrNull { it.questionNo == questionNo }
                        ?.let {
                            (it.answerOption as ArrayList<Pair<String, String>>).add(Pair(answerText, correctAnswer))
                        }

                    cursor.moveToNext()
                }
                cursor.close()

            }

        } catch (e: Exception) {
            // Any failure is logged, and the questions read so far are still returned, possibly
            // with fewer options.
            Log.e("DBHelper", e.message.toString())
            e.printStackTrace()
        } finally {
            // Runs on success and on failure alike.
            dbHelper.close()
        }
        return quizList
    }

    fun stopPlayback() {
    }

    /**
     * Prepares the tiles for a new question. They are enabled again after a right answer disabled
     * them, and their backgrounds, colors and positions are reset before the next question fills
     * them.
     */
    fun enableOptions() {
        for (textView in textViews) {
            textView.isEnabled = true
        }
        resetOptions()

        showNextQuestion()
    }

    private fun updateProgress() {
        // For example, 3 answered out of 10 gives "3/10" with only the "3" in green, because the
        // span ends at the slash.
        val progressText = "${answeredList.size}/${dataList!!.size}"

        val spannable = SpannableString(progressText)
        spannable.setSpan(
            ForegroundColorSpan(Color.GREEN),
            0,
            progressText.indexOf("/"),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding!!.tvProgress.text = spannable
    }

    private fun showNextQuestion() {
        binding!!.apply {
            // The answer area is hidden again at the start of every question.
            answerView.visibility = View.GONE
            // The order of dataList is kept, so the rotation index walks the remaining questions
            // in database order.
            val unansweredList = dataList!!.filter { !answeredList.contains(it) }

            if (unansweredList.isEmpty()) {
                (parentFragment as LessonDetailFragment).updateLessonProgress(6)
                layoutLessonDetailHeader.nextButton.performClick()
            } else {
                // For example, with 5 unanswered questions and questionIndex 7, the question at 7
                // % 5 = 2 is shown. An answered question drops out of the list and the rest shift
                // down.
                currentQuestion = unansweredList[questionIndex % unansweredList.size]

                val isSpaced = Logger.isSpaced(learningLang)

                val questionText = currentQuestion?.questionText
                if(isSpaced) {
                    // Replacing "<br>" with a single newline leaves the earlier text unchanged, so
                    // the index found before the replace still marks where the second line begins.
                    // The span then colors from there to the end.
                    val startIndex = questionText?.indexOf("<br>") ?: 0
                    val q = questionText?.replace("<br>", "\n")
                    val spannable = SpannableString(q)
                    // A text without "<br>" has no second line to color.
                    if (startIndex >= 0)
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.cRedButtonOn)),
                        startIndex,
                        q?.length ?: 0,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding!!.tvQuestion.text = spannable
                }else {
                    binding!!.tvQuestion.text = questionText
                }

                for ((index, textView) in textViews.withIndex()) {
                    // Each question needs at least four options, because every tile reads option
                    // index % 4.
                    val optionText = currentQuestion?.answerOption?.get(index % 4)?.first
                    val optionId = currentQuestion?.answerOption?.get(index % 4)?.second

                    if(isSpaced) {
                        val startItemIndex = optionText?.indexOf("<br>") ?: 0
                        val q = optionText?.replace("<br>", "\n")
                        val spannable = SpannableString(q)
                        // An option without "<br>" has no second line to color.
                        if (startItemIndex >= 0)
                        spannable.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.cRedButtonOn)),
                            startItemIndex,
                            q?.length ?: 0,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        textView.text = spannable
                    }else {
                        textView.text = optionText
                    }

                    // The value from hhLessonAnswers.Correct travels on the tile's tag to
                    // onOptionClicked.
                    textView.tag = optionId
                }
            }

            // Runs on both branches, so the final count is shown even when the quiz is finished.
            updateProgress()

            // The value is negative so the tiles move up. For example, a 1920 px long side plus a
            // 400 px tile gives -2320 px.
            val moveDistance = -(baseOffset + optionSize).toFloat()
            val duration = QUESTION_DELAY.toLong()
            // With 20000 ms and eight tiles, each tile starts 2500 ms after the one before,
            // spreading them evenly over one pass.
            val stagger = duration / textViews.size

            if (moveAnimators == null) {
                moveAnimators = arrayOf(
                    ObjectAnimator.ofFloat(tvOption1, "translationY", 0f, moveDistance)
                        .setDuration(duration),
                    ObjectAnimator.ofFloat(tvOption2, "translationY", 0f, moveDistance)
                        .setDuration(duration),
                    ObjectAnimator.ofFloat(tvOption3, "translationY", 0f, moveDistance)
                        .setDuration(duration),
                    ObjectAnimator.ofFloat(tvOption4, "translationY", 0f, moveDistance)
                        .setDuration(duration),
                    ObjectAnimator.ofFloat(tvOption5, "translationY", 0f, moveDistance)
                        .setDuration(duration),
                    ObjectAnimator.ofFloat(tvOption6, "translationY", 0f, moveDistance)
                        .setDuration(duration),
                    ObjectAnimator.ofFloat(tvOption7, "translationY", 0f, moveDistance)
                        .setDuration(duration),
                    ObjectAnimator.ofFloat(tvOption8, "translationY", 0f, moveDistance)
                        .setDuration(duration)
                )
            }

            moveAnimators!!.forEachIndexed { index, animator ->
                animator.repeatCount = ObjectAnimator.INFINITE
                animator.startDelay = stagger * index
                // start replays each animator from 0 for every new question.
                animator.start()
            }

            // Advanced after each question is shown, so the next call moves one step further
            // through the unanswered list.
            questionIndex++
        }
    }

    private fun playHighlight(position: Int) {
        val view = textViews[position]

        // Tiles i and i + 4 share a highlight, matching the corner backgrounds that resetOptions
        // gives them.
        when (position) {
            0, 4 -> view.setBackgroundResource(R.drawable.highlight_animation1)
            1, 5 -> view.setBackgroundResource(R.drawable.highlight_animation2)
            2, 6 -> view.setBackgroundResource(R.drawable.highlight_animation3)
            3, 7 -> view.setBackgroundResource(R.drawable.highlight_animation4)
        }

        // The highlight resources must be AnimationDrawables, or this cast throws.
        val animation = view.background as AnimationDrawable
        animation.start()

        // Scheduled after the same 600 ms that the hold animation in onOptionClicked lasts.
        view.postDelayed(HideViewRunnable(view, 1), SELECTED_DISPLAY_TIME.toLong())
    }

    private fun resetOptions() {
        for ((index, textView) in textViews.withIndex()) {
            // Clearing the view animation removes any hold animation, and the zero-length
            // translationY(0) puts each tile back at its start after the drift.
            textView.animation = null
            textView.clearAnimation()
            textView.animate().translationY(0f).setDuration(0)
            when (index) {
                0, 4 -> {
                    textView.setBackgroundResource(R.drawable.left_top_bg)
                }

                1, 5 -> {
                    textView.setBackgroundResource(R.drawable.left_bottom_bg)
                }

                2, 6 -> {
                    textView.setBackgroundResource(R.drawable.right_bottom_bg)
                }

                3, 7 -> {
                    textView.setBackgroundResource(R.drawable.right_top_bg)
                }
            }

            // Removes the red text left by wrong answers.
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.cTextButton))
            textView.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AudioMuteEvent?) {
        // Only an event for this page's position restarts the quiz. The tiles are reset for any
        // event, after the new question has been filled in.
        if (event != null && event.position == position) {
            answeredList.clear()
            questionIndex = 0
            showNextQuestion()

            (parentFragment as LessonDetailFragment).setAudioToggleIcon(binding!!.ivAudioMute)
        }

        resetOptions()
    }

    /**
     * A right answer is counted, highlighted and moved into answerView, and the next question
     * follows after INITIAL_DISPLAY_TIME; a wrong one turns red. The parent plays the feedback.
     */
    private fun onOptionClicked(index: Int) {
        val textView = textViews[index]
        val question = currentQuestion ?: return
        // A tile without a tag counts as wrong.
        val correct = isCorrectFlag(textView.tag as String?)
        (parentFragment as? PageListener)?.playAnswerFeedback(correct)
        // A wrong tile stays enabled and the question stays current, so the learner can try
        // another tile.
        if (!correct) {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.cRedButtonOn))
            return
        }
        // Disabling every tile keeps a second tap from counting the same question again before the
        // next one appears.
        for (option in textViews) {
            option.isEnabled = false
        }
        // Cancelling stops the drift of all eight tiles.
        moveAnimators?.forEach { it.cancel() }
        answeredList.add(question)
        updateProgress()
        playHighlight(index)
        // A zero-distance TranslateAnimation serves as a 600 ms timer whose end is reported to
        // AnimationEndListener.
        val hold = TranslateAnimation(0f, 0f, 0f, 0f)
        hold.duration = SELECTED_DISPLAY_TIME.toLong()
        hold.setAnimationListener(AnimationEndListener(textView, this))
        textView.startAnimation(hold)
        textView.postDelayed(AnswerAnimationRunnable(this, 0), SELECTED_DISPLAY_TIME.toLong())
        textView.postDelayed(AnswerAnimationRunnable(this, 1), INITIAL_DISPLAY_TIME.toLong())
    }

    /** hhLessonAnswers.Correct marks the right answer with 1 (or true/yes). */
    private fun isCorrectFlag(value: String?): Boolean {
        // For example, " True " becomes "true" and counts. Null, "0" and any other text do not.
        val flag = value?.trim()?.lowercase() ?: return false
        return flag == "1" || flag == "true" || flag == "yes"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The endless option animators end with their views; the next view builds its own.
        moveAnimators?.forEach { it.cancel() }
        moveAnimators = null
        binding = null
    }

    companion object {
        /**
         * Length in ms of one full upward pass of a tile, which is also divided into the stagger
         * between tiles.
         */
        const val QUESTION_DELAY: Int = 20000
        /**
         * Length in ms of the highlight and the hold after a right answer.
         */
        const val SELECTED_DISPLAY_TIME: Int = 600
        /**
         * Delay in ms from a right answer to the second AnswerAnimationRunnable.
         */
        const val INITIAL_DISPLAY_TIME: Int = 3000
        /** Index of the first question shown after a reset (read by the answer runnables). */
        const val INITIAL_INDEX: Int = 0
    }

}
