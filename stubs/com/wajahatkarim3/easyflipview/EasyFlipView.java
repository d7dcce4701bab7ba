// Stand-in for com.wajahatkarim3:EasyFlipView (com.wajahatkarim3.easyflipview.EasyFlipView), which no registry here
// serves. Its first child is the back side, its second the front; the front shows first.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    public enum FlipState {
        FRONT_SIDE,
        BACK_SIDE
    }

    private FlipState flipState = FlipState.FRONT_SIDE;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showSide();
    }

    /** Turns the card over: the side that was hidden shows, the other hides. */
    public void flipTheView() {
        // Switches sides at once with no animation; the real view plays a flip animation and
        // reports the finished flip to its listener.
        flipState = flipState == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
        showSide();
    }

    public boolean isFrontSide() {
        return flipState == FlipState.FRONT_SIDE;
    }

    public boolean isBackSide() {
        return flipState == FlipState.BACK_SIDE;
    }

    public FlipState getCurrentFlipState() {
        return flipState;
    }

    private void showSide() {
        View back = getChildAt(0);
        View front = getChildAt(1);
        if (back != null) {
            back.setVisibility(flipState == FlipState.BACK_SIDE || front == null ? VISIBLE : INVISIBLE);
        }
        if (front != null) {
            front.setVisibility(flipState == FlipState.FRONT_SIDE ? VISIBLE : INVISIBLE);
        }
    }
}
