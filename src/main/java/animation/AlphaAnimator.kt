/*
 * Builds one 300 ms linear fade of a view's alpha from startAlpha (default 0) up to 1. It returns
 * that animator as a one-element array for ViewAnimatorFactory callers.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaAnimator(
    private val startAlpha: Float = 0f
) : ViewAnimatorFactory {

    override fun createAnimators(view: View): Array<out Animator?>? {
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        alphaAnimator.duration = 300
        alphaAnimator.interpolator = LinearInterpolator()
        return arrayOf(
            alphaAnimator
        )
    }

    companion object
}
