package callback;

/**
 * Receives the main color picked from a loaded image.
 */
public interface PaletteListener {

    void onPaletteColor(int color);
}
