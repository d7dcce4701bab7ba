/*
 * Holds the views of one word-list flip card as fields for the code that fills it; the constructor
 * only stores the views it is given.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wajahatkarim3.easyflipview.EasyFlipView;

/**
 * Views of one word-list flip card (layout item_wl_flip): the same picture on both sides, the
 * learning-language word and the native word.
 */
public final class ItemWlFlipBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageFront;

    /**
     * The card container that switches between its front and back faces; imageFront and imageBack
     * sit one on each face, which is why both need the picture.
     */
    @NonNull
    public final EasyFlipView layoutFlip;

    @NonNull
    public final TextView tvLearning;

    @NonNull
    public final TextView tvNativeLanguage;

    public ItemWlFlipBinding(@NonNull LinearLayout root, @NonNull ImageView imageBack,
            @NonNull ImageView imageFront, @NonNull EasyFlipView layoutFlip,
            @NonNull TextView tvLearning, @NonNull TextView tvNativeLanguage) {
        this.root = root;
        this.imageBack = imageBack;
        this.imageFront = imageFront;
        this.layoutFlip = layoutFlip;
        this.tvLearning = tvLearning;
        this.tvNativeLanguage = tvNativeLanguage;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
