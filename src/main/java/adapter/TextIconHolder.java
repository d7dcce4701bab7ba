/*
 * Keeps the text and icon views of one row, read once in the constructor from an ItemHeaderBinding
 * and passed to N2.a_2.l before being stored, along with the binding itself, whose root becomes
 * the recycled item view.
 */
package adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.ItemHeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TextIconHolder extends RecyclerView.ViewHolder {
    public final ItemHeaderBinding binding;
    public final TextView text;
    public final ImageView icon;

    public TextIconHolder(ItemHeaderBinding binding) {
        super(binding.root);
        this.binding = binding;
        TextView text = binding.text;
        N2.a_2.l(text, "text");
        this.text = text;
        ImageView icon = binding.icon;
        N2.a_2.l(icon, "icon");
        this.icon = icon;
    }
}
