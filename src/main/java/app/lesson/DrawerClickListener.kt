/*
 * Reacts to taps on the sliding drawer's entries and picks the behavior from the action number
 * given at construction. Every branch first closes the drawer. Action 0 goes to DashboardFragment,
 * 1 refreshes the owning fragment, 2 opens ReminderEditFragment, and any other value is the help
 * entry.
 */
package app.lesson

import android.view.View
import android.widget.SlidingDrawer
import com.fendavo.activity.MainActivity
import app.databinding.ControlsBinding
import com.fendavo.HHApplication
import app.lesson.DashboardFragment as HomeFragment
import app.lesson.ReminderEditFragment as SettingsFragment

class DrawerClickListener(
    private val headerBinding: ControlsBinding,
    private val owner: BaseFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Home
            0 -> {
                (headerBinding.slidingDrawer as SlidingDrawer).close()

                // On a page that already is a DashboardFragment, the home entry only closes the
                // drawer. The owner's activity must be a MainActivity here, as in the settings
                // branch, or the cast throws.
                if (owner !is HomeFragment) {
                    (owner.activity as MainActivity).addFragmentIfAbsent(HomeFragment())
                }
            }

            // Refresh
            1 -> {
                (headerBinding.slidingDrawer as SlidingDrawer).close()

                owner.refreshContent()
            }

            // Settings
            2 -> {
                (headerBinding.slidingDrawer as SlidingDrawer).close()

                (owner.activity as MainActivity).addFragmentIfAbsent(SettingsFragment())
            }

            // Help
            else -> {
                (headerBinding.slidingDrawer as SlidingDrawer).close()

                // Help offers the course purchase only while it is not purchased. The event is
                // logged either way.
                if (!HHApplication.instance.hasPurchased) {
                    owner.buyCourse()
                }
                HHApplication.instance.logEvent("Help")
            }
        }
    }

}
