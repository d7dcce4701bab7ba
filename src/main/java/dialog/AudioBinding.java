package dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the confirm dialog: a title, a message and the confirm and cancel buttons, built in
 * code under a RelativeLayout root. The caller sets the texts and the click listeners.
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

    private AudioBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleView,
            @NonNull TextView messageView, @NonNull MaterialButton confirmButton,
            @NonNull MaterialButton cancelButton) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static AudioBinding inflate(@NonNull LayoutInflater inflater) {
        Context context = inflater.getContext();
        int padding = dp(context, 16);

        RelativeLayout root = new RelativeLayout(context);
        root.setPadding(padding, padding, padding, padding);

        // Title on top, message below it, the two buttons in a row under the message.
        TextView title = new TextView(context);
        title.setId(View.generateViewId());
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        root.addView(title, titleParams);

        TextView message = new TextView(context);
        message.setId(View.generateViewId());
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setPadding(0, padding, 0, padding);
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        messageParams.addRule(RelativeLayout.BELOW, title.getId());
        root.addView(message, messageParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        MaterialButton cancel = new MaterialButton(context);
        MaterialButton confirm = new MaterialButton(context);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        cancelParams.setMarginEnd(padding / 2);
        buttons.addView(cancel, cancelParams);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        confirmParams.setMarginStart(padding / 2);
        buttons.addView(confirm, confirmParams);
        RelativeLayout.LayoutParams buttonsParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonsParams.addRule(RelativeLayout.BELOW, message.getId());
        root.addView(buttons, buttonsParams);

        return new AudioBinding(root, title, message, confirm, cancel);
    }

    private static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
