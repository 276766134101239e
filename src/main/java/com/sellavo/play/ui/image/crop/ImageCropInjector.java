/*
 * Declares the injection entry point that ImageCropBaseActivity casts its component to.
 */
package com.sellavo.play.ui.image.crop;

public interface ImageCropInjector {
    void inject(ImageCropActivity activity);
}
