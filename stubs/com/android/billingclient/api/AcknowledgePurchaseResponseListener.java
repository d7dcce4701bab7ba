// Stand-in for com.android.billingclient:billing (com.android.billingclient.api.AcknowledgePurchaseResponseListener), which no registry here
// serves.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
