/*
 * Builds on BaseFragment's billing and navigation. setupDrawer binds eight fixed listeners to the
 * menu's text views, found depth-first in layout order. openHomeScreen pops back to the dashboard
 * or else asks MainActivity for the start screen. onDownloadRequested records a download in the
 * stored learning-language list. onBillingConnected checks the in-app purchases the account owns
 * and, when the course is among them, marks it purchased on the UI thread.
 */
package app.lesson

import account.LearnViewModel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import app.databinding.LessonItemBinding
import app.download.DownloadHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.fendavo.HHApplication
import com.fendavo.activity.MainActivity
import com.fendavo.data.LearningLangData

/**
 * A screen with the left navigation drawer (lessons, language dialogs, home, settings, dashboard,
 * purchase, website) and media downloads of its learning language.
 */
abstract class BillingFragment : BaseFragment() {

    /**
     * Wires the left drawer: the text items under menu's root, in layout order, open the lessons,
     * the learning-language dialog and its options dialog (DrawerLessonListener 0..2), then home,
     * settings, the dashboard, the purchase and the website (DrawerMenuListener 0..4). content
     * slides along with the opening drawer.
     */
    fun setupDrawer(drawerLayout: DrawerLayout, content: View, menu: LessonItemBinding, learningLang: String) {
        // This order must match the layout order of the text views. zip stops at the shorter list,
        // so extra text views get no listener and, if there are fewer views, the trailing
        // listeners go unused.
        val listeners = listOf<View.OnClickListener>(
            DrawerLessonListener(drawerLayout, learningLang, this, 0),
            DrawerLessonListener(drawerLayout, learningLang, this, 1),
            DrawerLessonListener(drawerLayout, learningLang, this, 2),
            DrawerMenuListener(this, drawerLayout, 0),
            DrawerMenuListener(this, drawerLayout, 1),
            DrawerMenuListener(this, drawerLayout, 2),
            DrawerMenuListener(this, drawerLayout, 3),
            DrawerMenuListener(this, drawerLayout, 4)
        )
        val items = ArrayList<View>()
        collectItems(menu.root, items)
        for ((item, listener) in items.zip(listeners)) {
            item.setOnClickListener(listener)
        }
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Example: a 300 px drawer half open (offset 0.5) shifts the content 150 px,
                // keeping it beside the drawer edge.
                content.translationX = drawerView.width * slideOffset
            }
        })
    }

    private fun collectItems(view: View, items: MutableList<View>) {
        // Depth-first: a TextView is collected, a ViewGroup is searched child by child, and any
        // other view is ignored.
        if (view is TextView) {
            items.add(view)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectItems(view.getChildAt(i), items)
            }
        }
    }

    /** Goes back to the dashboard when it is on the back stack, else to the start screen. */
    fun openHomeScreen() {
        val manager = requireActivity().supportFragmentManager
        val name = DashboardFragment::class.java.name
        // Only back-stack entries named with the dashboard's class name count.
        val onStack = (0 until manager.backStackEntryCount).any { manager.getBackStackEntryAt(it).name == name }
        if (onStack) {
            // Flag 0 keeps the dashboard entry and pops everything above it.
            manager.popBackStack(name, 0)
        } else {
            (activity as MainActivity).navigateToStartScreen()
        }
    }

    /**
     * Starts downloading the media of this screen's learning language and stores it as
     * downloading (status 1), or as stopped (status 2) when offline.
     */
    open fun onDownloadRequested() {
        val lang = getLearningLanguage()
        val list = LearnViewModel.loadStored()
        // Reuses the stored entry for this language, or appends a new one with progress 0, status
        // 1 and download id -1.
        val item = list.firstOrNull { it.lang == lang } ?: LearningLangData(lang, 0, 1, -1L).also { list.add(it) }
        item.progress = 0
        // Offline leaves the id at -1, which gives status 2. A non-negative id from DownloadHelper
        // gives status 1.
        item.downloadId = if (isConnected) DownloadHelper.getDownloadId(requireContext(), lang) else -1L
        item.status = if (item.downloadId >= 0) 1 else 2
        // The whole list is written back, including any newly appended entry.
        LearnViewModel.store(list)
    }

    companion object {
        /**
         * Billing is connected: a course purchase the account already owns is restored.
         */
        @JvmStatic
        fun onBillingConnected(fragment: BillingFragment) {
            val client = fragment.billingClient ?: return
            val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            // markPurchased is posted to the UI thread, and it is skipped when the fragment no
            // longer has an activity by the time the reply comes.
            client.queryPurchasesAsync(params) { result, purchases ->
                val owned = result.responseCode == BillingClient.BillingResponseCode.OK && purchases.any {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.contains(COURSE_PRODUCT_ID)
                }
                if (owned) {
                    fragment.activity?.runOnUiThread { HHApplication.instance.markPurchased() }
                }
            }
        }
    }
}
