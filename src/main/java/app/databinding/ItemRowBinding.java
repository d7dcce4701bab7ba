/*
 * Plain holder for a row's root LinearLayout and its title and subtitle text views; it has no
 * inflate method, so callers pass views they have already found.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemRowBinding {

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    public ItemRowBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, int bindingType) {
        this.root = linearLayout;
        this.title = textView;
        this.subtitle = textView2;
    }
}
