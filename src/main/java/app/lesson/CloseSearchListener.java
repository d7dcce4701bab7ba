/*
 * Handles a click in two steps. It first hides the soft keyboard of the clicked view's window,
 * then pops the top entry of the fragment's parent back stack. If the input service is missing,
 * only the first step is skipped.
 */
package app.lesson;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Close button of the search screen: hides the keyboard and takes the screen off the back stack,
 * returning to the screen that opened it.
 */
public final class CloseSearchListener implements View.OnClickListener {
    public final EntryFragment fragment;

    public CloseSearchListener(EntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        fragment.getParentFragmentManager().popBackStack();
    }
}
