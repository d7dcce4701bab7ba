/*
 * A holder for a picture flip card, built from views the caller has already found. The constructor
 * takes the layout's id names and stores them under plainer field names: imageFront becomes
 * frontImage, layoutFlip becomes flipView and tvBack becomes backText. root and getRoot give the
 * same LinearLayout.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wajahatkarim3.easyflipview.EasyFlipView;

/**
 * Views of one picture flip card (layout item_image_flip): the picture in front and the
 * learning-language word on the back (ids imageFront, layoutFlip, tvBack).
 */
public final class ItemImageFlipBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView frontImage;

    @NonNull
    public final EasyFlipView flipView;

    @NonNull
    public final TextView backText;

    public ItemImageFlipBinding(@NonNull LinearLayout root, @NonNull ImageView imageFront,
            @NonNull EasyFlipView layoutFlip, @NonNull TextView tvBack) {
        this.root = root;
        this.frontImage = imageFront;
        this.flipView = layoutFlip;
        this.backText = tvBack;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
