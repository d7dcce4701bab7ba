/*
 * Routes clicks on a recording row's buttons to the recording screen. Kind 0 plays the stored
 * recording for the row's sentence, kind 1 hands a delete action for the row to a screen dialog,
 * and every other kind stops playback and toggles the row's selection. Each listener keeps the
 * adapter, row position and kind it was built with. The private extensions at the end map the
 * names used here onto the screen's, adapter's and binding's members.
 */
package adapter

import android.view.View
import com.fendavo.data.ShortSentenceData
import app.lesson.DeleteItemAction
import app.audio.AudioPlayer as AudioRecorder
import adapter.ShortSentenceAdapter as RecordingAdapter
import app.audio.FinishListener
import app.databinding.PlayerControlsBinding
import app.lesson.LessonDetailFragment

// The kind selects which button of a recording row was clicked.
class ActionClickListener(
    @JvmField val adapter: RecordingAdapter,
    @JvmField val position: Int,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        var index = position
        when (kind) {
            0 -> {
                val fragment = adapter.listener.fragment
                val data = fragment.shortSentenceList[index] as ShortSentenceData
                val context = fragment.requireContext()
                val learningLang = fragment.getLearningLang()
                // Recordings live in a folder named for the learning language under the app's
                // files directory, named lesson order, dash, sentence number: order "3" and
                // sentence 5 give "3-5".
                val dirPath = context.filesDir.path + "/" + learningLang
                // Playback starts only when the screen has no active recorder, so this click does
                // nothing while a recording is in progress.
                if (fragment.recorder == null) {
                    AudioRecorder.play(dirPath, fragment.getLessonOrder() + "-" + data.sentenceSeqNo)
                }
            }
            1 -> {
                val fragment = adapter.listener.fragment
                // Nothing is deleted here; a DeleteItemAction for this row goes to the screen's
                // dialog 12 as its finish listener.
                fragment.postDelayed(12, DeleteItemAction(fragment, index, 1))
            }
            else -> {
                val player = adapter.mediaPlayer
                if (player != null && player.isPlaying) {
                    adapter.mediaPlayer?.stop()
                }
                // The adapter's player is reset even when nothing was playing.
                adapter.resetPlayer()
                val fragment = adapter.listener.fragment
                if (fragment.recorder != null) {
                    AudioRecorder.stop()
                }
                // Clicking the selected row again clears the selection.
                val recordingAdapter = fragment.binding!!.recyclerView.adapter as RecordingAdapter
                // With row 2 selected, clicking row 2 sets -1 so no row is selected, while
                // clicking row 4 selects row 4.
                if (recordingAdapter.selectedPosition == index) {
                    index = -1
                }
                (fragment.binding!!.recyclerView.adapter as RecordingAdapter).selectedPosition = index
                // The whole list is redrawn so both the old and the new selected row update;
                // episodesList is the same view as recyclerView.
                fragment.binding!!.episodesList.adapter?.notifyDataSetChanged()
            }
        }
    }
}

// The recording screen's members under the names this listener uses.
private val LessonDetailFragment.shortSentenceList get() = listeners
private fun LessonDetailFragment.postDelayed(code: Int, onOk: FinishListener?) = showDialog(code, onOk)
private val RecordingAdapter.mediaPlayer get() = player
private val PlayerControlsBinding.recyclerView get() = episodesList
