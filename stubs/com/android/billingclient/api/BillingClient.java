// Stand-in for com.android.billingclient:billing (com.android.billingclient.api.BillingClient), which no registry here
// serves. The store it talks to is local: the connection always succeeds, product details come from the catalog
// below, and it answers UNPAID: a purchase flow ends USER_CANCELED and no purchases are owned, unless a test itself
// called grantPurchaseForTest(productId). Every listener is called later on the main looper, as by the real client.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BillingClient {
    /**
     * Only some of the Play Billing response codes are here, and this stub never produces the
     * others the real client can return, such as SERVICE_UNAVAILABLE, BILLING_UNAVAILABLE or
     * ERROR.
     */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The store's catalog: the course, a one-time product. */
    private static final List<ProductDetails> CATALOG = Collections.singletonList(
            new ProductDetails("full_course", ProductType.INAPP, "Full course", "Full course (Fendavo)", "$9.99"));

    /** Purchases the store user owns, by product id (only a test's grantPurchaseForTest adds one). */
    private static final Map<String, JSONObject> OWNED = new LinkedHashMap<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Test hook (never called by the app): the store user pays for productId. From now on it is
     * owned (queryPurchasesAsync lists it) and a purchase flow for it completes OK with it.
     */
    public static void grantPurchaseForTest(String productId) {
        if (findProduct(productId) == null) {
            throw new IllegalArgumentException("Not in the catalog: " + productId);
        }
        synchronized (OWNED) {
            if (OWNED.containsKey(productId)) {
                return;
            }
            try {
                JSONObject json = new JSONObject()
                        .put("orderId", "GPA.TEST-" + UUID.randomUUID())
                        .put("productId", productId)
                        .put("productIds", new JSONArray().put(productId))
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0)
                        .put("purchaseToken", UUID.randomUUID().toString())
                        .put("acknowledged", false);
                OWNED.put(productId, json);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Test hook (never called by the app): the store user owns nothing again. */
    public static void clearPurchasesForTest() {
        synchronized (OWNED) {
            OWNED.clear();
        }
    }

    /**
     * Unlike the real client, which binds to the Play Store service and can fail or later call
     * onBillingServiceDisconnected, this one is ready at once, always answers OK and never reports
     * a disconnection.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        BillingResult result = result(BillingResponseCode.OK, "");
        mainHandler.post(() -> listener.onBillingSetupFinished(result));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /** Answers with the catalog entries whose id and type were asked for. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        // The answer comes from the fixed catalog, not from the store, so the price stays "$9.99"
        // whatever the user's country or currency.
        List<ProductDetails> found = new ArrayList<>();
        BillingResult result = notReadyResult();
        if (result == null) {
            result = result(BillingResponseCode.OK, "");
            for (QueryProductDetailsParams.Product product : params.productList) {
                ProductDetails details = findProduct(product.productId);
                if (details != null && details.getProductType().equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        BillingResult answer = result;
        mainHandler.post(() -> listener.onProductDetailsResponse(answer, found));
    }

    /**
     * Starts the purchase flow. The store answers through the PurchasesUpdatedListener: OK with
     * the purchase when the product was granted by a test, USER_CANCELED and no purchase otherwise.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = notReadyResult();
        // The activity is never used and no purchase screen is shown: the answer depends on OWNED
        // alone, and only the first entry of the params list is read.
        ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
        if (result == null && findProduct(details.getProductId()) == null) {
            result = result(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase.");
        }
        if (result != null) {
            BillingResult failure = result;
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(failure, null));
            return result;
        }
        // Unlike the Play store, which answers ITEM_ALREADY_OWNED while a product is still owned,
        // a granted product gives OK on every flow, with the same purchase and token each time.
        List<Purchase> bought = ownedPurchases(details.getProductId());
        BillingResult answer = bought.isEmpty()
                ? result(BillingResponseCode.USER_CANCELED, "User canceled the purchase.")
                : result(BillingResponseCode.OK, "");
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(answer, bought.isEmpty() ? null : bought));
        return result(BillingResponseCode.OK, "");
    }

    /** Answers with the owned purchases of the product type. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult result = notReadyResult();
        List<Purchase> purchases = new ArrayList<>();
        if (result == null) {
            result = result(BillingResponseCode.OK, "");
            if (ProductType.INAPP.equals(params.productType)) {
                purchases = ownedPurchases(null);
            }
        }
        BillingResult answer = result;
        List<Purchase> owned = purchases;
        mainHandler.post(() -> listener.onQueryPurchasesResponse(answer, owned));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = notReadyResult();
        if (result == null) {
            result = result(BillingResponseCode.ITEM_NOT_OWNED, "Purchase token not owned.");
            synchronized (OWNED) {
                for (JSONObject json : OWNED.values()) {
                    if (json.optString("purchaseToken").equals(params.purchaseToken)) {
                        try {
                            json.put("acknowledged", true);
                        } catch (JSONException e) {
                            throw new IllegalStateException(e);
                        }
                        result = result(BillingResponseCode.OK, "");
                    }
                }
            }
        }
        BillingResult answer = result;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    /** Consuming gives up the purchase: the product is owned no more. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult result = notReadyResult();
        if (result == null) {
            result = result(BillingResponseCode.ITEM_NOT_OWNED, "Purchase token not owned.");
            synchronized (OWNED) {
                Iterator<JSONObject> it = OWNED.values().iterator();
                while (it.hasNext()) {
                    if (it.next().optString("purchaseToken").equals(params.purchaseToken)) {
                        it.remove();
                        result = result(BillingResponseCode.OK, "");
                    }
                }
            }
        }
        BillingResult answer = result;
        mainHandler.post(() -> listener.onConsumeResponse(answer, params.purchaseToken));
    }

    private BillingResult notReadyResult() {
        return ready ? null : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static ProductDetails findProduct(String productId) {
        for (ProductDetails details : CATALOG) {
            if (details.getProductId().equals(productId)) {
                return details;
            }
        }
        return null;
    }

    /** The owned purchases, of one product or (productId null) of all. */
    private static List<Purchase> ownedPurchases(String productId) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (OWNED) {
            for (Map.Entry<String, JSONObject> entry : OWNED.entrySet()) {
                if (productId == null || productId.equals(entry.getKey())) {
                    try {
                        purchases.add(new Purchase(entry.getValue().toString(), ""));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return purchases;
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            // The context is only checked for null in build, while the real client uses it to
            // reach the Play Store service.
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by "
                        + "calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            return new BillingClient(listener);
        }
    }
}
