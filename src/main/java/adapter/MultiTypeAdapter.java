/*
 * Shows WLData entries in one layout chosen once by the constructor's viewType, not per item: 0
 * gives flip cards, 1 plain images, and any other value an icon over text. The stored viewType
 * drives the size computed in the constructor and the branch taken in both onCreateViewHolder and
 * onBindViewHolder. Because of this, the holder class created always matches the cast made when
 * binding. Each layout finds its drawable by the item's sequence number and wires a click handler:
 * ItemClickListener for the two image layouts and ClickHandler2 type 6 for the text tile.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.data.WLData;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.util.ArrayList;
import java.util.List;

import app.audio.ProgressListener;
import app.databinding.ItemHeaderBinding;
import app.util.ViewHelper;
import app.databinding.ItemImageFlipBinding;
import app.databinding.ItemImageBinding;

/**
 * Adapter for [WLData] items, shown as flip cards, plain images or icon and text tiles
 * depending on the view type.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list; each element is cast to WLData on bind.
     */
    public final List values;
    public final ProgressListener listener;
    /**
     * Edge length in pixels for the images; the text-tile layout uses a third of it for its icon.
     */
    public final int itemSize;

    /**
     * onCreateViewHolder switches on this field rather than on its own viewType parameter, so
     * every row of one adapter gets the same layout.
     */
    public final int viewType;

    public MultiTypeAdapter(ArrayList values, ProgressListener listener, final int viewType) {
        super();
        this.viewType = viewType;
        // Every branch stores values and listener the same way; only itemSize differs. Type 2 uses
        // the shortest screen side minus 72dp, e.g. 1080 - 216 = 864 at density 3. Every other
        // value uses 65% of the shortest side, e.g. 1080 gives 702.
        switch (this.viewType) {
            case 0:
                N2.a_2.m(values, "values");
                this.values = values;
                this.listener = listener;
                this.itemSize = (int) ((double) ViewHelper.getMinScreenSide() * 0.65);
                break;
            case 1:
                N2.a_2.m(values, "values");
                this.values = values;
                this.listener = listener;
                this.itemSize = (int) ((double) ViewHelper.getMinScreenSide() * 0.65);
                break;
            case 2:
                N2.a_2.m(values, "values");
                this.values = values;
                this.listener = listener;
                this.itemSize = ViewHelper.getMinScreenSide() - ViewHelper.dpToPx(72);
                break;
            default:
                N2.a_2.m(values, "values");
                this.values = values;
                this.listener = listener;
                this.itemSize = (int) ((double) ViewHelper.getMinScreenSide() * 0.65);
        }
    }


    @Override
    public final int getItemCount() {
        int type = this.viewType;
        List values = this.values;
        // Every branch returns the list size, so the view type never changes the count.
        switch (type) {
            case 0:
                return values.size();
            case 1:
                return values.size();
            default:
                return values.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = this.viewType;
        List values = this.values;
        switch (type) {
            case 0: {
                FlipCardHolder2 holder3 = (FlipCardHolder2) holder;
                WLData wl = (WLData) values.get(position);
                ItemImageFlipBinding binding = holder3.binding;
                // The drawable is looked up by the sequence number passed through
                // ViewHelper.toResourceName. getIdentifier returns 0 when the app package has no
                // drawable of that name.
                int resId = binding.getRoot().getResources().getIdentifier(
                        ViewHelper.toResourceName(wl.getWlSeqNo()),
                        "drawable",
                        binding.getRoot().getContext().getApplicationInfo().packageName);
                ImageView frontImage = holder3.frontImage;
                frontImage.setImageResource(resId);
                String learningLangWl = wl.getLearningLangWl();
                TextView backText = holder3.backText;
                backText.setText(learningLangWl);
                // One params object is shared by front and back, so both faces of the card are the
                // same square, itemSize on each side.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.itemSize, this.itemSize);
                frontImage.setLayoutParams(params);
                backText.setLayoutParams(params);
                // ItemClickListener receives the holder, this adapter, the position and code 1;
                // the plain-image layout passes code 3 instead.
                binding.getRoot().setOnClickListener(new ItemClickListener(holder3, this, position, 1));
                return;
            }
            case 1: {
                ImageHolder holder2 = (ImageHolder) holder;
                WLData image = (WLData) values.get(position);
                ItemImageBinding binding = holder2.binding;
                int resId = binding.getRoot().getResources().getIdentifier(
                        ViewHelper.toResourceName(image.getWlSeqNo()),
                        "drawable",
                        binding.getRoot().getContext().getApplicationInfo().packageName);
                ImageView imageItem = holder2.image;
                imageItem.setImageResource(resId);
                // The plain image gets a square of itemSize on each side, using LinearLayout
                // params.
                imageItem.setLayoutParams(new LinearLayout.LayoutParams(this.itemSize, this.itemSize));
                binding.getRoot().setOnClickListener(new ItemClickListener(holder2, this, position, 3));
                return;
            }
            default: {
                TextIconHolder holder1 = (TextIconHolder) holder;
                WLData item = (WLData) values.get(position);
                View root = holder1.binding.root;
                int drawableId = root.getResources().getIdentifier(
                        ViewHelper.toResourceName(item.getWlSeqNo()),
                        "drawable",
                        root.getContext().getApplicationInfo().packageName
                );
                ImageView icon = holder1.icon;
                icon.setImageResource(drawableId);
                // The icon is a square at a third of itemSize, e.g. 864 / 3 = 288px when viewType
                // is 2.
                icon.setLayoutParams(new LinearLayout.LayoutParams(this.itemSize / 3, this.itemSize / 3));

                TextView text = holder1.text;
                text.setText(item.getLearningLangWl());
                Context context = text.getContext();
                text.setTextColor(ContextCompat.getColor(context, 2131100452));
                text.setTextSize(2, 16.0F);
                // Type 6 makes ClickHandler2 cast its target to MultiTypeAdapter and forward the
                // position to its listener.
                root.setOnClickListener(new ClickHandler2(position, 6, this));
                return;
            }
        }

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                N2.a_2.m(parent, "parent");
                // The binding is built by hand: the layout is inflated without attaching it to
                // parent, then each required child is looked up in order.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558468, parent, false);
                // missingId holds the ID of the lookup about to run. When a lookup returns null,
                // the exception names exactly that view.
                int missingId = 2131362060;
                ImageView frontImage = (ImageView) N2.a_2.H(view, 2131362060);
                if (frontImage != null) {
                    missingId = 2131362120;
                    EasyFlipView flipView = (EasyFlipView) N2.a_2.H(view, 2131362120);
                    if (flipView != null) {
                        missingId = 2131362446;
                        TextView backText = (TextView) N2.a_2.H(view, 2131362446);
                        if (backText != null) {
                            ItemImageFlipBinding binding = new ItemImageFlipBinding((LinearLayout) view, frontImage, flipView, backText);
                            // -1 for both sides is ViewGroup.LayoutParams.MATCH_PARENT, so the
                            // card fills its slot; the plain-image layout does the same.
                            binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                            return new FlipCardHolder2(binding);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                N2.a_2.m(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558467, parent, false);
                ImageView image = (ImageView) N2.a_2.H(view, 2131362058);
                if (image == null) {
                    String resourceName = view.getResources().getResourceName(2131362058);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                ItemImageBinding binding = new ItemImageBinding((LinearLayout) view, image);
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new ImageHolder(binding);
            }
            default:
                N2.a_2.m(parent, "parent");
                Context context = parent.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                ItemHeaderBinding header = ItemHeaderBinding.inflate(inflater, parent);
                return new TextIconHolder(header);
        }
    }

}
