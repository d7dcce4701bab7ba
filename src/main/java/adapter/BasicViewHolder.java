/*
 * Wraps an ItemRowBinding as a RecyclerView row holder and keeps the binding so that adapters can
 * fill its views.
 */
package adapter;

import app.databinding.ItemRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BasicViewHolder extends RecyclerView.ViewHolder {
    public final ItemRowBinding binding;

    public BasicViewHolder(ItemRowBinding itemRowBinding) {
        super(itemRowBinding.root);
        this.binding = itemRowBinding;
    }
}
