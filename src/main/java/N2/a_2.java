/*
 * Gives Java callers one-letter entry points to Kotlin's null and equality checks and to the
 * view-binding child lookup. Each method only forwards its arguments, so its result and any
 * exception it throws are those of the runtime method it calls.
 */
package N2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime checks and the view-binding lookup under short names; each hands over to
 * kotlin.jvm.internal.Intrinsics or ViewBindings.
 */
public final class a_2 {
    /**
     * No instances are made; only the static forwarders are used.
     */
    private a_2() {
    }

    /** Intrinsics.areEqual. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNull. */
    public static void j(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void l(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void m(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void v0(String propertyName) {
        // The Kotlin runtime call always throws, so control never returns normally from here.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** ViewBindings.findChildViewById. */
    public static <T extends View> T H(View rootView, int id) {
        // T is inferred from the caller's assignment. The lookup returns null when rootView has no
        // child with that id.
        return ViewBindings.findChildViewById(rootView, id);
    }
}
