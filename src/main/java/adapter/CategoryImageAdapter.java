/*
 * Shows each CategoryData entry as a square drawable above its name and reports taps by adapter
 * position. onCreateViewHolder inflates an ItemHeaderBinding row and wraps it in a
 * CategoryImageHolder. onBindViewHolder looks up the drawable by name at bind time and sizes it
 * from a width fixed in the constructor. It also installs a ClickHandler2 of type 0, which
 * forwards the bound position to listener.onProgress.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.data.CategoryData;

import java.util.ArrayList;
import java.util.List;

import app.audio.ProgressListener;
import app.databinding.ItemHeaderBinding;
import app.lesson.CategoryCallbacks;
import app.util.ViewHelper;
import android.view.ViewGroup;

/**
 * [RecyclerView.Adapter] that can display a [CategoryData] using image and text elements .
 */
public final class CategoryImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list; onBindViewHolder casts each element to CategoryData, so an element of another type
     * fails there.
     */
    public List values;
    public final ProgressListener listener;
    public final int itemWidth;


    public CategoryImageAdapter(ArrayList categories, CategoryCallbacks listener) {
        super();
        N2.a_2.m(categories, "values");

        this.values = categories;
        this.listener = listener;
        // Row width base in pixels: the shortest screen side minus 72dp, computed once here. For
        // example, 1080px minus 216px (72dp at density 3) gives 864.
        this.itemWidth = ViewHelper.getMinScreenSide() - ViewHelper.dpToPx(72);
    }

    @Override
    public final int getItemCount() {
        return values.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CategoryImageHolder holder = (CategoryImageHolder) viewHolder;
        final Object model = this.values.get(position);
        CategoryData item = (CategoryData) model;
        View root = holder.binding.root;
        // The drawable is resolved by name at runtime, from the item's image name passed through
        // ViewHelper.toResourceName, inside the app's own package. getIdentifier returns 0 when no
        // drawable has that name.
        int drawableId = root.getResources().getIdentifier(
                ViewHelper.toResourceName(item.getImageName()),
                "drawable",
                root.getContext().getApplicationInfo().packageName
        );
        ImageView iconView = holder.iconView;
        iconView.setImageResource(drawableId);
        // The icon is square at a third of itemWidth, e.g. 864 / 3 = 288px on each side.
        iconView.setLayoutParams(new LinearLayout.LayoutParams(this.itemWidth / 3, this.itemWidth / 3));

        TextView textView = holder.textView;
        textView.setText(item.getCatName());
        Context context = textView.getContext();
        textView.setTextColor(ContextCompat.getColor(context, 2131100452));
        textView.setTextSize(2, 16.0F);
        // The position is captured when the row is bound, and type 0 tells ClickHandler2 to cast
        // its target to this adapter.
        root.setOnClickListener(new ClickHandler2(position, 0, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        N2.a_2.m(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemHeaderBinding header = ItemHeaderBinding.inflate(inflater, parent);
        return new CategoryImageHolder(header);
    }


}
