package activity.result;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

import runtime.KotlinUtils;

public final class ResultLifecycleObserver implements LifecycleEventObserver {
    public final KotlinUtils contract;
    public final String key;
    public final PurchaseListener launcher;
    public final ResultRegistry registry;

    public ResultLifecycleObserver(ResultRegistry registry, String str, PurchaseListener purchaseListener, KotlinUtils kotlinUtils) {
        this.registry = registry;
        this.key = str;
        this.launcher = purchaseListener;
        this.contract = kotlinUtils;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        boolean equals = Lifecycle.Event.ON_START.equals(event);
        String str = this.key;
        ResultRegistry registry = this.registry;
        // On start the listener is registered again, and any stored result for this key is
        // delivered once and removed.
        if (equals) {
            HashMap hashMap = registry.callbacks;
            PurchaseListener purchaseListener = this.launcher;
            KotlinUtils kotlinUtils = this.contract;
            hashMap.put(str, new ResultLauncherEntry(purchaseListener, kotlinUtils));
            HashMap parsedResults = registry.parsedResults;
            // Already-parsed results are delivered before raw pending results, which are parsed
            // with the contract.
            if (parsedResults.containsKey(str)) {
                Object obj = parsedResults.get(str);
                // Removed before delivery so the same result is never delivered twice.
                parsedResults.remove(str);
                purchaseListener.onResult(obj);
            }
            Bundle bundle = registry.pendingResults;
            ActivityResult activityResult = (ActivityResult) bundle.getParcelable(str);
            if (activityResult != null) {
                bundle.remove(str);
                purchaseListener.onResult(kotlinUtils.parseResult(activityResult.resultCode, activityResult.intent));
            }
        } else if (Lifecycle.Event.ON_STOP.equals(event)) {
            // Only the callback is dropped, so the key stays registered until destroy.
            registry.callbacks.remove(str);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            // On destroy the key is released in the registry.
            registry.unregister(str);
        }
    }
}
