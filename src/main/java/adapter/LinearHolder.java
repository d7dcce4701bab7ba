/*
 * Holds an ItemLearningLangBinding row and keeps only the binding, so callers reach every child
 * view through it.
 */
package adapter;

import app.databinding.ItemLearningLangBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row root is the binding's LinearLayout.
 */
public final class LinearHolder extends RecyclerView.ViewHolder {

    public final ItemLearningLangBinding binding;

    public LinearHolder(ItemLearningLangBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
