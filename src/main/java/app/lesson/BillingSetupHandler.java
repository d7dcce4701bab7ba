/*
 * Receives the billing client's setup result and turns it into a call on the PlayerControls given
 * at construction: start when the connection is usable, pause otherwise.
 */
package app.lesson;

import app.audio.PlayerControls;
import app.util.Logger;
import com.android.billingclient.api.BillingResult;

public final class BillingSetupHandler {
    public final PlayerControls callback;

    public BillingSetupHandler(PlayerControls callback) {
        this.callback = callback;
    }

    public final void onBillingSetupFinished(BillingResult billingResult) {
        N2.a_2.m(billingResult, "billingResult");
        Logger.i("In-App-Purchase", "onBillingSetupFinished()");
        int responseCode = billingResult.getResponseCode();
        // A response code of 0 is the billing library's OK code; every other code, whether an
        // error or an unavailable service, is reported through pause.
        if (responseCode == 0) {
            this.callback.start();
        } else {
            Logger.i("In-App-Purchase", "onBillingSetupFinished not ok");
            this.callback.pause();
        }
    }
}
