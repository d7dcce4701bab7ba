/*
 * Holds one text row for a RecyclerView, keeping the ItemFooterBinding and its single TextView,
 * read once in the constructor, so adapters set text and colours through the field and listeners
 * through the binding's root.
 */
package adapter;

import android.widget.TextView;

import app.databinding.ItemFooterBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TextHolder extends RecyclerView.ViewHolder {
    public final ItemFooterBinding binding;
    public final TextView text;

    public TextHolder(ItemFooterBinding binding) {
        super(binding.root);
        this.binding = binding;
        TextView text = binding.text;
        N2.a_2.l(text, "text");
        this.text = text;
    }
}
