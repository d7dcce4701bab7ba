/*
 * Adapts PlayerControls to billing readiness: start hands off to
 * BillingFragment.onBillingConnected for its fragment, and pause does nothing, so a failed setup
 * produces no response here.
 */
package app.lesson;

import app.audio.PlayerControls;

public final class ReadyCallback implements PlayerControls {
    public final int kind;
    public final BillingFragment owner;

    public ReadyCallback(BillingFragment billingFragment, int i) {
        this.kind = i;
        this.owner = billingFragment;
    }

    @Override // app.audio.PlayerControls
    public final void pause() {
    }

    @Override // app.audio.PlayerControls
    public final void start() {
        // Both kinds make the same call, so kind does not change the behaviour.
        switch (this.kind) {
            case 0:
                BillingFragment.onBillingConnected(this.owner);
                return;
            default:
                BillingFragment.onBillingConnected(this.owner);
                return;
        }
    }
}
