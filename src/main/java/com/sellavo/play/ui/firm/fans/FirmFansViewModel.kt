/*
 * Loads a company's fans list with cursor paging and updates each listed user's follow relation
 * when the login status changes. firmId starts at 0 and must be set before the first requestData,
 * because every page request passes it.
 */
package com.sellavo.play.ui.firm.fans

import androidx.lifecycle.viewModelScope
import app.common.ViewModelUtils
import app.repository.FirmRepository
import com.sellavo.play.AppViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.base.PageViewModel
import com.sellavo.play.model.entity.UserItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FirmFansViewModel(val repository: FirmRepository) : PageViewModel() {

    var firmId: Long = 0

    override fun requestData(refresh: Boolean) {
        super.requestData(refresh)

        requestPage(refresh) {
            repository.getFirmFansList(firmId, currentCursor())
        }
    }

    fun loginStatusChange(status: Int) {
        val list = items.list
        if (ListUtils.isEmpty(list)) return

        when (status) {
            // Status 2 sets relation to 1 on each UserItem locally and skips any other item types.
            2 -> {
                list.forEach { item ->
                    (item as? UserItem)?.apply {
                        relation = 1
                    }
                }

                notifyDataChanged()
            }
            else -> {
                // Unlike the status 2 branch, this one requires every item in the list to be a
                // UserItem.
                val users = list.map { item ->
                    item as UserItem
                }

                // attentionUsers runs on the IO dispatcher, and the list refresh is switched back
                // to Main only after that call returns.
                viewModelScope.launch(Dispatchers.IO) {
                    val appViewModel = ViewModelUtils.get(AppViewModel::class.java)
                    appViewModel.attentionUsers(users)

                    withContext(Dispatchers.Main) {
                        notifyDataChanged()
                    }
                }
            }
        }
    }

}
