/*
 * Shows a list of notes in a RecyclerView, with each note's text as the row subtitle and its
 * formatted date as the row title. Rows are inflated once, wrapped in ItemRowBinding and
 * BasicViewHolder, and on every bind they get a ClickHandler2 that carries the row position.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.ProgressListener;

import intrinsics.KotlinUtils;

import com.fendavo.data.NoteData;

import app.databinding.ItemRowBinding;

import java.util.ArrayList;
import java.util.List;

import app.lesson.ItemActionListener;

import android.view.ViewGroup;

public final class NoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every element must be a NoteData, because onBindViewHolder casts it by position.
     */
    public List items;
    public final ProgressListener listener;

    public NoteAdapter(ArrayList arrayList, ItemActionListener itemActionListener) {
        this.items = arrayList;
        this.listener = itemActionListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        NoteData noteData = (NoteData) this.items.get(i);
        ItemRowBinding itemRowBinding = ((BasicViewHolder) baseViewHolder).binding;
        itemRowBinding.subtitle.setText(noteData.getNoteText());
        itemRowBinding.title.setText(noteData.getFormattedDate());
        // The position is captured at bind time, so the handler sees the index the row had when it
        // was last bound.
        itemRowBinding.root.setOnClickListener(new ClickHandler2(i, 4, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // The layout is inflated without attaching it to the parent, because RecyclerView attaches
        // rows itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131558477, recyclerView, false);
        // missingId follows each lookup, so the exception names the first child view that was not
        // found.
        int missingId = 2131362240;
        TextView textView = (TextView) KotlinUtils.findChildViewById(inflate, 2131362240);
        if (textView != null) {
            missingId = 2131362241;
            TextView textView2 = (TextView) KotlinUtils.findChildViewById(inflate, 2131362241);
            if (textView2 != null) {
                return new BasicViewHolder(new ItemRowBinding((LinearLayout) inflate, textView, textView2, 1));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
