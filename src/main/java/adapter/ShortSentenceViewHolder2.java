/*
 * Keeps a row binding and two text views taken from it: textNative from the binding's subtitle and
 * textLearning from its title. Each is checked non-null under the holder field's name, not the
 * binding's.
 */
package adapter;

import android.widget.TextView;

import app.databinding.ItemRowBinding;
import intrinsics.KotlinUtils;
import androidx.recyclerview.widget.RecyclerView;

public final class ShortSentenceViewHolder2 extends RecyclerView.ViewHolder {
    public final ItemRowBinding binding;
    public final TextView textLearning;
    public final TextView textNative;

    public ShortSentenceViewHolder2(ItemRowBinding irbBinding) {
        super(irbBinding.root);
        this.binding = irbBinding;
        TextView title = irbBinding.subtitle;
        KotlinUtils.checkNotNullExpressionValue(title, "textNative");
        this.textNative = title;
        TextView subtitle = irbBinding.title;
        KotlinUtils.checkNotNullExpressionValue(subtitle, "textLearning");
        this.textLearning = subtitle;
    }
}
