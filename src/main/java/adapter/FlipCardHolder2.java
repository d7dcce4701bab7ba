/*
 * Wraps an ItemImageFlipBinding flip-card row for MultiTypeAdapter's view type 0, caching the
 * front image and back text views. The adapter sizes both faces to the same square. The flip view
 * itself is reachable only through binding.
 */
package adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.ItemImageFlipBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FlipCardHolder2 extends RecyclerView.ViewHolder {

    public final ImageView frontImage;
    public final TextView backText;
    public final ItemImageFlipBinding binding;

    public FlipCardHolder2(ItemImageFlipBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        ImageView front = (ImageView) this.binding.frontImage;
        N2.a_2.l(front, "imageFront");
        this.frontImage = front;
        TextView back = (TextView) this.binding.backText;
        N2.a_2.l(back, "tvBack");
        this.backText = back;
    }
}
