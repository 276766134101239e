/*
 * Lets list pages ask their ListViewModel to refresh; subclasses may override onPostRefresh.
 */
package app.ui.list

import app.ui.items.PageFragment
import com.sellavo.play.arch.items.ListViewModel

open class BaseListFragment<T : ListViewModel> : PageFragment<T>() {

    fun refreshList() {
        viewModel?.onRefresh()
    }

    open fun onPostRefresh() = Unit
}
