// Stand-in for the app's account server (service_userpass.php / service_forgetpass.php), which can't be had:
// a plain HTTP server on 127.0.0.1 that keeps its accounts in memory.
package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers the two requests the app sends (query parameters EmailId, DeviceId, DeviceType; a log-in is a POST
 * whose form body carries Pwd, which is read from the body only) with a small XML reply whose Message element
 * carries the result:
 * <ul>
 *   <li>/service_userpass.php: "Success" when EmailId is a known account and Pwd its password, else
 *       "Invalid email or password".</li>
 *   <li>/service_forgetpass.php: "Success" when EmailId is a known account, else "Email id is not registered".</li>
 * </ul>
 * Emails are compared without regard to case. The app is pointed here through its "account_server" preference
 * (see {@link #getAddress()}).
 */
public final class AccountServer {
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final HttpServer server;

    private AccountServer(HttpServer server) {
        this.server = server;
        server.createContext("/service_userpass.php", exchange -> {
            Map<String, String> query = query(exchange);
            String password = passwords.get(key(query.get("EmailId")));
            boolean known = password != null && password.equals(form(exchange).get("Pwd"));
            reply(exchange, known ? "Success" : "Invalid email or password");
        });
        server.createContext("/service_forgetpass.php", exchange -> {
            boolean known = passwords.containsKey(key(query(exchange).get("EmailId")));
            reply(exchange, known ? "Success" : "Email id is not registered");
        });
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port). */
    public static AccountServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AccountServer accountServer = new AccountServer(server);
        server.start();
        return accountServer;
    }

    /** Adds an account, or gives a known one a new password. */
    public AccountServer addAccount(String email, String password) {
        passwords.put(key(email), password);
        return this;
    }

    /** The base address the app's requests go to, e.g. "http://127.0.0.1:41234/". */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        return decode(exchange.getRequestURI().getRawQuery());
    }

    /** The fields of a form-encoded request body. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        return decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> decode(String raw) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return values;
    }

    private static void reply(HttpExchange exchange, String message) throws IOException {
        byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<Response><Message>" + message
                + "</Message></Response>\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
