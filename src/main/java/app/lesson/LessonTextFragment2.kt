/*
 * Provides the video lesson page. At pager positions 1 and 2 it plays lesson<lessonOrder>.mp4 from
 * the language folder, loads short sentences for subtitles, and builds a paired list from two
 * hhLessonSentenceInfo queries. Position 1 lists the learning-language texts and highlights the
 * current sentence; position 2 lists the sentence pairs and shows the translation. showSentence
 * drives the subtitle views, and updateControls sets their visibility from the view model. The
 * player resumes in onResume, pauses in onPause and is released in onDestroyView. mViewModel must
 * be set by initViewModel before the view is created.
 */
package app.lesson

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.compat.MultiTaskRunnable
import app.database.DatabaseHelper
import app.databinding.VideoPlayerBindingBase
import app.audio.LessonVideoPlayer
import app.util.ViewHelper as AppUtils
import app.player.VideoEventListener
import kotlin.Pair as HighlightRange
import app.util.Logger
import account.LessonViewModel
import com.fendavo.data.ShortSentenceData
import adapter.HighlightAdapter as LessonTextAdapter
import adapter.ShortSentenceAdapter2
import adapter.TouchInterceptor
import adapter.ClickHandler2
import java.io.File

class LessonTextFragment2 : LessonPageFragment() {
    @JvmField var binding: VideoPlayerBindingBase? = null
    lateinit var mViewModel: LessonViewModel
    /**
     * Null at positions other than 1 and 2, and after onDestroyView; every use is guarded.
     */
    @JvmField var videoPlayer: LessonVideoPlayer? = null
    /**
     * Uses kind 22, the same number as screenId; removeHideCallbacks takes it off subtitleText's
     * queue.
     */
    @JvmField val hideRunnable = MultiTaskRunnable(22, this)
    /**
     * Initialised only in the position 1 and 2 branch of onViewCreated, so showSentence throws at
     * other positions.
     */
    lateinit var shortSentenceData: ArrayList<ShortSentenceData>
    /**
     * A field of the fragment, not the view, so a recreated view reopens at the last shown
     * sentence.
     */
    @JvmField var currentIndex = 0
    /**
     * The smaller screen side is used as the width that sets the video height below.
     */
    val screenWidth = AppUtils.getMinScreenSide()
    val learningTexts = ArrayList<String>()
    /** Page position in the lesson pager: step 1 is the video with its text, step 2 adds the translation. */
    val lessonType: Int
        get() = position

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VideoPlayerBindingBase.inflate(inflater, container, false)
        return binding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLabels()
        // The layout binds to the view model, which needs initViewModel to have run first.
        binding!!.viewModel = mViewModel
        bindPage(binding!!.controls)

        if (lessonType == 1 || lessonType == 2) {
            val videoFile =
                File(requireContext().filesDir.path + "/" + learningLang, "lesson" + lessonOrder + ".mp4")
            videoPlayer = LessonVideoPlayer(videoFile)
            val dbHelper = DatabaseHelper(requireContext())
            // These rows feed the subtitles; the list built below feeds the playlist.
            shortSentenceData = dbHelper.getShortSentences(learningLang, lessonId)
            showSentence(currentIndex)
            updateControls()
            // A second helper is used for the raw queries, and the finally block always closes it.
            var db = DatabaseHelper(requireContext())
            // Example: lessonId 31 becomes 1 and 60 becomes 30, while 30 stays 30.
            val localId = lessonId
            val list = ArrayList<ShortSentenceData>()
            val nativeLang = DatabaseHelper.getLearningLanguage()
            // Lesson numbers above 30 wrap around
            val newLocalId = if (localId > 30) (localId - 1) % 30 + 1 else localId
            // Both queries filter on LessonNo and order by SentenceSeqNo, so row i of the learning
            // cursor pairs with row i of the native cursor.
            val flText = "SELECT SentenceSeqNo, SentenceText FROM hhLessonSentenceInfo where SentenceLanguage = ? And LessonNo = ? Order by SentenceSeqNo"
            val enText = "SELECT SentenceText FROM hhLessonSentenceInfo where SentenceLanguage = ? And LessonNo = ? Order by SentenceSeqNo"
            Logger.log("query is : $flText")
            Logger.log("query is : $enText")

            try {
                db.openDatabase()
                val flSD = db.database?.rawQuery(flText, arrayOf(learningLang, newLocalId.toString()))
                val enSD = db.database?.rawQuery(enText, arrayOf(nativeLang, newLocalId.toString()))

                // If either cursor is null, the list stays empty and so does the playlist.
                if (flSD != null && enSD != null) {
                    // The loop count comes only from the learning-language cursor.
                    val count = flSD.count
                    flSD.moveToFirst()
                    enSD.moveToFirst()

                    for (i in 0 until count) {
                        val fullId = flSD.getString(0)
                        val flText = flSD.getString(1)
                        val enText = enSD.getString(0)
                        val sentenceData = ShortSentenceData(fullId, flText, null, enText, 0, null)
                        list.add(sentenceData)
                        flSD.moveToNext()
                        enSD.moveToNext()
                    }
                    flSD.close()
                    enSD.close()
                }
            } catch (e: Exception) {
                Log.e("DBHelper", e.message.toString())
                e.printStackTrace()
            } finally {
                db.close()
            }

// learningTexts feeds LessonTextAdapter and is also what showSentence searches when it highlights.
// A view made again for this fragment lists its texts once, not after the last view's.
learningTexts.clear()
// Takes only the learning-language text of each pair, in sequence order.
for (data in list) {
            learningTexts.add(data.learningLangText)
        }


            val context = binding!!.playlist.context
        
            // Position 1 setup: a vertical list of learning texts with one divider; position 2
            // replaces it below.
            binding!!.playlist.layoutManager = LinearLayoutManager(
                               context
                                    )
                                    binding!!.playlist.adapter = LessonTextAdapter(learningTexts)
                                       binding!!.playlist.addItemDecoration(
                                
                                           DividerItemDecoration(
                                            
                            requireContext(),
                              LinearLayoutManager.VERTICAL)
                                  )

            if (lessonType == 2) {
                     binding!!.playlist.layoutManager = LinearLayoutManager(context)
                // Position 2 shows the full pairs, including the native-language text.
                binding!!.playlist.adapter = ShortSentenceAdapter2(list)
                // Replaces the divider added above, so the list keeps one.
                binding!!.playlist.removeItemDecorationAt(0)
       binding!!.playlist.addItemDecoration(
                          
                                    DividerItemDecoration(
                                        
                    requireContext(),
                                         LinearLayoutManager.VERTICAL)
                                         )
            }

            // Added at both positions after the adapter is chosen.
            binding!!.playlist.addOnItemTouchListener(TouchInterceptor(2))
        }

        // 16:9 video surface
        val height = (screenWidth * 0.5625).toInt()
        // Example: a screenWidth of 1080 gives 1080 * 0.5625 = 607.5, which truncates to 607
        // pixels.
        val p = binding!!.surfaceView.layoutParams
        p.height = height
        binding!!.surfaceView.layoutParams = p
        updateBackground()
        // Positions without a player keep the sized surface and background but get no video
        // wiring.
        if (videoPlayer != null) {
            videoPlayer!!.attachSurface(binding!!.surfaceView)
        }
        if (videoPlayer != null) {
            videoPlayer!!.attachController(binding!!.overlay, false)
        }
        if (videoPlayer != null) {
            videoPlayer!!.listener =
                VideoEventListener(1, this)
        }
        // Both PlayerClickListener instances hold this fragment, with kind 0 for the thumbnail and
        // kind 1 for the title.
        binding!!.thumbnail.setOnClickListener(
                            PlayerClickListener(this, 0))
       binding!!.statusText.setOnClickListener(
                            ClickHandler2(height, 8, this))
      
       binding!!.titleText.setOnClickListener(
                            PlayerClickListener(this, 1))
    }

    /**
     * The surface is reattached before resume so playback has a target; super runs last.
     */
    override fun onResume() {
        updateBackground()
        if (videoPlayer != null) {
            videoPlayer!!.attachSurface(binding!!.surfaceView)
        }
        if (videoPlayer != null) {
            videoPlayer!!.resume()
        }
        super.onResume()
    }

    override fun onPause() {
        // Playback stops before pending hide callbacks are dropped, so no hide fires while the
        // page is paused.
        if (videoPlayer != null) {
            videoPlayer!!.pause()
        }
        removeHideCallbacks()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view's video player goes with it; onViewCreated makes a new one.
        videoPlayer?.release()
        videoPlayer = null
        // After this, every binding!! in the methods below throws until onCreateView runs again.
        binding = null
    }

    override fun setLabels() {
        binding!!.statusText.text =
            AppUtils.getLocalizedString(67)
        binding!!.titleText.text =
                            AppUtils.getLocalizedString(98)
    }

    override fun initViewModel() {
        // The provider is scoped to this fragment, so the model lives as long as the fragment, not
        // the view.
        mViewModel = ViewModelProvider(this).get(LessonViewModel::class.java)
    }

    fun removeHideCallbacks() {
        binding!!.subtitleText.removeCallbacks(hideRunnable)
    }

    /**
     * index must be within shortSentenceData. The learning text goes to subtitleText, and at
     * position 2 the native text goes to timeText. learningLangRegText is shown as HTML in
     * durationText when present, and durationText is hidden otherwise.
     */
    fun showSentence(index: Int) {
        currentIndex = index
        val sentence = shortSentenceData[index]
        binding!!.subtitleText.text = sentence.learningLangText
        if (lessonType == 2) {
            binding!!.timeText.text = sentence.nativeLangText
        }

        val text = sentence.learningLangRegText
        if (text != null) {
            binding!!.durationText.visibility = View.VISIBLE
            val result = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding!!.durationText.text = result
        } else {
            binding!!.durationText.visibility = View.GONE
        }
        val drawer = binding!!.playlist

// Highlighting runs only at position 1, while the playlist is visible and the view model's
// highlightSentence flag is set.
if (drawer.visibility == View.VISIBLE && lessonType == 1) {
            // Highlight the current sentence inside the lesson text list
            if (mViewModel.highlightSentence.get()) {
                            val localText = sentence.learningLangText
                            var found = -1
                            var range: HighlightRange<Int, Int>? = null

                // Each match overwrites the last, so the last text that contains the sentence
                // wins. Example: in "Hello there. How are you?", the sentence "How are you?"
                // starts at 13, giving the range (13, 25).
                for ((i, t) in learningTexts.withIndex()) {
                                        val start = t.indexOf(localText)
                                        if (start != -1) {
                                    range = HighlightRange(start, start + localText.length)
                                            found = i
                                        }
                                }
                            if (found != -1) {

                    if ( binding!!.playlist.adapter != null) {
                                val oldPosition =
                                    (binding!!.playlist.adapter as LessonTextAdapter).selectedPosition
                                (binding!!.playlist.adapter as LessonTextAdapter).selectedPosition = found
                                (binding!!.playlist.adapter as LessonTextAdapter).highlightRange = range

                    // The old row is redrawn only if it was set and differs; the new row is always
                    // redrawn, so a changed range on the same row still shows.
                    if (oldPosition != -1 && oldPosition != found) {
                                    (binding!!.playlist.adapter as LessonTextAdapter).notifyItemChanged(oldPosition)
                                }
                                (binding!!.playlist.adapter as LessonTextAdapter).notifyItemChanged(found)
                            }
                        }
                    }
                }
            }

    fun updateBackground() {
        // Example: lessonOrder 3 looks up the drawable "lesson_info3"; a missing name yields id 0,
        // which clears the background.
        val bgResId = resources.getIdentifier(
            "lesson_info" + lessonOrder,
            "drawable", requireContext().applicationInfo.packageName
        )
        binding!!.surfaceView.setBackgroundResource(bgResId)
    }

    fun updateControls() {
        // statusText is always visible. If controlsVisible is set, subtitle, time and duration are
        // hidden. Otherwise the subtitle shows, and durationText shows when
        // Logger.isSpaced(learningLang) is true. At positions other than 2 the early return leaves
        // timeText as it was, while position 2 makes it visible.
        binding!!.statusText.visibility = View.VISIBLE
        var timeVisibility = View.VISIBLE
        if (mViewModel.controlsVisible.get()) {
            binding!!.subtitleText.visibility = View.GONE
            timeVisibility = View.GONE
            binding!!.durationText.visibility = View.GONE
        } else {
            binding!!.subtitleText.visibility = View.VISIBLE
            if (Logger.isSpaced(learningLang)) {
                binding!!.durationText.visibility = View.VISIBLE
            }
            if (lessonType != 2) return
        }
        binding!!.timeText.visibility = timeVisibility
    }
    companion object {
        /** The kind of MultiTaskRunnable that tracks the video position for this page. */
        const val screenId = 22
    }
}

// The video surface under the name this page uses.
private val VideoPlayerBindingBase.surfaceView get() = surface
