/*
 * Small unit-conversion and compound-drawable helpers for views.
 */
package app.ui.ext

import android.content.res.Resources
import android.util.TypedValue
import android.widget.TextView

/**
 * Uses system display metrics, not an activity's, so 8.dpToPx() gives 16f at density 2.
 */
fun Int.dpToPx(): Float {
    val metrics = Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), metrics)
}

/**
 * Zeros for the other sides remove any drawables already there; setRightDrawable does the same.
 */
fun TextView.setLeftDrawable(drawableRes: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

fun TextView.setRightDrawable(drawableRes: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
}
