// Stand-in for com.android.billingclient:billing (com.android.billingclient.api.ProductDetailsResponseListener), which no registry here
// serves.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
