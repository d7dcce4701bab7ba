package app.compat;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.a0_2;

import util.KotlinUtils;

/**
 * stage chooses the reaction to lifecycle events. Unlisted stages act as the default
 * back-dispatcher hookup.
 */
public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int stage;
    public final HostActivity activity;

    public ActivityLifecycleObserver(HostActivity activity, int stage) {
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
        // peekDecorView does not create a decor. Before one exists there are no input events to
        // cancel.
        View viewPeekDecorView = window != null ? window.peekDecorView() : null;
        if (viewPeekDecorView == null) {
            return;
        }
        viewPeekDecorView.cancelPendingInputEvents();
                break;
            case 1:
        if (event == Lifecycle.Event.ON_DESTROY) {
            HostActivity host = activity;
            host.contextHelper.context = null;
            // The store is kept through a configuration change so a recreated activity can reuse
            // it, and cleared only on a real finish.
            if (!host.isChangingConfigurations()) {
                host.getStore().a();
            }
            DecorDrawListener decorDrawListener = activity.drawListener;
            // Removes both the posted callback and the draw listener so neither outlives the
            // destroyed activity.
            decorDrawListener.activity.getWindow().getDecorView().removeCallbacks(decorDrawListener);
            decorDrawListener.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(decorDrawListener);
        }
                break;
            case 2:
        HostActivity hostActivity = activity;
        // Runs only while no store is set. It prefers the instance retained across a configuration
        // change and creates a new one only when none was retained.
        if (hostActivity.store == null) {
            BillingFragment billingFragment = (BillingFragment) hostActivity.getLastNonConfigurationInstance();
            if (billingFragment != null) {
                hostActivity.store = billingFragment.store;
            }
            if (hostActivity.store == null) {
                hostActivity.store = new a0_2();
            }
        }
        hostActivity.lifecycleRegistry.d(this);
                break;
            default:
        // On API 33 and above, binds the dispatcher on create, then reapplies the current enabled
        // state so callbacks enabled earlier get registered with it.
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            BackInvokedCallbackHolder backInvokedCallbackHolder = this.activity.backCallbackHolder;
            OnBackInvokedDispatcher onBackInvokedDispatcher = BackInvokedDispatcherHelper.getDispatcher((HostActivity) owner);
            backInvokedCallbackHolder.getClass();
            KotlinUtils.checkNotNullParameter(onBackInvokedDispatcher, "invoker");
            backInvokedCallbackHolder.invoker = onBackInvokedDispatcher;
            backInvokedCallbackHolder.updateCallbackState(backInvokedCallbackHolder.callbacksEnabled);
        }
                break;
        }
    }
}
