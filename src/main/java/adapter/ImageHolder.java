/*
 * Holds one image row for a RecyclerView, keeping the binding and its single ImageView, read once
 * in the constructor, so bind and click code reach the image directly.
 */
package adapter;

import android.widget.ImageView;

import app.databinding.ItemImageBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public final ItemImageBinding binding;
    public final ImageView image;

    public ImageHolder(ItemImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        ImageView image = (ImageView) binding.image;
        N2.a_2.l(image, "image");
        this.image = image;
    }
}
