package app.event;

/**
 * Posted by HHApplication.markPurchased after has_purchased is stored, so screens that lock
 * content read HHApplication.instance.hasPurchased again.
 */
public final class PurchaseChangedEvent {
}
