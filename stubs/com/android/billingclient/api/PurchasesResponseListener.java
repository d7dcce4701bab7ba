// Stand-in for com.android.billingclient:billing (com.android.billingclient.api.PurchasesResponseListener), which no registry here
// serves.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
