/*
 * Lists search results as rows that show the native and learning text, with alternating background
 * colors, and plays a result's audio when its title is tapped. The path given at construction is
 * the audio folder that SearchClickHandler action 0 passes to AudioPlayer.play. audioPlayer is the
 * shared AudioPlayer instance, and it is checked for null before any sound is played.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioPlayer;

import intrinsics.KotlinUtils;

import com.fendavo.data.SearchData;

import androidx.core.content.ContextCompat;

import app.databinding.ItemRowBinding;

import java.util.ArrayList;
import java.util.List;

import android.view.ViewGroup;

public final class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AudioPlayer audioPlayer;
    /**
     * Every element must be a SearchData, because onBindViewHolder casts it by position.
     */
    public List items;
    public final String path;

    public SearchAdapter(String str, ArrayList arrayList) {
        this.items = arrayList;
        this.path = str;
        this.audioPlayer = AudioPlayer.getInstance();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        SearchViewHolder searchViewHolder = (SearchViewHolder) baseViewHolder;
        SearchData searchData = (SearchData) items.get(i);
        // For example, row 3 gives parity 1 and takes the second color, while row 4 gives parity 0
        // and takes the first.
        int parity = i % 2;
        ItemRowBinding binding = searchViewHolder.binding;
        // Alternating row background colors
        if (parity == 0) {
            View root = binding.root;
            Context context = root.getContext();
            root.setBackgroundColor(ContextCompat.getColor(context, 2131100452));
        } else {
            View root2 = binding.root;
            Context context2 = root2.getContext();
            root2.setBackgroundColor(ContextCompat.getColor(context2, 2131099770));
        }
        searchViewHolder.nativeText.setText(searchData.getNativeText());
        searchViewHolder.learningText.setText(searchData.getLearningText());
        // Only the title view, which SearchViewHolder also holds as learningText, reacts to taps.
        // Action 0 plays this result's audio.
        binding.title.setOnClickListener(new SearchClickHandler(this, 0, searchData));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131558480, recyclerView, false);
        // missingId follows each lookup, so the exception names the first child view that was not
        // found.
        int missingId = 2131362418;
        TextView textView = (TextView) KotlinUtils.findChildViewById(inflate, 2131362418);
        if (textView != null) {
            missingId = 2131362419;
            TextView textView2 = (TextView) KotlinUtils.findChildViewById(inflate, 2131362419);
            if (textView2 != null) {
                return new SearchViewHolder(new ItemRowBinding((LinearLayout) inflate, textView, textView2, 2));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
