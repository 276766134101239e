package app.base.activity

import androidx.viewbinding.ViewBinding
import binding.inflate.inflateBinding
import com.sellavo.play.arch.databinding.ToolbarDefaultBinding

/**
 * [BaseActivity] with single binding and default toolbar.
 *
 * @param VB the content view binding class that extends [ViewBinding].
 */
abstract class SingleBindingToolbarActivity<VB : ViewBinding>
    : ViewBindingActivity<VB, ToolbarDefaultBinding>() {

    /**
     * Index 0 is VB, the only type argument a direct subclass declares.
     */
    override fun createContentBinding(): VB {
        return resolveTypeArgument<Any>(0).inflateBinding(
            layoutInflater
        )
    }

    /**
     * The toolbar layout is fixed, so it needs no type argument.
     */
    override fun createToolbarBinding(): ToolbarDefaultBinding {
        return ToolbarDefaultBinding.inflate(layoutInflater)
    }
}
