/*
 * onProgress receives the tapped grid position, not a percentage. It uses that position both to
 * index availableLanguages and to redraw that one cell. Offline taps still add the language, with
 * download id -1.
 */
package app.lesson

import androidx.recyclerview.widget.RecyclerView
import app.audio.ProgressListener
import app.download.DownloadHelper
import com.fendavo.data.LearningLangData

/**
 * Tap on a language of the dashboard's "Available" grid (kind 1, the grid of [DashboardFragment]):
 * the language is marked selected, joins the "I am Learning" list and its lesson media start
 * downloading (status 1), which the dashboard's refresh task then polls.
 */
class LanguageClickListener(
    private val fragment: DashboardFragment,
    kind: Int,
    private val recyclerView: RecyclerView
) : ProgressListener {

    override fun onProgress(progress: Int) {
        val viewModel = fragment.mViewModel
        val language = viewModel.availableLanguages[progress]
        language.isSelected = true
        recyclerView.adapter?.notifyItemChanged(progress)
        val downloadId =
            if (fragment.isConnected) DownloadHelper.getDownloadId(fragment.requireContext(), language.lang) else -1L
        viewModel.languages.add(LearningLangData(language.lang, 0, 1, downloadId))
        viewModel.save()
        // Rebuilds the learning list and its empty state, then polls the new download.
        fragment.setupLanguageList()
        // Needs the dashboard's binding to exist. Removing the task first means repeated taps
        // leave only one poll pending, 500 ms out.
        val root = fragment.binding!!.root
        root.removeCallbacks(fragment.refreshTask)
        root.postDelayed(fragment.refreshTask, 500L)
    }
}
