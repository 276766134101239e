/*
 * Shows a list of image URLs, each in a zoomable TouchImageView with a Lottie loading animation
 * that is stopped and hidden once loading succeeds or fails. Each image passes clicks to the given
 * listener and sends its touches through shouldInterceptTouch. That method asks the parent to stop
 * intercepting while two fingers are down or the image can still scroll sideways, so pinch and pan
 * stay inside the image.
 */
package com.sellavo.play.ui.image.preview

import binding.adapter.BindingAdapter
import android.view.MotionEvent
import android.view.View
import com.sellavo.play.databinding.ItemPreviewBinding
import com.ortiz.touchview.TouchImageView
import app.events.RequestListener
import app.ui.ext.setVisible
import app.ui.ext.showWithRequestListener

class PreviewImageAdapter(
    data: MutableList<String>,
    private val clickListener: View.OnClickListener
) : BindingAdapter<String, ItemPreviewBinding>(data) {

    // Keeps the parent from taking the touch while pinching or while the image can scroll both ways.
    private fun shouldInterceptTouch(image: TouchImageView, view: View, event: MotionEvent): Boolean {
        // The && binds first: either two or more pointers, or the touched view, which is the image
        // itself, has horizontal room both to the right and to the left.
        return if (event.pointerCount >= 2 || view.canScrollHorizontally(1) && image.canScrollHorizontally(-1)) {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    image.parent.requestDisallowInterceptTouchEvent(true)
                    // Returning false leaves the event unconsumed by this listener during down and
                    // move.
                    false
                }
                MotionEvent.ACTION_UP -> {
                    // On lift the parent may intercept again, so a later swipe can reach it.
                    image.parent.requestDisallowInterceptTouchEvent(false)
                    true
                }
                else -> true
            }
        } else {
            true
        }
    }

    override fun bindItem(binding: ItemPreviewBinding, item: String, position: Int) = binding.run {
        image.run {
            // Both outcomes hide the loader, so a failed image does not leave the animation
            // running.
            image.showWithRequestListener(item, android.R.color.transparent, object : RequestListener {
                override fun onLoadSuccess() {
                    binding.lottieAnimationView.cancelAnimation()
                    lottieAnimationView.setVisible(false)
                }
                override fun onLoadFailure() {
                    binding.lottieAnimationView.cancelAnimation()
                    lottieAnimationView.setVisible(false)
                }
            })
            binding.image.setOnClickListener(clickListener)
            setOnTouchListener { view, event ->
                shouldInterceptTouch(image, view, event)
            }
        }
    }

}
