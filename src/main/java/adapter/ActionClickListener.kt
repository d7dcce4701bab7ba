package adapter

import android.view.View
import com.fendavo.data.ShortSentenceData
import app.lesson.DeleteItemAction
import app.audio.AudioPlayer
import adapter.ShortSentenceAdapter as RecordingAdapter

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
                val data = fragment.listeners[index] as ShortSentenceData
                val context = fragment.requireContext()
                val learningLang = fragment.getLearningLang()
                val dirPath = context.filesDir.path + "/" + learningLang
                if (fragment.recorder != null) {
                    AudioPlayer.play(dirPath, fragment.getLessonOrder() + "-" + data.sentenceSeqNo)
                }
            }
            1 -> {
                val fragment = adapter.listener.fragment
                fragment.showDialog(12, DeleteItemAction(fragment, index, 1))
            }
            else -> {
                val player = adapter.player
                if (player != null && player.isPlaying) {
                    adapter.player?.stop()
                }
                adapter.resetPlayer()
                val fragment = adapter.listener.fragment
                if (fragment.recorder != null) {
                    AudioPlayer.stop()
                }
                // Clicking the selected row again clears the selection.
                val recordingAdapter = fragment.binding!!.episodesList.adapter as RecordingAdapter
                if (recordingAdapter.selectedPosition == index) {
                    index = -1
                }
                (fragment.binding!!.episodesList.adapter as RecordingAdapter).selectedPosition = index
                fragment.binding!!.episodesList.adapter?.notifyDataSetChanged()
            }
        }
    }
}
