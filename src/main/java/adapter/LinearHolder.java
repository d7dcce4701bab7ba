package adapter;

import android.widget.LinearLayout;

import n0.g0_2;

/**
 * The cast requires binding.b to be a LinearLayout; otherwise it throws ClassCastException.
 */
public final class LinearHolder extends g0_2 {

    public final android.support.v4.media.b_2 binding;

    public LinearHolder(android.support.v4.media.b_2 binding) {
        super((LinearLayout) binding.b);
        this.binding = binding;
    }
}
