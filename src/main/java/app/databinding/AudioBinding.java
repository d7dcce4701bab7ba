/*
 * A view binding for the sentence audio controls. bind looks up four children by id under an
 * already inflated root and wraps them together with that root. It does no inflation itself. The
 * root must be a LinearLayout, because bind casts it.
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
 * Views of the sentence audio controls include (layout layout_audio_control, included with id
 * layout_audio_control 0x7f0a0143): previous / play-pause / next sentence buttons and the seek bar.
 */
public final class AudioBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final AppCompatSeekBar seekBar;

    private AudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView nextButton, @NonNull ImageView playButton,
            @NonNull ImageView previousButton, @NonNull AppCompatSeekBar seekBar) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.previousButton = previousButton;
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
    public static AudioBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the final throw names the first view that was
        // missing.
        int id = R.id.nextButton;
        ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton != null) {
            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton != null) {
                id = R.id.previousButton;
                ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
                if (previousButton != null) {
                    id = R.id.seekBar;
                    AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
                    if (seekBar != null) {
                        // The cast throws ClassCastException if the included root is not a
                        // LinearLayout.
                        return new AudioBinding((LinearLayout) rootView, nextButton, playButton, previousButton, seekBar);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns that id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
