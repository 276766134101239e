package app.http2;

/**
 * Theme style id read from this package's R class at class initialization.
 */
public final class StyleIds {

    public static final int appTheme = R.style.AppTheme;

}
