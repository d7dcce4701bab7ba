/*
 * Lists VocabData sentences with highlighted word ranges and shows a nested list of flip cards
 * under at most one sentence. Each bind builds a SpannableString in which every highlight range
 * gets a background colour and a VocabClickableSpan. That span carries the adapter, the holder,
 * the sentence and the range's index. The nested RecyclerView appears only for the row at
 * expandedPosition, and only when expandedItems is non-empty, using a FlipCardAdapter over those
 * items. Every other row hides the nested list and drops its adapter. Nothing in this class
 * assigns either field after construction.
 */
package adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.adapter.BuildYourVocabAdapter$setImageAdapter$2$1;
import com.fendavo.data.VocabData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.lesson.HostHolder;
import app.util.ViewHelper;
import app.databinding.ItemLessonVocabBinding;

public final class VocabSentenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list; each element is cast to VocabData on bind.
     */
    public final List items;
    public ArrayList expandedItems;
    public final String query;

    /**
     * Flip card width in pixels: the shortest screen side divided by 3.5, e.g. 1080 / 3.5 = 308.
     */
    public final int cardWidth;
    /**
     * -1 matches no row, so no nested list shows until this field is set.
     */
    public int expandedPosition;
    public final HostHolder listener;

    public VocabSentenceAdapter(ArrayList index, String query, HostHolder listener) {
        super();
        this.items = index;
        this.query = query;
        this.listener = listener;
        this.cardWidth = (int) ((double) ViewHelper.getMinScreenSide() / 3.5D);
        this.expandedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        WordListHolder holder = (WordListHolder) viewHolder;
        Object model = this.items.get(index);
        VocabData modelSentence = (VocabData) model;
        TextView title = holder.title;
        title.setText(modelSentence.getSentenceText());
        String tempText = modelSentence.getSentenceText();
        SpannableString spannable = new SpannableString(tempText);
        RecyclerView recyclerView = holder.wordList;
        if (index == this.expandedPosition && expandedItems != null && !expandedItems.isEmpty()) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // Card height is one and a half card widths, e.g. 308 * 1.5 = 462. With more than two
            // items the list is 924 tall.
            int cardHeight = (int) ((double) this.cardWidth * 1.5);
            ArrayList visibleItems = this.expandedItems;
            N2.a_2.j(visibleItems);
            // Up to two cards fit in one row, more need a second row
            layoutParams.height = visibleItems.size() > 2 ? cardHeight * 2 : cardHeight;
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.addOnItemTouchListener(new TouchInterceptor(0));
            recyclerView.getContext();
            recyclerView.setLayoutManager(new BuildYourVocabAdapter$setImageAdapter$2$1(recyclerView.getContext(), 2));
            ArrayList expandedItems = this.expandedItems;
            N2.a_2.j(expandedItems);
            // FlipCardAdapter receives the card width, the query string and the expanded items.
            FlipCardAdapter adapter = new FlipCardAdapter(cardWidth, this.query, expandedItems);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            // Clearing the adapter stops a recycled holder from keeping the nested list of the row
            // it showed before.
            recyclerView.setAdapter(null);
        }
        int ptr = 0;
        // pos numbers the ranges from 0. A negative value can only come from int overflow, which
        // the check turns into an ArithmeticException.
        for (Object re : modelSentence.getHighLightIndexs()) {
            int pos = ptr++;
            if (pos < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            // Each element is a Pair of start and end character offsets. setSpan throws when they
            // fall outside the sentence or when end precedes start.
            Pair range = (Pair) re;
            Context context = title.getContext();
            int color = ContextCompat.getColor(context, 2131100426);
            Number end = (Number) range.getSecond();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing over text inserted at its edges.
            // Both spans share one range, so the highlighted text is exactly the tappable text.
            spannable.setSpan(new BackgroundColorSpan(color), ((Number) range.getFirst()).intValue(), end.intValue(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new VocabClickableSpan(this, holder, modelSentence, pos), ((Number) range.getFirst()).intValue(), end.intValue(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Replaces the plain setText above with the spannable copy of the same sentence.
        title.setText(spannable, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod routes taps on the TextView to its clickable spans; without it the
        // VocabClickableSpan would receive no clicks.
        title.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        N2.a_2.m(parent, "parent");
        Context parentContext = parent.getContext();
        View view = LayoutInflater.from(parentContext).inflate(2131558475, parent, false);
        // missingId tracks the lookup in progress, so the exception names the child that was not
        // found.
        int missingId = 2131362320;
        RecyclerView wordList = (RecyclerView) N2.a_2.H(view, 2131362320);
        if (wordList != null) {
            missingId = 2131362407;
            TextView title = (TextView) N2.a_2.H(view, 2131362407);
            if (title != null) {
                ItemLessonVocabBinding binding = new ItemLessonVocabBinding((LinearLayout) view, wordList, title);
                return new WordListHolder(binding);
            }
        }

        String errorMessage = "Missing required view with ID: ".concat(
                view.getResources().getResourceName(missingId));

        throw new NullPointerException(errorMessage);
    }
}
