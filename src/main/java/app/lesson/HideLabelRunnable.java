/*
 * Undoes the correct-answer display on a drop target. It finds correct_word_label inside target
 * and makes it INVISIBLE, so the label keeps its space, then shows word again. A target without
 * that label, or a null word, just skips that step.
 */
package app.lesson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendavo.R;

/**
 * Runs a second after a correct drop: hides the drop target's correct_word_label again and shows
 * the dropped word, so the target and the option are ready for the next word.
 */
public final class HideLabelRunnable implements Runnable {
    public final TextView word;
    public final int kind;
    public final LinearLayout target;

    public HideLabelRunnable(TextView word, int kind, LinearLayout target) {
        this.word = word;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        TextView label = this.target.findViewById(R.id.correct_word_label);
        if (label != null) {
            label.setVisibility(View.INVISIBLE);
        }
        if (this.word != null) {
            this.word.setVisibility(View.VISIBLE);
        }
    }
}
