/*
 * ViewModel factory that creates instances from a fixed set of class-to-lambda initializers
 * matched by exact class equality, so a subclass or superclass of a registered class does not
 * match.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Every matching initializer is invoked; the last one decides the result
        var obj: T? = null
        for (current in initializers) {
            if (modelClass == current.viewModelClass) {
                obj = current.initializer(extras) as? T
            }
        }

        // Also throws when there are no initializers, or when the last matching lambda returned a
        // value that failed the cast to T.
        if (obj != null) {
            return obj
        } else {
            throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        }
    }
}
