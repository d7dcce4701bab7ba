/*
 * Binds LearningLangData entries to rows with per-language icons, shared labels, and either action
 * views or a progress state. onCreateViewHolder inflates the row, looks up seven child views and
 * wraps them in an ItemLearningLangBinding inside a LinearHolder. onBindViewHolder picks icons and
 * text from the language name and chooses which views are visible from showButtons and the entry's
 * status. It ends by attaching four LearnItemClickListeners, tagged 0 for g, 1 for i, 2 for e and
 * 3 for c, each given this adapter and the bound position.
 */
package adapter;

import app.databinding.ItemLearningLangBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import intrinsics.KotlinUtils;
import app.lesson.ListHolder;
import android.view.ViewGroup;
import app.util.ViewHelper;

import com.google.android.material.button.MaterialButton;
import com.fendavo.data.LearningLangData;
import com.fendavo.view.LinearProgressIndicatorWithText;

import java.util.ArrayList;
import java.util.List;

public final class LearningLangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, every row shows c and d and hides f and e, whatever its status; when false, the
     * entry's status decides.
     */
    public boolean showButtons;
    public final List items;
    public final ListHolder listener;

    /**
     * values must be non-null. The list is stored as passed, so changes made through another
     * reference affect getItemCount and later binds.
     */
    public LearningLangAdapter(ArrayList values, ListHolder listener) {
        KotlinUtils.checkNotNullParameter(values, "values");
        this.items = values;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearHolder linearHolder = (LinearHolder) holder;
        // Each element is cast to LearningLangData; any other type throws ClassCastException.
        LearningLangData learningLangData = (LearningLangData) this.items.get(position);
        ItemLearningLangBinding learningLangItemBinding = linearHolder.binding;
        ((LinearProgressIndicatorWithText) learningLangItemBinding.f).setTrackThickness(14);
        // Matches the exact, case-sensitive language name. A null name throws NullPointerException
        // before any case is tried. Each case sets a top compound drawable on g and on h and gives
        // h a localized string by index. A name with no case skips all of this, so those drawables
        // and h's text stay as the holder's last bind left them. After the switch, g and i get the
        // same localized labels on every row, so only g's drawable varies by language.
        switch (learningLangData.getLang()) {
            // Passing 0 for left, right and bottom sets only a top drawable at its intrinsic size
            // and removes any other compound drawables the view had.
            case "Chinese":
                ((TextView) learningLangItemBinding.g).setCompoundDrawablesWithIntrinsicBounds(0, 2131230963, 0, 0);
                ((TextView) learningLangItemBinding.h).setCompoundDrawablesWithIntrinsicBounds(0, 2131230985, 0, 0);
                TextView textView = (TextView) learningLangItemBinding.h;
                // Indexes are not in case order: Chinese uses 0, German 1, French 4 and Hungarian
                // 268. The value passed, not the variable's name, decides the string.
                String string0 = ViewHelper.getLocalizedString(0);
                textView.setText(string0);
                break;
            case "Dutch":
                ((TextView) learningLangItemBinding.g).setCompoundDrawablesWithIntrinsicBounds(0, 2131230964, 0, 0);
                ((TextView) learningLangItemBinding.h).setCompoundDrawablesWithIntrinsicBounds(0, 2131230986, 0, 0);
                TextView textView2 = (TextView) learningLangItemBinding.h;
                String string15 = ViewHelper.getLocalizedString(15);
                textView2.setText(string15);
                break;

            case "English":
                ((TextView) learningLangItemBinding.g).setCompoundDrawablesWithIntrinsicBounds(0, 2131230965, 0, 0);
                ((TextView) learningLangItemBinding.h).setCompoundDrawablesWithIntrinsicBounds(0, 2131230987, 0, 0);
                TextView textView4 = (TextView) learningLangItemBinding.h;
                String string5 = ViewHelper.getLocalizedString(5);
                textView4.setText(string5);
                break;

            case "French":
                ((TextView) learningLangItemBinding.g).setCompoundDrawablesWithIntrinsicBounds(0, 2131230966, 0, 0);
                ((TextView) learningLangItemBinding.h).setCompoundDrawablesWithIntrinsicBounds(0, 2131230988, 0, 0);
                TextView textView5 = (TextView) learningLangItemBinding.h;
                String string6 = ViewHelper.getLocalizedString(4);
                textView5.setText(string6);
                break;
            case "German":
                ((TextView) learningLangItemBinding.g).setCompoundDrawablesWithIntrinsicBounds(0, 2131230967, 0, 0);
                ((TextView) learningLangItemBinding.h).setCompoundDrawablesWithIntrinsicBounds(0, 2131230989, 0, 0);
                TextView textView6 = (TextView) learningLangItemBinding.h;
                String string7 = ViewHelper.getLocalizedString(1);
                textView6.setText(string7);
                break;
            case "Hindi":
                ((TextView) learningLangItemBinding.g).setCompoundDrawablesWithIntrinsicBounds(0, 2131230968, 0, 0);
                ((TextView) learningLangItemBinding.h).setCompoundDrawablesWithIntrinsicBounds(0, 2131230990, 0, 0);
                TextView textView7 = (TextView) learningLangItemBinding.h;
                String string8 = ViewHelper.getLocalizedString(14);
                textView7.setText(string8);
                break;
            case "Hungarian":
                ((TextView) learningLangItemBinding.g).setCompoundDrawablesWithIntrinsicBounds(0, 2131230969, 0, 0);
                ((TextView) learningLangItemBinding.h).setCompoundDrawablesWithIntrinsicBounds(0, 2131230991, 0, 0);
                TextView textView8 = (TextView) learningLangItemBinding.h;
                String string9 = ViewHelper.getLocalizedString(268);
                textView8.setText(string9);
                break;
            case "Indonesian":
                ((TextView) learningLangItemBinding.g).setCompoundDrawablesWithIntrinsicBounds(0, 2131230970, 0, 0);
                ((TextView) learningLangItemBinding.h).setCompoundDrawablesWithIntrinsicBounds(0, 2131230992, 0, 0);
                TextView textView9 = (TextView) learningLangItemBinding.h;
                String string10 = ViewHelper.getLocalizedString(16);
                textView9.setText(string10);
                break;
            case "Italian":
                ((TextView) learningLangItemBinding.g).setCompoundDrawablesWithIntrinsicBounds(0, 2131230971, 0, 0);
                ((TextView) learningLangItemBinding.h).setCompoundDrawablesWithIntrinsicBounds(0, 2131230993, 0, 0);
                TextView textView10 = (TextView) learningLangItemBinding.h;
                String string11 = ViewHelper.getLocalizedString(2);
                textView10.setText(string11);
                break;
            case "Japanese":
                ((TextView) learningLangItemBinding.g).setCompoundDrawablesWithIntrinsicBounds(0, 2131230972, 0, 0);
                ((TextView) learningLangItemBinding.h).setCompoundDrawablesWithIntrinsicBounds(0, 2131230994, 0, 0);
                TextView textView11 = (TextView) learningLangItemBinding.h;
                String string12 = ViewHelper.getLocalizedString(18);
                textView11.setText(string12);
                break;
            case "Portuguese":
                ((TextView) learningLangItemBinding.g).setCompoundDrawablesWithIntrinsicBounds(0, 2131230973, 0, 0);
                ((TextView) learningLangItemBinding.h).setCompoundDrawablesWithIntrinsicBounds(0, 2131230995, 0, 0);
                TextView textView12 = (TextView) learningLangItemBinding.h;
                String string13 = ViewHelper.getLocalizedString(3);
                textView12.setText(string13);
                break;
            case "Russian":
                ((TextView) learningLangItemBinding.g).setCompoundDrawablesWithIntrinsicBounds(0, 2131230974, 0, 0);
                ((TextView) learningLangItemBinding.h).setCompoundDrawablesWithIntrinsicBounds(0, 2131230996, 0, 0);
                TextView textView13 = (TextView) learningLangItemBinding.h;
                String string14 = ViewHelper.getLocalizedString(17);
                textView13.setText(string14);
                break;
            case "Spanish":
                ((TextView) learningLangItemBinding.g).setCompoundDrawablesWithIntrinsicBounds(0, 2131230975, 0, 0);
                ((TextView) learningLangItemBinding.h).setCompoundDrawablesWithIntrinsicBounds(0, 2131230997, 0, 0);
                TextView textView14 = (TextView) learningLangItemBinding.h;
                String string16 = ViewHelper.getLocalizedString(6);
                textView14.setText(string16);
                break;
        }
        ((TextView) learningLangItemBinding.g).setText(ViewHelper.getLocalizedString(270));
        ((TextView) learningLangItemBinding.i).setText(ViewHelper.getLocalizedString(269));
        // Every path below sets all four of c, d, e and f, because a recycled holder still carries
        // the previous row's visibility.
        if (this.showButtons) {
            ((MaterialButton) learningLangItemBinding.c).setVisibility(View.VISIBLE);
            ((View) learningLangItemBinding.d).setVisibility(View.VISIBLE);
            ((LinearProgressIndicatorWithText) learningLangItemBinding.f).setVisibility(View.GONE);
            ((ImageView) learningLangItemBinding.e).setVisibility(View.GONE);
        } else {
            ((MaterialButton) learningLangItemBinding.c).setVisibility(View.GONE);
            // Status 3 hides the progress views and shows d; any other status shows the progress
            // in f and an image in e. Example: showButtons false, status 2, progress 40 leaves c
            // and d gone, f visible at 40, and e showing the second image.
            if (learningLangData.getStatus() == 3) {
                ((LinearProgressIndicatorWithText) learningLangItemBinding.f).setVisibility(View.GONE);
                ((ImageView) learningLangItemBinding.e).setVisibility(View.GONE);
                ((View) learningLangItemBinding.d).setVisibility(View.VISIBLE);
            } else {
                ((View) learningLangItemBinding.d).setVisibility(View.GONE);
                ((LinearProgressIndicatorWithText) learningLangItemBinding.f).setVisibility(View.VISIBLE);
                ((LinearProgressIndicatorWithText) learningLangItemBinding.f).setProgress(learningLangData.getProgress());
                ((ImageView) learningLangItemBinding.e).setVisibility(View.VISIBLE);
                // Status 1 picks one image for e; every status other than 1 and 3 picks the other.
                if (learningLangData.getStatus() == 1) {
                    ((ImageView) learningLangItemBinding.e).setImageResource(2131230915);
                } else {
                    ((ImageView) learningLangItemBinding.e).setImageResource(2131231177);
                }
            }
        }
        ((TextView) learningLangItemBinding.g).setOnClickListener(new LearnItemClickListener(this, position, 0));
        ((TextView) learningLangItemBinding.i).setOnClickListener(new LearnItemClickListener(this, position, 1));
        ((ImageView) learningLangItemBinding.e).setOnClickListener(new LearnItemClickListener(this, position, 2));
        ((MaterialButton) learningLangItemBinding.c).setOnClickListener(new LearnItemClickListener(this, position, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinUtils.checkNotNullParameter(parent, "parent");
        // All rows use this one layout whatever viewType is.
        View vInflate = LayoutInflater.from(parent.getContext()).inflate(2131558469, parent, false);
        // i10 always holds the ID of the lookup in progress, so when a lookup returns null the
        // exception below names that view. For example, if the first two views are found and the
        // third is not, the message names the third.
        int i10 = 2131361953;
        MaterialButton materialButton = (MaterialButton) KotlinUtils.findChildViewById(vInflate, 2131361953);
        if (materialButton != null) {
            i10 = 2131361997;
            View viewFindChildViewById = KotlinUtils.findChildViewById(vInflate, 2131361997);
            if (viewFindChildViewById != null) {
                i10 = 2131362283;
                ImageView imageView = (ImageView) KotlinUtils.findChildViewById(vInflate, 2131362283);
                if (imageView != null) {
                    i10 = 2131362292;
                    LinearProgressIndicatorWithText linearProgressIndicatorWithText = (LinearProgressIndicatorWithText) KotlinUtils.findChildViewById(vInflate, 2131362292);
                    if (linearProgressIndicatorWithText != null) {
                        i10 = 2131362451;
                        TextView textView = (TextView) KotlinUtils.findChildViewById(vInflate, 2131362451);
                        if (textView != null) {
                            i10 = 2131362460;
                            TextView textView2 = (TextView) KotlinUtils.findChildViewById(vInflate, 2131362460);
                            if (textView2 != null) {
                                i10 = 2131362508;
                                TextView textView3 = (TextView) KotlinUtils.findChildViewById(vInflate, 2131362508);
                                if (textView3 != null) {
                                    // Reached only when all seven lookups succeed; the binding
                                    // gets the root cast to LinearLayout along with the seven
                                    // views.
                                    ItemLearningLangBinding learningLangItemBinding = new ItemLearningLangBinding((LinearLayout) vInflate, materialButton, viewFindChildViewById, imageView, linearProgressIndicatorWithText, textView, textView2, textView3);
                                    return new LinearHolder(learningLangItemBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup; getResourceName turns i10 into the resource's name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(vInflate.getResources().getResourceName(i10)));
    }
}
