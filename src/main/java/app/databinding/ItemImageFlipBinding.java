package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wajahatkarim3.easyflipview.EasyFlipView;

/**
 * Views of one picture flip card (layout item_image_flip): the picture in front and the
 * learning-language word on the back.
 */
public final class ItemImageFlipBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageFront;

    @NonNull
    public final EasyFlipView layoutFlip;

    @NonNull
    public final TextView tvBack;

    public ItemImageFlipBinding(@NonNull LinearLayout root, @NonNull ImageView imageFront,
            @NonNull EasyFlipView layoutFlip, @NonNull TextView tvBack) {
        this.root = root;
        this.imageFront = imageFront;
        this.layoutFlip = layoutFlip;
        this.tvBack = tvBack;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
