/*
 * Reacts to the end of media playback for one of several targets chosen by kind. Kind 0 updates a
 * recording row's button, kinds 1 and 2 tell a lesson screen to stop playback, kind 3 updates a
 * sentence player's controls, and other kinds update a video player. When the video player has a
 * completion callback, that callback's own kind decides between closing the full-screen video with
 * a result and advancing lesson progress. The target must have the type its kind expects, or the
 * cast fails with an exception.
 */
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
import app.audio.SentencePlayer as AudioPlayer
import app.databinding.AudioBinding
import app.audio.LessonVideoPlayer as VideoPlayer

// The kind selects what the target is and how it reacts to the end of playback.
class CompletionListener(@JvmField val kind: Int, @JvmField val target: Any) :
    MediaPlayer.OnCompletionListener {

    override fun onCompletion(mediaPlayer: MediaPlayer) {
        when (kind) {
            0 -> {
                val viewHolder = target as ShortSentenceViewHolder
                // The row's play button gets its fixed drawable once its recording has played to
                // the end.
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
                // Pending posts of the progress runnable are removed from the seek bar, so
                // progress stops updating after the clip ends.
                audioPlayer.progressView?.removeCallbacks(audioPlayer.progressRunnable)
            }
            else -> {
                val videoPlayer = target as VideoPlayer
                val binding = videoPlayer.binding
                // The video player may have no controls bound, in which case only the callback
                // below runs.
                if (binding != null) {
                    (binding.playButton as ImageView?)?.setImageResource(2131231226)
                }
                val listener = videoPlayer.completionListener
                if (listener != null) {
                    val callback = listener as CompletionCallback
                    // Callback kind 0 targets the full-screen video activity; every other kind
                    // targets the lesson text screen.
                    when (callback.kind) {
                        0 -> {
                            val activity: Activity = callback.target as FullScreenVideoActivity
                            // -1 is Activity.RESULT_OK, so the caller receives the update_progress
                            // flag set to true before the activity closes.
                            activity.setResult(-1, Intent().putExtra("update_progress", true))
                            activity.finish()
                        }
                        else -> {
                            val fragment = callback.target as LessonTextFragment2
                            // Pending hide callbacks are removed so nothing queued earlier runs
                            // after playback has ended.
                            fragment.removeHideCallbacks()
                            val step = fragment.lessonType
                            // Lesson type 1 advances the parent map's progress to 2 and type 2
                            // advances it to 3; any other type leaves progress unchanged.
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

// The players' and screens' members under the names this listener uses.
private fun ShortSentenceFragment.onPlaybackComplete() = stopPlayback()
private fun AudioFragment.onAudioComplete() = stopPlayback()
private val AudioBinding.playIcon get() = playButton
private val AudioPlayer.progressView get() = seekBar
private val AudioPlayer.progressRunnable get() = progressUpdater
private val VideoPlayer.binding get() = controls
private val VideoPlayer.completionListener get() = listener
