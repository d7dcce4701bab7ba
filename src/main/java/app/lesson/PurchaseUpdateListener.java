package app.lesson;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.fendavo.HHApplication;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import common.BillingResultMapper;
import intrinsics.KotlinUtils;
import logging.BillingEventSink;
import results.ResultListener;
import tasks.TaskRunnable;
import app.firebase.Analytics;
import app.util.BillingCallbacks;
import util.BillingConnection;
import app.util.BillingErrors;
import app.util.BillingLogger;
import util.BillingResponse;
import app.util.PurchaseParams;
import app.util.TokenConsumeRunnable;

public final class PurchaseUpdateListener implements ResultListener {
    public final BaseFragment viewModel;

    public PurchaseUpdateListener(BaseFragment viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Consumes each purchase that is purchased and not yet acknowledged. A null list skips the
     * loop. Each failure is logged and reported, not thrown; the only exception is a null token.
     */
    public final void acknowledgePurchases(BillingResponse billingResult, List purchases) {
        int defaultValue = BaseFragment.DEFAULT_VALUE;
        BaseFragment viewModel = this.viewModel;
        KotlinUtils.checkNotNullParameter(viewModel, "this$0");
        KotlinUtils.checkNotNullParameter(billingResult, "billingResult");
        Log.e("In-App-Purchase", "Response code " + billingResult.responseCode);
        int responseCode = billingResult.responseCode;
        // Codes 0 (OK) and 7 (item already owned) both mean the user holds the item, so the
        // refresh runs for either.
        if (responseCode == 7 || responseCode == 0) {
            HHApplication application = HHApplication.instance;
            Analytics.getInstance().refresh();
        }
        if (purchases != null) {
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                KotlinUtils.checkNotNull(purchase);
                JSONObject jSONObject = purchase.c;
                // Only purchased (state 4 means pending) and not yet acknowledged purchases
                if ((jSONObject.optInt("purchaseState", 1) != 4 ? (char) 1 : (char) 2) == 1 && !jSONObject.optBoolean("acknowledged", true)) {
                    // Falls back to the purchaseToken key when token is absent.
                    String token = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                    BillingConnection billingClient = viewModel.billingClient;
                    // Without a billing client the purchase is skipped silently.
                    if (billingClient != null) {
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        PurchaseParams purchaseParams = new PurchaseParams(0);
                        purchaseParams.purchaseToken = token;
                        BillingResultMapper billingResultMapper = new BillingResultMapper(5);
                        // The checks run in this order: client ready, non-empty token, consume
                        // supported. The first one that fails is logged and reported, and no
                        // consume is started.
                        if (!billingClient.isReady()) {
                            ((BillingEventSink) billingClient.callbacks).log(BillingLogger.create(2, 3, BillingErrors.CLIENT_NOT_READY));
                            BillingResultMapper.report(BillingErrors.CLIENT_NOT_READY);
                        } else if (TextUtils.isEmpty(purchaseParams.purchaseToken)) {
                            com.google.android.gms.internal.play_billing.r_2.e("BillingClient", "Please provide a valid purchase token.");
                            BillingCallbacks billingCallbacks = billingClient.callbacks;
                            ((BillingEventSink) billingCallbacks).log(BillingLogger.create(26, 3, BillingErrors.INVALID_PURCHASE_TOKEN));
                            BillingResultMapper.report(BillingErrors.INVALID_PURCHASE_TOKEN);
                        } else if (!billingClient.consumeSupported) {
                            BillingCallbacks billingCallbacks2 = billingClient.callbacks;
                            ((BillingEventSink) billingCallbacks2).log(BillingLogger.create(27, 3, BillingErrors.FEATURE_NOT_SUPPORTED));
                            BillingResultMapper.report(BillingErrors.FEATURE_NOT_SUPPORTED);
                        } else if (billingClient.execute(new TokenConsumeRunnable(billingClient, purchaseParams, billingResultMapper, 3), 30000L, new TaskRunnable(billingClient, billingResultMapper, 10), billingClient.getHandler()) == null) {
                            BillingResponse defaultErrorResult = billingClient.getDefaultErrorResult();
                            ((BillingEventSink) billingClient.callbacks).log(BillingLogger.create(25, 3, defaultErrorResult));
                            BillingResultMapper.report(defaultErrorResult);
                        }
                    }
                }
            }
        }
    }

    /**
     * The map holds one Boolean per requested permission. onPermissionsGranted runs only when
     * every value is true, and an empty map counts as all granted. A null or non-Boolean value
     * throws.
     */
    @Override // results.ResultListener
    public final void onResult(Object obj) {
        Map<?, ?> map = (Map<?, ?>) obj;
        int defaultValue = BaseFragment.DEFAULT_VALUE;
        BaseFragment viewModel = this.viewModel;
        KotlinUtils.checkNotNullParameter(viewModel, "this$0");
        boolean allGranted = true;
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            allGranted &= ((Boolean) entry.getValue()).booleanValue();
        }
        if (allGranted) {
            viewModel.onPermissionsGranted();
        }
    }
}
