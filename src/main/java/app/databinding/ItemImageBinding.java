/*
 * Holds the root and the picture of one image tile exactly as the caller passes them. It looks
 * nothing up, and getRoot returns the same LinearLayout as the root field.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Views of one picture tile (layout item_image).
 */
public final class ItemImageBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView image;

    public ItemImageBinding(@NonNull LinearLayout root, @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
