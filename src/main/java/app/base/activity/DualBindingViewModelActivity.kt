package app.base.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import binding.inflate.inflateBinding
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import app.ui.items.PageState

/**
 * [BaseActivity] with view model, content and toolbar view bindings, and some
 * activity state handlers.
 *
 * @param VM The activity view model class that extends [LifecycleViewModel].
 * @param CVB the content view binding class that extends [ViewBinding].
 * @param TVB the toolbar view binding class that extends [ViewBinding].
 */
abstract class DualBindingViewModelActivity<VM : LifecycleViewModel, CVB : ViewBinding,
        TVB : ViewBinding>
    : ViewBindingActivity<CVB, TVB>() {

    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs after super.onCreate, so the content, toolbar and state layout already exist
        // when the observers first deliver.
        viewModel = obtainActivityViewModel()
        viewModel.pageState.observe(this, ::handleState)
        // A true value finishes the activity; false is ignored.
        viewModel.retryVisible.observe(this, ::onFinishRequested)
        // This drives the default loading indicator, not the state layout's LOADING view used by
        // showLoading().
        viewModel.progressVisible.observe(this, ::onLoadingToggled)
    }

    /**
     * Index 1, because index 0 of the direct superclass's type arguments is VM.
     */
    override fun createContentBinding(): CVB {
        return resolveTypeArgument<Any>(1).inflateBinding(
            layoutInflater
        )
    }

    /**
     * Index 2: TVB follows VM and CVB.
     */
    override fun createToolbarBinding(): TVB {
        return resolveTypeArgument<Any>(2).inflateBinding(
            layoutInflater
        )
    }

    /**
     * The state layout's error click lands here, so a retry reloads through the view model.
     */
    override fun onReload() {
        viewModel.refreshData()
    }

    open fun obtainActivityViewModel(): VM {
        return createViewModel(resolveTypeArgument(0))
    }

    /**
     * Null and unlisted states leave the current view unchanged.
     */
    private fun handleState(state: PageState?) {
        when (state) {
            PageState.CONTENT -> showContent()
            PageState.ERROR -> showError()
            PageState.EMPTY -> showEmpty()
            PageState.LOADING -> showLoading()
            else -> {
                // Do nothing.
            }
        }
    }

    private fun onFinishRequested(shouldFinish: Boolean) {
        if (shouldFinish) {
            finish()
        }
    }

    private fun onLoadingToggled(visible: Boolean) {
        if (visible) {
            showDefaultLoading()
        } else {
            dismissLoading()
        }
    }
}
