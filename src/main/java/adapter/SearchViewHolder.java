/*
 * Row holder for search results. It keeps the binding and names its two text views: subtitle
 * becomes the native-language text and title becomes the learning-language text.
 */
package adapter;

import android.widget.TextView;

import app.databinding.ItemRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchViewHolder extends RecyclerView.ViewHolder {
    public final ItemRowBinding binding;
    public final TextView learningText;
    public final TextView nativeText;

    public SearchViewHolder(ItemRowBinding itemRowBinding) {
        super(itemRowBinding.root);
        this.binding = itemRowBinding;
        TextView textView = itemRowBinding.subtitle;
        this.nativeText = textView;
        TextView textView2 = itemRowBinding.title;
        this.learningText = textView2;
    }
}
