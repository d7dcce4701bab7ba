package app.lesson

import android.util.Log

class ProductInfoCoroutine(private val fragment: LessonFragment) {

    /**
     * Shows the product title in statusText. binding!! throws if the view is already destroyed.
     */
    suspend operator fun invoke() {
        // Загрузка информации о товаре
        val productDetails = fragment.loadProductInfo()
        if (productDetails != null) {
            val title = productDetails.details()?.title
            fragment.binding!!.statusText.text = title
        } else {
            Log.e("In-App-Purchase", "getProductInfo product not found")
        }
    }
}
