/*
 * Sends account requests to the account server and turns each answer into an event. Both public
 * calls build a request address, run the blocking exchange on the IO dispatcher, post an AuthEvent
 * carrying the text found between <Message> tags, and then clear loadingState. getMessage does the
 * exchange, and serverUrl replaces the server part of the address with the one named in the
 * preferences. Because the public calls are suspend functions, the post and the flag change run on
 * the caller's dispatcher after the IO work returns.
 */
package account

import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import app.auth.AuthEvent
import app.prefs.PreferenceStore
import androidx.databinding.ObservableBoolean as f_2

class AccountViewModel : ViewModel() {
    /**
     * Only ever set to false here, after the event for a finished request has been posted.
     */
    @JvmField
    val loadingState: f_2

    init {
        this.loadingState = f_2(false)
    }

    suspend fun requestPasswordReset(email: String?) {
        // A null email is sent as the text "null", because toString on a null String? gives that;
        // URLEncoder escapes the value for the query.
        val strUrl = "https://service.example/service_forgetpass.php?EmailId=" +
                URLEncoder.encode(email.toString(), "UTF-8")
        val message = withContext(Dispatchers.IO) {
            getMessage(strUrl)
        }
        EventBus.getDefault().post(AuthEvent(message))
        loadingState.set(false)
    }

    suspend fun logIn(email: String?, password: String?) {
        // The device id joins Build.DEVICE, MODEL and PRODUCT with hyphens and is added without
        // encoding.
        val strUrl = (
                "https://service.example/service_userpass.php?EmailId=" + URLEncoder.encode(email.toString(), "UTF-8") +
                        "&DeviceId="
                        + Build.DEVICE + "-" + Build.MODEL + "-" + Build.PRODUCT
                        + "&DeviceType=Android"
                )

        val message = withContext(Dispatchers.IO) {
            getMessage(strUrl, "Pwd=" + URLEncoder.encode(password.toString(), "UTF-8"))
        }
        EventBus.getDefault().post(AuthEvent(message))
        loadingState.set(false)
    }

    /**
     * Returns the <Message> text of the reply, or null when the reply has none. It returns the
     * fixed text "Something went wrong" when any exception is thrown, such as a timeout after
     * 20000 ms or an error status, for which HttpURLConnection's input stream throws.
     */
    private fun getMessage(strUrl: String, form: String? = null): String? {
        try {
            val url = URL(serverUrl(strUrl))
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.setRequestProperty("Content-Type", "application/json")
            conn.connectTimeout = 20000
            conn.readTimeout = 20000
            conn.doInput = true
            // The password goes in a POST body (form), never in the address that servers and proxies log.
            if (form != null) {
                conn.requestMethod = "POST"
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                conn.doOutput = true
                conn.outputStream.use { it.write(form.toByteArray(Charsets.UTF_8)) }
            }
            val result = StringBuilder()
            InputStreamReader(conn.inputStream).use { reader ->
                BufferedReader(reader).forEachLine { line ->
                    result.append(line)
                }
            }
            Log.e("Response", result.toString())
            // The lookbehind and lookahead keep the tags out of the match, so
            // "<R><Message>Sent</Message></R>" gives "Sent"; an empty element gives no match, as
            // .+ needs at least one character.
            val p = Pattern.compile("(?<=<Message>).+(?=</Message>)")
            val m = p.matcher(result.toString())
            return if (m.find()) {
                m.group()
            } else {
                null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return "Something went wrong"
        }
    }

    /**
     * The address a request goes to: the code's server address (SERVER) unless the setting
     * "account_server" (default preferences) names another base address, e.g. a local stand-in
     * "http://127.0.0.1:<port>/".
     */
    private fun serverUrl(strUrl: String): String {
        val server = PreferenceStore.getPreferences().getString("account_server", SERVER) ?: SERVER
        // With the setting "B/", SERVER + "service_forgetpass.php?EmailId=x" becomes
        // "B/service_forgetpass.php?EmailId=x"; an address without the SERVER prefix would keep
        // its own server after B.
        return server + strUrl.removePrefix(SERVER)
    }

    companion object {
        /** The account server's address as the request URLs give it; the default of "account_server". */
        const val SERVER = "https://service.example/"
    }
}
