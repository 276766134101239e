/*
 * Base FrameLayout that inflates a ViewBinding of the type named in the subclass's generic
 * argument. It adds the binding's root as a child and then calls initView with the XML attributes,
 * all during construction. It also has helpers that resolve colours and strings through the view's
 * context.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import binding.inflate.inflateBindingWithParent
import java.lang.reflect.ParameterizedType
import app.logging.tag

/**
 * Purpose: View for binding
 */
abstract class BindingView<VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected var logTag = tag(javaClass.simpleName)

    lateinit var binding: VB

    /**
     * This runs inside the superclass constructor, so property initializers declared in a subclass
     * have not run yet when getViewBinding and initView are called.
     */
    init {
        binding = getViewBinding()
        addView(binding.root)
        initView(attrs)
    }

    abstract fun initView(attrs: AttributeSet?)

    // Reads the concrete type argument at the given position from the subclass declaration.
    @Suppress("UNCHECKED_CAST")
    open fun <T> resolveBindingClass(position: Int): Class<T> {
        // This cast works only when the runtime class itself extends a parameterized type. For a
        // class that extends a subclass which already fixed VB, genericSuperclass is not
        // parameterized, and the cast throws.
        return (this.javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[position] as Class<T>
    }

    open fun getViewBinding(): VB {
        val clazz = resolveBindingClass<VB>(0)
        val inflater = LayoutInflater.from(context)
        return clazz.inflateBindingWithParent(inflater, this)
    }

    open fun getColor(resId: Int): Int = ContextCompat.getColor(context, resId)

    open fun getString(strId: Int): String = context.getString(strId)

}
