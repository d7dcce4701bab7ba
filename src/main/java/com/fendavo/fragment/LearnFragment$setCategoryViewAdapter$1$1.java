/*
 * GridLayoutManager that resizes each child to a fixed column width whenever its layout params are
 * checked.
 */
package com.fendavo.fragment;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

public final class LearnFragment$setCategoryViewAdapter$1$1 extends GridLayoutManager {

    public LearnFragment$setCategoryViewAdapter$1$1(Context context, int i) {
        super(context, i);
    }

    // Gives every item an equal share of the width.
    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams layoutParams) {
        // Integer division drops the remainder: a width of 1000 over 3 spans gives 333, leaving 1
        // pixel unused.
        if (layoutParams != null) layoutParams.width = getWidth() / getSpanCount();
        // Every params object is accepted as it is, so the manager never swaps it for generated
        // params.
        return true;
    }
}
