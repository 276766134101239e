/*
 * Extends the binding fragment with a view model whose class is the first generic argument and is
 * created in onCreate, so the binding class moves to the second argument. Once the view exists, it
 * observes the model's page state, progress and retry live data and maps them onto the inherited
 * state views and the loading dialog.
 */
package app.fragment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.ui.items.PageState
import binding.inflate.inflateBindingWithParent
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel

abstract class ViewModelFragment<VM : LifecycleViewModel, VB : ViewBinding> :
  BindingFragment<VB>() {
  lateinit var viewModel: VM

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Index 0 here is VM; for Foo : ViewModelFragment<FooVM, FooBinding> it gives FooVM. Running
    // in onCreate sets viewModel before observeViewModel needs it.
    viewModel = createViewModel(getBindingClass(0))
  }

  override fun observeViewModel() {
    // Bound to viewLifecycleOwner, so the observers stop with the view and are added again when
    // the view is recreated.
    viewModel.pageState.observe(viewLifecycleOwner, Observer { state ->
      when (state) {
        PageState.ERROR -> showError()
        PageState.EMPTY -> showEmpty()
        PageState.LOADING -> showLoading()
        PageState.CONTENT -> showContent()
      }
    })
    viewModel.progressVisible.observe(viewLifecycleOwner, Observer { visible ->
      if (visible) {
        showDefaultLoading()
      } else {
        dismissLoading()
      }
    })
    viewModel.retryVisible.observe(viewLifecycleOwner, Observer {
      if (it) {
        // A true value finishes the host activity rather than showing a retry view.
        requireActivity().finish()
      }
    })
  }

  override fun onEmptyViewClick() {
    viewModel.refreshData()
  }

  open fun createViewModel(viewModelClass: Class<VM>): VM {
    return getFragmentViewModel2(viewModelClass) as VM
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
    // Overrides the parent's index 0, which here would resolve to the view model class instead of
    // the binding.
    val cls = getBindingClass<VB>(1)
    return cls.inflateBindingWithParent(inflater, container)
  }
}
