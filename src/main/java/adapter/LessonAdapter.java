/*
 * Lists lessons as single text rows of fixed height in a RecyclerView. onCreateViewHolder inflates
 * the row layout and wraps its one text view in an ItemFooterBinding and a TextViewHolder.
 * onBindViewHolder shows the LessonData's lesson text, forces the row height and installs a
 * ClickHandler2 for the bound position.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.ProgressListener;
import app.databinding.ItemFooterBinding;
import app.lesson.ItemActionListener;
import app.util.ViewHelper;

import com.fendavo.data.LessonData;

import java.util.ArrayList;
import java.util.List;


public final class LessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ProgressListener listener;
    public List lessons;
    /**
     * Computed once, when the class is first loaded, and then applied to every row's height.
     */
    public static final int ITEM_HEIGHT = ViewHelper.dpToPx(46);

    public LessonAdapter(ArrayList values, ItemActionListener listener) {
        N2.a_2.m(values, "values");
        this.lessons = values;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        N2.a_2.m(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558557, parent, false);
        TextView textView = (TextView) N2.a_2.H(view, 2131362407);
        if (textView != null) {
            return new TextViewHolder(new ItemFooterBinding((LinearLayout) view, textView, 3));
        }
        // The text view is the only required child, so it is the one named when the lookup comes
        // back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362407)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String text;
        TextViewHolder holder = (TextViewHolder) viewHolder;
        text = ((LessonData) lessons.get(i)).getLessonText();
        holder.text.setText(text);
        ItemFooterBinding binding = holder.binding;
        // The row's existing layout params are changed in place and set back, because setting them
        // again is what makes the view lay out with the new height.
        ViewGroup.LayoutParams params = binding.root.getLayoutParams();
        params.height = ITEM_HEIGHT;
        binding.root.setLayoutParams(params);
        binding.root.setOnClickListener(new ClickHandler2(i, 5, this));
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }
}
