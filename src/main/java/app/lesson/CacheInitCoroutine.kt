package app.lesson

import app.database.DatabaseHelper
import app.firebase.Analytics
import com.fendavo.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun runCacheInit(fragment: SplashFragment): suspend CoroutineScope.() -> Unit =
    {
        val activity = fragment.activity as MainActivity
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher. The content-list check below waits for it to finish.
            prepareCache(activity)
        }
        // Load the content list from the database only when it has not been cached yet
        val contentList = Analytics.getInstance().contentList
        if (contentList == null || contentList.isEmpty()) {
            Analytics.getInstance().contentList = DatabaseHelper(fragment.requireContext()).contentList
        }
    }
