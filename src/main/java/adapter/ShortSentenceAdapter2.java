/*
 * Shows ShortSentenceData pairs as rows of native and learning text on alternating background
 * colors. onCreateViewHolder inflates a row, finds its two text views and wraps them in an
 * ItemRowBinding and a ShortSentenceViewHolder2. onBindViewHolder colors the row by position
 * parity and fills both texts.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.databinding.ItemRowBinding;
import intrinsics.KotlinUtils;
import android.view.ViewGroup;

import com.fendavo.data.ShortSentenceData;

import java.util.ArrayList;
import java.util.List;

public final class ShortSentenceAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as given, without a null check; elements are cast to ShortSentenceData on bind.
     */
    public final List items;

    public ShortSentenceAdapter2(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShortSentenceViewHolder2 shortSentenceViewHolder = (ShortSentenceViewHolder2) holder;
        ShortSentenceData shortSentenceData = (ShortSentenceData) this.items.get(position);
        ItemRowBinding itemRowBinding = shortSentenceViewHolder.binding;
        // Even positions get the first color and odd positions the second, so rows 0 and 2 match
        // and row 1 differs. Both branches set a color because holders are recycled.
        if (position % 2 == 0) {
            View rootView = itemRowBinding.root;
            Context context = rootView.getContext();
            rootView.setBackgroundColor(ContextCompat.getColor(context, 2131100452));
        } else {
            View rootView2 = itemRowBinding.root;
            Context context2 = rootView2.getContext();
            rootView2.setBackgroundColor(ContextCompat.getColor(context2, 2131099770));
        }
        // Each text goes to the holder field of the same name, whichever binding view the holder
        // mapped it to.
        shortSentenceViewHolder.textNative.setText(shortSentenceData.getNativeLangText());
        shortSentenceViewHolder.textLearning.setText(shortSentenceData.getLearningLangText());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinUtils.checkNotNullParameter(parent, "parent");
        View vInflate = LayoutInflater.from(parent.getContext()).inflate(2131558474, parent, false);
        // i5 holds the ID being looked up, so the exception names whichever of the two text views
        // is missing first.
        int i5 = 2131362418;
        TextView tvTextLearning = (TextView) KotlinUtils.findChildViewById(vInflate, 2131362418);
        if (tvTextLearning != null) {
            i5 = 2131362419;
            TextView textNative = (TextView) KotlinUtils.findChildViewById(vInflate, 2131362419);
            if (textNative != null) {
                // Reached only when both lookups succeed.
                ItemRowBinding itemRowBinding = new ItemRowBinding((LinearLayout) vInflate, tvTextLearning, textNative, 0);
                return new ShortSentenceViewHolder2(itemRowBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(vInflate.getResources().getResourceName(i5)));
    }
}
