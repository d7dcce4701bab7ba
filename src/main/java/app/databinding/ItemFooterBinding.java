/*
 * Inflates a footer item layout and holds its root LinearLayout and the single required TextView,
 * failing fast if that child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import intrinsics.KotlinUtils;

public final class ItemFooterBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView text;

    public ItemFooterBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, int bindingType) {
        this.root = linearLayout;
        this.text = textView;
    }

    @NonNull
    public static ItemFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup recyclerView) {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller,
        // such as a RecyclerView adapter, adds the view itself.
        View inflate = layoutInflater.inflate(2131558481, recyclerView, false);
        TextView textView = (TextView) KotlinUtils.findChildViewById(inflate, 2131362407);
        if (textView != null) {
            return new ItemFooterBinding((LinearLayout) inflate, textView, 2);
        }
        // Reached only when the child lookup returns null; the message carries the resource name
        // of the missing ID rather than the raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362407)));
    }
}
