/*
 * Editor-action listener for the login form: when the keyboard's done action fires it asks the
 * LoginFragment to attempt a login, and other actions are ignored.
 */
package app.lesson;

import android.view.KeyEvent;
import android.widget.TextView;

import intrinsics.KotlinUtils;

public final class DoneActionListener implements TextView.OnEditorActionListener {
    public final LoginFragment owner;

    public DoneActionListener(LoginFragment loginFragment) {
        this.owner = loginFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int initialState = LoginFragment.INITIAL_STATE;
        LoginFragment loginFragment = this.owner;
        KotlinUtils.checkNotNullParameter(loginFragment, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            loginFragment.attemptLogin();
        }
        // Returning false leaves the action unconsumed, so the platform's default handling of the
        // key still runs after the login attempt.
        return false;
    }
}
