/*
 * Frame layout that inflates a progress indicator and a text label into itself and passes its
 * setters on to the indicator. setProgress also writes the whole-number percentage into the label
 * and colours it pink above 50 and black_op_80 otherwise. The percentage is computed against the
 * indicator's current max, so setMaxProgress should be called before setProgress.
 */
package com.fendavo.view;

import androidx.core.content.ContextCompat;

import intrinsics.KotlinUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fendavo.R;

import app.util.ViewHelper;

public final class LinearProgressIndicatorWithText extends FrameLayout {
    public final LinearProgressIndicator indicator;
    public final TextView percentText;

    public LinearProgressIndicatorWithText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        KotlinUtils.checkParameterNotNull(context, "context");
        KotlinUtils.checkParameterNotNull(attributeSet, "attrs");
        // Passing this as the root attaches the inflated views to this frame, so the lookups below
        // search inside it.
        View inflate = View.inflate(context, R.layout.layout_linear_progress_indicator_with_text, this);
        View indicatorView = inflate.findViewById(R.id.indicator);
        KotlinUtils.checkExpressionNotNull(indicatorView, "findViewById(...)");
        this.indicator = (LinearProgressIndicator) indicatorView;
        View textView = inflate.findViewById(R.id.indicator_text);
        KotlinUtils.checkExpressionNotNull(textView, "findViewById(...)");
        this.percentText = (TextView) textView;
    }

    public final void setIndicatorColor(int i) {
        int[] colors = new int[1];
        Context context = getContext();
        // The argument is a colour resource id, resolved to a colour int; the one-element array
        // gives the indicator a single colour.
        colors[0] = ContextCompat.getColor(context, i);
        this.indicator.setIndicatorColor(colors);
    }

    public final void setMaxProgress(int i) {
        this.indicator.setMax(i);
    }

    public final void setProgress(int i) {
        this.indicator.setProgress(i);
        // Truncating integer math: 37 of 80 gives 3700 / 80 = 46, shown as "46%" in black_op_80,
        // and 41 of 80 gives 51, shown in pink. The max must be non-zero.
        int max = (i * 100) / this.indicator.getMax();
        TextView textView = this.percentText;
        if (max > 50) {
            Context context = getContext();
            textView.setTextColor(ContextCompat.getColor(context, R.color.pink));
        } else {
            Context context2 = getContext();
            textView.setTextColor(ContextCompat.getColor(context2, R.color.black_op_80));
        }
        textView.setText(max + "%");
    }

    public final void setTrackThickness(int i) {
        // The argument is taken in dp and converted to pixels by ViewHelper.dpToPx before it
        // reaches the indicator.
        this.indicator.setTrackThickness(ViewHelper.dpToPx(i));
    }
}
