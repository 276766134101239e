/*
 * Binds one chat message into a row with a left and a right slot, each holding an image view and a
 * text view. bindItem chooses the side from isSelf and the view from isImage, fills that view and
 * hides the other three, so a recycled row keeps nothing from an earlier message. Text gets a
 * speech-bubble background built on each bind, and an image gets a click listener that opens it
 * through openImage.
 */
package com.sellavo.play.ui.feedback.detail

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.databinding.BinderChatBinding
import com.sellavo.play.model.entity.feedback.ChatItem
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import app.ui.ext.dpToPx
import app.ui.ext.show
import app.navigation.Navigator

class ChatItemBinder : ItemBinder<ChatItem, BinderChatBinding>() {

    override fun bindItem(binding: BinderChatBinding, item: ChatItem, position: Int) {
        if (item.isSelf()) {
            // 自己的消息放在右边
            if (item.isImage()) {
                binding.rightImage.show(item.img)
                binding.rightImage.visibility = View.VISIBLE
                binding.rightText.visibility = View.GONE

                // The listener is reset on every bind, so a recycled view opens this item's image
                // and not an earlier one.
                binding.rightImage.setOnClickListener { openImage(item.img) }
            } else {
                binding.rightText.text = item.content
                binding.rightImage.visibility = View.GONE
                binding.rightText.background = createRightBubble()
                binding.rightText.visibility = View.VISIBLE
            }

            // These are hidden explicitly because the recycled row may have shown a message on the
            // left.
            binding.leftImage.visibility = View.GONE
            binding.leftText.visibility = View.GONE
        } else {
            // 别人的消息放在左边
            if (item.isImage()) {
                binding.leftImage.show(item.img)
                binding.leftImage.visibility = View.VISIBLE
                binding.leftText.visibility = View.GONE

                binding.leftImage.setOnClickListener { openImage(item.img) }
            } else {
                binding.leftText.text = item.content
                binding.leftImage.visibility = View.GONE
                binding.leftText.background = createLeftBubble()
                binding.leftText.visibility = View.VISIBLE
            }

            binding.rightImage.visibility = View.GONE
            binding.rightText.visibility = View.GONE
        }
    }

    /**
     * Builds rounded 12dp corners plus an outward triangle of size 12 on the left edge, filled
     * with the white_bg color.
     */
    private fun createLeftBubble(): Drawable {
        val shape = ShapeAppearanceModel.builder().apply {
            setAllCorners(RoundedCornerTreatment())
            setAllCornerSizes(12.dpToPx())
            setLeftEdge(TriangleEdgeTreatment(12f, false))
        }.build()
        return MaterialShapeDrawable(shape).apply {
            setTint(getColor(R.color.white_bg))
            setPaintStyle(Paint.Style.FILL)
        }
    }

    /**
     * Mirrors createLeftBubble, with the triangle on the right edge and the primary_middle fill.
     */
    private fun createRightBubble(): Drawable {
        val shape = ShapeAppearanceModel.builder().apply {
            setAllCorners(RoundedCornerTreatment())
            setAllCornerSizes(12.dpToPx())
            setRightEdge(TriangleEdgeTreatment(12f, false))
        }.build()
        return MaterialShapeDrawable(shape).apply {
            setTint(getColor(R.color.primary_middle))
            setPaintStyle(Paint.Style.FILL)
        }
    }

    private fun openImage(url: String?) {
        // A null url does nothing; otherwise the preview opens on a one-item list at index 0.
        url?.let {
            Navigator.openImagePreview(arrayListOf(it), 0, false, false)
        }
    }
}
