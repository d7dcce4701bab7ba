package adapter;

import android.widget.TextView;

import app.databinding.ItemFooterBinding;
import app.kotlin.KotlinUtils;
import app.recycler.NotesStepPage;

/**
 * Holder for one language row. It keeps the binding so the adapter can restyle and resize the row
 * root.
 */
public final class LanguageViewHolder extends NotesStepPage {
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
