package app.lesson

import app.database.DatabaseHelper
import com.fendavo.HHApplication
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
        val contentList = HHApplication.instance.contentList
        if (contentList == null || contentList.isEmpty()) {
            HHApplication.instance.contentList = DatabaseHelper(activity).contentList
        }
    }

/**
 * Copies the bundled database into the app's database directory unless it is already there.
 */
private fun prepareCache(activity: MainActivity) {
    DatabaseHelper(activity).createDataBase()
}
