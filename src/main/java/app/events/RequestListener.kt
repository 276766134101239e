package app.events

import callback.LoadListener

/**
 * Image load listener of the preview pages, which name the outcomes onLoadSuccess and
 * onLoadFailure; it reaches the image loader as a [LoadListener].
 */
interface RequestListener : LoadListener {

    fun onLoadSuccess()

    fun onLoadFailure()

    override fun onSuccess() = onLoadSuccess()

    override fun onFailure() = onLoadFailure()
}
