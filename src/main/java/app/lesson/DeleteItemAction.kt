/*
 * Performs a delete once onFinished is called, chosen by type: 0 removes a language from
 * DashboardFragment, and any other value removes a recording from LessonDetailFragment. The
 * fragment is cast to the class the type implies, so a mismatched pair throws ClassCastException.
 * pos must still index the same item when this runs.
 */
package app.lesson

import android.os.Bundle
import adapter.ShortSentenceAdapter as RecordingAdapter
import android.content.Context
import app.download.DownloadHelper
import app.download.DownloadHelper.cancelDownload as cancelLanguageDownload
import androidx.recyclerview.widget.RecyclerView
import app.audio.FinishListener
import com.fendavo.activity.MainActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteItemAction(private val fragment: BaseFragment, private val pos: Int, private val type: Int) : FinishListener {
    override fun onFinished() {
        if (type == 0) {
            (fragment as DashboardFragment).apply {
                val item = mViewModel.languages[pos]
                // Status 1 cancels the language's download by its id, and status 3 deletes its
                // media folder; any other status only drops the entry.
                if (item.status == 1) {
                    cancelLanguageDownload(requireContext(), item.lang, item.downloadId)
                } else if (item.status == 3) {
                    CoroutineScope(Dispatchers.Main).launch {
                        val context = fragment.requireContext()
                        // The recursive delete runs on the IO dispatcher so it does not block the
                        // main thread.
                        withContext(Dispatchers.IO) {
                            context.deleteLanguageFiles(item.lang)
                        }
                    }
                }
                // Removed before setupLanguageList so the rebuilt adapter and the empty state see
                // the shorter list.
                mViewModel.languages.remove(item)
                setupLanguageList()
                mViewModel.save()
                mViewModel.refreshEmptyState()
                // The grid marks the language as not chosen again, so it can be added back.
                mViewModel.loadAvailableLanguages()
                binding!!.list.adapter?.notifyDataSetChanged()
                (fragment.activity as MainActivity).logAnalyticsEvent(Bundle().apply {
                    putString("lang", item.lang)
                }, "lang_deleted")
            }
        } else {
            (fragment as LessonDetailFragment).apply {
                val item = listeners[pos]
                File(item.recordingFilePath).apply {
                    // delete returns false instead of throwing for a missing file; the result is
                    // ignored, so the row is removed either way.
                    delete()
                }
                listeners.remove(item)
                (binding!!.episodesList.adapter as RecordingAdapter).selectedPosition = RecyclerView.NO_POSITION
                (binding!!.episodesList.adapter as RecordingAdapter).notifyItemRemoved(pos)
            }
        }
    }
}

/**
 * Deletes the downloaded media of a language: the folder filesDir/<lang> and everything in it.
 */
private fun Context.deleteLanguageFiles(lang: String) {
    File(filesDir, lang).deleteRecursively()
}
