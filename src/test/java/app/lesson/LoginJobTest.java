/*
 * Drives the login form of LoginFragment against a local AccountServer whose address is kept in
 * the preference store. Each test starts on the login screen, fills the two fields through fill
 * and submits through submit. The submit helper polls the view model's loadingState while idling
 * the main looper, so replies posted back to the main thread are delivered. Later steps point the
 * stored address at a silent socket or a stopped server to reach the loading and failure paths.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import accountserver.AccountServer;
import app.databinding.LoginFormBindingImpl;
import app.prefs.PreferenceStore;
import com.fendavo.activity.MainActivity;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J3: log in and reset the password against the account server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private AccountServer server;
    private MainActivity activity;

    @Before
    public void startOnTheLoginScreen() throws Exception {
        // Port 0 lets the server take any free port, and getAddress then reports the real one.
        // Only these two accounts are known to it.
        server = AccountServer.start(0).addAccount("anna@example.com", "first1").addAccount("boris@example.org", "second2");
        // The app reads the server address from this preference, so tests can reroute requests by
        // rewriting it, as the reset test does.
        PreferenceStore.getPreferences().edit().putInt("native_lang", 0).putString("account_server", server.getAddress()).apply();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Always reads the fragment now in the container, so the helpers fail with a cast error once
     * another screen has replaced the login.
     */
    private LoginFragment login() {
        return (LoginFragment) activity.getSupportFragmentManager().findFragmentById(com.fendavo.R.id.frag_container);
    }

    private LoginFormBindingImpl fill(String email, String password) {
        // Each call reads the same binding from the current fragment, so the binding returned
        // earlier stays valid across refills.
        LoginFormBindingImpl binding = (LoginFormBindingImpl) login().binding;
        binding.inputField.setText(email);
        binding.passwordField.setText(password);
        return binding;
    }

    /** Taps the form's submit button and waits for the server's reply. */
    private void submit(LoginFormBindingImpl binding) throws InterruptedException {
        binding.secondaryButton.performClick();
        submitted(binding);
    }

    private void submitted(LoginFormBindingImpl binding) throws InterruptedException {
        LoginFragment fragment = login();
        // Waits at most 250 × 20 ms, about five seconds, while loading runs, idling the main
        // looper each round so the reply can end it.
        for (int i = 0; i < 250 && fragment.mViewModel.loadingState.get(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // One more idle lets the bindings apply the final loading state before the progress bar is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, binding.progressBar.getVisibility());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheRightOneLogsIn() throws Exception {
        // The password belongs to the other account, so the server's own error text should come
        // back unchanged.
        LoginFormBindingImpl binding = fill("boris@example.org", "first1");
        submit(binding);
        assertEquals("Invalid email or password", binding.hintText.getText().toString());
        assertEquals(View.VISIBLE, binding.hintText.getVisibility());
        assertFalse(PreferenceStore.getPreferences().getBoolean("login", false));

        fill("boris@example.org", "second2");
        // Editing a field hides the earlier hint before anything is sent.
        assertEquals(View.GONE, binding.hintText.getVisibility());
        submit(binding);
        assertTrue(PreferenceStore.getPreferences().getBoolean("login", false));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(com.fendavo.R.id.frag_container) instanceof DashboardFragment);

        // As for a returning user: back from the lesson list shows the dashboard, and back there finishes.
        DashboardFragment dashboard = (DashboardFragment) activity.getSupportFragmentManager().findFragmentById(com.fendavo.R.id.frag_container);
        // Opens a lesson list from dashboard row 7 and a conversation entry of its second list, to
        // build a back stack like a returning user's.
        DashboardJobsTest.row(dashboard.getBinding().list, 7).performClick();
        DashboardJobsTest.row(dashboard.getBinding().secondaryList, 0).findViewById(com.fendavo.R.id.tvConversation).performClick();
        ShadowLooper.idleMainLooper();
        activity.handleBack();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(com.fendavo.R.id.frag_container) instanceof DashboardFragment);
        // With the dashboard as the bottom screen, a second back finishes the activity rather than
        // leaving it empty.
        activity.handleBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFormChecksItsFieldsAndDoneSubmitsToo() {
        LoginFormBindingImpl binding = fill("", "first1");
        // An empty email is rejected on the device before any request is made.
        binding.secondaryButton.performClick();
        assertEquals("Required", binding.inputLayout.getError().toString());
        fill("anna.example.com", "first1");
        // Typing into the field clears the earlier error.
        assertNull(binding.inputLayout.getError());
        // The keyboard's Done action on the password field submits just as the button does.
        binding.passwordField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Please enter a valid email", binding.inputLayout.getError().toString());
        fill("anna@example.com", "");
        binding.passwordField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Required", binding.passwordLayout.getError().toString());
        // None of the rejected forms started a request.
        assertFalse(login().mViewModel.loadingState.get());
    }

    @Test
    public void resetAnswersWhetherTheAddressIsKnownAndAnUnreachableServerFails() throws Exception {
        LoginFormBindingImpl binding = fill("carl@example.com", "");
        // The primary button switches the form to password reset, which hides the password field.
        binding.primaryButton.performClick();
        assertTrue(login().isPasswordReset);
        assertEquals(View.GONE, binding.passwordLayout.getVisibility());
        submit(binding);
        assertEquals("Email id is not registered", binding.hintText.getText().toString());

        // The known address is stored in lower case, so this success shows the lookup ignores the
        // case of the address.
        fill("Anna@example.com", "");
        submit(binding);
        // The extra idle lets the toast posted after the reply be shown.
        ShadowLooper.idleMainLooper();
        assertEquals("Password reset success, Please check your email.", ShadowToast.getTextOfLatestToast());

        // While a request runs (a server that takes it and never answers) the loading state shows and the
        // form toggle does nothing; it ends when the connection drops.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The socket's backlog of 1 takes the connection but nothing ever accepts or answers
            // it, so the request stays pending while the block runs.
            PreferenceStore.getPreferences().edit().putString("account_server", "http://127.0.0.1:" + silent.getLocalPort() + "/").apply();
            binding.secondaryButton.performClick();
            // Pending bindings are run by hand so the progress bar reflects loadingState before
            // the check.
            binding.executePendingBindings();
            assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
            // The toggle is ignored while loading, so the form stays in reset mode.
            binding.primaryButton.performClick();
            assertTrue(login().isPasswordReset);
        }
        // Closing the socket at the end of the try block drops the connection, which ends the
        // pending request; this waits for that.
        submitted(binding);
        // Starting and stopping a server gives an address where nothing listens, so the request
        // fails outright with the generic message.
        AccountServer gone = AccountServer.start(0);
        gone.stop();
        PreferenceStore.getPreferences().edit().putString("account_server", gone.getAddress()).apply();
        submit(binding);
        assertEquals("Something went wrong", binding.hintText.getText().toString());
        // With loading over, the toggle works again and restores the login fields.
        binding.primaryButton.performClick();
        assertFalse(login().isPasswordReset);
        assertEquals(View.VISIBLE, binding.passwordLayout.getVisibility());
    }
}
