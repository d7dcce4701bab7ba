package adapter;

import app.databinding.ItemRowBinding;

import recycler.BaseViewHolder;

/**
 * Keeps the row binding so onBindViewHolder can reach the title and subtitle views.
 */
public final class BasicViewHolder extends BaseViewHolder {
    public final ItemRowBinding binding;

    public BasicViewHolder(ItemRowBinding itemRowBinding) {
        super(itemRowBinding.root);
        this.binding = itemRowBinding;
    }
}
