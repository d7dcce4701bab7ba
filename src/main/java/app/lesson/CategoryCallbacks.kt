/*
 * Connects the fragment's purchase and click flows to two roles chosen by kind, and each of start,
 * pause and onProgress branches on it. start launches a coroutine on the fragment's main-thread
 * scope that waits for fetchProductInfo, then either writes the price into durationView (kind 0)
 * or starts the purchase (other kinds). pause only logs the failure for the matching role.
 * onProgress reads fragment.binding and the view model, so it must run only while the fragment's
 * view exists.
 */
package app.lesson

import adapter.CategoryImageAdapter
import android.util.Log
import app.audio.PlayerControls
import app.audio.ProgressListener
import com.fendavo.HHApplication
import app.util.ViewHelper
import com.fendavo.data.CategoryData
import kotlinx.coroutines.launch

/**
 * In-app purchase callbacks and item clicks for [MainCategoryFragment].
 * Kind 0 loads the product price and handles clicks in the category image grid,
 * any other kind starts the purchase and handles clicks in the category list.
 */
class CategoryCallbacks(
    private val fragment: MainCategoryFragment,
    private val kind: Int
) : PlayerControls, ProgressListener {

    /**
     * Both branches finish on fragment.scope, so binding!! throws if the view was destroyed before
     * fetchProductInfo returned.
     */
    override fun start() {
        when (kind) {
            0 -> {
                fragment.scope.launch {
                    val info = fragment.fetchProductInfo()
                    if (info != null) {
                        val localizedPrice = info.oneTimePurchaseOfferDetails?.formattedPrice
                        fragment.binding!!.durationView.text =
                            ViewHelper.getLocalizedString(291) + " $localizedPrice"
                    } else {
                        // Without product info, a fixed price text follows the same localized
                        // label, so the bar still shows a price.
                        fragment.binding!!.durationView.text =
                            ViewHelper.getLocalizedString(291) + " $9.99"
                        Log.e("In-App-Purchase", "getProductInfo product not found")
                    }
                }
            }

            else -> {
                fragment.scope.launch {
                    val product = fragment.fetchProductInfo()
                    if (product != null) {
                        fragment.startPurchase(product)
                    } else {
                        HHApplication.instance.logMessage("Item not found.")
                        Log.e("In-App-Purchase", "purchaseCourse product not found")
                    }
                }
            }
        }
    }

    override fun pause() {
        when (kind) {
            0 -> Log.e("In-App-Purchase", "getProductInfo onFailure")
            else -> Log.e("In-App-Purchase", "purchaseCourse onFailure")
        }
    }

    /**
     * position indexes the grid adapter's current values; loadSubCategories swaps these to sub
     * categories, so a grid click expands a main category but opens a sub category.
     */
    override fun onProgress(position: Int) {
        when (kind) {
            0 -> {
                // Click in the category image grid
                val data = (fragment.binding!!.historyView.adapter as CategoryImageAdapter).values[position] as CategoryData

                if (data.isMainCategory) {
                    fragment.loadSubCategories(position)
                } else {
                    MainCategoryFragment.openSubCategory(fragment, data)
                }
            }

            else -> {
                // Click in the category list
                fragment.loadSubCategories(position)
            }
        }
    }
}
