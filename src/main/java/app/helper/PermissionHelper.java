package app.helper;

import app.permission.PermissionUtils;

/**
 * Permission checks for the start-up flow.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * True only when every permission is granted.
     */
    public static boolean permissionHas(String... permissions) {
        return PermissionUtils.hasPermissions(permissions);
    }
}
