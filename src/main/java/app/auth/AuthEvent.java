/*
 * Carries one immutable reply string. Anyone reading message must allow for null.
 */
package app.auth;

/**
 * Answer of the account server to a login or password-reset request. message is the text of the
 * reply's Message element ("Success" when it worked), or null when none came back.
 */
public final class AuthEvent {
    public final String message;

    public AuthEvent(String message) {
        this.message = message;
    }
}
