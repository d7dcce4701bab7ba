/*
 * A grid layout manager that gives every child an equal share of the grid's width.
 */
package com.fendavo.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class BuildYourVocabAdapter$setImageAdapter$2$1 extends GridLayoutManager {
    // Every item gets an equal share of the width
    @Override
    public final boolean checkLayoutParams(final RecyclerView.LayoutParams lp) {
        // The width is set before the params are accepted: a 1080-pixel grid with 3 spans gives
        // each item 360 pixels. Returning true even for null params means the manager never
        // replaces them.
        if (lp != null) {
            lp.width = getWidth() / getSpanCount();
        }
        return true;
    }

    public BuildYourVocabAdapter$setImageAdapter$2$1(Context context, int column) {
        super(context, column);
    }
}
