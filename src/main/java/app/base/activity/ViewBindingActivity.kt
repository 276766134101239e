/*
 * Builds an activity screen from a content binding and an optional toolbar binding, stacked in a
 * vertical LinearLayout, and can swap a target view between content, loading, empty and error
 * states through a LayoutStateManager. onCreate fixes the order: it creates the content binding,
 * then setContentView (which also creates the toolbar), then wires the back button and title, and
 * last builds the state manager. Binding classes are found by reading the generic type arguments
 * of the runtime class's direct superclass.
 */
package app.base.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.base.LayoutStateManager
import binding.inflate.inflateBinding
import cn.m4399.analy.R.id as ViewIds
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ResUtils
import com.gyf.immersionbar.ImmersionBar
import app.common.ActivityTitles
import java.lang.reflect.ParameterizedType
import app.ui.items.PageState

abstract class ViewBindingActivity<CVB : ViewBinding, TVB : ViewBinding> : BaseActivity() {

    /**
     * Stays null until initStateLayout runs, and stays null for good if getStateTargetView returns
     * null, so every show* call before that point does nothing.
     */
    private var stateLayoutManager: LayoutStateManager? = null

    private var pageState: PageState = PageState.CONTENT
    lateinit var binding: CVB
    lateinit var toolbar: TVB

    /**
     * Index 0 is the first type argument of the runtime class's direct superclass, so a subclass
     * whose type parameters are in another order must override this.
     */
    open fun createContentBinding(): CVB {
        return resolveTypeArgument<Any>(0).inflateBinding(
            layoutInflater
        )
    }

    open fun createToolbarBinding(): TVB {
        return resolveTypeArgument<Any>(1).inflateBinding(
            layoutInflater
        )
    }

    open fun hasToolbar(): Boolean {
        return true
    }

    open fun getStateLayoutId(): Int = 0

    /**
     * The whole content root gets the state overlays by default; returning null turns state
     * switching off.
     */
    open fun getStateTargetView(): View? {
        return binding.root
    }

    open fun onEmptyClick() {
        // Do nothing.
    }

    open fun onReload() {
        // Do nothing.
    }

    open fun showEmpty() {
        showState("", "")
    }

    /**
     * The error view's click is routed to onReload by the listener built in initStateLayout.
     */
    open fun showError() {
        showErrorState("", ResUtils.getString(R.string.default_refresh))
    }

    fun showState(msgText: CharSequence, btnText: CharSequence) {
        stateLayoutManager?.showEmptyMessage(msgText, btnText)
    }

    fun showLoading() {
        stateLayoutManager?.showLoading()
    }

    /**
     * This goes through showState, so it shows the empty-message view, and a click calls
     * onEmptyClick rather than onReload.
     */
    fun showErrorMessage(@StringRes msgResId: Int) {
        showState(ResUtils.getString(msgResId), "")
    }

    fun showErrorState(msgText: CharSequence, btnText: CharSequence) {
        stateLayoutManager?.showErrorMessage(msgText, btnText)
    }

    fun showEmptyLayout(emptyLayout: View) {
        stateLayoutManager?.showEmptyView(emptyLayout)
    }

    fun showErrorLayout(errorLayout: View) {
        stateLayoutManager?.showErrorView(errorLayout)
    }

    fun showContent() {
        stateLayoutManager?.showContent()
    }

    fun showCustomLayout(customLayout: View) {
        stateLayoutManager?.showCustomView(customLayout)
    }

    fun showMessageAndButton(@StringRes messageResId: Int, @StringRes buttonResId: Int) {
        showState(ResUtils.getString(messageResId), ResUtils.getString(buttonResId))
    }

    fun showStateResources(@StringRes messageResId: Int, @StringRes buttonResId: Int) {
        showState(ResUtils.getString(messageResId), ResUtils.getString(buttonResId))
    }

    /**
     * Initializes the state layout manager.
     */
    private fun initStateLayout() {
        // Error clicks map to onReload and empty clicks map to onEmptyClick, so subclasses react
        // by overriding those two hooks.
        getStateTargetView()?.let {
            stateLayoutManager = LayoutStateManager(
                it,
                object : LayoutStateManager.StateClickListener {
                    override fun onErrorClick(view: View) {
                        onReload()
                    }

                    override fun onEmptyClick(view: View) {
                        this@ViewBindingActivity.onEmptyClick()
                    }
                }
            ).apply {
                // With the default getStateLayoutId of 0, this passes 0 as the top padding.
                setTopPadding(getStateLayoutId())
            }
        }
    }

    override fun getImmersionBar(): ImmersionBar = initImmersionBar()

    // Subclasses refine the bar through this hook; BaseActivity reads it via getImmersionBar().
    open fun initImmersionBar(): ImmersionBar {
        // The toolbar field is lateinit and is only assigned when hasToolbar is true, so this
        // branch avoids reading it when there is no toolbar.
        return if (!hasToolbar()) {
            super.getImmersionBar()
        } else {
            super.getImmersionBar().titleBar(toolbar.root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before initStateLayout, because getStateTargetView reads
        // binding.root by default.
        binding = createContentBinding()
        setContentView(binding.root)

        // These lookups run after setContentView so they also find views in the toolbar; a missing
        // id is skipped.
        findViewById<View>(R.id.back)?.setOnClickListener(::onBackClicked)
        val title = findViewById<TextView>(ViewIds.title)
        if (title != null) {
            title.text = ActivityTitles.activityTitle(this)
        }

        initStateLayout()
    }

    override fun setTitle(titleId: Int) {
        findViewById<TextView>(ViewIds.title)?.text = getString(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        findViewById<TextView>(ViewIds.title)?.text = title
    }

    override fun setContentView(view: View) {
        val ll = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
        }

        // The toolbar's height comes from the toolbar_height dimension, and the content view below
        // it is added with MATCH_PARENT.
        if (hasToolbar()) {
            toolbar = createToolbarBinding()
            ll.addView(
                toolbar.root,
                MATCH_PARENT,
                resources.getDimension(R.dimen.toolbar_height).toInt()
            )
        }

        ll.addView(
            view,
            MATCH_PARENT,
            MATCH_PARENT
        )
        super.setContentView(ll)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * The cast needs the runtime class to directly extend a parameterized type, or it throws. For
     * example, for class X : SingleBindingToolbarActivity<FooBinding>, index 0 yields FooBinding.
     */
    open fun <T> resolveTypeArgument(index: Int): Class<T> {
        val superClass = javaClass.genericSuperclass

        @Suppress("UNCHECKED_CAST")
        return (superClass as ParameterizedType)
            .actualTypeArguments[index] as Class<T>
    }
}
