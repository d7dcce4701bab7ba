package app.lesson

import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams as ProductDetailsCallback
import kotlinx.coroutines.CompletableDeferred

/**
 * Queries product details with the fragment's billing client and waits for the answer.
 * Returns null when the fragment has no billing client.
 */
internal suspend fun queryProductDetails(fragment: BaseFragment, callback: ProductDetailsCallback): ProductDetailsResult? {
    val billingClientImpl = fragment.billingClient ?: return null

    // Created before the checks so that every outcome, including the early failures below, reaches
    // the caller through the same sender and await.
    val deferred = CompletableDeferred<ProductDetailsResult?>()
    val resultSender = ProductDetailsResponseListener { result, list ->
        deferred.complete(ProductDetailsResult(result, list))
    }

    // A client that is not ready, or a query it cannot run, answers the sender with its error
    // code and an empty list.
    billingClientImpl.queryProductDetailsAsync(callback, resultSender)

    // Suspends until the sender completes the deferred. The failure branches above do this at
    // once; otherwise the scheduled request or its timeout task, which both hold the sender, must
    // do it.
    return deferred.await()
}
