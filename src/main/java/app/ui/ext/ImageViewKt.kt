/*
 * Extension shorthands that hand an ImageView and its image source to ImageUtils; every function
 * here only forwards its arguments, adding Glide RequestOptions in two of them.
 */
package app.ui.ext

import android.widget.ImageView
import app.events.RequestListener
import callback.LoadListener
import callback.PaletteListener
import com.bumptech.glide.request.RequestOptions
import com.sellavo.play.arch.utils.ImageUtils

fun ImageView.show(model: Any?) {
    ImageUtils.show(this, model)
}

/**
 * One drawable id serves as both placeholder and error image, so a failed load keeps showing it.
 */
fun ImageView.showWithPlaceholder(model: Any?, placeholderId: Int) {
    ImageUtils.show(this, model, RequestOptions().error(placeholderId).placeholder(placeholderId))
}

fun ImageView.showWithRequestListener(model: Any?, resId: Int, requestListener: RequestListener) {
    ImageUtils.show(this, model, resId, requestListener)
}

fun ImageView.showUrlWithListener(url: String?, listener: PaletteListener) {
    ImageUtils.show(this, url, listener)
}

fun ImageView.showUrlWithRequestListener(url: String?, requestListener: LoadListener) {
    ImageUtils.show(this, url, requestListener)
}

/**
 * An empty RequestOptions is passed, so no extra options apply.
 */
fun ImageView.loadTopImageBitmap(url: String?, listener: PaletteListener) {
    ImageUtils.topImageLoadBitmap(this, url, RequestOptions(), listener)
}

fun ImageView.showBlurredUrl(url: String?, radius: Int, sampling: Int) {
    ImageUtils.showGaussianBlur(this , url,  radius, sampling)
}
