/*
 * A hand-written view binding. inflate builds the layout without a parent, and the private
 * constructor looks up the four child views once and keeps them in final fields.
 */
package dialog;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendavo.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the confirm dialog (layout dialog_confirm): a title, a message and the confirm and
 * cancel buttons under a RelativeLayout root. The caller sets the texts and the click listeners.
 */
public final class AudioBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialButton cancelButton;

    private AudioBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
        // Each lookup needs its id in dialog_confirm; an absent id gives null.
        this.titleView = rootView.findViewById(R.id.titleView);
        this.messageView = rootView.findViewById(R.id.messageView);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
        this.cancelButton = rootView.findViewById(R.id.cancelButton);
    }

    @NonNull
    public static AudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached. The cast requires the layout's root to be a
        // RelativeLayout.
        return new AudioBinding((RelativeLayout) inflater.inflate(R.layout.dialog_confirm, null, false));
    }
}
