/*
 * Immutable consent error carrying a numeric code and a message; only the message has a getter.
 */
package app.consent;

public class FormError {
    private final int code;
    private final String message;

    public FormError(int type, String message) {
        this.code = type;
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
