package adapter;

import android.widget.ImageView;

import imageitem.ImageItemBinding;
import n0.g0_2;

/**
 * Holds a single image, read once from the binding at construction.
 */
public final class ImageHolder extends g0_2 {
    public final ImageItemBinding binding;
    public final ImageView image;

    public ImageHolder(ImageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        ImageView image = (ImageView) binding.image;
        N2.a_2.l(image, "image");
        this.image = image;
    }
}
