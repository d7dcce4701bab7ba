package activity.result;

import runtime.KotlinUtils;

/**
 * Pairs a result listener with the contract used to parse its results.
 */
public final class ResultLauncherEntry {
    public final KotlinUtils contract;
    public final PurchaseListener launcher;

    public ResultLauncherEntry(PurchaseListener purchaseListener, KotlinUtils kotlinUtils) {
        this.launcher = purchaseListener;
        this.contract = kotlinUtils;
    }
}
