package screenshot

import app.navigation.Navigator
import app.ui.ext.show
import binding.adapter.BindingAdapter
import com.sellavo.play.databinding.ItemGameIntroBinding
import com.sellavo.play.model.entity.gamedetail.detail.GameImage

/**
 * The screenshots of a game in a horizontal strip. A tap opens the full-size images at that
 * screenshot; hidePreviewBar hides the page count and download bar of the preview.
 */
class ScreenshotAdapter(private val image: GameImage, private val hidePreviewBar: Boolean) :
    BindingAdapter<String, ItemGameIntroBinding>((image.screenpath ?: emptyList()).toMutableList()) {

    override fun bindItem(binding: ItemGameIntroBinding, item: String, position: Int) {
        binding.image.show(item)
    }

    override fun onItemClick(binding: ItemGameIntroBinding, item: String, position: Int) {
        // The original-size list is used when it matches the thumbnails one to one.
        val thumbnails = image.screenpath ?: return
        val originals = image.screenpathOri
        val images = if (originals != null && originals.size == thumbnails.size) originals else thumbnails
        Navigator.openImagePreview(images, position, hidePreviewBar, false)
    }
}
