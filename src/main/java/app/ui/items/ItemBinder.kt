package app.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import binding.inflate.inflateBindingWithParent
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sellavo.play.arch.adapter.BindingHolder
import java.lang.reflect.ParameterizedType

abstract class ItemBinder<T: Any, VB : androidx.viewbinding.ViewBinding> : com.chad.library.adapter.base.binder.BaseItemBinder<T, BindingHolder<VB>>() {

    protected val tag: com.elvishew.xlog.Logger.Builder = com.elvishew.xlog.XLog.tag(javaClass.name)


    /**
     * Called for every recycled holder; subclasses may override to release their own resources.
     */
    open fun releaseBinding(binding: VB) {
        Glide.get(context).clearMemory()
        System.gc()
    }

    @Suppress("UNCHECKED_CAST")
    fun releaseHolder(holder: BaseViewHolder) {
        // The cast is unchecked; any exception is printed and swallowed so recycling continues.
        try { releaseBinding((holder as BindingHolder<VB>).binding) }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getString2(strId: Int) = context.getString(strId)

    @Suppress("UNCHECKED_CAST")
    open fun getModelClass(): Class<T> = getTypeArgument<T>(0)

    @Suppress("UNCHECKED_CAST")
    open fun createBinding(parent: ViewGroup): VB {
        // Index 1 is VB. This only works when the concrete class directly extends ItemBinder with
        // concrete type arguments; otherwise the ParameterizedType or Class cast fails.
        val bindingClass = getTypeArgument<VB>(1)
        val inflater = LayoutInflater.from(parent.context)
        return bindingClass.inflateBindingWithParent(inflater, parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> {
        return BindingHolder(createBinding(parent))
    }

    abstract fun bindItem(binding: VB, item: T, position: Int)

    override fun convert(holder: BindingHolder<VB>, item: T) {
        // The position is bindingAdapterPosition at the moment of binding.
        bindItem(holder.binding, item, holder.bindingAdapterPosition)
    }

    // Reads the n-th type argument declared by the concrete subclass.
    @Suppress("UNCHECKED_CAST")
    open fun <T> getTypeArgument(n: Int): Class<T> = javaClass.genericSuperclass.let {
        (it as ParameterizedType).actualTypeArguments[n] as Class<T>
    }

    fun getColor(colorId: Int) = ContextCompat.getColor(context, colorId)

    // The name the list binders use for getColor.
    fun getColor3(colorId: Int) = getColor(colorId)
}
