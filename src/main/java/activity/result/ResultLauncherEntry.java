/*
 * Immutable pair of a result callback and a result contract; the constructor takes the callback
 * first and the contract second.
 */
package activity.result;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public final class ResultLauncherEntry {
    public final ActivityResultContract contract;
    public final ActivityResultCallback launcher;

    public ResultLauncherEntry(ActivityResultCallback purchaseListener, ActivityResultContract kotlinUtils) {
        this.launcher = purchaseListener;
        this.contract = kotlinUtils;
    }
}
