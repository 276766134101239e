/*
 * Base fragment that builds its view from a ViewBinding found by reflection: onCreateView calls
 * createBinding, which inflates the class given as the first type argument against the container
 * and stores it in binding.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import binding.inflate.inflateBindingWithParent
import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
abstract class BindingDialog<VB : ViewBinding> : BaseFragment() {
    lateinit var binding: VB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    open fun <T> getBindingClass(index: Int): Class<T> {
        // This works only when the concrete class directly extends BindingDialog with a concrete
        // type argument; otherwise the casts throw.
        val type = javaClass.genericSuperclass as ParameterizedType
        return type.actualTypeArguments[index] as Class<T>
    }

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        return getBindingClass<Any>(0).inflateBindingWithParent(inflater, container)
    }
}
