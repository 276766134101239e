package app.event;

/**
 * Posted after the theme mode was changed in the settings.
 */
public class ThemeChangeEvent {
    private final int themeMode;

    public ThemeChangeEvent(int themeMode) {
        this.themeMode = themeMode;
    }

    public int getThemeMode() {
        return themeMode;
    }
}
