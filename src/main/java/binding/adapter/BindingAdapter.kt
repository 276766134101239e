/*
 * Base list adapter whose rows are view bindings. It finds the binding class from the subclass's
 * generic arguments and inflates it reflectively, and convert wires the row click before calling
 * bindItem.
 */
package binding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sellavo.play.arch.adapter.BindingHolder
import logging.AppLog
import java.lang.reflect.ParameterizedType
import binding.inflate.inflateBindingWithParent

abstract class BindingAdapter<T, VB: ViewBinding>(data: MutableList<T>) : BaseQuickAdapter<T, BindingHolder<VB>>(0, data) {

    protected val logTag = AppLog.tag(javaClass.simpleName)

    override fun convert(holder: BindingHolder<VB>, item: T) {
        holder.binding.root.setOnClickListener {
            // bindingAdapterPosition is read when the tap happens, so onItemClick gets the current
            // position even after items move.
            onItemClick(holder.binding, item, holder.bindingAdapterPosition)
        }
        bindItem(holder.binding, item, holder.bindingAdapterPosition)
    }

    protected abstract fun bindItem(binding: VB, item: T, position: Int)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> {
        return BindingHolder(createBinding(parent))
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T> getBindingClass(index: Int): Class<T> {
        // Reads the type arguments of the direct superclass, so this works only when the concrete
        // subclass extends BindingAdapter with concrete types; index 1 is the binding type.
        val type = javaClass.genericSuperclass as ParameterizedType
        return type.actualTypeArguments[index] as Class<T>
    }

    open fun createBinding(parent: ViewGroup): VB {
        val clazz = getBindingClass<VB>(1)
        return clazz.inflateBindingWithParent(LayoutInflater.from(parent.context), parent)
    }

    fun getColor(resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }

    open fun onItemClick(binding: VB, item: T, position: Int) {
    }
}
