/*
 * Feeds the region picker: the area-code list loads when the owner is created and again on
 * refresh, and arrives through countryListResult. setRegion saves the chosen area on the server
 * and, if that succeeds, publishes a Region through regionResult.
 */
package com.sellavo.play.ui.user.country

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.LoginRepository
import app.repository.UserRepository
import com.sellavo.play.R
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.model.entity.AreaCodeBean
import com.sellavo.play.model.entity.Region
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegionViewModel(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository
) : LifecycleViewModel() {

    val countryListResult = MutableLiveData<BaseResp<ListResult<AreaCodeBean>?>?>()
    val regionResult = MutableLiveData<Region?>()

    private fun requestCountryList() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because the result arrives on the IO dispatcher.
            countryListResult.postValue(loginRepository.getAreaCode())
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        requestCountryList()
    }

    override fun refreshData() {
        // When offline, no request is made; a toast appears and the error state is shown.
        if (NetUtils.isConnected()) {
            requestCountryList()
        } else {
            ToastUtils.show(R.string.network_exception)
            showError()
        }
    }

    /**
     * The server gets the bean's id, while the Region that is published uses its areaCode as id.
     * If the call fails, nothing is posted.
     */
    fun setRegion(areaCodeBean: AreaCodeBean) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // 服务器设置国家码
                userRepository.setRegion(areaCodeBean.id)
            }.apply {
                if (this.isSuccess) {
                    val region = Region().apply {
                        id = areaCodeBean.areaCode
                        name = areaCodeBean.name
                    }
                    regionResult.postValue(region)
                }
            }
        }
    }
}
