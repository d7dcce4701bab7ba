/*
 * Pairs of aliases over a few runtime calls. requireNotNull and checkNotNull run the same check,
 * and so do the three parameter checks, the two expression checks, the two uninitialized-property
 * throws and the two view lookups, so each set of names is interchangeable.
 */
package intrinsics;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime checks and the view-binding lookup, each under the names its callers use.
 * Each member hands over to kotlin.jvm.internal.Intrinsics or androidx.viewbinding.ViewBindings.
 */
public final class KotlinUtils {
    private KotlinUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        // Throws a NullPointerException when value is null and otherwise returns without effect.
        Intrinsics.checkNotNull(value);
    }

    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        // Throws on null, with a message naming paramName. The exception type comes from the
        // Kotlin runtime.
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
        // itself. It gives null when nothing matches or rootView is not a ViewGroup.
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findViewById(View rootView, int id) {
        // Runs the same search as findChildViewById, not View.findViewById, so a match on rootView
        // itself is not returned.
        return ViewBindings.findChildViewById(rootView, id);
    }
}
