/*
 * A TextWatcher attached to the login inputs in which only afterTextChanged acts. It clears both
 * field errors and hides the reply hint, so stale messages go away as soon as the user types in
 * either field.
 */
package app.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.LoginFormBindingBase;
import app.lesson.LoginFragment;

/**
 * Watches the login fields: as soon as the user edits one, the field errors and the server reply
 * shown under the form are cleared.
 */
public final class FieldWatcher implements TextWatcher {
    public final int kind;
    public final LoginFragment fragment;

    public FieldWatcher(int kind, LoginFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        LoginFormBindingBase binding = this.fragment.binding;
        // The fragment's binding can be null, and an edit then changes nothing.
        if (binding == null) {
            return;
        }
        binding.inputLayout.setError(null);
        binding.passwordLayout.setError(null);
        // GONE rather than INVISIBLE, so the hint no longer takes space under the form.
        binding.hintText.setVisibility(View.GONE);
    }
}
