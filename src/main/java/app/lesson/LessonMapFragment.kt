/*
 * Hosts a lesson pager under a header with a drawer list of lessons, a course progress bar and
 * feedback for answers. onCreateView reads the language, order and id arguments and inflates the
 * binding, and onViewCreated then sizes the drawer, loads the two feedback clips, reads the mute
 * preference, wires the pager and, on first creation only, opens the full-screen video. The
 * video's result either marks step 1 done or leaves the pager as back does. answerAudioMuted is
 * shared by the toggle icon and playAnswerFeedback, and onDestroyView releases the sound pool and
 * binding that onViewCreated built.
 */
package app.lesson

import adapter.LanguageAdapter2
import android.app.Activity
import android.content.Intent
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibrationEffect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.database.LessonProgress
import app.databinding.ActivityMainBinding
import app.dispatch.CallbackDispatcher
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.activity.FullScreenVideoActivity
import app.util.Logger
import app.prefs.PreferenceStore

class LessonMapFragment : BillingFragment(), PageListener {

    /**
     * Non-null only from onCreateView to onDestroyView; every binding!! outside that window
     * throws.
     */
    @JvmField var binding: ActivityMainBinding? = null
    /**
     * Null before onViewCreated and after onDestroyView, and playAnswerFeedback then returns
     * without sound.
     */
    private var soundPool: SoundPool? = null
    private var vibrator: Vibrator? = null
    /**
     * Stays -1 if opening the asset throws, because the catch leaves it unchanged.
     */
    private var correctSoundId: Int = -1
    private var incorrectSoundId: Int = -1
    /**
     * Silences only the clips; a wrong answer still vibrates.
     */
    @JvmField var answerAudioMuted = false
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var learningLang: String
    private lateinit var lessonOrder: String
    /**
     * Defaults to 1 when there is no bundle or key; the parameter of updateLessonProgress shadows
     * it.
     */
    private var lessonId: Int = 1

    /**
     * Must be registered while the fragment is constructed; registering after it is created
     * throws. An OK result with update_progress marks step 1 (watch) done. Any other result leaves
     * the pager as back does (its back stack entry pops), instead of finishing
     * the host activity.
     */
    private val fullScreenLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null)
                { if (result.data!!.getBooleanExtra("update_progress", false)) updateLessonProgress(1) }
            else
                requireActivity().onBackPressed()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLabels()

        // One dp per row is added for the divider that each list row gets.
        val headerHeight = ViewHelper.dpToPx(1)
        val menuHeight = ViewHelper.dpToPx(32)
        val params = binding!!.menuButton.layoutParams
        params.height = menuHeight
        binding!!.menuButton.layoutParams = params

        // Eight rows plus divider, in pixels: with ITEM_HEIGHT 100 px and 1 dp = 3 px, the list is
        // (100 + 3) × 8 = 824 and the drawer 96 + 824 = 920 px.
        val listHeight = (LanguageAdapter2.ITEM_HEIGHT + headerHeight) * 8
        val listParams = binding!!.slidingDrawer.layoutParams
        listParams.height = menuHeight + listHeight
        binding!!.slidingDrawer.layoutParams = listParams

        // Pages
        binding!!.pageList.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = LanguageAdapter2(Logger.getLessonList(), ItemActionListener(1, this@LessonMapFragment))
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }

        // Progress
        binding!!.progressIndicator.setMaxProgress(LESSON_COUNT)
        LessonProgress.defaultConfig.getCourseProgressStore()
        // Completed count for this language and order, against a maximum of LESSON_COUNT (8).
        binding!!.progressIndicator.setProgress(LessonProgress.countCompletedLessons(learningLang, lessonOrder))

        // Null when no vibrator service exists; the ?. calls then do nothing.
        vibrator = ContextCompat.getSystemService(requireContext(), Vibrator::class.java)
        val aa = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        // Two streams let both clips overlap; a third play stops one of them.
        soundPool = SoundPool.Builder()
            .setMaxStreams(2)
            .setAudioAttributes(aa)
            .build()

        try {
            val correctDescriptor = requireContext().assets.openFd("correct.mp3")
            // load is asynchronous, so a play before loading finishes can be silent; ?: -1 covers
            // a null pool.
            correctSoundId = soundPool?.load(correctDescriptor, 1) ?: -1
            correctDescriptor.close()
            val incorrectDescriptor = requireContext().assets.openFd("incorrect.mp3")
            incorrectSoundId = soundPool?.load(incorrectDescriptor, 1) ?: -1
            incorrectDescriptor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Answer audio
        answerAudioMuted = PreferenceStore.getPreferences().getBoolean("answer_audio_muted", false)

        val adapter = LessonPagerAdapter(this, this)
        binding!!.pager.adapter = adapter

        // INVISIBLE keeps the bar's layout space; binding?. makes a late callback after
        // onDestroyView do nothing.
        binding!!.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding?.navigationBar?.root?.visibility = View.INVISIBLE
            }
        })
        // Page shown: the drawer marks it and pages 3-6 get their AudioMuteEvent (CallbackDispatcher, lesson list).
        binding!!.pager.registerOnPageChangeCallback(CallbackDispatcher(3, this))

        binding!!.logoImage.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Drawer
        setupDrawer(binding!!.drawerLayout, binding!!.rootLayout, binding!!.navigationBar, learningLang)

        // Only when there is no saved state, so the video is not launched again when the fragment
        // is recreated.
        savedInstanceState ?: openFullScreenVideo()
    }

    override fun setLabels() {
        val text = ViewHelper.getLocalizedString(60) + ":"
        binding!!.titleView.text = text
    }

    /**
     * A correct answer plays its clip unless muted; a wrong one vibrates for 500 ms first, so
     * muted and wrong gives vibration only.
     */
    override fun playAnswerFeedback(correct: Boolean) {
        val soundId: Int
        if (correct) {
            if (answerAudioMuted)
                return
            soundId = correctSoundId
        } else {
            // API 26 and later take a VibrationEffect; older versions use the deprecated
            // millisecond overload for the same 500 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator?.vibrate(500L)
            }
            if (answerAudioMuted)
                return
            soundId = incorrectSoundId
        }

        // A local copy lets the null check smart-cast, which the mutable field does not allow.
        val pool = soundPool
        if (pool == null)
            return
        // Full left and right volume, priority 0, loop 0 (play once) and rate 1 (normal speed).
        pool.play(soundId, 1f, 1f, 0, 0, 1f)
    }

    /**
     * The click flips the shared flag, writes it asynchronously with apply and redraws the icon,
     * so the next answer already follows the new setting.
     */
    override fun setAudioToggleIcon(imageView: ImageView) {
        val iconRes = if (answerAudioMuted) R.drawable.ic_sound_off else R.drawable.ic_sound
        imageView.setImageResource(iconRes)
        imageView.setOnClickListener {
            answerAudioMuted = !answerAudioMuted
            PreferenceStore.getPreferences().edit().putBoolean("answer_audio_muted", answerAudioMuted).apply()
            imageView.setImageResource(if (answerAudioMuted) R.drawable.ic_sound_off else R.drawable.ic_sound)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the returned root.
        binding = ActivityMainBinding.inflate(inflater, container, false)
        // A missing bundle or key gives "English", "1" and 1.
        learningLang = arguments?.getString("learning_lang", "English") ?: "English"
        lessonOrder = arguments?.getString("lesson_order", "1") ?: "1"
        lessonId = arguments?.getInt("lesson_id", 1) ?: 1
        return binding!!.root
    }

    /**
     * The result comes back through fullScreenLauncher.
     */
    override fun openFullScreenVideo() {
        val intent = Intent(requireContext(), FullScreenVideoActivity::class.java)

        // Запускаем Activity для получения результата
        intent.putExtra("learning_lang", learningLang)
        intent.putExtra("lesson_order", lessonOrder)
        fullScreenLauncher.launch(intent)
    }

    override fun updateLessonProgress(lessonId: Int) {
        // For "English", order "1" and step 1 the key is "lesson_English_1_1".
        val key = "lesson_" + learningLang + "_" + lessonOrder + "_" + lessonId
        // A lesson is counted only the first time it is completed
        if (!LessonProgress.sharedPref.getBoolean(key, false)) {
            LessonProgress.sharedPref.edit().putBoolean(key, true).apply()
            // Re-read from LessonProgress instead of incremented, so the bar matches the stored
            // keys.
            binding!!.progressIndicator.setProgress(LessonProgress.countCompletedLessons(learningLang, lessonOrder))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view's sound pool goes with it; onViewCreated builds a new one.
        soundPool?.release()
        // Nulled so that playAnswerFeedback cannot use a released pool.
        soundPool = null
        binding = null
    }

    companion object {
        /**
         * Maximum value of the progress indicator.
         */
        const val LESSON_COUNT = 8
        const val UNUSED_FLAG = 0
    }
}
