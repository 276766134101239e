package app.util;

/**
 * Lets the host switch off the SDK's exit dialog, for example while it shows its own.
 */
public final class DialogGuard {

    private static volatile boolean blocked;

    private DialogGuard() {
    }

    public static boolean isBlocked() {
        return blocked;
    }

    public static void setBlocked(boolean value) {
        blocked = value;
    }
}
