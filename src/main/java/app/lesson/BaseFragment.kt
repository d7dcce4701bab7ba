/*
 * Gives every screen a common lifecycle and shared helpers. onCreate copies the arguments and then
 * calls initViewModel, and the framework's three-argument onCreateView forwards to a two-argument
 * form that subclasses override. Navigation goes through MainActivity when the host is one and the
 * target is a BaseFragment, and through a plain fragment transaction otherwise. Dialog texts are
 * picked by a numeric code from localized-string indices. Buying is a chain: buyCourse connects,
 * then queries the course product in a coroutine tied to this screen, then launches the purchase
 * flow. onDestroy ends the connection and cancels that coroutine scope, so a reply that arrives
 * later starts nothing.
 */
package app.lesson

import android.app.AlertDialog
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SlidingDrawer
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.audio.FinishListener
import app.audio.PlayerControls
import app.databinding.ControlsBinding
import app.util.ViewHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.fendavo.HHApplication
import com.fendavo.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Base of the app's screens. MainActivity asks each one to handle back; the screens fill their
 * texts in [setLabels] and create their view models in [initViewModel]. It also holds what many
 * screens share: the confirm dialogs, the header menu, the learning-language argument, and the
 * connection to Play Billing for the course purchase.
 */
abstract class BaseFragment : Fragment() {

    /** Play Billing client; null until [connectBilling]. */
    @JvmField
    var billingClient: BillingClient? = null

    /**
     * Runs on the Main dispatcher so results reach the views on the UI thread. SupervisorJob keeps
     * one failed launch from cancelling the others. The scope is cancelled in onDestroy and is
     * never restarted.
     */
    private val billingScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The screen's arguments, as they stand when it is created (set in onCreate). */
    @JvmField
    var mArguments: Bundle? = null

    /** Back was pressed: true when this screen consumed it. */
    open fun handleBack(): Boolean = false

    /** Puts the UI texts (in the native language) on the views. */
    open fun setLabels() {
        // Screens without texts of their own keep this default.
    }

    /** Creates the screen's view models; runs in onCreate, before the views exist. */
    open fun initViewModel() {
        // Screens without a view model keep this default.
    }

    /** Screens that inflate without a saved state override this form. */
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    /**
     * Drops savedInstanceState so subclasses override only the two-argument form; the default null
     * means the screen has no view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied before initViewModel so that view models built there can already read mArguments.
        mArguments = arguments
        initViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ending and clearing the client and cancelling billingScope together means a query still
        // pending from buyCourse cannot reach startPurchase after the screen is gone.
        billingClient?.endConnection()
        billingClient = null
        billingScope.cancel()
    }

    /** The language this screen is about: argument "learning_lang", English by default. */
    fun getLearningLanguage(): String = arguments?.getString("learning_lang", "English") ?: "English"

    /** Whether a network connection is up. */
    val isConnected: Boolean
        get() {
            // When the ConnectivityManager service is unavailable, the screen counts as offline.
            val manager = ContextCompat.getSystemService(requireContext(), ConnectivityManager::class.java)
                ?: return false
            @Suppress("DEPRECATION")
            return manager.activeNetworkInfo?.isConnected == true
        }

    /** Applies the texts again (the header's Refresh); does nothing while there is no view. */
    fun refreshContent() {
        // setLabels writes into views, so it is skipped before onCreateView and after
        // onDestroyView.
        if (view != null) {
            setLabels()
        }
    }

    /**
     * Opens fragment in this screen's container, on the back stack when addToBackStack (an entry
     * that is already there is not added twice).
     */
    fun startFragment(fragment: androidx.fragment.app.Fragment, addToBackStack: Boolean) {
        val main = activity as? MainActivity
        // The MainActivity path is taken only for BaseFragment targets. Any other fragment or host
        // falls through to a replace inside this fragment's own container.
        if (main != null && fragment is BaseFragment) {
            if (addToBackStack) main.addFragmentIfAbsent(fragment) else main.replaceFragment(fragment)
            return
        }
        // id is this fragment's container id, so the new fragment takes this one's place, tagged
        // with its class name.
        val transaction = parentFragmentManager.beginTransaction().replace(id, fragment, fragment.javaClass.name)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.name)
        }
        transaction.commit()
    }

    /**
     * Wires the header menu: the items in the sliding drawer's content, in order Home, Refresh,
     * Settings and Help, each to a DrawerClickListener.
     */
    fun setupHeader(header: ControlsBinding) {
        val drawer = header.slidingDrawer as SlidingDrawer
        // The header stays unwired when the drawer content is not a ViewGroup.
        val items = drawer.content as? ViewGroup ?: return
        var action = 0
        for (i in 0 until items.childCount) {
            val item = items.getChildAt(i)
            // GONE children use up no action, so actions 0..3 go to the visible items in order,
            // and visible items after the fourth get no listener. Example: children [Home, gone,
            // Refresh, Settings, Help] get actions 0, -, 1, 2, 3.
            if (item.visibility == View.GONE || action > HEADER_LABELS.size - 1) continue
            val label = HEADER_LABELS[action]
            // Refresh has label -1, so it keeps its text from the layout. Non-TextView items get a
            // listener but no text.
            if (item is TextView && label >= 0) {
                item.text = ViewHelper.getLocalizedString(label)
            }
            item.setOnClickListener(DrawerClickListener(header, this, action))
            action++
        }
    }

    /**
     * Shows the confirm dialog for code; its OK button runs onOk, Cancel only closes it. Codes:
     * 1 logout, 2 reset course progress, 4 cancel download, 5 delete language, 6..9 practice intro
     * (OK closes, "Don't Show" runs onOk), 10 no recordings (OK only), 11 record again,
     * 12 delete recording, 13 purchase the course.
     */
    fun showDialog(code: Int, onOk: FinishListener?) {
        // No dialog is shown while the fragment is not attached to a context.
        val context = context ?: return
        val texts = dialogTexts(code)
        val builder = AlertDialog.Builder(context)
        if (texts.title.isNotEmpty()) builder.setTitle(texts.title)
        if (texts.message.isNotEmpty()) builder.setMessage(texts.message)
        // The buttons start with null listeners, and the real listeners are attached after show(),
        // once getButton can return the buttons. The ?. calls cover code 10 and unknown codes,
        // which add no Cancel button.
        builder.setPositiveButton(texts.ok, null)
        if (texts.cancel != null) builder.setNegativeButton(texts.cancel, null)
        val dialog = builder.create()
        dialog.show()
        // DialogDismissListener receives onOk with 0 on the confirming button and null with 1 on
        // the button that only closes. For the practice intros the confirming button is the
        // negative one.
        if (code in 6..9) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener(DialogDismissListener(dialog, null, 1))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener(DialogDismissListener(dialog, onOk, 0))
        } else {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener(DialogDismissListener(dialog, onOk, 0))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener(DialogDismissListener(dialog, null, 1))
        }
    }

    /**
     * A null cancel means the dialog gets no negative button.
     */
    private class DialogTexts(val title: String, val message: String, val ok: String, val cancel: String?)

    private fun dialogTexts(code: Int): DialogTexts {
        /**
         * The numbers are indices into ViewHelper's localized strings.
         */
        fun l(index: Int): String = ViewHelper.getLocalizedString(index)
        return when (code) {
            1 -> DialogTexts(l(278), l(279), l(124), l(125))
            2 -> DialogTexts(l(151), l(152), l(124), l(125))
            4 -> DialogTexts(l(70), "Stop downloading the audio of this language?", l(124), l(235))
            5 -> DialogTexts(l(134), "Remove this language from the languages you are learning?", l(108), l(109))
            // Titles run in sequence from 301. Example: code 7 gets title 302 and message
            // INTRO_LABELS[1], which is 329.
            6, 7, 8, 9 -> DialogTexts(l(301 + code - 6), l(INTRO_LABELS[code - 6]), l(332), l(331))
            10 -> DialogTexts(l(104), l(107), l(49), null)
            11 -> DialogTexts(l(100), l(106), l(124), l(235))
            12 -> DialogTexts(l(238), "", l(108), l(109))
            // The message is a header line followed by six "- " bullets from labels 229..234,
            // joined by newlines. The OK button uses the same label as the title.
            13 -> DialogTexts(l(349), (listOf(l(228)) + (229..234).map { "- " + l(it) }).joinToString("\n"), l(349), l(236))
            else -> DialogTexts("", "", l(49), null)
        }
    }

    /**
     * Connects to Play Billing (once; later calls reuse the ready client), then calls
     * callback.start(), or callback.pause() when the setup failed.
     */
    fun connectBilling(callback: PlayerControls) {
        val client = billingClient
        // A ready client goes straight to start(). A client that exists but is not ready is reused
        // and connected again rather than rebuilt.
        if (client != null && client.isReady) {
            callback.start()
            return
        }
        // also stores the new client before startConnection, so onDestroy can end it even while
        // setup is still pending.
        val billing = client ?: BillingClient.newBuilder(requireContext())
            .setListener(PurchaseUpdateListener(this))
            .enablePendingPurchases()
            .build()
            .also { billingClient = it }
        val handler = BillingSetupHandler(callback)
        billing.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) =
                handler.onBillingSetupFinished(billingResult)

            // The connection was lost; the next billing request connects again.
            override fun onBillingServiceDisconnected() {
                Log.i("In-App-Purchase", "onBillingServiceDisconnected()")
            }
        })
    }

    /** The course product (its title and price), or null when billing has no such product. */
    suspend fun queryProduct(): ProductDetails? {
        // Without a client there is nothing to ask, so the result is null.
        val client = billingClient ?: return null
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(COURSE_PRODUCT_ID)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        // A non-OK response and a list without the course id both resume with null, so callers see
        // a single not-found case.
        return suspendCancellableCoroutine { continuation ->
            client.queryProductDetailsAsync(params) { result, details ->
                val found = if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    details.firstOrNull { it.productId == COURSE_PRODUCT_ID }
                } else {
                    null
                }
                // Skips resuming a coroutine that was already cancelled, such as one whose
                // billingScope was cancelled by onDestroy.
                if (continuation.isActive) continuation.resume(found)
            }
        }
    }

    /** Same as [queryProduct]. */
    suspend fun fetchProductInfo(): ProductDetails? = queryProduct()

    /** Starts the Play purchase flow for product. */
    fun startPurchase(product: ProductDetails) {
        // Does nothing without a client. requireActivity needs the fragment to be attached, and
        // buyCourse checks isAdded before calling this.
        val client = billingClient ?: return
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build()
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
        client.launchBillingFlow(requireActivity(), params)
    }

    /** Connects, looks the course up and starts its purchase. */
    fun buyCourse() {
        connectBilling(object : PlayerControls {
            override fun start() {
                // The query runs in billingScope, so the rest of this block runs on the UI thread
                // and is dropped if onDestroy cancels the scope first.
                billingScope.launch {
                    val product = queryProduct()
                    // The screen may have been detached during the query; a detached screen takes
                    // the not-found branch, not startPurchase.
                    if (product != null && isAdded) {
                        startPurchase(product)
                    } else {
                        HHApplication.instance.logMessage("Item not found.")
                        Log.e("In-App-Purchase", "purchaseCourse product not found")
                    }
                }
            }

            override fun pause() {
                Log.e("In-App-Purchase", "purchaseCourse onFailure")
            }
        })
    }

    /** Every permission asked for was granted. */
    open fun onPermissionsGranted() {
        Log.i(javaClass.simpleName, "permissions granted")
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Product id of the complete course (one-time purchase). */
        const val COURSE_PRODUCT_ID = "full_course"

        /** Labels of the header menu items Home, Refresh (no label), Settings, Help. */
        private val HEADER_LABELS = intArrayOf(292, -1, 295, 23)

        /** Instruction labels of the practice intros 6..9 (read, speak, write, listen). */
        private val INTRO_LABELS = intArrayOf(311, 329, 330, 328)
    }
}
