/*
 * Full-screen confirmation dialog with a title and up to two buttons, built from a layout that is
 * inflated once at construction. The setters only store texts, callbacks, gravity and the cancel
 * flag. onCreate sets up the transparent window and wires the buttons, and onStart copies the
 * stored values into the views. Values set before show therefore appear, while later changes wait
 * for the next onStart. Each button runs its callback, if any, and then dismisses.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.events.ActionCallback
import com.sellavo.play.arch.utils.PhoneUtils
import com.sellavo.play.arch.utils.ResUtils
import res.LayoutIds
import res.StyleRes
import res.ViewIds

open class ConfirmDialog(context: Context) : Dialog(context, StyleRes.confirmDialog) {
    private var titleView: TextView? = null
    private var leftView: TextView? = null
    private var rightView: TextView? = null
    private var rootView: View? = null

    open var titleText: CharSequence? = ""
    private var leftText: CharSequence? = null
    private var rightText: CharSequence? = null

    /**
     * Mirrors the value passed to setCancelable and defaults to false; it also decides
     * touch-outside cancelling and whether tapping the root view dismisses.
     */
    private var cancelable: Boolean = false
    private var leftCallback: ActionCallback? = null
    private var rightCallback: ActionCallback? = null
    private var gravity = Gravity.LEFT

    /**
     * Runs after the property initializers above, because Kotlin runs them in declaration order,
     * so the view fields set here are not reset to null afterwards.
     */
    init {
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        rootView = View.inflate(context, LayoutIds.confirmDialog, null)
        rootView?.apply {
            titleView = findViewById(ViewIds.title)
            leftView = findViewById(ViewIds.leftButton)
            rightView = findViewById(ViewIds.rightButton)
            setOnClickListener {
                if (cancelable) {
                    dismiss()
                }
            }
        }
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        this.cancelable = cancelable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.apply {
            // requestFeature must come before setContentView, which is why the window is
            // configured first.
            requestFeature(Window.FEATURE_NO_TITLE)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setStatusBarColor(Color.TRANSPARENT)
            setNavigationBarColor(Color.TRANSPARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        setContentView(rootView!!)
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = PhoneUtils.getDeviceRealHeight()
        // Applies the stored flag again, so a value set before the dialog was created also governs
        // touch-outside cancelling.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        leftView?.setOnClickListener {
            leftCallback?.onCallback()
            dismiss()
        }
        rightView?.setOnClickListener {
            rightCallback?.onCallback()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        titleView?.text = titleText
        leftView?.text = leftText
        rightView?.text = rightText
        titleView?.gravity = gravity
        // The left button is hidden while no left text is set; the right button stays visible even
        // when its text is null.
        leftView?.visibility = if (leftText == null) View.GONE else View.VISIBLE
    }

    override fun show() {
        super.show()
        // Dialog.show runs onCreate on first display, and the transparent background is set again
        // after that.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    open fun setLeftButton(text: CharSequence, callback: ActionCallback?) {
        leftText = text
        leftCallback = callback
    }

    open fun setLeftButtonRes(resId: Int, callback: ActionCallback?) {
        val text = ResUtils.getString(resId)
        setLeftButton(text, callback)
    }

    /**
     * Replaces only the label and keeps the existing right callback.
     */
    fun setRightText(text: CharSequence?) {
        rightText = text
    }

    open fun setRightButton(text: CharSequence?, callback: ActionCallback?) {
        rightText = text
        rightCallback = callback
    }

    open fun setRightButtonRes(resId: Int, callback: ActionCallback?) {
        val text = ResUtils.getString(resId)
        setRightButton(text, callback)
    }
}
