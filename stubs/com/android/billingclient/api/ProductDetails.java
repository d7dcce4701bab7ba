// Stand-in for com.android.billingclient:billing (com.android.billingclient.api.ProductDetails), which no registry
// here serves. The stand-in BillingClient makes these from its catalog.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String name;
    private final String title;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    /**
     * The real class is built from the store's JSON. It also has a description, subscription
     * offers, and a price in micros with a currency code.
     */
    ProductDetails(String productId, String productType, String name, String title, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        this.name = name;
        this.title = title;
        // Every product gets a one-time offer here, even a SUBS one, for which the real class
        // returns null.
        this.oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails(formattedPrice);
    }

    public String getProductId() {
        return productId;
    }

    /** BillingClient.ProductType.INAPP or SUBS. */
    public String getProductType() {
        return productType;
    }

    /** The product's name, e.g. "Full course". */
    public String getName() {
        return name;
    }

    /** The name followed by the app's name in parentheses, as the store shows it. */
    public String getTitle() {
        return title;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "', title='" + title
                + "', price='" + oneTimePurchaseOfferDetails.getFormattedPrice() + "'}";
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        /** The price with its currency sign, e.g. "$9.99". */
        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
