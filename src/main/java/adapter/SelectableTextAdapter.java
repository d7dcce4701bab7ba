/*
 * Shows each word's native-language text as a row and highlights at most one row, the one at
 * selectedPosition. Binding compares each position with selectedPosition to choose the colours,
 * and each row's ClickHandler2 receives its position along with this adapter. The list is stored
 * as passed, and getItemCount follows its size.
 */
package adapter;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.ProgressListener;
import app.databinding.ItemFooterBinding;

import com.fendavo.data.WLData;

import java.util.ArrayList;
import java.util.List;

import android.view.ViewGroup;

public final class SelectableTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List items;
    /**
     * -1 means no row is highlighted, because no position equals it; a new value only shows once
     * the affected rows are rebound, e.g. through notifyItemChanged.
     */
    public int selectedPosition;
    public final ProgressListener listener;

    public SelectableTextAdapter(ArrayList values, ProgressListener listener) {
        N2.a_2.m(values, "values");
        this.items = values;
        this.listener = listener;
        selectedPosition = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        N2.a_2.m(parent, "parent");
        ItemFooterBinding binding = ItemFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new TextHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextHolder holder = (TextHolder) viewHolder;
        String text = ((WLData) items.get(i)).getNativeLangWl();
        TextView content = holder.text;
        content.setText(text);

        ItemFooterBinding binding;
        int textColor;

        // the selected row swaps its background colour into the text colour
        if (i == selectedPosition) {
            binding = holder.binding;
            binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.getContext(), 2131100427));
            textColor = ContextCompat.getColor(content.getContext(), 2131100452);
        } else {
            binding = holder.binding;
            binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.getContext(), 2131099770));
            textColor = ContextCompat.getColor(content.getContext(), 2131100427);
        }
        content.setTextColor(textColor);

        binding = holder.binding;
        // The handler captures the position at bind time and is replaced on every bind.
        binding.root.setOnClickListener(new ClickHandler2(i, 7, this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
