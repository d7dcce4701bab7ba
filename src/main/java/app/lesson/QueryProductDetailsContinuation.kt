package app.lesson

import app.billing.BillingEventSink
import app.callback.ResultSender
import app.common.TaskRunnable
import app.query.ProductDetailsCallback
import app.util.BillingErrors
import app.util.BillingLogger
import app.util.ListenerWrapper
import app.util.ProductDetailsPageRequest
import app.util.ProductDetailsResult
import com.google.android.gms.internal.play_billing.r_2
import kotlinx.coroutines.CompletableDeferred

/**
 * Queries product details with the fragment's billing client and waits for the answer.
 * Returns null when the fragment has no billing client.
 */
internal suspend fun queryProductDetails(fragment: BaseFragment, callback: ProductDetailsCallback): ProductDetailsResult? {
    val billingClientImpl = fragment.billingClient ?: return null
    val coroutine = ListenerWrapper(callback)

    // Created before the checks so that every outcome, including the early failures below, reaches
    // the caller through the same sender and await.
    val deferred = CompletableDeferred<ProductDetailsResult?>()
    val resultSender = ResultSender(15, deferred)

    // Failures are logged and reported to the sender with an empty list
    if (!billingClientImpl.isReady) {
        val result = BillingErrors.CLIENT_NOT_READY
        val event = BillingLogger.createEvent(2, 7, result)
        (billingClientImpl.callbacks as BillingEventSink).sendEvent(event)
        resultSender.onResponse(result, ArrayList())
    }
    else if (!billingClientImpl.supportsProductDetails) {
        r_2.e("BillingClient", "Querying product details is not supported.")
        val result = BillingErrors.PRODUCT_DETAILS_NOT_SUPPORTED
        val event = BillingLogger.createEvent(20, 7, result)
        (billingClientImpl.callbacks as BillingEventSink).sendEvent(event)
        resultSender.onResponse(result, ArrayList())
    }
    else if (billingClientImpl.runWithTimeout(
        ProductDetailsPageRequest(billingClientImpl, coroutine, resultSender, 0), 30000L,
        TaskRunnable(billingClientImpl, resultSender, 8), billingClientImpl.handler()) == null
    ) {
        // The request could not be scheduled
        val result = billingClientImpl.unsupportedResult()
        val event = BillingLogger.createEvent(25, 7, result)
        (billingClientImpl.callbacks as BillingEventSink).sendEvent(event)
        resultSender.onResponse(result, ArrayList())
    }

    // Suspends until the sender completes the deferred. The failure branches above do this at
    // once; otherwise the scheduled request or its timeout task, which both hold the sender, must
    // do it.
    return deferred.await()
}
