package animation

import android.animation.Animator
import android.view.View
import com.chad.library.adapter.base.animation.BaseAnimation

/**
 * Builds the animators that run when a list item appears; as a [BaseAnimation] it can be set on
 * any list adapter.
 */
interface ViewAnimatorFactory : BaseAnimation {

    fun createAnimators(view: View): Array<out Animator?>?

    override fun animators(view: View): Array<Animator> =
        createAnimators(view)?.filterNotNull()?.toTypedArray() ?: emptyArray()
}
