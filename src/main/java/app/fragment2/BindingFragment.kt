/*
 * Base fragment that inflates a view binding chosen by the subclass's generic type argument, wraps
 * its root in a FixDragLayout, and puts a LayoutStateManager over the root to switch between
 * content, loading, empty, error and custom views. onCreateView must run before onViewCreated,
 * because the state layout is built from the binding root. Subclasses then implement
 * observeViewModel and call the show methods, which do nothing until that state layout exists.
 */
package app.fragment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.LayoutStateManager
import app.ui.items.PageState
import binding.inflate.inflateBindingWithParent
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.view.layout.FixDragLayout
import fragment2.BaseFragment
import java.lang.reflect.ParameterizedType

abstract class BindingFragment<VB : ViewBinding> :
  BaseFragment() {
  /**
   * Outer container returned from onCreateView; the binding root is the only child added to it
   * here.
   */
  private lateinit var contentLayout: FixDragLayout
  private var pageState = PageState.CONTENT
  /**
   * Null until onViewCreated, or for good if getRootView returns null, so every state call below
   * is a silent no-op in that window.
   */
  private var statusLayout: LayoutStateManager? = null
  lateinit var binding: VB

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Must come first: getRootView and bindStatusLayout read binding.root, and reading a lateinit
    // property before it is set throws.
    binding = createBinding(inflater, container)
    contentLayout = FixDragLayout(requireContext())
    contentLayout.addView(binding.root)
    return contentLayout
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    bindStatusLayout()
    observeViewModel()
  }

  private fun bindStatusLayout() {
    // Subclasses may override getRootView to put the state views over a smaller part of the
    // layout, or return null to skip them.
    val rootView = getRootView() ?: return
    statusLayout = LayoutStateManager(
      rootView,
      object : LayoutStateManager.StateClickListener {
        override fun onErrorClick(view: View) {
          this@BindingFragment.onEmptyViewClick()
        }

        override fun onEmptyClick(view: View) {
          this@BindingFragment.onErrorViewClick()
        }
      })
    // stateLayoutId defaults to 0; subclasses override it to pass another value to setTopPadding.
    statusLayout?.setTopPadding(stateLayoutId)
  }

  abstract fun observeViewModel()

  fun setLoading(force: Boolean) {
    statusLayout?.setForceEmpty(force)
  }

  fun showContent() {
    statusLayout?.showContent()
  }

  fun setCustomLayout(customLayout: View) {
    statusLayout?.showCustomView(customLayout)
  }

  open fun onErrorViewClick() {}
  open fun onEmptyViewClick() {}

  open fun showEmpty() {
    showMessage("", "")
  }

  fun showEmptyRes(resId: Int) {
    showMessage(ResUtils.getString(resId), "")
  }

  fun setEmptyLayout(emptyLayout: View) {
    statusLayout?.showEmptyView(emptyLayout)
  }

  fun showMessage(msgText: CharSequence, btnText: CharSequence) {
    statusLayout?.showEmptyMessage(msgText, btnText)
  }

  open fun showError() {
    // Uses an empty message text with the default refresh string as the button label.
    showErrorMessage("", ResUtils.getString(R.string.default_refresh))
  }

  fun showErrorMessage(msgText: CharSequence, btnText: CharSequence) {
    statusLayout?.showErrorMessage(msgText, btnText)
  }

  fun showLoading() {
    statusLayout?.showLoading()
  }

  // Resolves the class of the type argument at [index] of the direct generic superclass
  open fun <T> getBindingClass(index: Int): Class<T> {
    // The cast fails unless the runtime class directly extends this generic type with concrete
    // arguments; a subclass of a concrete fragment has a plain Class superclass and throws
    // ClassCastException.
    val type = javaClass.genericSuperclass
    return (type as ParameterizedType).actualTypeArguments[index] as Class<T>
  }

  open val stateLayoutId: Int
    get() = 0

  open fun getRootView(): View? {
    return binding.root
  }

  open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
    // For Foo : BindingFragment<FooBinding>, index 0 gives FooBinding, which
    // inflateBindingWithParent inflates against the container.
    val cls = getBindingClass<VB>(0)
    return cls.inflateBindingWithParent(inflater, container)
  }
}
