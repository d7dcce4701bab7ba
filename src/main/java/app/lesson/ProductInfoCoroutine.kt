package app.lesson

import android.util.Log
import kotlinx.coroutines.CoroutineScope

class ProductInfoCoroutine(private val fragment: LessonFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * Shows the product title in statusText. binding!! throws if the view is already destroyed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Загрузка информации о товаре
        val productDetails = fragment.queryProduct()
        if (productDetails != null) {
            val title = productDetails.title
            fragment.binding!!.statusText.text = title
        } else {
            Log.e("In-App-Purchase", "getProductInfo product not found")
        }
    }
}
