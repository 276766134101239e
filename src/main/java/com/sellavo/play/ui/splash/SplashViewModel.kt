/*
 * Drives the splash screen by fetching the user's level and the global configuration in parallel,
 * storing them in AppConfig and exposing a privacy pop-up, an update flag and a jump signal as
 * LiveData. Navigation waits on two flags: timeFlag, set when the two-second delay from
 * startSplashDelay ends, and appInit, set once applyGlobalSetting accepts the stored
 * globalSetting. Whichever flag is set second makes onCheckPermission post true to jumpLiveData.
 * initSplash relies on getGlobalConfig having stored globalSetting; if it is still null,
 * applyGlobalSetting shows an error instead. An ipLevel of 2 shows a dialog that cannot be
 * dismissed and whose only button ends the process.
 */
package com.sellavo.play.ui.splash

import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.model.entity.GlobalSetting
import com.sellavo.play.model.entity.PrivacyPop
import com.hjq.toast.ToastUtils
import app.common.AppPackageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.repository.CommonRepository
import app.repository.DatabaseRepository
import app.repository.GameRepository
import app.repository.UserActionRepository
import kotlin.system.exitProcess

class SplashViewModel(
    val commonRepository: CommonRepository,
    val gameRepository: GameRepository,
    val databaseRepository: DatabaseRepository,
    private val statisticsRepository: UserActionRepository,
) : LifecycleViewModel() {

    /**
     * timeFlag and appInit are the two gates that onCheckPermission checks; both start false and
     * are only ever set to true.
     */
    private var timeFlag: Boolean = false
    private var appInit: Boolean = false
    var globalSetting: GlobalSetting? = null

    private val jumpState = MutableLiveData(false)
    val jumpLiveData: MutableLiveData<Boolean>
        get() = jumpState

    private val privacyPopState = MutableLiveData<PrivacyPop>()
    val privacyPopLiveData: MutableLiveData<PrivacyPop>
        get() = privacyPopState

    private val updateFlag = MutableLiveData(false)
    val updateFlagLiveData: MutableLiveData<Boolean>
        get() = updateFlag

    /**
     * Logs any crash text stored under the key, then overwrites it with an empty string so the
     * same crash is logged only once.
     */
    private fun reportCrashInfo() {
        val errorInfo = KVUtils.get().getString("app_crash_error_info")
        if (!TextUtils.isEmpty(errorInfo)) {
            tag.log("上次app崩溃信息：$errorInfo")
            KVUtils.get().putString("app_crash_error_info", "")
        }
    }

    /**
     * Back presses and outside touches cannot dismiss it, so the right button, which kills the
     * process, is the only way out.
     */
    private fun showAccessForbiddenDialog() {
        val dialog = SimpleDialog()
        dialog.isCancelable = false
        dialog.setCancelOnTouchOutside(false)
        dialog.setContent(R.string.dialog_access_forbidden)
        dialog.setRightButton(R.string.dialog_access_forbidden_exit) {
            exitApp()
        }
        dialog.show()
    }

    /**
     * An ipLevel of 2 stops here with the forbidden dialog, so appInit stays false and the jump
     * never fires.
     */
    private fun applyGlobalSetting() {
        globalSetting?.let {
            AppConfig.globalSetting = it

            val kvUtils = KVUtils.get()
            kvUtils.putBoolean("open_bhm", it.openBmh)
            AppConfig.categoryColumns = it.maxDevices
            if (it.ipLevel == 2) {
                showAccessForbiddenDialog()
            } else {
                appInit = true
                filterPlayRecords()
                onCheckPermission()
            }
        } ?: run {
            showError()
        }
    }

    /**
     * Both requests start together on IO. The config is awaited only after the level result has a
     * non-empty country, so a missing level or country shows an error without using the config.
     * hideProgress runs after every branch.
     */
    fun getGlobalConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            val userLevel = async { commonRepository.getUserLevel() }
            val globalConfig = async { commonRepository.getGlobalConfig() }
            val levelBean = userLevel.await()
            withContext(Dispatchers.Main) {
                when {
                    levelBean == null -> showError()
                    TextUtils.isEmpty(levelBean.country) -> {
                        tag.log("获取的國家/地區为空")
                        showError()
                    }
                    else -> {
                        if (AppPackageUtils.isDebugMode()) ToastUtils.show(levelBean.toString())
                        AppConfig.saveLevelInfo(levelBean)
                        // The ipLevel 2 check here repeats the one in applyGlobalSetting, so the
                        // dialog can already appear at this step.
                        val globalSetting = globalConfig.await()
                        globalSetting?.let {
                            if (it.ipLevel == 2) {
                                showAccessForbiddenDialog()
                            } else {
                                // A config without a privacyPop still posts an empty PrivacyPop,
                                // so observers receive a value whenever the config is accepted.
                                val pop = it.privacyPop ?: PrivacyPop()
                                this@SplashViewModel.globalSetting = it
                                privacyPopLiveData.postValue(pop)

                                AppConfig.launchCount = it.homeModuleSort
                                AppConfig.searchHint = it.homeModuleSortText
                            }
                        } ?: kotlin.run {
                            showError()
                        }
                    }
                }
                hideProgress()
            }
        }
    }

    /**
     * The version check is only launched here and finishes later, while applyGlobalSetting runs at
     * once and may set appInit and try the jump.
     */
    fun initSplash() {
        reportCrashInfo()

        checkAppVersion()
        applyGlobalSetting()

        statisticsRepository.clearAll()
        NetUtils.getWanIp()
    }

    override fun refreshData() {
        if (NetUtils.isConnected()) {
            showProgress()
            getGlobalConfig()
        } else {
            ToastUtils.show(R.string.network_exception)
        }
    }

    /**
     * withTimeoutOrNull(1000) cancels the request after one second and posts nothing. Only a
     * successful, non-null result posts: true when the update is not forced, false when it is.
     */
    private fun checkAppVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            // the update check is given at most one second
            withTimeoutOrNull(1000) {
                val result = commonRepository.getUpdateInfo()
                val data = result.result
                if (result.isSuccess && data != null) {
                    updateFlagLiveData.postValue(!data.isForceUpdate())
                }
            }
        }
    }

    /**
     * Called by both gates. Only the later of applyGlobalSetting and onSplashDelayEnd finds both
     * flags true and posts the jump.
     */
    private fun onCheckPermission() {
        viewModelScope.launch {
            if (timeFlag && appInit) {
                jumpLiveData.postValue(true)
            } else {
                tag.log("跳转条件未达到：timeFlag==$timeFlag,appInit==$appInit")
            }
        }
    }

    /**
     * Runs in its own CoroutineScope instead of viewModelScope, so clearing the view model does
     * not cancel it. It sends the locally stored record ids to the server and passes the ids it
     * gets back to databaseRepository.filterPlayRecord. An empty id list sends no request.
     */
    private fun filterPlayRecords() {
        CoroutineScope(Dispatchers.IO).launch {
            val list = databaseRepository.getGameRecords()
            val ids = list.orEmpty().map { it.id }
            if (!ListUtils.isEmpty(ids)) {
                tag.log("需要过滤的ids:${ListUtils.longListToStr(ids)}")
                gameRepository.filterPlayRecord(ids.toMutableList()).collect {
                    if (it.isSuccess) {
                        it.result?.let { data ->
                            data.list?.apply {
                                val filterIds = this.map { it.id }
                                tag.log("过滤结果的ids:${ListUtils.longListToStr(filterIds)}")
                                databaseRepository.filterPlayRecord(filterIds)
                            }
                        }
                    } else {
                        tag.log(it.msg)
                    }
                }
            }
        }
    }

    /**
     * Posts to the main looper, so onSplashDelayEnd and its flag update run on the main thread
     * after 2000 ms.
     */
    fun startSplashDelay() {
        Handler(Looper.getMainLooper()).postDelayed({
            onSplashDelayEnd()
        }, 2000)
    }

    private fun onSplashDelayEnd() {
        timeFlag = true
        onCheckPermission()
    }

    companion object {
        private fun exitApp() {
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }
}
