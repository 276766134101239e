/*
 * Immutable holder for a scale, a focus point and an optional ScaleType.
 */
package app.imagezoom

import android.widget.ImageView

data class ZoomVariables(
        val scale: Float,
        val focusX: Float,
        val focusY: Float,
        val scaleType: ImageView.ScaleType?
)
