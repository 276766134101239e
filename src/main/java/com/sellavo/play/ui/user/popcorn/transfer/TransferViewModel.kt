/*
 * Runs a popcorn transfer screen between a SellaVo account and an HYKB account. lazyLoad calls
 * getPopcornInfo, which builds a TransferAccount for each side and posts them, along with the
 * balance for the chosen direction, to LiveData fields the UI observes. transfer() sends count and
 * transferDirection to the repository, then either updates balance and shows a success dialog or
 * shows the server message. Set transferDirection before loading and set count before
 * transferring, because both calls read them when they run.
 */
package com.sellavo.play.ui.user.popcorn.transfer

import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import com.sellavo.play.R
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.ContextUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.ui.user.popcorn.PopcornActivityStub
import app.repository.PopcornRepository
import app.repository.UserRepository
import com.hjq.toast.ToastUtils
import com.m4399.framework.helpers.ApkInstallHelper
import kotlinx.coroutines.launch
import user.UserManager

class TransferViewModel(
    val popcornRepository: PopcornRepository,
    private val userRepository: UserRepository
) : LifecycleViewModel() {

    /**
     * Amount to transfer. transfer() rejects any value below 1 with a toast and sends no request.
     */
    var count = 0

    /**
     * Compared only with "out". Any other string takes the reverse branch here and is also passed
     * as-is to the repository.
     */
    var transferDirection: String = "out"

    val hykbUser = MutableLiveData<TransferAccount>()

    val gkUser = MutableLiveData<TransferAccount>()

    /**
     * Starts at 0 so getBalance's non-null assertion holds before the first load posts a value.
     */
    private val balance = MutableLiveData(0)

    fun getBalance(): Int {
        return balance.value!!
    }

    fun getBalanceLive(): MutableLiveData<Int> {
        return balance
    }

    val transferSuccess = MutableLiveData(false)

    override fun lazyLoad() {
        super.lazyLoad()
        getPopcornInfo()
    }

    /**
     * Sets transferSuccess and posts a PopcornActivityStub on the default EventBus before building
     * the dialog. If the HYKB package is installed, the left button dismisses and the right button
     * opens that app. Otherwise only a right dismiss button is shown.
     */
    private fun showTransferSuccess(content: String) {
        transferSuccess.postValue(true)
        EventBus.getDefault().post(PopcornActivityStub())
        val hasHykbInstalled = ApkInstallHelper.checkInstalled("com.xmcy.hykb")

        val dialog = SimpleDialog()
        dialog.setTitle(R.string.popcorn_transfer_success)
        dialog.setContent(content)
        if (hasHykbInstalled) {
            dialog.setLeftText(R.string.i_see)
            dialog.setRightButton(R.string.popcorn_transfer_goto_yhkb) { openHykbApp() }
        } else {
            dialog.setRightText(R.string.i_see)
        }
        dialog.show()
    }

    /**
     * Code 17008 takes the new balance from the response's kbBmh. Code 17012 subtracts count from
     * the local balance, so 100 with count 30 becomes 70. Any other code shows the message in a
     * dialog whose button only closes it.
     */
    fun transfer() {
        if (count < 1) {
            ToastUtils.show(R.string.popcorn_transfer_count_empty)
        } else {
            viewModelScope.launch {
                requestWithLoading { popcornRepository.transfer(transferDirection, count) }
                    .collect { result ->
                        if (result.code == 17008) {
                            balance.postValue(result.result!!.kbBmh)
                            showTransferSuccess(result.msg)
                        } else if (result.code == 17012) {
                            balance.postValue(balance.value!! - count)
                            showTransferSuccess(result.msg)
                        } else {
                            val dialog = SimpleDialog()
                            dialog.setContent(result.msg)
                            dialog.setRightButton(R.string.i_see) {}
                            dialog.show()
                        }
                    }
            }
        }
    }

    private fun getPopcornInfo() {
        viewModelScope.launch {
            requestWithLoading { popcornRepository.getPopcornInfo() }
                .collect { result ->
                    if (result.isSuccess) {
                        // If a successful response has no data, the collect block stops here, so
                        // no account or balance is posted.
                        val data = result.result ?: return@collect
                        val hykb = TransferAccount(
                            name = ResUtils.getString(R.string.popcorn_hykb),
                            nickname = data.nickname,
                            uid = data.buid,
                            icon = R.mipmap.logo_hykb
                        )
                        val nickname = UserManager.get().nickname
                        val gk = TransferAccount(
                            name = "SellaVo",
                            nickname = nickname,
                            uid = UserManager.get().uid,
                            icon = R.mipmap.logo
                        )
                        // The two LiveData fields swap roles with the direction. For "out",
                        // hykbUser gets the HYKB account and gkUser the SellaVo one. For any
                        // other direction they are reversed, so the fields hold whichever account
                        // sits in each slot.
                        if ("out" == transferDirection) {
                            hykbUser.postValue(hykb)
                            gkUser.postValue(gk)
                        } else {
                            hykbUser.postValue(gk)
                            gkUser.postValue(hykb)
                        }
                        // gkBmh is stored in UserManager for both directions. The balance shown is
                        // kbBmh for "out" and gkBmh for any other direction.
                        UserManager.get().setGkBmh(data.gkBmh)
                        if (transferDirection == "out") {
                            balance.postValue(data.kbBmh)
                        } else {
                            balance.postValue(data.gkBmh)
                        }
                    } else {
                        ToastUtils.show(result.msg)
                    }
                }
        }
    }

    companion object {
        @JvmStatic
        private fun openHykbApp() {
            val intent = Intent()
            intent.setComponent(ComponentName("com.xmcy.hykb", "com.xmcy.hykb.app.ui.main.MainActivity"))
            intent.putExtra("packagename_popcorn", ContextUtils.getContext().packageName)
            ContextUtils.getContext().startActivity(intent)
        }
    }
}
