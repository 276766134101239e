/*
 * Provides a FrameLayout base class that inflates a view binding from the subclass's first generic
 * type argument. It adds the binding's root as a child during construction, then passes the
 * attributes to initView. While the view is attached, it observes the hosting ComponentActivity's
 * lifecycle through onStateChanged, which does nothing unless a subclass overrides it.
 */
package com.sellavo.play.arch.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import layoutbinding.BindingInflater
import logging.Logger
import app.logging.tag
import java.lang.reflect.ParameterizedType

abstract class BindingView<VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), LifecycleEventObserver {

    /**
     * Named logger rather than tag, so it does not clash with View.getTag(); a field so Java
     * subclasses write logger.debug(...).
     */
    @JvmField
    protected val logger: Logger.Printer = tag(javaClass.simpleName)

    lateinit var binding: VB

    /** Inflates the binding class given as the first type argument of the subclass. */
    open val viewBinding: VB
        get() {
            val index = 0
            // Index 0 selects the first type argument, so for Foo : BindingView<FooBinding> this
            // yields FooBinding's class.
            val cls = resolveTypeArgument<VB>(index)
            val inflater = LayoutInflater.from(context)
            return BindingInflater.inflate(cls, inflater, this)
        }

    init {
        // This runs inside the superclass constructor, so subclass properties are not yet
        // initialized when an overridden viewBinding or initView executes.
        binding = viewBinding
        addView(binding.root)
        initView(attrs)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    override fun onAttachedToWindow() {
        // The observer is registered only when the context is a ComponentActivity; views with any
        // other context receive no lifecycle callbacks.
        super.onAttachedToWindow()
        (context as? ComponentActivity)?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        (context as? ComponentActivity)?.lifecycle?.removeObserver(this)
        super.onDetachedFromWindow()
    }

    abstract fun initView(attrs: AttributeSet?)

    /** Returns the class passed as the type argument at [index] of the direct superclass. */
    @Suppress("UNCHECKED_CAST")
    open fun <T> resolveTypeArgument(index: Int): Class<T> {
        // The cast holds only when the runtime class's direct superclass is parameterized, as in
        // Foo : BindingView<FooBinding>.
        val parameterizedType = javaClass.genericSuperclass as ParameterizedType
        return parameterizedType.actualTypeArguments[index] as Class<T>
    }

    /**
     * Throws ClassCastException when the context is not a LifecycleOwner, for example a plain
     * application context.
     */
    val lifecycleOwner: LifecycleOwner get() = context as LifecycleOwner

    open fun getColorById(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }

    open fun getStringById(@StringRes strId: Int): String {
        return context.getString(strId)
    }
}
