/*
 * Caches the child views of a lesson card so binds reach them without lookups. The constructor
 * passes the card root to RecyclerView.ViewHolder and keeps the binding. It then copies eight
 * views out of the binding, casting each one and checking it is non-null under the holder field's
 * name.
 */
package adapter;

import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.databinding.ItemLessonBinding;
import intrinsics.KotlinUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.view.LinearProgressIndicatorWithText;

public final class LessonViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so the adapter can reach rootView for resources, the package name and the card click
     * listener.
     */
    public final ItemLessonBinding binding;
    public final ImageView icon;
    public final TextView lessonDesc;
    public final TextView lessonTitle;
    public final LinearProgressIndicatorWithText progress;
    /**
     * Closed and resized by the adapter on each bind.
     */
    public final SlidingDrawer sliderDrawer;
    public final TextView tvAfterThis;
    public final TextView tvAfterThisContent;
    /**
     * Gets a localized label ending in ':' on each bind; the count itself is shown in progress.
     */
    public final TextView tvProgress;

    public LessonViewHolder(ItemLessonBinding ivBinding) {
        // The root is cast to CardView, so the layout's root must be a CardView or construction
        // throws ClassCastException.
        super((CardView) ivBinding.rootView);
        this.binding = ivBinding;
        ImageView ivIcon = (ImageView) ivBinding.icon;
        KotlinUtils.checkNotNullExpressionValue(ivIcon, "icon");
        this.icon = ivIcon;
        TextView lessonTitle = (TextView) ivBinding.lessonTitle;
        KotlinUtils.checkNotNullExpressionValue(lessonTitle, "lessonTitle");
        this.lessonTitle = lessonTitle;
        TextView lessonDesc = (TextView) ivBinding.lessonDesc;
        KotlinUtils.checkNotNullExpressionValue(lessonDesc, "lessonDesc");
        this.lessonDesc = lessonDesc;
        TextView tvProgress = (TextView) ivBinding.tvProgress;
        KotlinUtils.checkNotNullExpressionValue(tvProgress, "tvProgress");
        this.tvProgress = tvProgress;
        LinearProgressIndicatorWithText progress = (LinearProgressIndicatorWithText) ivBinding.progress;
        KotlinUtils.checkNotNullExpressionValue(progress, "progress");
        this.progress = progress;
        SlidingDrawer sliderDrawer = (SlidingDrawer) ivBinding.sliderDrawer;
        KotlinUtils.checkNotNullExpressionValue(sliderDrawer, "sliderDrawer");
        this.sliderDrawer = sliderDrawer;
        TextView tvAfterThis = (TextView) ivBinding.tvAfterThis;
        KotlinUtils.checkNotNullExpressionValue(tvAfterThis, "tvAfterThis");
        this.tvAfterThis = tvAfterThis;
        TextView tvAfterThisContent = (TextView) ivBinding.tvAfterThisContent;
        KotlinUtils.checkNotNullExpressionValue(tvAfterThisContent, "tvAfterThisContent");
        this.tvAfterThisContent = tvAfterThisContent;
    }
}
