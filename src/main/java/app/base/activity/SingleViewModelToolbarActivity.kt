package app.base.activity

import androidx.viewbinding.ViewBinding
import binding.inflate.inflateBinding
import com.sellavo.play.arch.databinding.ToolbarDefaultBinding
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel

/**
 * [BaseActivity] with view model, content view binding, default toolbar and some
 * activity state handlers.
 *
 * @param VM the activity view model class that extends [LifecycleViewModel].
 * @param VB the content view binding class that extends [ViewBinding].
 */
abstract class SingleViewModelToolbarActivity<VM : LifecycleViewModel, VB : ViewBinding>
    : DualBindingViewModelActivity<VM, VB, ToolbarDefaultBinding>() {

    /**
     * Index 1 is VB; index 0 is VM, which is used for the view model.
     */
    override fun createContentBinding(): VB {
        return resolveTypeArgument<Any>(1).inflateBinding(
            layoutInflater
        )
    }

    /**
     * The toolbar is fixed, so this class takes no toolbar type argument and the inherited index 2
     * lookup would fail.
     */
    override fun createToolbarBinding(): ToolbarDefaultBinding {
        return ToolbarDefaultBinding.inflate(layoutInflater)
    }
}
