/*
 * Holds a row binding and its text view, checked non-null once in the constructor, so the adapter
 * reaches the row root and the text without looking them up again.
 */
package adapter;

import android.widget.TextView;

import app.databinding.ItemFooterBinding;
import intrinsics.KotlinUtils;
import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ItemFooterBinding binding;
    public final TextView text;

    public LanguageViewHolder(ItemFooterBinding binding) {
        super(binding.root);
        this.binding = binding;
        TextView text = binding.text;
        KotlinUtils.checkNotNullExpressionValue(text, "text");
        this.text = text;
    }
}
