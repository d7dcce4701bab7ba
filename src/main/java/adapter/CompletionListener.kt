package adapter

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.widget.ImageView
import com.fendavo.activity.FullScreenVideoActivity
import com.fendavo.fragment.AudioFragment
import com.fendavo.fragment.LessonDetailFragment
import com.fendavo.fragment.LessonVideoFragment
import com.fendavo.fragment.ShortSentenceFragment
import listener.CompletionCallback
import app.audio.AudioPlayer
import media.VideoPlayer

// The kind selects what the target is and how it reacts to the end of playback.
class CompletionListener(@JvmField val kind: Int, @JvmField val target: Any) :
    MediaPlayer.OnCompletionListener {

    override fun onCompletion(mediaPlayer: MediaPlayer) {
        when (kind) {
            0 -> {
                val viewHolder = target as ShortSentenceViewHolder
                viewHolder.playRecordingButton.setImageResource(2131231174)
            }
            1 -> {
                val fragment = target as ShortSentenceFragment
                fragment.onPlaybackComplete()
            }
            2 -> {
                val fragment = target as AudioFragment
                fragment.onAudioComplete()
            }
            3 -> {
                val audioPlayer = target as AudioPlayer
                (audioPlayer.binding.playIcon as ImageView).setImageResource(2131231226)
                audioPlayer.progressView?.removeCallbacks(audioPlayer.progressRunnable)
            }
            else -> {
                val videoPlayer = target as VideoPlayer
                val binding = videoPlayer.binding
                if (binding != null) {
                    (binding.playButton as ImageView?)?.setImageResource(2131231226)
                }
                val listener = videoPlayer.completionListener
                if (listener != null) {
                    val callback = listener as CompletionCallback
                    when (callback.kind) {
                        0 -> {
                            val activity: Activity = callback.target as FullScreenVideoActivity
                            activity.setResult(-1, Intent().putExtra("update_progress", true))
                            activity.finish()
                        }
                        else -> {
                            val fragment = callback.target as LessonVideoFragment
                            fragment.stopVideo()
                            fragment.updateProgress()
                            if (!fragment.mViewModel.state.isCompleted) {
                                fragment.binding!!.completedView.visibility = 0
                            }
                            val step = fragment.lessonStep
                            if (step == 1) {
                                (fragment.w as LessonDetailFragment).updateStatus(2)
                            } else if (step == 2) {
                                (fragment.w as LessonDetailFragment).updateStatus(3)
                            }
                        }
                    }
                }
            }
        }
    }
}
