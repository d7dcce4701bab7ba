/*
 * Stores six view references from the constructor and publishes them again through six alias
 * fields that point at the same objects. Zero observable slots are passed to ViewDataBinding, so
 * no data is watched.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTrackBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView artwork;
    public final ImageView playButton;
    public final TextView titleView;
    public final TextView artistView;
    public final TextView durationView;
    public final TextView indexView;
    // The intro screen's names for the same views: the title is typed first, play shows at the end.
    public final TextView tvLessonTitle;
    public final TextView tvLessonDesc;
    public final TextView tvAfterThis;
    public final TextView tvAfterThisContent;
    public final TextView typingView;
    public final ImageView finishView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemTrackBindingBase(View view, ImageView artwork, ImageView playButton, TextView titleView,
            TextView artistView, TextView durationView, TextView indexView) {
        super(null, view, 0);
        this.artwork = artwork;
        this.playButton = playButton;
        this.titleView = titleView;
        this.artistView = artistView;
        this.durationView = durationView;
        this.indexView = indexView;
        // Aliases share objects, not copies: tvLessonTitle and typingView both are indexView, and
        // finishView is playButton, so a change made through any of these names shows on the one
        // view.
        this.tvLessonTitle = indexView;
        this.tvLessonDesc = durationView;
        this.tvAfterThis = titleView;
        this.tvAfterThisContent = artistView;
        this.typingView = indexView;
        this.finishView = playButton;
    }
}
