package com.fendavo.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import recycler.ItemLayoutParams;

public final class LearnFragment$setCategoryViewAdapter$1$1 extends GridLayoutManager {

    public LearnFragment$setCategoryViewAdapter$1$1(int i) {
        super(i);
    }

    // Gives every item an equal share of the width.
    @Override
    public final boolean checkLayoutParams(ItemLayoutParams layoutParams) {
        // Null params are left untouched, and the method still returns true.
        if (layoutParams != null) layoutParams.width = n / F;
        return true;
    }
}
