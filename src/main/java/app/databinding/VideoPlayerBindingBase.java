/*
 * Abstract binding base for a video player layout: it keeps a thumbnail, two nested bindings typed
 * LessonDetailHeader and FlipCardBinding, the root, a playlist RecyclerView, a SurfaceView and
 * five text views, plus an assignable LessonViewModel read by the subclass at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.fendavo.R;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import account.LessonViewModel;

public abstract class VideoPlayerBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final ImageView thumbnail;
    /**
     * controls and overlay may be null when the subclass finds no view in their include slots.
     */
    public final LessonDetailHeader controls;
    public final ConstraintLayout rootLayout;
    public final FlipCardBinding overlay;
    public final RecyclerView playlist;
    public final SurfaceView surface;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView durationText;
    public final TextView statusText;
    /**
     * Read at the start of each executeBindings pass; assigning it does not by itself mark the
     * binding dirty.
     */
    public LessonViewModel viewModel;

    public VideoPlayerBindingBase(View view, ImageView imageView, LessonDetailHeader lessonDetailHeader, ConstraintLayout constraintLayout, FlipCardBinding flipCardBinding, RecyclerView recyclerView, SurfaceView surfaceView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // One observable slot, used by the subclass to watch controlsVisible.
        super(null, view, 1);
        this.thumbnail = imageView;
        this.controls = lessonDetailHeader;
        this.rootLayout = constraintLayout;
        this.overlay = flipCardBinding;
        this.playlist = recyclerView;
        this.surface = surfaceView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.timeText = textView3;
        this.durationText = textView4;
        this.statusText = textView5;
    }

    public static VideoPlayerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Default binding component (null); root gives layout parameters and receives the view
        // only if attachToRoot is true.
        return inflateInternal(inflater, R.layout.fragment_lesson_video_text, root, attachToRoot, null);
    }
}
