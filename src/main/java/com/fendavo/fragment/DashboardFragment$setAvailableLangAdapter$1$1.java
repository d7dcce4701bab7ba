package com.fendavo.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import recycler.ItemLayoutParams;

public final class DashboardFragment$setAvailableLangAdapter$1$1 extends GridLayoutManager {
    public DashboardFragment$setAvailableLangAdapter$1$1(int i) {
        super(i);
    }

    // Gives every item an equal share of the width.
    @Override
    public final boolean checkLayoutParams(ItemLayoutParams layoutParams) {
        // Null params are left untouched.
        if (layoutParams != null) {
            layoutParams.width = n / F;
        }
        // Always returns true, even when the params are null.
        return true;
    }
}
