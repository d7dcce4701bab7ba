package adapter

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.widget.ImageView
import com.fendavo.activity.FullScreenVideoActivity
import app.lesson.WordListFragment as AudioFragment
import app.lesson.LessonMapFragment
import app.lesson.LessonTextFragment2
import app.lesson.LessonDetailFragment as ShortSentenceFragment
import app.player.VideoEventListener as CompletionCallback
import app.audio.SentencePlayer
import app.audio.LessonVideoPlayer as VideoPlayer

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
                fragment.stopPlayback()
            }
            2 -> {
                val fragment = target as AudioFragment
                fragment.stopPlayback()
            }
            3 -> {
                val audioPlayer = target as SentencePlayer
                (audioPlayer.binding.playButton as ImageView).setImageResource(2131231226)
                audioPlayer.seekBar?.removeCallbacks(audioPlayer.progressUpdater)
            }
            else -> {
                val videoPlayer = target as VideoPlayer
                val binding = videoPlayer.controls
                if (binding != null) {
                    (binding.playButton as ImageView?)?.setImageResource(2131231226)
                }
                val listener = videoPlayer.listener
                if (listener != null) {
                    val callback = listener as CompletionCallback
                    when (callback.kind) {
                        0 -> {
                            val activity: Activity = callback.target as FullScreenVideoActivity
                            activity.setResult(-1, Intent().putExtra("update_progress", true))
                            activity.finish()
                        }
                        else -> {
                            val fragment = callback.target as LessonTextFragment2
                            fragment.removeHideCallbacks()
                            val step = fragment.lessonType
                            if (step == 1) {
                                (fragment.parentFragment as LessonMapFragment).updateLessonProgress(2)
                            } else if (step == 2) {
                                (fragment.parentFragment as LessonMapFragment).updateLessonProgress(3)
                            }
                        }
                    }
                }
            }
        }
    }
}
