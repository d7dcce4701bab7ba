package app.lesson

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred

/**
 * Queries product details with the fragment's billing client and waits for the answer.
 * Returns null when the fragment has no billing client.
 */
internal suspend fun queryProductDetails(fragment: BaseFragment, params: QueryProductDetailsParams): List<ProductDetails>? {
    val billingClientImpl = fragment.billingClient ?: return null

    // Created before the checks so that every outcome, including the early failures below, reaches
    // the caller through the same sender and await.
    val deferred = CompletableDeferred<List<ProductDetails>?>()
    val resultSender = ProductDetailsResponseListener { result, list ->
        deferred.complete(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else ArrayList())
    }

    // A client that is not ready, or a query it cannot run, answers the listener with its error
    // code; failures then complete the deferred with an empty list.
    billingClientImpl.queryProductDetailsAsync(params, resultSender)

    // Suspends until the sender completes the deferred. The failure branches above do this at
    // once; otherwise the scheduled request or its timeout task, which both hold the sender, must
    // do it.
    return deferred.await()
}
