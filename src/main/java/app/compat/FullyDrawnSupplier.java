package app.compat;

import functions.Producer;

/**
 * Returns null; callers get only the reportFullyDrawn side effect.
 */
public final class FullyDrawnSupplier implements Producer {
    public final HostActivity activity;

    public FullyDrawnSupplier(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.reportFullyDrawn();
        return null;
    }
}
