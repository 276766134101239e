/*
 * Callback taking a view, a motion event and a point, each nullable.
 */
package app.imagezoom

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

interface OnGestureListener {
    fun onGesture(view: View?, event: MotionEvent?, point: PointF?)
}
