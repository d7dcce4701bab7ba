/*
 * Serves a BaseFragment in two roles. As the billing client's purchase listener it logs the
 * response, marks the application purchased on success and acknowledges new purchases. As the
 * result callback of a multi-permission request, it notifies the fragment only when every
 * requested permission was granted.
 */
package app.lesson;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.fendavo.HHApplication;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import androidx.activity.result.ActivityResultCallback;
import intrinsics.KotlinUtils;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener, ActivityResultCallback<Map<String, Boolean>> {
    public final BaseFragment viewModel;

    public PurchaseUpdateListener(BaseFragment viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Acknowledges each purchase that is purchased and not yet acknowledged. A null list skips the
     * loop; the billing client reports the outcome to the log. A null token throws.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int defaultValue = BaseFragment.DEFAULT_VALUE;
        BaseFragment viewModel = this.viewModel;
        KotlinUtils.checkNotNullParameter(viewModel, "this$0");
        KotlinUtils.checkNotNullParameter(billingResult, "billingResult");
        Log.e("In-App-Purchase", "Response code " + billingResult.getResponseCode());
        int responseCode = billingResult.getResponseCode();
        // 0 is BillingResponseCode.OK and 7 ITEM_ALREADY_OWNED; either one marks the application
        // purchased, regardless of how the acknowledgements below turn out.
        if (responseCode == 7 || responseCode == 0) {
            HHApplication application = HHApplication.instance;
            application.markPurchased();
        }
        if (purchases != null) {
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                KotlinUtils.checkNotNull(purchase);
                // getPurchaseState() reports a pending purchase (JSON state 4) as PENDING.
                // Only purchased (state 4 means pending) and not yet acknowledged purchases
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    String token = purchase.getPurchaseToken();
                    BillingClient billingClient = viewModel.billingClient;
                    // Without a billing client on the fragment, unacknowledged purchases are left
                    // as they are.
                    if (billingClient != null) {
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // Acknowledgement is asynchronous and its outcome is only logged; nothing
                        // here retries it.
                        billingClient.acknowledgePurchase(
                                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build(),
                                result -> Log.e("In-App-Purchase", "Acknowledge response code " + result.getResponseCode()));
                    }
                }
            }
        }
    }

    @Override // results.ResultListener
    public final void onActivityResult(Map<String, Boolean> obj) {
        Map<?, ?> map = (Map<?, ?>) obj;
        int defaultValue = BaseFragment.DEFAULT_VALUE;
        BaseFragment viewModel = this.viewModel;
        KotlinUtils.checkNotNullParameter(viewModel, "this$0");
        // Starts true and ANDs in each grant, so an empty map counts as all granted, while {a:
        // true, b: false} gives false.
        boolean allGranted = true;
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            allGranted &= ((Boolean) entry.getValue()).booleanValue();
        }
        if (allGranted) {
            viewModel.onPermissionsGranted();
        }
    }
}
