/*
 * Swaps one view in its parent for loading, empty, error or custom views, putting each into the
 * same child slot with the original layout params so the replacement takes the original's place
 * and size. The constructor records the parent and slot index once. Each show method checks the
 * tracked state to skip repeat calls, then goes through swapView, which removes whatever sits in
 * that slot. Loading, empty-message and error-message views are inflated fresh on each call, and
 * taps on their action text go to the StateClickListener. The Lottie view from the loading layout
 * is kept only until another state replaces it.
 */
package app.base

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.sellavo.play.arch.utils.DefaultViewUtils
import app.ui.ext.setVisible
import app.res.R

/**
 * The original view must already be attached to a ViewGroup when this is built, or the parent cast
 * throws; the slot index is found once, so adding or removing earlier siblings later would make
 * swaps hit the wrong child.
 */
open class LayoutStateManager(originalLayout: View, private val listener: StateClickListener) {

    companion object {
        private const val STATE_CONTENT = 0
        private const val STATE_LOADING = 1
        private const val STATE_ERROR = 2
        private const val STATE_EMPTY = 3
        private const val STATE_CUSTOM = 4
    }

    private val originalLayoutParams: ViewGroup.LayoutParams = originalLayout.layoutParams
    private val parent: ViewGroup = originalLayout.parent as ViewGroup
    private var childIndex: Int = 0
    private var topPadding = 0

    /**
     * Starts as STATE_CONTENT (0), matching the original view being shown, so an early showContent
     * call does nothing.
     */
    private var state: Int = 0
    private var currentView: View = originalLayout
    private val originalView: View = originalLayout
    private var lottieView: LottieAnimationView? = null

    // When set, the empty view is shown again even if the empty state is already active
    private var forceEmpty: Boolean = false

    /**
     * Finds the original view's position among its siblings; that index is reused for every later
     * swap.
     */
    init {
        val count = parent.childCount
        for (i in 0 until count) {
            if (originalView == parent.getChildAt(i)) {
                childIndex = i
                break
            }
        }
    }

    /**
     * Used only by showLoading, so it always records the loading state after swapping.
     */
    private fun showStateView(view: View) {
        swapView(view)
        state = STATE_LOADING
    }

    /**
     * Runs on each move to a non-loading state, stopping the animation and dropping the reference;
     * without a prior loading view it does nothing.
     */
    private fun cancelAnimation() {
        lottieView?.cancelAnimation()
        lottieView = null
    }

    // Puts the given view in the original layout's place in its parent
    private fun swapView(view: View?) {
        if (view == null) return
        // Showing the view already in place does nothing, so it is not removed and re-added.
        if (currentView !== view) {
            (view.parent as? ViewGroup)?.removeView(view)
            // A view still attached elsewhere is detached just above, since addView rejects a
            // child that already has a parent; this line then removes whatever occupies the slot,
            // which is currentView.
            parent.removeViewAt(childIndex)
            // The original params keep the replacement sized like the original, since inflated
            // views get none from a null root.
            parent.addView(view, childIndex, originalLayoutParams)
            currentView = view
        }
    }

    fun showContent() {
        if (STATE_CONTENT == state) return
        swapView(originalView)
        state = STATE_CONTENT
        cancelAnimation()
    }

    open fun showLoading() {
        if (STATE_LOADING == state) return
        // A new loading view is inflated on each call.
        val loadingView = inflateLayout(R.layout.view_loading)
        lottieView = loadingView.findViewById(R.id.lottieAnimationView)
        // With topPadding 0 the loader is centred; otherwise it is centred horizontally and pushed
        // down, e.g. setTopPadding(48) leaves 48px above it.
        if (topPadding == 0) {
            (loadingView as LinearLayout).gravity = Gravity.CENTER
        } else {
            (loadingView as LinearLayout).gravity = Gravity.CENTER_HORIZONTAL
            loadingView.setPadding(0, topPadding, 0, 0)
        }
        showStateView(loadingView)
    }

    fun showCustomView(customLayout: View) {
        // A different custom view passed while the custom state is active is ignored until another
        // state is shown.
        if (STATE_CUSTOM == state) return
        swapView(customLayout)
        state = STATE_CUSTOM
        cancelAnimation()
    }

    fun showEmptyView(emptyLayout: View) {
        // forceEmpty lets a new empty view replace the one showing; it is cleared after one use,
        // so later calls in the empty state are skipped again.
        if (STATE_EMPTY == state && !forceEmpty) return
        forceEmpty = false
        swapView(emptyLayout)
        state = STATE_EMPTY
        cancelAnimation()
    }

    fun showEmptyMessage(msg: CharSequence, feedback: CharSequence?) {
        // forceEmpty must still be true when showEmptyView runs below, since that method repeats
        // this guard; it is cleared there, not here.
        if (STATE_EMPTY == state && !forceEmpty) return
        val emptyView = inflateLayout(R.layout.view_default)
        val ivEmpty = emptyView.findViewById<ImageView>(R.id.image)
        ivEmpty.setImageResource(R.drawable.default_empty)
        val llEmpty = emptyView.findViewById<LinearLayout>(R.id.layout_container)
        if (topPadding == 0) {
            llEmpty.gravity = Gravity.CENTER
            // With no top padding and a full-height original, the image is raised by a negative
            // top margin of DefaultViewUtils.getImageTopPadding().
            if (originalLayoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                val lpEmpty = ivEmpty.layoutParams as LinearLayout.LayoutParams
                lpEmpty.setMargins(0, -DefaultViewUtils.getImageTopPadding(), 0, 0)
            }
        } else {
            llEmpty.gravity = Gravity.CENTER_HORIZONTAL
            llEmpty.setPadding(0, topPadding, 0, 0)
        }
        val tvEmpty = emptyView.findViewById<TextView>(R.id.message)
        // An empty msg falls back to the default empty text.
        if (TextUtils.isEmpty(msg)) {
            tvEmpty.setText(R.string.default_empty)
        } else {
            tvEmpty.text = msg
        }
        val tvFeedback = emptyView.findViewById<TextView>(R.id.action)
        // Without feedback the action is hidden and gets no listener; otherwise taps go to
        // listener.onEmptyClick.
        if (feedback.isNullOrEmpty()) {
            tvFeedback.setVisible(false)
        } else {
            tvFeedback.setVisible(true)
            tvFeedback.text = feedback
            tvFeedback.setOnClickListener { view -> handleEmptyClick(view) }
        }
        showEmptyView(emptyView)
    }

    fun showErrorView(errorLayout: View) {
        if (STATE_ERROR == state) return
        swapView(errorLayout)
        state = STATE_ERROR
        cancelAnimation()
    }

    fun showErrorMessage(msg: CharSequence, feedback: CharSequence?) {
        // There is no force flag here, so while an error shows, a new message is ignored until
        // another state is shown.
        if (STATE_ERROR == state) return
        val errorView = inflateLayout(R.layout.view_default)
        val ivError = errorView.findViewById<ImageView>(R.id.image)
        ivError.setImageResource(R.drawable.default_error)
        val llError = errorView.findViewById<LinearLayout>(R.id.layout_container)
        if (topPadding == 0) {
            llError.gravity = Gravity.CENTER
            if (originalLayoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                val lpError = ivError.layoutParams as LinearLayout.LayoutParams
                lpError.setMargins(0, -DefaultViewUtils.getImageTopPadding(), 0, 0)
            }
        } else {
            llError.gravity = Gravity.CENTER_HORIZONTAL
            llError.setPadding(0, topPadding, 0, 0)
        }
        val tvError = errorView.findViewById<TextView>(R.id.message)
        // An empty msg falls back to the default network error text.
        if (TextUtils.isEmpty(msg)) {
            tvError.setText(R.string.default_network_error)
        } else {
            tvError.text = msg
        }
        val tvFeedback = errorView.findViewById<TextView>(R.id.action)
        if (feedback.isNullOrEmpty()) {
            tvFeedback.setVisible(false)
        } else {
            tvFeedback.setVisible(true)
            tvFeedback.text = feedback
            tvFeedback.setOnClickListener { view -> handleErrorClick(view) }
        }
        showErrorView(errorView)
    }

    private fun handleEmptyClick(view: View) {
        listener.onEmptyClick(view)
    }

    private fun handleErrorClick(view: View) {
        listener.onErrorClick(view)
    }

    private val context: Context
        get() = originalView.context

    /**
     * The null root drops the layout's own root params; swapView supplies the original's instead.
     */
    @SuppressLint("InflateParams")
    private fun inflateLayout(layoutId: Int): View =
        LayoutInflater.from(context).inflate(layoutId, null)

    /**
     * Affects only views built after this call; a view already showing keeps its padding.
     */
    fun setTopPadding(topPadding: Int) {
        this.topPadding = topPadding
    }

    /**
     * Applies to the next showEmptyView or showEmptyMessage call, which clears it.
     */
    fun setForceEmpty(force: Boolean) {
        forceEmpty = force
    }

    /**
     * Receives taps on the action text of the default error and empty views; views passed in
     * directly are not wired to it.
     */
    interface StateClickListener {
        fun onErrorClick(view: View)

        fun onEmptyClick(view: View)
    }

}
