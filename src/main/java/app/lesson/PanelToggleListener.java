/*
 * Handles the two buttons of LoginFragment's form: kind 0 submits the login, and any other kind
 * switches between login mode and password-reset mode. Both ignore clicks while the view model's
 * loadingState is true, so a request in progress is neither sent again nor has its form changed
 * under it.
 */
package app.lesson;

import android.view.View;

import account.AccountViewModel;
import app.databinding.LoginFormBindingBase;
import app.util.ViewHelper;

public final class PanelToggleListener implements View.OnClickListener {
    /**
     * 0 runs attemptLogin; every other value toggles the reset mode.
     */
    public final int kind;
    public final LoginFragment owner;

    public PanelToggleListener(LoginFragment searchFragment, int i) {
        this.kind = i;
        this.owner = searchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = LoginFragment.INITIAL_STATE;
                N2.a_2.m(this.owner, "this$0");
                AccountViewModel accountViewModel = this.owner.mViewModel;
                if (accountViewModel == null) {
                    N2.a_2.v0("mViewModel");
                    throw null;
                }
                // Clicks during loading are dropped, so one request does not trigger attemptLogin
                // twice.
                if (!accountViewModel.loadingState.get()) {
                    this.owner.attemptLogin();
                    return;
                }
                return;
            default:
                int i2 = LoginFragment.INITIAL_STATE;
                N2.a_2.m(this.owner, "this$0");
                AccountViewModel accountViewModel2 = this.owner.mViewModel;
                if (accountViewModel2 == null) {
                    N2.a_2.v0("mViewModel");
                    throw null;
                }
                if (!accountViewModel2.loadingState.get()) {
                    // Switch between the login form and the password reset form
                    this.owner.isPasswordReset ^= true;
                    LoginFormBindingBase loginFormBindingBase = this.owner.binding;
                    N2.a_2.j(loginFormBindingBase);
                    // In reset mode the password field is gone (8 is View.GONE) and errorText is
                    // shown (0 is View.VISIBLE); leaving reset mode reverses both.
                    loginFormBindingBase.passwordLayout.setVisibility(this.owner.isPasswordReset ? 8 : 0);
                    LoginFormBindingBase loginFormBindingBase2 = this.owner.binding;
                    N2.a_2.j(loginFormBindingBase2);
                    loginFormBindingBase2.errorText.setVisibility(!this.owner.isPasswordReset ? 8 : 0);
                    LoginFormBindingBase loginFormBindingBase3 = this.owner.binding;
                    N2.a_2.j(loginFormBindingBase3);
                    // The three labels follow the flag. String 282 is on the primary button in
                    // login mode and becomes the helper text in reset mode, and string 280 is both
                    // the helper text and the secondary label in login mode.
                    loginFormBindingBase3.helperText.setText(this.owner.isPasswordReset ? ViewHelper.getLocalizedString(282) : ViewHelper.getLocalizedString(280));
                    LoginFormBindingBase loginFormBindingBase4 = this.owner.binding;
                    N2.a_2.j(loginFormBindingBase4);
                    loginFormBindingBase4.primaryButton.setText(this.owner.isPasswordReset ? ViewHelper.getLocalizedString(70) : ViewHelper.getLocalizedString(282));
                    LoginFormBindingBase loginFormBindingBase5 = this.owner.binding;
                    N2.a_2.j(loginFormBindingBase5);
                    loginFormBindingBase5.secondaryButton.setText(this.owner.isPasswordReset ? ViewHelper.getLocalizedString(27) : ViewHelper.getLocalizedString(280));
                }
                return;
        }
    }
}
