/*
 * Holds a row built from ItemHeaderBinding for CategoryImageAdapter. It uses the binding root as
 * the item view and keeps direct references to the text and icon views, so each bind can fill them
 * without going back through the binding.
 */
package adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.ItemHeaderBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryImageHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public final ImageView iconView;
    public final ItemHeaderBinding binding;


    public CategoryImageHolder(ItemHeaderBinding binding) {
        super(binding.root);
        this.binding = binding;
        TextView text = binding.text;
        N2.a_2.l(text, "text");
        textView = text;

        ImageView icon = binding.icon;
        N2.a_2.l(icon, "icon");
        iconView = icon;

    }
}
