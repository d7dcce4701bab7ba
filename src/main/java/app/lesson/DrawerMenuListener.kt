/*
 * Handles a click on a general drawer item, with kind choosing the action. Kind 0 asks the host to
 * open its home screen, kinds 1 and 2 add a ReminderEditFragment or a DashboardFragment through
 * MainActivity, and kind 3 starts a purchase. Any other kind opens a website. The drawers close
 * after every branch, including when the website cannot open.
 */
package app.lesson

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.fendavo.HHApplication
import app.lesson.DashboardFragment as HomeFragment
import app.lesson.ReminderEditFragment as SettingsFragment
import com.fendavo.activity.MainActivity

class DrawerMenuListener(
    val host: BillingFragment,
    val drawerLayout: DrawerLayout,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // One listener per drawer item; the item action is selected by the per-instance kind.
        when (kind) {
            0 -> {
                host.openHomeScreen()
                drawerLayout.closeDrawers()
            }
            1 -> {
                (host.activity as MainActivity).addFragmentIfAbsent(SettingsFragment())
                drawerLayout.closeDrawers()
            }
            2 -> {
                (host.activity as MainActivity).addFragmentIfAbsent(HomeFragment())
                drawerLayout.closeDrawers()
            }
            3 -> {
                // The application-wide purchase flag decides between starting the purchase and
                // showing a message, so buying twice is not offered.
                if (!HHApplication.instance.hasPurchased) {
                    host.buyCourse()
                } else {
                    HHApplication.instance.showMessage("You already have access.")
                }
                drawerLayout.closeDrawers()
            }
            // Opens the ACTFL website in a browser.
            else -> {
                // ActivityNotFoundException is thrown when no installed app handles the VIEW
                // intent; it is only logged, and the drawer still closes.
                try {
                    host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.actfl.org")))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                drawerLayout.closeDrawers()
            }
        }
    }
}
