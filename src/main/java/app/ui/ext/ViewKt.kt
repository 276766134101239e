/*
 * Switches a View between VISIBLE and GONE only; a null hidden flag shows the view.
 */
package app.ui.ext

import android.view.View

fun View.setHidden(hidden: Boolean?) {
    visibility = if (hidden == true) View.GONE else View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
