/*
 * Wraps an ItemFooterBinding row for CategoryTextAdapter. It uses the binding root as the item
 * view and caches the text view, so binds can set the name and colour directly.
 */
package adapter;

import android.widget.TextView;

import app.databinding.ItemFooterBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryTextHolder extends RecyclerView.ViewHolder {

    public final TextView textView;
    public final ItemFooterBinding binding;


    public CategoryTextHolder(ItemFooterBinding binding) {
        super(binding.root);
        this.binding = binding;
        TextView text = binding.text;
        N2.a_2.l(text, "text");
        textView = text;

    }
}
