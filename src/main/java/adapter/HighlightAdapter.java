/*
 * Shows a list of strings, one per row, and can color a character range in the single row at
 * selectedPosition. onCreateViewHolder inflates one row layout and wraps its text view in a
 * TextViewHolder2. onBindViewHolder then writes either plain text or a SpannableString with a
 * background span and a foreground span over highlightRange. Both public fields are read on each
 * bind, so both must be set before the row is rebound for a highlight to appear.
 */
package adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.databinding.ItemFooterBinding;
import intrinsics.KotlinUtils;
import kotlin.Pair;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class HighlightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Start and end character offsets, held in first and second and read as Numbers; null turns
     * highlighting off for every row.
     */
    public Pair highlightRange;
    public final List items;
    /**
     * Starts at -1, which matches no position, so no row is highlighted until it is set.
     */
    public int selectedPosition;

    public HighlightAdapter(ArrayList items) {
        // items must be non-null and is checked under the name "values"; the list is stored as
        // passed, and each element is cast to String on bind.
        KotlinUtils.checkNotNullParameter(items, "values");
        this.items = items;
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder2 textViewHolder = (TextViewHolder2) holder;
        String str = (String) this.items.get(position);
        // Plain-text path. Setting a String on a recycled holder also drops any spans left from an
        // earlier highlighted bind.
        if (position != this.selectedPosition || this.highlightRange == null) {
            textViewHolder.text.setText(str);
            return;
        }

        SpannableString spannableString = new SpannableString(str);
        Context context2 = textViewHolder.text.getContext();
        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(ContextCompat.getColor(context2, 2131100426));
        Pair highlightRange = this.highlightRange;
        KotlinUtils.checkNotNull(highlightRange);
        int iIntValue = ((Number) highlightRange.getFirst()).intValue();
        Pair highlightRange2 = this.highlightRange;
        KotlinUtils.checkNotNull(highlightRange2);
        // Example: "Hello world" with range (0, 5) colors "Hello". SpannableString.setSpan throws
        // if end passes the text length or comes before start.
        spannableString.setSpan(backgroundColorSpan, iIntValue, ((Number) highlightRange2.getSecond()).intValue(), 33);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(textViewHolder.text.getContext(), 2131100452));
        Pair highlightRange3 = this.highlightRange;
        KotlinUtils.checkNotNull(highlightRange3);
        int iIntValue2 = ((Number) highlightRange3.getFirst()).intValue();
        Pair highlightRange4 = this.highlightRange;
        KotlinUtils.checkNotNull(highlightRange4);
        spannableString.setSpan(foregroundColorSpan, iIntValue2, ((Number) highlightRange4.getSecond()).intValue(), 33);
        textViewHolder.text.setText(spannableString, TextView.BufferType.SPANNABLE);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinUtils.checkNotNullParameter(parent, "parent");
        // Every row uses the same layout whatever viewType is; if the text child is absent, the
        // NullPointerException names its resource.
        View vInflate = LayoutInflater.from(parent.getContext()).inflate(2131558473, parent, false);
        TextView tvText = (TextView) KotlinUtils.findChildViewById(vInflate, 2131362407);
        if (tvText != null) {
            ItemFooterBinding itemFooterBinding = new ItemFooterBinding((LinearLayout) vInflate, tvText, 1);
            return new TextViewHolder2(itemFooterBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(vInflate.getResources().getResourceName(2131362407)));
    }

}
