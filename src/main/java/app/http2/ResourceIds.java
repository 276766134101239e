/*
 * Constant drawable ids for the app icon and logo, read from R.
 */
package app.http2;

public final class ResourceIds {

    public static final int appIcon = R.drawable.game_icon;

    public static final int appLogo = R.drawable.game_logo;

}
