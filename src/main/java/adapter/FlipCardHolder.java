/*
 * Caches the views of one flip-card row so binding and click code reach them through fields rather
 * than through the binding. Each field is read once in the constructor from the binding passed in
 * and passed with its view name to N2.a_2.l before it is stored.
 */
package adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.wajahatkarim3.easyflipview.EasyFlipView;

import app.databinding.ItemWlFlipBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FlipCardHolder extends RecyclerView.ViewHolder {
    public final ItemWlFlipBinding binding;
    public final EasyFlipView flipView;
    public final TextView nativeLanguageText;
    public final TextView learningText;
    public final ImageView backImage;
    public final ImageView frontImage;

    public FlipCardHolder(ItemWlFlipBinding binding) {
        // The binding's root becomes the item view that RecyclerView recycles; every field below
        // points into that same tree, so the fields stay valid for the holder's whole life.
        super(binding.getRoot());
        this.binding = binding;
        EasyFlipView flipView = (EasyFlipView) binding.layoutFlip;
        N2.a_2.l(flipView, "layoutFlip");
        this.flipView = flipView;
        TextView tvNativeLanguage = (TextView) binding.tvNativeLanguage;
        N2.a_2.l(tvNativeLanguage, "tvNativeLanguage");
        this.nativeLanguageText = tvNativeLanguage;
        TextView tvLearning = (TextView) binding.tvLearning;
        N2.a_2.l(tvLearning, "tvLearning");
        this.learningText = tvLearning;
        ImageView imageBack = (ImageView) binding.imageBack;
        N2.a_2.l(imageBack, "imageBack");
        this.backImage = imageBack;
        ImageView imageFront = (ImageView) binding.imageFront;
        N2.a_2.l(imageFront, "imageFront");
        this.frontImage = imageFront;
    }
}
