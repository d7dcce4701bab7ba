/*
 * Shows the splash title and icon, logs a splash analytics event and stores the messaging token.
 * After 2 s, on resume it either opens the main screen or, for a purchased course, hands off to
 * LanguageStatusTask 0. For purchased courses it tracks one lesson download in the first
 * LearnViewModel entry: startDownload and showDownloadProgress post repeatingRunnable,
 * DownloadEvents from EventBus update the entry, and status 3 with lesson1.mp4 present opens the
 * main screen once. Runnables posted on the binding root are removed in onPause, and events arrive
 * only between onStart and onStop.
 */
package app.lesson

import account.LearnViewModel
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.ProgressItemBindingBase as ProgressItemBinding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.fendavo.R
import com.fendavo.activity.MainActivity
import com.fendavo.data.LearningLangData
import app.util.Logger
import app.download.DownloadHelper
import app.event.DownloadEvent
import app.prefs.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class SplashFragment : BillingFragment() {

    /**
     * Non-null only from onCreateView to onDestroyView.
     */
    @JvmField var binding: ProgressItemBinding? = null
    lateinit var mViewModel: LearnViewModel
    lateinit var learningLangData: LearningLangData
    /**
     * When false, onResume schedules initialRunnable; when true, it reopens the download panel for
     * an unfinished purchased course.
     */
    @JvmField var isStarted = false
    private var opened = false
    /**
     * On the main thread; SupervisorJob keeps one failing child from cancelling the others.
     */
    private val coroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Set in onViewCreated before the coroutine and ensureLessonDownloaded read it.
     */
    private lateinit var lang: String
    private val intervalInitMs = 2000L
    @JvmField val intervalMs = 3000L

    /**
     * Runs once, intervalInitMs after onResume, while isStarted is false.
     */
    private val initialRunnable = Runnable {
        // With a purchased course LanguageStatusTask 0 first checks the lesson media: on a phone
        // the download panel shows until they are there.
        if (Logger.isPurchased()) return@Runnable LanguageStatusTask(this, 0).run()
        openMainActivity()
    }

    /**
     * Rebuilds an emptied entry, then polls the download through LanguageStatusTask 1, which posts
     * this runnable again every 3 s while the status is 1. Callers remove it before posting, so at
     * most one copy is pending.
     */
    @JvmField val repeatingRunnable = Runnable {
        // Reloaded first, so an empty list means the stored entries are empty.
        mViewModel.reload()
        if (mViewModel.languages.isEmpty()) {
            // -1 when the fragment is detached and has no context.
            val id = if (isAdded) DownloadHelper.getDownloadId(requireContext(), lang) else -1L
            mViewModel.languages.add(LearningLangData(lang, 0, 1, id))
            mViewModel.save()
        }
        // learningLangData is assigned only by ensureLessonDownloaded; without it nothing further
        // runs.
        if (this::learningLangData.isInitialized) LanguageStatusTask(this, 1).run()
    }

    /**
     * Stops pending polls while paused; onResume and the download calls post them again.
     */
    override fun onPause() {
        super.onPause()
        binding!!.root.removeCallbacks(initialRunnable)
        binding!!.root.removeCallbacks(repeatingRunnable)
    }

    /**
     * Example: started, purchased, status 1 → the download panel shows "Downloading resources..."
     * and polling restarts.
     */
    override fun onResume() {
        super.onResume()
        if (!isStarted) {
            binding!!.root.postDelayed(initialRunnable, intervalInitMs)
        } else if (Logger.isPurchased() && learningLangData.status != 3) {
            showDownloadProgress()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so onMessageEvent, which touches binding, runs only while started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lang = "Russian"
        // The function that runCacheInit returns is called with the launched coroutine's scope.
        coroutineScope.launch {
            runCacheInit(this@SplashFragment)(this)
        }

        // The title panel shows first; the download panel replaces it only in
        // showDownloadProgress.
        binding!!.leftPanel.visibility = View.VISIBLE
        binding!!.rightPanel.visibility = View.GONE

        if (Logger.isComplete()) {
            binding!!.iconView.setImageResource(R.drawable.set)
            binding!!.titleText.text = "Sample-App\nComplete"
        } else {
            val lang = if (Logger.isBasic()) "Basic\nRussian" else "Complete\nRussian"
            binding!!.titleText.text = lang
            binding!!.iconView.setImageResource(R.drawable.logo_russian)
        }

        // Throws ClassCastException if the host is not MainActivity.
        val analytics = (activity as MainActivity)
        val param = Bundle()
        param.putString("app_name", binding!!.titleText.text.toString())
        analytics.logAnalyticsEvent(param,"splash")

        // скачать файл для уроков
        if (Logger.isPurchased()) {
            // Creates the entry before either listener below reads learningLangData.
            ensureLessonDownloaded()
            // Pause asks to cancel the running download (dialog 4), play starts it.
            binding!!.arrowIcon.setOnClickListener(LessonNavClickListener(this, 0))

            // When not downloading, starts the download; when downloading, shows the progress
            // panel.
            binding!!.countText.setOnClickListener {
                if (learningLangData.status != 1)
                    startDownload()
                else
                    showDownloadProgress()
            }
        }

        // The token is stored under "fcm_token"; a failed task stores nothing.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }

            PreferenceStore.getPreferences().edit().putString("fcm_token", task.result).apply()
        })
    }

    override fun setLabels() {}

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[LearnViewModel::class.java]
    }

    /**
     * Always works on entry 0, creating it when the list is empty. A status-3 entry whose
     * filesDir/<lang>/lesson1.mp4 is missing or empty is updated with -1 and checked again.
     */
    private fun ensureLessonDownloaded() {
        mViewModel.reload()
        if (mViewModel.languages.isEmpty()) {
            val id = if (isAdded) DownloadHelper.getDownloadId(requireContext(), lang) else -1L
            mViewModel.languages.add(LearningLangData(lang, 0, 1, id))
            mViewModel.save()
        }
        learningLangData = mViewModel.languages[0]

        if (learningLangData.status == 3) {
            val context = requireContext()
            val lang = learningLangData.lang
            val fileName = "lesson1.mp4"
            val path = context.filesDir.path + "/" + lang
            val downloadFile = File(path, fileName)
            // A completed download without the lesson file is reset and checked again
            if (!downloadFile.exists() || downloadFile.length() <= 0) {
                mViewModel.updateDownload(lang, -1)
                ensureLessonDownloaded()
            }
        }
    }

    /**
     * Marks the entry as downloading with a fresh id and saves it before the first poll, 500 ms
     * later.
     */
    fun startDownload() {
        learningLangData.status = 1
        val id = if (isAdded) DownloadHelper.getDownloadId(requireContext(), learningLangData.lang) else -1L
        learningLangData.downloadId = id
        mViewModel.save()
        binding!!.root.removeCallbacks(repeatingRunnable)
        binding!!.root.postDelayed(repeatingRunnable, 500)
    }

    /**
     * Swaps the title panel for the download panel and polls after 500 ms.
     */
    fun showDownloadProgress() {
        binding!!.leftPanel.visibility = View.GONE
        binding!!.rightPanel.visibility = View.VISIBLE
        updateProgressUi()
        binding!!.root.removeCallbacks(repeatingRunnable)
        binding!!.root.postDelayed(repeatingRunnable, 500)
    }

    fun openMainActivity() {
        // Once only: every later status-3 DownloadEvent would put the next screen in again.
        if (opened) return else opened = true
        val mainActivity = activity as MainActivity
        mainActivity.navigateToStartScreen()
    }

    @SuppressLint("SetTextI18n")
    fun updateProgressUi() {
        binding!!.progressIndicator.setProgress(learningLangData.progress)
        if (learningLangData.status == 1) {
            binding!!.subtitleText.text = "Downloading resources..."
            binding!!.arrowIcon.setImageResource(R.drawable.ic_pause)
        } else {
            binding!!.subtitleText.text = "Downloading paused"
            binding!!.arrowIcon.setImageResource(R.drawable.ic_play)
        }

    }

    /**
     * Delivered on the main thread, so the handler can touch views; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownloadEvent?) {
        if (event == null) return
        mViewModel.updateDownload(event.lang,event.downloadId)
        // Re-reads entry 0 after the update, so the status check below sees the new value.
        ensureLessonDownloaded()

        if (learningLangData.status == 3)
            openMainActivity()
        else
            updateProgressUi()
    }

    /**
     * Requests from elsewhere take the same path as the count button.
     */
    override fun onDownloadRequested() {
        startDownload()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the returned root.
        binding = ProgressItemBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not held; later binding!! calls throw.
        binding = null
    }

    companion object {
        /** Read by the splash panel listeners; carries no meaning of its own. */
        const val UNUSED_FLAG = 0
    }
}
