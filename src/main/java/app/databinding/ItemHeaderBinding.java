/*
 * Inflates a header item layout, looks up its icon and text children in that order, and wraps them
 * with the root LinearLayout; the first missing child aborts inflation with an exception naming
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import intrinsics.KotlinUtils;

public final class ItemHeaderBinding {

    /**
     * Set to 0 by inflate; other callers choose their own value through the constructor.
     */
    public final int bindingType;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView text;

    public ItemHeaderBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView, int bindingType) {
        this.bindingType = bindingType;
        this.root = linearLayout;
        this.icon = imageView;
        this.text = textView;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup recyclerView) {
        View inflate = layoutInflater.inflate(2131558466, recyclerView, false);
        // i always holds the ID being looked up, so the exception below names whichever child was
        // missing: if the icon is found but the text is not, i has already moved to the text ID.
        int i = 2131362052;
        ImageView imageView = (ImageView) KotlinUtils.findChildViewById(inflate, 2131362052);
        if (imageView != null) {
            i = 2131362407;
            TextView textView = (TextView) KotlinUtils.findChildViewById(inflate, 2131362407);
            if (textView != null) {
                return new ItemHeaderBinding((LinearLayout) inflate, imageView, textView, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
