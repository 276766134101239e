/*
 * Declares the injection entry point that ImagePreviewBaseActivity casts its component to.
 */
package com.sellavo.play.ui.image.preview;

public interface PreviewActivityInjector {
    void inject(PreviewActivity activity);
}
