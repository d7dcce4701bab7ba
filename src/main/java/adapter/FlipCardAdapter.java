/*
 * Shows word cards in a RecyclerView, each a flip view with the same picture on both faces, the
 * learning-language word and the native-language word. onCreateViewHolder inflates one row layout,
 * fetches its five child views and wraps them in an ItemWlFlipBinding and a FlipCardHolder.
 * onBindViewHolder fills that holder from the WLData at the bound position and attaches a click
 * handler. The card list is stored as the same reference that was passed in, so getItemCount
 * follows whatever that list holds at the time.
 */
package adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioPlayer;
import app.util.ViewHelper;

import com.fendavo.data.WLData;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemWlFlipBinding;
import android.view.ViewGroup;

public final class FlipCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elements are cast to WLData on bind, so any other element type fails there with a
     * ClassCastException.
     */
    public final List cards;
    public final String learningLang;
    /**
     * Used as both width and height, in pixels, for both images on every bind.
     */
    public final int imageSize;
    public final AudioPlayer audioPlayer;

    public FlipCardAdapter(int imageSize, String learningLang, ArrayList values) {
        N2.a_2.m(learningLang, "learningLang");
        this.cards = values;
        this.learningLang = learningLang;
        this.imageSize = imageSize;
        audioPlayer = AudioPlayer.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        N2.a_2.m(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558482, parent, false);
        // missingId is moved forward before each lookup, so when a lookup yields null the
        // exception names the first absent view; e.g. if the front image is missing, missingId
        // already holds the front-image id when the chain falls through.
        int missingId = 2131362059;
        ImageView imageBack = (ImageView) N2.a_2.H(view, 2131362059);
        if (imageBack != null) {
            missingId = 2131362060;
            ImageView imageFront = (ImageView) N2.a_2.H(view, 2131362060);
            if (imageFront != null) {
                missingId = 2131362120;
                EasyFlipView layoutFlip = (EasyFlipView) N2.a_2.H(view, 2131362120);
                if (layoutFlip != null) {
                    missingId = 2131362463;
                    TextView tvLearning = (TextView) N2.a_2.H(view, 2131362463);
                    if (tvLearning != null) {
                        missingId = 2131362471;
                        TextView tvNativeLanguage = (TextView) N2.a_2.H(view, 2131362471);
                        if (tvNativeLanguage != null) {
                            // The inflated root is cast to LinearLayout, so a layout with another
                            // root type fails here.
                            return new FlipCardHolder(new ItemWlFlipBinding((LinearLayout) view, imageBack, imageFront, layoutFlip, tvLearning, tvNativeLanguage));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FlipCardHolder holder = (FlipCardHolder) viewHolder;
        WLData data = (WLData) cards.get(i);
        ItemWlFlipBinding binding = holder.binding;
        // The drawable is resolved by name at run time: the word's sequence number is turned into
        // a resource name and looked up in the app's own package, and getIdentifier gives 0 when
        // no drawable has that name.
        int id = binding.getRoot().getResources().getIdentifier(ViewHelper.toResourceName(data.getWlSeqNo()), "drawable", binding.getRoot().getContext().getApplicationInfo().packageName);
        holder.backImage.setImageResource(id);
        holder.frontImage.setImageResource(id);
        // New params are built on every bind and replace whatever size the layout gave the images.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
        holder.backImage.setLayoutParams(params);
        holder.frontImage.setLayoutParams(params);
        // A regional form wins when present; a null or empty one falls back to the plain
        // learning-language word.
        boolean empty = TextUtils.isEmpty(data.getLearningLangRegWl());
        TextView learningText = holder.learningText;
        learningText.setText(empty ? data.getLearningLangWl() : data.getLearningLangRegWl());
        String text = data.getNativeLangWl();
        holder.nativeLanguageText.setText(text);
        // A fresh listener is set on every bind, replacing the one left from the holder's previous
        // position and capturing this position's data.
        holder.binding.getRoot().setOnClickListener(new ClickHandler(2, holder, this, data));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
