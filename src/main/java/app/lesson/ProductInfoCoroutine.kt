package app.lesson

import android.util.Log
import kotlinx.coroutines.CoroutineScope

class ProductInfoCoroutine(private val fragment: LessonFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * Shows the course price in statusText, after the banner's "COMPLETE COURSE" / "ONLY". binding!! throws if the view is already destroyed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Загрузка информации о товаре
        val productDetails = fragment.queryProduct()
        if (productDetails != null) {
            val price = productDetails.oneTimePurchaseOfferDetails?.formattedPrice
            fragment.binding!!.statusText.text = price
        } else {
            Log.e("In-App-Purchase", "getProductInfo product not found")
        }
    }
}
