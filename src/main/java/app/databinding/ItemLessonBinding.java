/*
 * A holder for a lesson card's views, built from views the caller has already found under the
 * inflated item_lesson layout. The card is stored twice, as rootView for getRoot and as root for
 * direct field access, and both are final, so they always name the same CardView. The other fields
 * keep the layout's id names: the card face (icon, title, description, progress) and the sliding
 * drawer with its handle and the texts inside it.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.fendavo.view.LinearProgressIndicatorWithText;

/**
 * Views of one lesson card (layout item_lesson): the lesson picture, title and description, the
 * progress out of 8 and the sliding drawer with what the lesson teaches.
 */
public final class ItemLessonBinding {

    @NonNull
    public final CardView rootView;

    /** The same card (getRoot()), as the lesson click handler reads it. */
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout lessonContainer;

    @NonNull
    public final TextView lessonDesc;

    @NonNull
    public final ImageView lessonHandle;

    @NonNull
    public final LinearLayout lessonInfo;

    @NonNull
    public final TextView lessonTitle;

    @NonNull
    public final LinearProgressIndicatorWithText progress;

    @NonNull
    public final SlidingDrawer sliderDrawer;

    @NonNull
    public final TextView tvAfterThis;

    @NonNull
    public final TextView tvAfterThisContent;

    @NonNull
    public final TextView tvProgress;

    /**
     * Three TextViews in a row (tvAfterThis, tvAfterThisContent, tvProgress) can be swapped
     * without a compile error, so the argument order matters.
     */
    public ItemLessonBinding(@NonNull CardView root, @NonNull ImageView icon,
            @NonNull LinearLayout lessonContainer, @NonNull TextView lessonDesc,
            @NonNull ImageView lessonHandle, @NonNull LinearLayout lessonInfo,
            @NonNull TextView lessonTitle, @NonNull LinearProgressIndicatorWithText progress,
            @NonNull SlidingDrawer sliderDrawer, @NonNull TextView tvAfterThis,
            @NonNull TextView tvAfterThisContent, @NonNull TextView tvProgress) {
        // Both root fields take the same argument.
        this.rootView = root;
        this.root = root;
        this.icon = icon;
        this.lessonContainer = lessonContainer;
        this.lessonDesc = lessonDesc;
        this.lessonHandle = lessonHandle;
        this.lessonInfo = lessonInfo;
        this.lessonTitle = lessonTitle;
        this.progress = progress;
        this.sliderDrawer = sliderDrawer;
        this.tvAfterThis = tvAfterThis;
        this.tvAfterThisContent = tvAfterThisContent;
        this.tvProgress = tvProgress;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
