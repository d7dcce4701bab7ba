/*
 * Lists strings as fixed-height rows, styles the row at selectedIndex apart from the rest, and
 * gives each row a click handler. onCreateViewHolder builds a LanguageViewHolder around the
 * inflated row. onBindViewHolder sets the text, colors, height and click handler each time a row
 * is shown.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.ProgressListener;
import androidx.core.content.ContextCompat;
import app.databinding.ItemFooterBinding;
import intrinsics.KotlinUtils;
import app.lesson.ItemActionListener;
import app.util.ViewHelper;

import java.util.List;

public final class LanguageAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Pixel height for every row, computed once from 46 dp when the class is loaded.
     */
    public static final int ITEM_HEIGHT;
    public final List items;
    public final ProgressListener listener;
    /**
     * The constructor never sets this, so it starts at 0 and the first row shows as selected until
     * it changes.
     */
    public int selectedIndex;

    static {
        ITEM_HEIGHT = ViewHelper.dpToPx(46);
    }

    public LanguageAdapter2(List items, ItemActionListener listener) {

        // The list is kept as passed, without a null check, and each element is cast to String on
        // bind.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        String str = (String) this.items.get(position);
        TextView textView = languageViewHolder.text;
        textView.setText(str);
        // Both branches set the background and the text color because holders are recycled;
        // updating only one branch would leave a previous row's look behind.
        if (position == this.selectedIndex) {
            languageViewHolder.binding.root.setBackgroundResource(2131100427);
            Context textViewContext1 = textView.getContext();
            textView.setTextColor(ContextCompat.getColor(textViewContext1, 2131100452));
        } else {
            languageViewHolder.binding.root.setBackgroundResource(2131100430);
            Context textViewContext2 = textView.getContext();
            textView.setTextColor(ContextCompat.getColor(textViewContext2, 2131099762));
        }
        ViewGroup.LayoutParams layoutParams = languageViewHolder.binding.root.getLayoutParams();
        // Overrides the inflated layout's height with ITEM_HEIGHT on every bind, so all rows match
        // whatever the layout file says.
        layoutParams.height = ITEM_HEIGHT;
        View rootView = languageViewHolder.binding.root;
        rootView.setLayoutParams(layoutParams);
        // The handler captures the position at bind time, together with the constant 2 and this
        // adapter.
        rootView.setOnClickListener(new ClickHandler2(position, 2, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        KotlinUtils.checkNotNullParameter(parent, "parent");
        // All view types share this one row layout; a missing text child throws with its resource
        // name.
        View vInflate = LayoutInflater.from(parent.getContext()).inflate(2131558471, parent, false);
        TextView tvText = (TextView) KotlinUtils.findChildViewById(vInflate, 2131362407);
        if (tvText != null) {
            ItemFooterBinding itemFooterBinding = new ItemFooterBinding((LinearLayout) vInflate, tvText, 0);
            return new LanguageViewHolder(itemFooterBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(vInflate.getResources().getResourceName(2131362407)));
    }
}
