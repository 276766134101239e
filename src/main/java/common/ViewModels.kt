package common

import androidx.lifecycle.ViewModel
import app.common.ViewModelUtils

/**
 * The view models that live as long as the app: `ViewModels[AppViewModel::class.java]`.
 */
object ViewModels {

    @JvmStatic
    operator fun <T : ViewModel> get(modelClass: Class<T>): T = ViewModelUtils.get(modelClass)
}
