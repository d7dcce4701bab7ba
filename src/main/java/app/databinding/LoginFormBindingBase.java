/*
 * Abstract data binding base for a login form: it keeps the form's input fields, their layouts,
 * two buttons and three text views, plus an assignable AccountViewModel that the subclass reads
 * when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import account.AccountViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final TextView hintText;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextInputEditText passwordField;
    public final TextInputLayout passwordLayout;
    public final TextView errorText;
    public final TextView helperText;
    /**
     * Not final: LoginFormBindingImpl reads it at the start of each executeBindings, so a new
     * value takes effect only on the next rebind.
     */
    public AccountViewModel viewModel;

    public LoginFormBindingBase(View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView, MaterialButton materialButton, MaterialButton materialButton2, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextView textView2, TextView textView3) {
        // The third argument reserves one observable slot, matching the single registration id 0
        // the subclass uses for loadingState.
        super(null, view, 1);
        this.inputField = textInputEditText;
        this.inputLayout = textInputLayout;
        this.hintText = textView;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.passwordField = textInputEditText2;
        this.passwordLayout = textInputLayout2;
        this.errorText = textView2;
        this.helperText = textView3;
    }
}
