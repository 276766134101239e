package entity;

import android.content.Context;
import android.widget.Toast;

/**
 * Why an item cannot be chosen, as told to the user.
 */
public class RejectionCause {

    private final String message;

    public RejectionCause(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Tells the user the cause; no cause means nothing to tell.
     */
    public static void handle(Context context, RejectionCause cause) {
        if (context == null || cause == null) {
            return;
        }
        Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
    }
}
