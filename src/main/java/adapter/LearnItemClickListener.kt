/*
 * Handles a tap on one row of the learning-language list, and the action code given at
 * construction decides what the tap does. Actions 0 and 1 look up the row's item in the fragment's
 * view model, open a new fragment for that item's language, and log an analytics event carrying
 * the language. Action 2 either asks the fragment for dialog 4 with a DownloadCallback, or starts
 * a download and saves the changed state. Any other code asks for dialog 5 with a
 * DeleteItemAction.
 */
package adapter

import android.os.Bundle
import android.view.View
import account.LearnViewModel
import app.audio.FinishListener
import app.lesson.DashboardFragment
import app.download.DownloadHelper
import app.firebase.FirebaseHelper
import app.lesson.DeleteItemAction
import app.lesson.DownloadCallback
import app.lesson.LessonFragment
import com.fendavo.activity.MainActivity

/**
 * The position is fixed when the listener is created, and every branch uses it directly as an
 * index into the view model's items.
 */
internal class LearnItemClickListener(
    private val holder: LearningLangAdapter,
    private val position: Int,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only 0, 1 and 2 have their own branches; every other value, negative ones included,
        // falls through to the delete request.
        when (action) {
            0 -> {
                val fragment = holder.listener.fragment
                val item = (fragment.viewModel.items)[position]
                val activity = fragment.activity as MainActivity
                val lessonFragment = LessonFragment()
                val arguments = Bundle()
                arguments.putString("learning_lang", item.lang)
                lessonFragment.arguments = arguments
                activity.addFragmentIfAbsent(lessonFragment)
                val mainActivity = fragment.activity as MainActivity
                val params = Bundle()
                params.putString("lang", item.lang)
                mainActivity.logAnalyticsEvent(
                    params,
                    "conv_app_started"
                )
            }
            1 -> {
                val fragment = holder.listener.fragment
                val item = (fragment.viewModel.items)[position]
                val activity = fragment.activity as MainActivity
                activity.addFragmentIfAbsent(FirebaseHelper.newLearningFragment(item.lang))
                val mainActivity = fragment.activity as MainActivity
                val params = Bundle()
                params.putString("lang", item.lang)
                mainActivity.logAnalyticsEvent(
                    params,
                    "basic_app_started"
                )
            }
            2 -> {
                val viewHolder = holder.listener
                val fragment = viewHolder.fragment
                val item = (fragment.viewModel.items)[position]
                // A status of 1 is what the else branch sets, so a second tap on a row already
                // marked goes to dialog 4 instead of starting again.
                if (item.status == 1) {
                    val callback = DownloadCallback(item, fragment, viewHolder.recyclerView, position)
                    fragment.requestAction(4, callback)
                } else {
                    item.status = 1
                    item.downloadId =
                        if (fragment.isConnected) DownloadHelper.getDownloadId(fragment.requireContext(), item.lang) else -1L
                    // Only this row is redrawn, and if the list has no adapter the call is
                    // skipped.
                    viewHolder.recyclerView.adapter?.notifyItemChanged(position)
                    fragment.viewModel.persist()
                    val root = fragment.binding!!.root
                    val refreshTask = fragment.refreshTask
                    // Removing the pending refresh before posting it again means repeated taps
                    // within 500 ms leave only one run queued.
                    root.removeCallbacks(refreshTask)
                    fragment.binding!!.root.postDelayed(refreshTask, 500L)
                }
            }
            else -> {
                val fragment = holder.listener.fragment
                fragment.requestAction(5, DeleteItemAction(fragment, position, 0))
            }
        }
    }
}

// The screen's members under the names this listener uses.
private val DashboardFragment.viewModel get() = mViewModel
private val LearnViewModel.items get() = languages
private fun LearnViewModel.persist() = save()
/**
 * The listener is handed on unchanged, so a null onOk reaches showDialog as null.
 */
private fun DashboardFragment.requestAction(code: Int, onOk: FinishListener?) = showDialog(code, onOk)
private fun FirebaseHelper.Companion.newLearningFragment(learningLang: String) = newLanguageFragment(learningLang)
