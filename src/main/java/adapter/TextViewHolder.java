/*
 * Row holder for a footer layout that keeps its binding and exposes its text view directly.
 */
package adapter;

import android.widget.TextView;

import app.databinding.ItemFooterBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final ItemFooterBinding binding;
    public final TextView text;

    public TextViewHolder(ItemFooterBinding itemFooterBinding) {
        super(itemFooterBinding.root);
        this.binding = itemFooterBinding;
        TextView textView = itemFooterBinding.text;
        this.text = textView;
    }
}
