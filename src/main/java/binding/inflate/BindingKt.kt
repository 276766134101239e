/*
 * Inflates a generated ViewBinding class by looking up and calling its static inflate method
 * through reflection. Any lookup or call failure is wrapped in a RuntimeException.
 */
package binding.inflate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Class<*>.inflateBinding(layoutInflater: LayoutInflater): VB =
    try {
        getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    } catch (e: Exception) {
        throw RuntimeException("The ViewBinding inflate function has been changed.", e)
    }

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Class<*>.inflateBindingWithParent(layoutInflater: LayoutInflater, parent: ViewGroup?): VB =
    try {
        // Boolean::class.java is the primitive boolean that the generated signature uses. Passing
        // false leaves attaching the view to the parent's owner, such as a RecyclerView.
        getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, layoutInflater, parent, false) as VB
    } catch (e: Exception) {
        throw RuntimeException("The ViewBinding inflate function has been changed.", e)
    }
