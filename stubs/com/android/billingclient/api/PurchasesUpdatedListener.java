// Stand-in for com.android.billingclient:billing (com.android.billingclient.api.PurchasesUpdatedListener), which no registry here
// serves.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
