/*
 * Edit text that draws a horizontal rule under each text line in the divider colour, then draws
 * the text on top. It draws as many rules as fit the view's height, or more when the text has more
 * lines.
 */
package com.fendavo.view;

import androidx.core.content.ContextCompat;

import intrinsics.KotlinUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.fendavo.R;

import androidx.appcompat.widget.AppCompatEditText;

public final class LinedEditText extends AppCompatEditText {
    /**
     * Reused on every draw, so onDraw does not allocate a new rectangle.
     */
    public final Rect bounds = new Rect();
    public final Paint paint = new Paint();

    public LinedEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        KotlinUtils.checkParameterNotNull(context, "context");
        KotlinUtils.checkParameterNotNull(attributeSet, "attrs");
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        Paint paint = this.paint;
        paint.setColor(ContextCompat.getColor(context, R.color.divider));
    }

    // Draws a rule under every line, filling the whole height of the view.
    @Override
    public final void onDraw(Canvas canvas) {
        KotlinUtils.checkParameterNotNull(canvas, "canvas");
        int height = getHeight();
        int lineHeight = getLineHeight();
        // The number of whole lines that fit; for example, a height of 400 and a line height of 50
        // gives 8.
        int i = height / lineHeight;
        int lineCount = getLineCount();
        if (lineCount <= i) {
            lineCount = i;
        }
        // Returns the first line's baseline and fills bounds with its left and right edges, which
        // are then used for every rule.
        int lineBounds = getLineBounds(0, this.bounds);
        int i2 = 0;
        while (i2 < lineCount) {
            Rect rect = this.bounds;
            // Each rule sits 1 pixel below a baseline, and the next one is one line height lower.
            float f = (float) (lineBounds + 1);
            canvas.drawLine((float) rect.left, f, (float) rect.right, f, this.paint);
            lineBounds += lineHeight;
            i2++;
        }
        // Called after the rules so that the text is painted over them.
        super.onDraw(canvas);
    }
}
