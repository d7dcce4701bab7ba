/*
 * Provides the audio lesson page: it plays the lesson's short sentences through a SentencePlayer
 * and listens for mute events. onViewCreated points the player at the per-language folder under
 * the app's files directory, then loads the sentences for learningLang and lessonId from
 * DatabaseHelper. It also wires LessonAudioCallback and WriteCheckListener to this fragment. The
 * fragment is subscribed to EventBus only between onStart and onStop. A matching AudioMuteEvent
 * resets the UI, refreshes the parent's toggle icon and restarts playback. onDestroyView releases
 * the player and clears binding, so any binding!! access after that throws.
 */
package app.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.audio.SentencePlayer
import app.util.ViewHelper as AppUtils
import app.database.DatabaseHelper
import app.databinding.SearchBindingBase
import app.event.AudioMuteEvent
import app.lesson.LessonAudioCallback as AudioCallback
import com.fendavo.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LessonAudioFragment : LessonPageFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    @JvmField var binding: SearchBindingBase? = null
    val delayMillis = 3_000L
    lateinit var audioPlayerController: SentencePlayer
    /**
     * Created once per fragment instance with mode 0, and removed from the root view's queue when
     * the view is destroyed.
     */
    val resetTask = DelayedClickTask(this, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchBindingBase.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps events from arriving while the
        // page is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLabels()
        bindPage(binding!!.toolbar)

        audioPlayerController = SentencePlayer()
        // Audio files are read from a subfolder of filesDir named after learningLang.
        val path =
            requireContext().filesDir.path + "/" + learningLang

        // The player receives the emptyState view, the folder path and lessonOrder before any
        // sentences are set.
        audioPlayerController.setup(binding!!.emptyState, path, lessonOrder)

        val dbHelper = DatabaseHelper(requireContext())
        val sentences = dbHelper.getShortSentences(learningLang, lessonId)

        audioPlayerController.sentences = sentences
        // The callback holds this fragment with kind 1, so player events come back here.
        audioPlayerController.listener = AudioCallback(
                    this, 1)
        binding!!.subtitleText.setOnClickListener(
                            WriteCheckListener(this))
    }

    override fun setLabels() {
        binding!!.subtitleText.text =
            AppUtils.getLocalizedString(28)
    }

    /**
     * Returns the controls to their idle look: the subtitle is clickable again, the search input
     * is recoloured, the search icon is hidden and the title is cleared.
     */
    fun resetAudioUi() {
        binding!!.subtitleText.isEnabled = true
        binding!!.searchInput.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.black_olive_3)
        )
        binding!!.searchIcon.visibility = View.GONE
        binding!!.titleText.text = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending resetTask runs are removed before binding is nulled, so none of them can touch
        // the released views.
        binding!!.root.removeCallbacks(resetTask)
        // The player is released with every view; onViewCreated builds a new one.
        audioPlayerController.release()
        binding = null
    }

    /**
     * Delivered on the main thread because the handler touches views. Events for a different
     * page position are ignored. The parent must be a LessonMapFragment, or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AudioMuteEvent?) {
        // A null event does nothing.
        event?.let {
            if (it.position == position) {
                resetAudioUi()
                (parentFragment as LessonMapFragment).setAudioToggleIcon(binding!!.clearButton)
                audioPlayerController.restartFrom(true)
            }
        }
    }

    companion object {
        /** Mode DelayedClickTask reads before running; the default mode is 0. */
        const val defaultMode = 0
    }
}
