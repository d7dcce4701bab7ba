/*
 * Plays a lesson's sentences one audio file at a time through a single MediaPlayer and keeps the
 * audio controls in step. setup must run first: it creates the player, fills the lateinit binding
 * and path fields, and then wires the seek bar and buttons. playCurrent loads the file for
 * sentences[index], and its prepared callback sizes the seek bar, starts progressUpdater and plays
 * when playWhenPrepared is set. updateNavButtons sets the arrow images from index and, at the last
 * sentence, reports the finished step to the lesson map; release stops the updater and frees the
 * player.
 */
package app.audio

import adapter.CompletionListener
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import app.lesson.LessonAudioFragment
import app.lesson.LessonDetailFragment
import app.lesson.LessonMapFragment
import app.lesson.LessonAudioCallback as StepHolder
import com.fendavo.R
import com.fendavo.data.ShortSentenceData
import app.databinding.AudioBinding
import app.audio.PlaybackCallback as StepListener

class SentencePlayer {
    @JvmField
    var sentences: List<*>? = null
    private lateinit var audioFolderPath: String
    @JvmField
    var index = 0
    private lateinit var lessonOrder: String
    @JvmField
    var listener: StepListener? = null
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    @JvmField
    var seekBar: AppCompatSeekBar? = null
    lateinit var binding: AudioBinding
    @JvmField
    var state = 0
    /** Whether a prepared sentence starts at once; restartFrom(false) only prepares the first one. */
    @JvmField
    var playWhenPrepared = true

    // Keeps the seek bar in step with the playback position
    @JvmField
    val progressUpdater: Runnable = object : Runnable {
        // Reposts itself every 100 ms until mediaPlayer is null or release removes it. The bar's
        // progress is the position in milliseconds, which matches the max set from the duration.
        override fun run() {
            val player = mediaPlayer ?: return
            seekBar?.setProgress(player.currentPosition)
            seekBar?.postDelayed(this, 100)
        }
    }

    fun setup(binding: AudioBinding, audioFolderPath: String, lessonOrder: String) {
        this.mediaPlayer = MediaPlayer()
        mediaPlayer!!.setOnCompletionListener(CompletionListener(3, this))
        this.binding = binding
        this.audioFolderPath = audioFolderPath
        this.lessonOrder = lessonOrder

        seekBar = binding.seekBar
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser skips the changes progressUpdater makes, so only a drag seeks; with a
                // 4200 ms clip, dragging to the middle calls seekTo(2100).
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer!!.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Acts as a toggle: a stopped or paused player starts and shows the pause icon, and a
        // playing one pauses and shows the play icon.
        binding.playButton.setOnClickListener {
            if (mediaPlayer != null) {
                if (!mediaPlayer!!.isPlaying) {
                    play()
                } else {
                    mediaPlayer!!.pause()
                    binding.playButton.setImageResource(R.drawable.ic_audio_play)
                }
            }
        }

        binding.nextButton.setOnClickListener {
            if (index < sentences!!.size - 1) {
                index++
                playWhenPrepared = true
                playCurrent() // Play the current index after incrementing
            }
            updateNavButtons() // Now update the button images after the index has changed
        }

        binding.previousButton.setOnClickListener {
            if (index > 0) {
                index--
                playWhenPrepared = true
                playCurrent() // Play the current index after decrementing
            }
            updateNavButtons() // Update the button images after the index has changed
        }
        // Previous/next also tell the page (ControlClickListener), so its sentence text follows.
        binding.nextButton.setOnClickListener(ControlClickListener(this, 1))
        binding.previousButton.setOnClickListener(ControlClickListener(this, 2))
    }

    private fun play() {
        if (mediaPlayer != null) {
            if (!mediaPlayer!!.isPlaying) {
                mediaPlayer!!.start()
                binding.playButton.setImageResource(R.drawable.ic_audio_pause)
            }
        }
    }

    fun playCurrent() {
        // Does nothing until both the player and the list exist; the list item must be
        // ShortSentenceData, or the cast throws.
        if (mediaPlayer != null && sentences != null) {
            val s = sentences!![index] as ShortSentenceData
            try {
                mediaPlayer?.reset()
                // The file name is lessonOrder-sentenceSeqNo.mp3 in the audio folder, so order "3"
                // and sequence 7 give "3-7.mp3"; reset first returns the player to its idle state
                // so a new source can be set.
                mediaPlayer?.setDataSource("$audioFolderPath/$lessonOrder-${s.sentenceSeqNo}.mp3")
                mediaPlayer?.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                mediaPlayer?.prepare()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Each prepare restarts the bar at 0, with the new clip's length as its max.
            mediaPlayer?.setOnPreparedListener { mp ->
                seekBar?.setProgress(0)
                seekBar?.setMax(mp.duration)
                seekBar?.postDelayed(progressUpdater, 100)
                if (playWhenPrepared) play()
            }
        }
    }

    fun release() {
        // The updater is removed first so that it does not read the position of a player being
        // released.
        seekBar?.removeCallbacks(progressUpdater)
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) mediaPlayer?.stop()
            mediaPlayer?.release()
        }
    }

    fun updateNavButtons() {
        if (index > 0) {
            binding.previousButton.setImageResource(R.drawable.ic_audio_previous_active)
        } else {
            binding.previousButton.setImageResource(R.drawable.ic_audio_previous_inactive)
        }

        // A null list counts as empty, so with no sentences index 0 is treated as the last one.
        val count = if ((sentences == null)) 0 else sentences!!.size

        // With 5 sentences, indices 0 to 3 keep next active, and index 4 takes the else branch.
        if (index < count - 1) {
            binding.nextButton.setImageResource(R.drawable.ic_audio_next_active)
        } else {
            // Last sentence reached: report the finished step to the lesson screen
            if (listener != null) {
                // listener must be a LessonAudioCallback, or the cast throws. Its index picks the
                // host: 0 means a LessonDetailFragment, which reports step 4, and any other value
                // means a LessonAudioFragment, which reports step 5, each through its parent
                // LessonMapFragment.
                val audioListener = listener as StepHolder
                when (audioListener.index) {
                    0 -> ((audioListener.fragment as LessonDetailFragment).parentFragment as LessonMapFragment)
                        .updateLessonProgress(4)
                    else -> ((audioListener.fragment as LessonAudioFragment).parentFragment as LessonMapFragment)
                        .updateLessonProgress(5)
                }

            }
            binding.nextButton.setImageResource(R.drawable.ic_audio_next_inactive)

        }
    }

    fun restartFrom(autoPlay: Boolean){
        // Goes back to the first sentence; autoPlay false only loads it and leaves the play button
        // to start it.
        index = 0
        playWhenPrepared = autoPlay
        playCurrent()
        binding.previousButton.setImageResource(R.drawable.ic_audio_previous_inactive)
        // performClick runs the play button's toggle, the same as a tap.
        if(autoPlay) binding.playButton.performClick()
    }
}
