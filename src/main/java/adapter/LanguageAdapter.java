/*
 * Backs two kinds of language list in a RecyclerView, chosen by mode. In mode 0 each item is an
 * AvailableLangData shown with a localized name, a selected or plain icon and a matching text
 * colour, and a click goes through ItemClickListener. In any other mode each item is a
 * NativeLangData shown with its own icon and text on alternating row colours, and a click goes
 * through ClickHandler2. Both modes use LanguageHolder built from an ItemHeaderBinding, and both
 * count the same list. The list is stored as passed, so later changes to it must be followed by
 * the usual adapter notify calls.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.ProgressListener;
import app.databinding.ItemHeaderBinding;

import com.fendavo.data.AvailableLangData;
import com.fendavo.data.NativeLangData;

import java.util.List;

import app.util.ViewHelper;
import android.view.ViewGroup;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Final and read in create, bind and count, so holders made for one mode are only ever bound
     * with that mode's item type.
     */
    public final int mode;
    public final List items;
    public final ProgressListener listener;

    /**
     * Mode 0 clicks reach listener through ItemClickListener, which calls its onProgress with the
     * position.
     */
    public LanguageAdapter(List values, ProgressListener listener, int mode) {
        this.mode = mode;
        if (mode != 1) {
            N2.a_2.m(values, "values");
            this.items = values;
            this.listener = listener;
        } else {
            N2.a_2.m(values, "values");
            this.items = values;
            this.listener = listener;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (mode) {
            case 0:
                N2.a_2.m(parent, "parent");
                // Mode 0 inflates through the binding's own inflate method with the parent.
                ItemHeaderBinding binding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new LanguageHolder(binding);

            default:

                N2.a_2.m(parent, "parent");
                // Other modes inflate by hand and fetch each child, with missingId naming the
                // first one that comes back null in the exception below.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558476, parent, false);
                int missingId = 2131362052;
                ImageView icon = (ImageView) N2.a_2.H(view, 2131362052);
                if (icon != null) {
                    missingId = 2131362407;
                    TextView text = (TextView) N2.a_2.H(view, 2131362407);
                    if (text != null) {
                        // The inflated root is cast to LinearLayout, so a layout with another root
                        // type fails here.
                        return new LanguageHolder(new ItemHeaderBinding((LinearLayout) view, icon, text, 1));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String text;
        // strNumber starts at 3 but is only read when the language matched a case below, so this
        // starting value never reaches getLocalizedString.
        int strNumber = 3;

        ItemHeaderBinding binding;
        switch (mode) {
            case 0:
                LanguageHolder holder = (LanguageHolder) viewHolder;

                AvailableLangData data = (AvailableLangData) items.get(i);
                // languages without an entry keep the text they already show
                boolean known = true;
                // A String switch matches exact names with equals: a null name throws
                // NullPointerException, and any other spelling or letter case lands in default.
                switch (data.getLang()) {
                    case "Hungarian":
                        strNumber = 268;
                        break;
                    case "Spanish":
                        strNumber = 6;
                        break;
                    case "English":
                        strNumber = 5;
                        break;
                    case "Dutch":
                        strNumber = 15;
                        break;
                    case "Hindi":
                        strNumber = 14;
                        break;
                    case "Italian":
                        strNumber = 2;
                        break;
                    case "Portuguese":
                        strNumber = 3;
                        break;
                    case "Indonesian":
                        strNumber = 16;
                        break;
                    case "Russian":
                        strNumber = 17;
                        break;
                    case "Japanese":
                        strNumber = 18;
                        break;
                    case "Chinese":
                        strNumber = 0;
                        break;
                    case "German":
                        strNumber = 1;
                        break;
                    case "French":
                        strNumber = 4;
                        break;

                    default:
                        known = false;
                        break;
                }
                if (known) {
                    text = ViewHelper.getLocalizedString(strNumber);
                    holder.text.setText(text);
                }

                TextView content = holder.text;
                // Selection picks both the icon resource and the text colour, so the two always
                // change together.
                if (data.isSelected()) {
                    holder.icon.setImageResource(data.getSelectedResId());
                    content.setTextColor(ContextCompat.getColor(content.getContext(), 2131099762));
                } else {
                    holder.icon.setImageResource(data.getResId());
                    content.setTextColor(ContextCompat.getColor(content.getContext(), 2131099714));
                }


                binding = holder.binding;
                // The listener captures this item and position at bind time, and each bind
                // replaces the previous one.
                binding.root.setOnClickListener(new ItemClickListener(data, this, i, 0));

                break;

            default:

                LanguageHolder nativeHolder = (LanguageHolder) viewHolder;
                NativeLangData langData = (NativeLangData) items.get(i);
                int drawableId = langData.getResId();
                nativeHolder.icon.setImageResource(drawableId);
                text = langData.getText();
                nativeHolder.text.setText(text);

                // alternating row backgrounds
                View root;
                // Even positions get one background and odd ones the other; e.g. rows 0, 2 and 4
                // share the first colour, rows 1 and 3 the second.
                if (i % 2 == 0) {
                    binding = nativeHolder.binding;
                    root = nativeHolder.binding.root;
                    binding.root.setBackgroundColor(ContextCompat.getColor(root.getContext(), 2131100452));
                } else {
                    binding = nativeHolder.binding;
                    root = nativeHolder.binding.root;
                    binding.root.setBackgroundColor(ContextCompat.getColor(root.getContext(), 2131099770));
                }
                // The position handed to ClickHandler2 is the one at bind time; rebinding the row
                // replaces the handler.
                binding.root.setOnClickListener(new ClickHandler2(i, 3, this));
        }

    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }

    }
}
