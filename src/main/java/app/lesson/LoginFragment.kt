/*
 * Builds a login screen that either signs in with an email and password or, when isPasswordReset
 * is true, only requests a password reset for the email. attemptLogin checks the fields, raises
 * the view model's loading flag and starts the request in the view model's coroutine scope. The
 * outcome comes back as an AuthEvent on the EventBus and is handled in onMessageEvent. That
 * happens only between onStart and onStop, and the binding exists only from onCreateView until
 * onDestroyView. mViewModel is lateinit, so initViewModel must run before onViewCreated reads it.
 */
package app.lesson

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import account.AccountViewModel
import app.auth.AuthEvent
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import app.common.FieldWatcher
import app.databinding.LoginFormBindingBase
import app.databinding.LoginFormBindingImpl
import com.fendavo.HHApplication
import app.prefs.PreferenceStore
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.activity.MainActivity
import app.lesson.DoneActionListener as PasswordActionListener
import app.lesson.PanelToggleListener as LoginClickListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginFragment : BaseFragment() {

    /**
     * Null outside the view's lifetime, so any binding!! reached after onDestroyView throws.
     */
    @JvmField var binding: LoginFormBindingBase? = null
    lateinit var mViewModel: AccountViewModel
    /**
     * Chooses the branch in both attemptLogin and onMessageEvent. When true, the password is never
     * checked and a success does not store the login flag.
     */
    @JvmField var isPasswordReset: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?): View {
        // Passes false for attaching to the parent because the fragment framework adds the
        // returned root view itself.
        binding = DataBindingUtil.inflate<LoginFormBindingBase>(inflater, R.layout.fragment_login, group, false, null)
        return binding!!.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        bindStrings()
        // The cast assumes inflation produced the generated implementation class; any other
        // binding subtype throws ClassCastException here.
        val loginFormBindingImpl = binding!! as LoginFormBindingImpl
        loginFormBindingImpl.mViewModel = mViewModel
        // Mark the view model binding as dirty before rebinding
        synchronized(loginFormBindingImpl) {
            loginFormBindingImpl.mDirtyFlags = loginFormBindingImpl.mDirtyFlags or 2L
        }
        loginFormBindingImpl.notifyViewModelChanged()
        // Runs after the view model is assigned, so the layout's expressions are evaluated against
        // mViewModel.
        loginFormBindingImpl.requestRebind()
        // The email and password fields share a single watcher instance.
        val fieldWatcher = FieldWatcher(2, this)
        binding!!.inputField.addTextChangedListener(fieldWatcher)
        binding!!.passwordField.addTextChangedListener(fieldWatcher)
        binding!!.passwordField.setOnEditorActionListener(PasswordActionListener(this))
        binding!!.secondaryButton.setOnClickListener(LoginClickListener(this, 0))
        binding!!.primaryButton.setOnClickListener(LoginClickListener(this, 1))
    }

    override fun initViewModel() {
        this.mViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    override fun setLabels() {
        binding!!.helperText.text = ViewHelper.getLocalizedString(280)
        binding!!.errorText.text = ViewHelper.getLocalizedString(283)
        binding!!.inputLayout.hint = ViewHelper.getLocalizedString(50)
        binding!!.passwordLayout.hint = ViewHelper.getLocalizedString(281)
        binding!!.primaryButton.text = ViewHelper.getLocalizedString(282)
        binding!!.secondaryButton.text = ViewHelper.getLocalizedString(280)
    }

    fun attemptLogin() {
        val editText = binding!!.inputField
        val text = editText.text
        // Checks run in order: email present, email format, then password (login mode only). An
        // empty email sets "Required" on the email layout, and no request starts.
        if (text == null || text.isEmpty()) {
            binding!!.inputLayout.error = "Required"
            return
        }
        if (Patterns.EMAIL_ADDRESS.matcher(text.toString()).matches()) {
            if (isPasswordReset) {
                val accountViewModel = mViewModel
                val email = text.toString()
                // Set before the launch, so the pending state is visible right away. The
                // coroutine's result is not read here; onMessageEvent receives the AuthEvent.
                accountViewModel.isLoading.set(true)
                accountViewModel.viewModelScope.launch {
                    accountViewModel.requestPasswordReset(email)
                }
                return
            }
            val password = binding!!.passwordField.text
            if (password == null || password.isEmpty()) {
                binding!!.passwordLayout.error = "Required"
                return
            }
            val accountViewModel = mViewModel
            val email = text.toString()
            val passwordText = password.toString()
            accountViewModel.isLoading.set(true)
            accountViewModel.viewModelScope.launch {
                accountViewModel.logIn(email, passwordText)
            }
            return
        }
        // Reached only when the email is non-empty but fails the pattern, such as "abc".
        binding!!.inputLayout.error = "Please enter a valid email"
    }

    /**
     * The MAIN thread mode lets this handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(authEvent: AuthEvent?) {
        val message = authEvent?.message
        // Anything other than exactly "Success" is shown as an error, including a null event. A
        // null or empty message shows "Something went wrong".
        if ("Success" != message) {
            binding!!.hintText.visibility = View.VISIBLE
            var string = message
            if (string == null || string.isEmpty()) {
                string = "Something went wrong"
            }
            binding!!.hintText.text = string
            return
        }
        if (isPasswordReset) {
            HHApplication.instance.showMessage("Password reset success, Please check your email.")
            return
        }
        // Only a successful login, not a reset, stores "login" as true before the dashboard is
        // shown. apply() writes asynchronously.
        PreferenceStore.getPreferences().edit().putBoolean("login", true).apply()
        (activity as MainActivity).addFragmentIfAbsent(DashboardFragment())
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister call in onStop, so events reach this fragment only while it
        // is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field means the fragment no longer holds the destroyed view hierarchy.
        binding = null
    }

    companion object {
        /** Read by the login form's listeners; the form starts in login mode (not reset). */
        const val INITIAL_STATE = 0
    }
}

// The form binding's and view model's members under the names this screen uses.
private var LoginFormBindingImpl.mViewModel
    get() = viewModel
    set(value) { viewModel = value }
private var LoginFormBindingImpl.mDirtyFlags
    get() = dirtyFlags
    set(value) { dirtyFlags = value }
private val AccountViewModel.isLoading get() = loadingState
/**
 * Delegates to setLabels, so onViewCreated fills the label texts before it binds the view model.
 */
private fun LoginFragment.bindStrings() = setLabels()
