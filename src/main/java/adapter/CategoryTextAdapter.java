/*
 * Lists CategoryData names as text rows and reports taps by position. The row at selectedPosition
 * is painted with the two colours swapped. Rows are ItemFooterBinding layouts held in
 * CategoryTextHolder. Each bind sets the name, both colours and a ClickHandler2 of type 1, which
 * passes the bound position to listener.onProgress.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.data.CategoryData;

import java.util.ArrayList;
import java.util.List;

import app.audio.ProgressListener;
import app.databinding.ItemFooterBinding;
import android.view.ViewGroup;

/**
 * [RecyclerView.Adapter] that can display a [CategoryData] with a simple TextView.
 */
public final class CategoryTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List values;
    public final ProgressListener listener;
    /**
     * Index of the highlighted row. -1 matches no position, since positions start at 0, so every
     * row takes the unselected colours. Nothing in this class changes the field after
     * construction; a caller must set it and rebind for a row to show as selected.
     */
    public int selectedPosition;

    public CategoryTextAdapter(ArrayList categories, ProgressListener listener) {
        super();
        N2.a_2.m(categories, "values");

        this.values = categories;
        this.listener = listener;

        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return values.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CategoryTextHolder holder = (CategoryTextHolder) viewHolder;
        final Object model = this.values.get(position);
        CategoryData item = (CategoryData) model;

        TextView textView = holder.textView;
        textView.setText(item.getCatName());

        // Default text colour. The selected branch uses this same colour as its background and
        // switches the text to another colour, so the selected row shows the two colours swapped.
        int textColor = 2131100427;
        Context textContext;
        // Both branches set the background on every bind because holders are recycled. Otherwise a
        // holder last bound as the selected row would keep its selected colour on another row.
        if (position == this.selectedPosition) {
            View root = holder.binding.root;
            root.setBackgroundColor(ContextCompat.getColor(root.getContext(), 2131100427));
            textContext = textView.getContext();
            textColor = 2131100452;
        } else {
            View root = holder.binding.root;
            root.setBackgroundColor(ContextCompat.getColor(root.getContext(), 2131099770));
            textContext = textView.getContext();
        }
        textView.setTextColor(ContextCompat.getColor(textContext, textColor));

        // Type 1 makes ClickHandler2 cast its target to CategoryTextAdapter before calling its
        // listener.
        holder.binding.root.setOnClickListener(new ClickHandler2(position, 1, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        N2.a_2.m(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemFooterBinding footer = ItemFooterBinding.inflate(inflater, parent);
        return new CategoryTextHolder(footer);
    }

}
