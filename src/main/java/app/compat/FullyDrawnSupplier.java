/*
 * A Kotlin no-argument function that reports the held activity as fully drawn each time it is
 * invoked and returns null as its result.
 */
package app.compat;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class FullyDrawnSupplier implements Function0 {
    public final ComponentActivity activity;

    public FullyDrawnSupplier(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.reportFullyDrawn();
        return null;
    }
}
