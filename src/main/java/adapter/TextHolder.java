package adapter;

import android.widget.TextView;

import app.databinding.ItemFooterBinding;

import n0.g0_2;

/**
 * Holds one text view from a footer binding, read once at construction.
 */
public final class TextHolder extends g0_2 {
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
