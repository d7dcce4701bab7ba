package app.lesson;

import app.audio.PlayerControls;
import android.util.Log;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class BillingSetupHandler implements BillingClientStateListener {
    public final PlayerControls callback;

    public BillingSetupHandler(PlayerControls callback) {
        this.callback = callback;
    }

    public final void onBillingSetupFinished(BillingResult billingResult) {
        N2.a_2.m(billingResult, "billingResult");
        Log.i("In-App-Purchase", "onBillingSetupFinished()");
        int responseCode = billingResult.getResponseCode();
        // Only response code 0 calls start(). Every other code logs and calls pause().
        if (responseCode == 0) {
            this.callback.start();
        } else {
            Log.i("In-App-Purchase", "onBillingSetupFinished not ok");
            this.callback.pause();
        }
    }

    // The connection was lost; the next billing request connects again.
    @Override
    public final void onBillingServiceDisconnected() {
        Log.i("In-App-Purchase", "onBillingServiceDisconnected()");
    }
}
