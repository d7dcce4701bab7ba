/*
 * Cancels pending input events on the activity's window decor view when the activity stops (stage
 * 0), or clears its view-model store when it is destroyed (stage 1). The stage is fixed at
 * construction, so one observer handles only one of these reactions.
 */
package app.compat;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.activity.ComponentActivity;

/**
 * stage chooses the reaction to lifecycle events. Unlisted stages do nothing.
 */
public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int stage;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity activity, int stage) {
        this.stage = stage;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (stage) {
            case 0:
        if (event != Lifecycle.Event.ON_STOP) {
            return;
        }
        Window window = activity.getWindow();
        // peekDecorView returns the decor view only if one already exists, so a window whose
        // content was never set has nothing to cancel and returns early.
        View viewPeekDecorView = window != null ? window.peekDecorView() : null;
        if (viewPeekDecorView == null) {
            return;
        }
        viewPeekDecorView.cancelPendingInputEvents();
                break;
            case 1:
        if (event == Lifecycle.Event.ON_DESTROY) {
            ComponentActivity host = activity;
            // During a configuration change the activity is recreated, so its view models must
            // survive; they are only cleared on a final destroy.
            if (!host.isChangingConfigurations()) {
                host.getViewModelStore().clear();
            }
        }
                break;
        }
    }
}
