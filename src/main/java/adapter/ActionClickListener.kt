package adapter

import android.view.View
import com.fendavo.data.ShortSentenceData
import app.lesson.DeleteItemAction
import media.AudioRecorder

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
                val context = fragment.N()
                val learningLang = fragment.getLearningLang()
                val dirPath = context.filesDir.path + "/" + learningLang
                if (fragment.recorder != null) {
                    AudioRecorder.start(dirPath, fragment.getRecordingPrefix() + "-" + data.sentenceSeqNo)
                }
            }
            1 -> {
                val fragment = adapter.listener.fragment
                fragment.postDelayed(12, DeleteItemAction(fragment, index, 1))
            }
            else -> {
                val player = adapter.mediaPlayer
                if (player != null && player.isPlaying) {
                    adapter.mediaPlayer?.stop()
                }
                adapter.resetPlayer()
                val fragment = adapter.listener.fragment
                if (fragment.recorder != null) {
                    AudioRecorder.stop()
                }
                // Clicking the selected row again clears the selection.
                val recordingAdapter = fragment.binding!!.recyclerView.adapter as RecordingAdapter
                if (recordingAdapter.selectedPosition == index) {
                    index = -1
                }
                (fragment.binding!!.recyclerView.adapter as RecordingAdapter).selectedPosition = index
                fragment.binding!!.recyclerView.adapter?.d()
            }
        }
    }
}
