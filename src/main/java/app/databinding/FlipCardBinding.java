/*
 * Binds the play button and seek bar of the video controls overlay under an already inflated root.
 * LessonVideoPlayer.attachController takes the result, wires the button and the bar, and uses the
 * root as the view it animates and posts to.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Views of the video controls overlay include (layout layout_media_controller, included with id
 * layout_media_controller 0x7f0a0150): the play-pause button and the seek bar over the video.
 */
public final class FlipCardBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final AppCompatSeekBar seekBar;

    private FlipCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView playButton,
            @NonNull AppCompatSeekBar seekBar) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.seekBar = seekBar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Finds the control views under the included root; a missing one throws, naming its id.
     */
    @NonNull
    public static FlipCardBinding bind(@NonNull View rootView) {
        // Lookups run in order, and id tracks the current one, so the exception names the first
        // missing view.
        int id = R.id.playButton;
        ImageView playButton = ViewBindings.findChildViewById(rootView, id);
        if (playButton != null) {
            id = R.id.seekBar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar != null) {
                // The root must be a LinearLayout, or this cast throws.
                return new FlipCardBinding((LinearLayout) rootView, playButton, seekBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
