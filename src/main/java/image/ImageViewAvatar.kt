package image

import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ImageUtils

/**
 * Shows a user's avatar, cut to a circle, with the default avatar while loading and when there is
 * none.
 */
fun ImageView.showAvatar(url: String?) {
    ImageUtils.show(
        this, url,
        RequestOptions.circleCropTransform()
            .placeholder(R.mipmap.img_default_avatar)
            .error(R.mipmap.img_default_avatar)
    )
}
