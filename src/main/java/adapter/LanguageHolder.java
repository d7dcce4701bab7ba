/*
 * Keeps the text and icon views of one language row, read once from the ItemHeaderBinding in the
 * constructor, so LanguageAdapter binds through holder fields; the binding is kept for its root,
 * which carries the click listener and, outside mode 0, the row background.
 */
package adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.ItemHeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageHolder extends RecyclerView.ViewHolder {
    public final ItemHeaderBinding binding;
    public final TextView text;
    public final ImageView icon;

    public LanguageHolder(ItemHeaderBinding binding) {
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
