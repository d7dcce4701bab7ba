/*
 * Binds LessonData entries to card rows whose picture, title, description, bullet list and
 * completed-lesson progress come from the entry. The constructor fixes one item width and height
 * from the screen's shorter side. onCreateViewHolder inflates a card and wraps eleven child views
 * in an ItemLessonBinding and a LessonViewHolder. onBindViewHolder splits the entry's text fields,
 * looks up the progress count and picture by lesson order, and sizes the picture and sliding
 * drawer from those fixed dimensions. A click on the card goes to an ItemClickListener given this
 * adapter, the position and the holder.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemLessonBinding;
import app.database.LessonProgress;
import intrinsics.KotlinUtils;
import app.lesson.FragmentHolder;
import app.util.StringUtils;
import app.util.ViewHelper;

import com.fendavo.HHApplication;
import com.fendavo.data.LessonData;
import com.fendavo.view.LinearProgressIndicatorWithText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LessonAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final FragmentHolder fragmentHolder;

    /**
     * Not final, so the whole list can be swapped; each element must be a LessonData.
     */
    public List items;
    /**
     * Passed with each lesson order to LessonProgress.countCompletedLessons.
     */
    public final String calendarLocale;
    public final int itemHeight;
    public final int itemWidth;

    public LessonAdapter2(String str, ArrayList arrayList, FragmentHolder fragmentHolder2) {
        KotlinUtils.checkNotNullParameter(arrayList, "values");
        this.calendarLocale = str;
        this.items = arrayList;
        this.fragmentHolder = fragmentHolder2;
        // Example: a 1080 px shorter side, with 24 dp at 72 px, gives width 1008 and height
        // (int)(1008 × 0.616) = 620; the drawer later gets (int)(620 × 0.9) = 558.
        int screenSize = ViewHelper.getMinScreenSide() - ViewHelper.dpToPx(24);
        this.itemWidth = screenSize;
        this.itemHeight = (int) (screenSize * 0.616);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LessonViewHolder lessonViewHolder = (LessonViewHolder) holder;
        LessonData lessonData = (LessonData) this.items.get(position);
        // Part 0 of the ':' split is the title and part 1, trimmed, is the description; parts
        // after that are not shown. The split must yield at least two parts, or get(1) throws
        // IndexOutOfBoundsException.
        lessonViewHolder.lessonTitle.setText((CharSequence) StringUtils.split(lessonData.getLessonText(), new String[]{":"}).get(0));
        lessonViewHolder.lessonDesc.setText(StringUtils.trim((String) StringUtils.split(lessonData.getLessonText(), new String[]{":"}).get(1)).toString());
        lessonViewHolder.tvAfterThis.setText(ViewHelper.getLocalizedString(56));
        lessonViewHolder.tvProgress.setText(ViewHelper.getLocalizedString(60) + ":");
        // Each '|'-separated piece is trimmed and becomes a line "- piece" followed by a newline.
        // For example, "Greet | Count" gives "- Greet\n- Count\n", with the last line also ending
        // in a newline.
        Iterator<String> it = StringUtils.split(lessonData.getLessonInfo(), new String[]{"|"}).iterator();
        String str = "";
        while (it.hasNext()) {
            str = str + "- " + StringUtils.trim(it.next()).toString() + '\n';
        }
        lessonViewHolder.tvAfterThisContent.setText(str);
        // Closed on every bind so a drawer opened in a recycled holder does not show on a new row.
        lessonViewHolder.sliderDrawer.close();
        // Progress is measured against a fixed maximum of 8.
        lessonViewHolder.progress.setMaxProgress(8);
        LessonProgress.getInstance();
        lessonViewHolder.progress.setProgress(LessonProgress.countCompletedLessons(this.calendarLocale, lessonData.getLessonOrder()));

        ImageView imageView = lessonViewHolder.icon;
        ItemLessonBinding binding = lessonViewHolder.binding;
        // Resolves the drawable named "page" plus the lesson order in the app's own package at
        // runtime; order "3" looks up page3. getIdentifier returns 0 when no drawable has that
        // name.
        int identifier = binding.rootView.getResources().getIdentifier("page" + lessonData.getLessonOrder(), "drawable", binding.rootView.getContext().getApplicationInfo().packageName);
        imageView.setImageResource(identifier);
        HHApplication application = HHApplication.instance;
        // Every lesson but the first is dimmed while the flag is off
        imageView.setAlpha(!HHApplication.instance.hasPurchased && !KotlinUtils.areEqual(lessonData.getLessonOrder(), "1") ? 0.3f : 1.0f);

        // A new LinearLayout.LayoutParams replaces the icon's params on every bind, fixing it to
        // itemWidth by itemHeight.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(this.itemWidth, this.itemHeight));
        ViewGroup.LayoutParams layoutParams2 = lessonViewHolder.sliderDrawer.getLayoutParams();
        // The drawer is 90% of the picture height, truncated to whole pixels.
        layoutParams2.height = (int)((double) this.itemHeight * 0.9D);
        lessonViewHolder.sliderDrawer.setLayoutParams(layoutParams2);
        ((CardView) binding.rootView).setOnClickListener(new ItemClickListener(this, position, lessonViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int position) {
        KotlinUtils.checkNotNullParameter(recyclerView, "parent");
        // Every row inflates the same card layout, whatever the second argument.
        View vInflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131558470, recyclerView, false);
        // i10 holds the ID being looked up, so the exception names the first of the eleven views
        // that is missing.
        int i10 = 2131362052;
        ImageView imageView = (ImageView) KotlinUtils.findChildViewById(vInflate, 2131362052);
        if (imageView != null) {
            i10 = 2131362143;
            LinearLayout linearLayout = (LinearLayout) KotlinUtils.findChildViewById(vInflate, 2131362143);
            if (linearLayout != null) {
                i10 = 2131362144;
                TextView textView = (TextView) KotlinUtils.findChildViewById(vInflate, 2131362144);
                if (textView != null) {
                    i10 = 2131362145;
                    ImageView imageView2 = (ImageView) KotlinUtils.findChildViewById(vInflate, 2131362145);
                    if (imageView2 != null) {
                        i10 = 2131362146;
                        LinearLayout linearLayout2 = (LinearLayout) KotlinUtils.findChildViewById(vInflate, 2131362146);
                        if (linearLayout2 != null) {
                            i10 = 2131362147;
                            TextView textView2 = (TextView) KotlinUtils.findChildViewById(vInflate, 2131362147);
                            if (textView2 != null) {
                                i10 = 2131362292;
                                LinearProgressIndicatorWithText linearProgressIndicatorWithText = (LinearProgressIndicatorWithText) KotlinUtils.findChildViewById(vInflate, 2131362292);
                                if (linearProgressIndicatorWithText != null) {
                                    i10 = 2131362357;
                                    SlidingDrawer slidingDrawer = (SlidingDrawer) KotlinUtils.findChildViewById(vInflate, 2131362357);
                                    if (slidingDrawer != null) {
                                        i10 = 2131362442;
                                        TextView textView3 = (TextView) KotlinUtils.findChildViewById(vInflate, 2131362442);
                                        if (textView3 != null) {
                                            i10 = 2131362443;
                                            TextView textView4 = (TextView) KotlinUtils.findChildViewById(vInflate, 2131362443);
                                            if (textView4 != null) {
                                                i10 = 2131362486;
                                                TextView textView5 = (TextView) KotlinUtils.findChildViewById(vInflate, 2131362486);
                                                if (textView5 != null) {
                                                    ItemLessonBinding lessonItemBinding = new ItemLessonBinding((CardView) vInflate, imageView, linearLayout, textView, imageView2, linearLayout2, textView2, linearProgressIndicatorWithText, slidingDrawer, textView3, textView4, textView5);
                                                    return new LessonViewHolder(lessonItemBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(vInflate.getResources().getResourceName(i10)));
    }
}
