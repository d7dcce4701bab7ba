/*
 * Keeps a RecyclerView's parent from taking over a gesture once the finger moves, without
 * consuming any event itself. The stored mode selects a branch in each method, but every branch
 * runs the same steps. As an item touch listener it never has onTouchEvent called by RecyclerView,
 * because onInterceptTouchEvent never returns true.
 */
package adapter;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class TouchInterceptor implements RecyclerView.OnItemTouchListener {
    public final int mode;

    public TouchInterceptor(int mode) {
        this.mode = mode;
    }

    // on a move (action 2) the parent is kept from taking over the gesture
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (mode) {
            case 0:
                N2.a_2.m(rv, "rv");
                N2.a_2.m(e, "e");
                if (e.getAction() == 2) {
                    // rv.getParent() must be non-null, so the RecyclerView has to be attached; the
                    // request is passed on further up the view hierarchy by the parent.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event to the RecyclerView's normal handling.
                return false;

            case 1:
                N2.a_2.m(rv, "rv");
                N2.a_2.m(e, "e");
                if (e.getAction() == 2) {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;

            default:

                N2.a_2.m(rv, "rv");
                N2.a_2.m(e, "e");
                if (e.getAction() == 2) {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (mode) {
            case 0:
                N2.a_2.m(rv, "rv");
                N2.a_2.m(e, "e");
                return;

            case 1:
                N2.a_2.m(rv, "rv");
                N2.a_2.m(e, "e");
                return;

            default:

                N2.a_2.m(rv, "rv");
                N2.a_2.m(e, "e");
                return;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // This listener never claims a gesture (onInterceptTouchEvent always returns false), so a
        // child's request to stop intercepting leaves it nothing to release.
    }
}
