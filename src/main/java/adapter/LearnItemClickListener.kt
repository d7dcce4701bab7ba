package adapter

import android.os.Bundle
import android.view.View
import app.download.DownloadHelper
import app.firebase.FirebaseHelper
import app.lesson.DeleteItemAction
import app.lesson.DownloadCallback
import app.lesson.LessonFragment
import com.fendavo.activity.MainActivity

/**
 * Handles a click on the row at `position`. `action` picks the behaviour: 0 opens a
 * LessonFragment, 1 opens the fragment from FirebaseHelper, 2 toggles the download, and any other
 * value asks for deletion. `position` is fixed when the listener is created and indexes
 * `viewModel.items`.
 */
internal class LearnItemClickListener(
    private val holder: LearningLangAdapter,
    private val position: Int,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val fragment = holder.listener.fragment
                val item = (fragment.mViewModel.languages)[position]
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
                val item = (fragment.mViewModel.languages)[position]
                val activity = fragment.activity as MainActivity
                activity.addFragmentIfAbsent(FirebaseHelper.newLanguageFragment(item.lang))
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
                val item = (fragment.mViewModel.languages)[position]
                // An item already at status 1 goes to `requestAction(4)` with a DownloadCallback.
                // Any other status is set to 1 below.
                if (item.status == 1) {
                    val callback = DownloadCallback(item, fragment, viewHolder.recyclerView, position)
                    fragment.showDialog(4, callback)
                } else {
                    item.status = 1
                    item.downloadId =
                        if (fragment.isConnected) DownloadHelper.getDownloadId(fragment.requireContext(), item.lang) else -1L
                    // Status and `downloadId` are set before this, so the rebound row shows the
                    // new state.
                    viewHolder.recyclerView.adapter?.notifyItemChanged(position)
                    fragment.mViewModel.save()
                    val root = fragment.binding!!.root
                    val refreshTask = fragment.refreshTask
                    // Dropping any pending refresh first means repeated clicks leave one refresh,
                    // 500 ms after the last click.
                    root.removeCallbacks(refreshTask)
                    fragment.binding!!.root.postDelayed(refreshTask, 500L)
                }
            }
            else -> {
                val fragment = holder.listener.fragment
                fragment.showDialog(5, DeleteItemAction(fragment, position, 0))
            }
        }
    }
}
