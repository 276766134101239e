package app.ui.items

import android.view.LayoutInflater
import android.view.View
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
        try {
            // The subclass hook sees the holder first, then the binding is released.
            onViewRecycled(holder as BindingHolder<VB>)
            unbindItem(holder.binding)
            releaseBinding(holder.binding)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called with the holder when a row of this binder is recycled, before releaseBinding.
     */
    open fun onViewRecycled(holder: BindingHolder<VB>) {
    }

    fun getString(strId: Int) = context.getString(strId)

    @Suppress("UNCHECKED_CAST")
    open fun getModelClass(): Class<T> = getTypeArgument<T>(0)

    // The model class under the name the list screens register binders with.
    fun getItemType(): Class<T> = getModelClass()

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

    // Partial rebinds from notifyItemChanged with payloads go to bindPayloads.
    override fun convert(holder: BindingHolder<VB>, item: T, payloads: List<Any>) {
        bindPayloads(holder, item, payloads)
    }

    /**
     * Handles a partial rebind; the default ignores the payloads.
     */
    open fun bindPayloads(holder: BindingHolder<VB>, data: T, payloads: List<Any>) {
    }

    /**
     * Called when the binder's holder is recycled, so a row can drop what bindItem attached.
     */
    open fun unbindItem(binding: VB) {
    }

    override fun onClick(holder: BindingHolder<VB>, view: View, data: T, position: Int) {
        onItemClick(holder, view, data, position)
    }

    override fun onLongClick(holder: BindingHolder<VB>, view: View, data: T, position: Int): Boolean {
        return onItemLongClick(holder, view, data, position)
    }

    override fun onChildClick(holder: BindingHolder<VB>, view: View, data: T, position: Int) {
        onItemChildClick(holder, view, data, position)
    }

    /**
     * Row click; the default does nothing.
     */
    open fun onItemClick(holder: BindingHolder<VB>, view: View, data: T, position: Int) {
    }

    /**
     * Row long click; returns whether the press was consumed.
     */
    open fun onItemLongClick(holder: BindingHolder<VB>, view: View, data: T, position: Int): Boolean {
        return false
    }

    /**
     * Click on a child view registered with addChildClickViewIds.
     */
    open fun onItemChildClick(holder: BindingHolder<VB>, view: View, data: T, position: Int) {
    }

    // Reads the n-th type argument declared by the concrete subclass.
    @Suppress("UNCHECKED_CAST")
    open fun <T> getTypeArgument(n: Int): Class<T> = javaClass.genericSuperclass.let {
        (it as ParameterizedType).actualTypeArguments[n] as Class<T>
    }

    fun getColor(colorId: Int) = ContextCompat.getColor(context, colorId)
}
