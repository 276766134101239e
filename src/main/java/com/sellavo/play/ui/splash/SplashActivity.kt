/*
 * Decides what happens when the app starts: the activity may finish at once when opened inside an
 * existing task, shows a cached promotional image, asks for privacy consent, may ask for storage
 * access, and then opens the main screen. Control runs from onCreate through the
 * privacyPopLiveData observer to startInitialization. Its jumpLiveData observer then leads either
 * to checkStoragePermission or straight to proceedWithoutStorage and openNextScreen. pendingAction
 * is shared state: a tap on the cached image or an "interface" extra sets it, and openNextScreen
 * consumes it. The agreement time stored in KVUtils decides, across launches, whether the consent
 * dialog appears again.
 */
package com.sellavo.play.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.action.ActionDispatcher
import app.base.BaseActivity
import app.callback.PrivacyCallback
import app.common.Analytics
import app.common.H5UrlBuilder
import app.common.StoragePaths
import app.common.ViewModelUtils
import app.helper.PermissionHelper
import app.permission.PermissionRequest
import app.helper.ShareEvent
import app.language.LanguageHelper
import app.link.DeepLink
import app.navigation.Navigator
import user.UserManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.sellavo.play.AppConfig
import com.sellavo.play.AppViewModel
import com.sellavo.play.R
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.utils.ActivityCollector
import com.sellavo.play.arch.utils.CacheUtils
import com.sellavo.play.arch.utils.ContextUtils
import com.sellavo.play.arch.utils.DeviceId
import com.sellavo.play.arch.utils.FileUtils
import com.sellavo.play.arch.utils.ImageUtils
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.ActivitySplashBinding
import com.sellavo.play.dialog.ServicePrivacyDialog
import com.sellavo.play.model.entity.ActionBean
import com.sellavo.play.model.entity.splash.StartInfo
import com.sellavo.play.ui.main.MainActivity
import com.m4399.download.DownloadManager
import app.install.NotificationUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import push.PushHelper
import java.io.File
import com.hjq.toast.ToastUtils

@SuppressLint("CustomSplashScreen")
class SplashActivity : SplashBaseActivity<SplashViewModel, ActivitySplashBinding>() {
    /**
     * Read from the "data" extra in handleIntent; when true, onCreate skips the early finish and
     * onResume finishes the other activities once.
     */
    private var retainSplashFlag: Boolean = false

    /**
     * Action to open after the splash; null means only the main screen opens.
     */
    private var pendingAction: ActionBean? = null
    /**
     * Stored as the agreement time when the user declines, so on the next launch the privacy
     * observer goes straight to visitor mode instead of the dialog.
     */
    val agreementTime = -101L

    /**
     * 展示启动页图片
     */
    private fun showCachedStartInfo() {
        // The cached list is JSON under "cache_app_start_info"; when it yields null, nothing is
        // shown.
        val values = JsonUtils.json2List<StartInfo>(
            KVUtils.get().getString("cache_app_start_info"),
            Array<StartInfo>::class.java
        )
        if (values == null) return
        // Every entry is checked, and each one that passes sets the click listener again, so the
        // last matching entry decides the action.
        for (value in values) {
            // Example: an entry with startTime 100 and endTime 200 passes the two checks below
            // only while the current timestamp is between 100 and 200 inclusive.
            if (value.startTime == null || value.endTime == null) continue
            // 开始时间晚于当前时间
            if (TimeUtils.getCurrentTimesTamp() < value.startTime!!) continue
            // 结束时间早于当前时间
            if (TimeUtils.getCurrentTimesTamp() > value.endTime!!) continue
            binding.image.visibility = View.GONE

            var target: String? = value.englishImg
            // Language index 1 picks the traditional image, 3 the simplified one, and any other
            // index keeps the English one.
            if (LanguageHelper.getInstance().languageIndex == 1) {
                target = value.traditionalImg
            } else if (LanguageHelper.getInstance().languageIndex == 3) {
                target = value.simplifiedImg
            }
            // Only an image already stored in cacheDir/splash under the file name from the URL
            // counts; an empty target never does.
            val exist = !TextUtils.isEmpty(target) && File(
                cacheDir.path + "/splash/", FileUtils.getName(target)
            ).exists()
            ToastUtils.debugShow("是否有缓存：$exist , target : $target")
            // The image is loaded only when online and already cached; otherwise the next entry is
            // tried.
            if (!NetUtils.isConnected() || !exist) {
                binding.image.visibility = View.GONE
                continue
            }
            binding.image.visibility = View.GONE
            binding.info.visibility = View.GONE
            // The image becomes visible only in the load callback, so nothing shows until the
            // drawable is ready.
            ImageUtils.show(this, target) { drawable ->
                binding.image.setImageDrawable(drawable)
                binding.image.visibility = View.VISIBLE
                binding.info.visibility = View.GONE
            }
            // A tap has effect only after updateFlagLiveData enables the image, because
            // startInitialization disables it.
            binding.image.setOnClickListener {
                pendingAction = value.skip
                Analytics.trackEvent(value.youmengId)
            }
        }
    }

    private fun openNextScreen() {
        // Type 5 opens the main screen on the "ranks" deep link at the position parsed from the
        // action id; any other action, or none, starts MainActivity and then passes pendingAction
        // to ActionDispatcher.
        if (pendingAction != null && pendingAction!!.type == 5) {
            val link = DeepLink("ranks")
            link.appendPosition(StringUtils.string2int(pendingAction?.id))
            Navigator.openMain(link.toString())
            // Zero transition animations make the move from splash to main appear instant.
            overridePendingTransition(0, 0)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(0, 0)
            ActionDispatcher.openAction(pendingAction)
        }
        // Both branches end here, so the splash does not stay on the back stack.
        finish()
    }

    private fun startInitialization() {
        viewModel.initSplash()
        // Stays disabled until updateFlagLiveData posts true.
        binding.image.isEnabled = false
        initDeviceId()

        // Read before the flag is cleared below, so it is true only while the key is absent or
        // still true, in practice on the first run, and false afterwards.
        AppConfig.isMallEnabled = KVUtils.get().getBoolean("first_install_apk", true)
        // On a completed jump, storage access is asked only when the mall flag is on; otherwise
        // the flow goes straight on.
        viewModel.jumpLiveData.observe(this) { complete ->
            if (complete) {
                if (AppConfig.isMallEnabled) {
                    checkStoragePermission()
                } else {
                    proceedWithoutStorage()
                }
            }
        }
        viewModel.updateFlagLiveData.observe(this) { enabled ->
            if (enabled) {
                binding.image.isEnabled = true
            }
        }
        // Must come after the read above, or the first run would also see false.
        KVUtils.get().putBoolean("first_install_apk", false)
    }

    private fun checkStoragePermission() {
        // If both storage permissions are already held, no dialog appears and the flow continues
        // at once.
        if (!PermissionHelper.permissionHas(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            val dialog = SimpleDialog()
            dialog.setTitle(R.string.permission_apply)
            dialog.setContent(R.string.permission_apply_storage)
            // The dialog cannot be dismissed by touching outside or by back, so one of its two
            // buttons always moves the flow on.
            dialog.setCancelOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.setRightButton(R.string.permission_apply_continue) {
                PermissionRequest(this)
                    .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .request { granted ->
                        if (granted) {
                            initDeviceId()
                        }
                        // The flow continues whether or not access was granted; a grant only adds
                        // a fresh device id read.
                        proceedWithoutStorage()
                    }
            }
            dialog.setLeftButton(
                R.string.permission_apply_cancel
            ) { proceedWithoutStorage() }
            dialog.show()
            return
        }
        proceedWithoutStorage()
    }

    /**
     * r becomes the dialog body; ts is the rePopUTime that gets stored as the agreement time if
     * the user agrees.
     */
    private fun showPrivacyDialog(r: String, ts: Long) {
        val dialog = ServicePrivacyDialog()
        dialog.setTitle(ResUtils.getString(R.string.dialog_privacy_title))
        dialog.setContent(r)
        dialog.setCallback(object : PrivacyCallback {
            override fun onDecline() {
                // Declining wipes local data, opens visitor mode and then writes the decline
                // marker; the marker must come after resetAppData, which clears KVUtils.
                resetAppData(this@SplashActivity)
                Navigator.openVisitorRecommend()
                KVUtils.get().putLong("agree_user_agreement_time", agreementTime)
                Analytics.trackEventWithLabel("privacy_pop", "仅浏览")
                finish()
            }

            override fun onAgree() {
                startInitialization()
                // Storing rePopUTime makes the later check ts < rePopUTime false, so the dialog
                // returns only when a larger rePopUTime arrives.
                KVUtils.get().putLong("agree_user_agreement_time", ts)
                Analytics.trackEventWithLabel("privacy_pop", "同意进入使用")
            }
        })
        dialog.show()
    }

    private fun initDeviceId() {
        DeviceId.get().grantedSDPermission()
        val deviceId = DeviceId.get().deviceId
        ToastUtils.debugShow("设备识别码：$deviceId")
    }

    private fun proceedWithoutStorage() {
        PushHelper.init(this)
        openNextScreen()
    }

    /**
     * Returns the app to a logged-out, cleared state: login flag, key-value storage, caches, the
     * app directory, downloads, initial data and night mode.
     */
    fun resetAppData(activity: BaseActivity) {
        // 退出登录
        UserManager.getInstance().setLoggedIn(false)
        // 置空数据
        KVUtils.get().clear()
        // 清除语言数据
        KVUtils.get().putInt(LanguageHelper.getInstance().saveLanguageKey, 1)
        // The language index and first-install flag are written after the KVUtils clear, so the
        // clear does not remove them.
        activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
            .putBoolean(
                LanguageHelper.getInstance().firstInstallKey,
                true
            )
            .apply()
        LanguageHelper.getInstance().setNeedSaveDefault(true)
        // 清理缓存
        CacheUtils.cleanCache(activity)
        // 清理数据
        CacheUtils.deleteDir(File(StoragePaths.appDir))
        // 清理下载
        DownloadManager.getInstance().clearAllDownloadData()
        // 重置数据
        ViewModelUtils.get(AppViewModel::class.java).loadInitialData()
        // 夜间模式跟随系统
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationUtils.cancelAllNotifications()

        // When the activity is opened inside an existing task without the retain flag, the
        // "interface" extra is parsed into an action, dispatched only if MainActivity already
        // exists, and the splash finishes.
        if (!retainSplashFlag && !isTaskRoot) {
            val bundle = intent.extras
            if (bundle != null) {
                val json = bundle.getString("interface")
                if (!TextUtils.isEmpty(json)) {
                    pendingAction = JsonUtils.json2object(json, ActionBean::class.java)
                    if (pendingAction != null && ActivityCollector.getInstance()
                            .isExistTargetActivity(MainActivity::class.qualifiedName)
                    ) {
                        ActionDispatcher.openAction(pendingAction)
                    }
                }
            }
            finish()
        }

        //根据模式设置启动页
        var type = KVUtils.get().getInt("app_theme_type", -1)
        // -1 means no saved theme choice, and then system night mode gives type 2. Example: unset
        // with the system in dark mode gives the night background, while a saved 1 gives the day
        // background even in dark mode.
        if (type == -1 && (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            type = 2
        }
        if (type == 2) {
            binding.imageBg.setImageResource(R.mipmap.splash_bg_night)
        } else {
            binding.imageBg.setImageResource(R.mipmap.splash_bg)
        }

        // The privacy data arrives through LiveData; every path ends in a dialog, visitor mode or
        // startInitialization.
        viewModel.privacyPopLiveData.observe(this) { privacy ->
            // 获取应用上一个最新的版本号
            val versionCode = KVUtils.get().getInt("last_app_version", 0)
            // 判断历史版本号, 小于一定版本不做处理
            if (versionCode < 1 || versionCode >= 6) {
                // The check needs all three fields; if any is empty, the code below starts
                // normally.
                if (!privacy.content.isNullOrEmpty() && !privacy.showUTime.isNullOrEmpty() && !privacy.rePopUTime.isNullOrEmpty()) {
                    // 不一致则弹窗
                    val ts = KVUtils.get().getLong("agree_user_agreement_time", 0L)
                    // Must come before the time comparison, since -101 is smaller than any
                    // positive rePopUTime and would otherwise bring the dialog back.
                    if (ts == agreementTime) {
                        Navigator.openVisitorRecommend()
                        finish()
                        return@observe
                    }
                    // Example: ts 0 (never agreed) with rePopUTime 1000 shows the dialog, while ts
                    // 1000 continues without it; a non-numeric rePopUTime makes toLong throw.
                    if (ts < privacy.rePopUTime!!.toLong()) {
                        val buffer = StringBuilder()
                        // The body starts with the update-time label and the formatted showUTime,
                        // then a newline and the content.
                        buffer.append(ResUtils.getString(R.string.dialog_privacy_update_time))
                            .append(TimeUtils.formatTime8(privacy.showUTime!!.toLong())).append("\n")
                            .append(privacy.content)
                        showPrivacyDialog(buffer.toString(), privacy.rePopUTime!!.toLong())
                        return@observe
                    }
                    startInitialization()
                    return@observe
                }
            }
            // Versions 1 to 5 get rePopUTime saved as their agreement time, so a later run with
            // the same rePopUTime passes the check without a dialog.
            if (versionCode < 6 && privacy.rePopUTime != null) {
                KVUtils.get().putLong(
                    "agree_user_agreement_time",
                    privacy.rePopUTime!!.toLong()
                )
            }
            startInitialization()
        }
        viewModel.getGlobalConfig()
        viewModel.startSplashDelay()

        // Runs right away, so the cached image can appear while the consent flow and the delay are
        // still running.
        showCachedStartInfo()
    }

    override fun onDestroy() {
        // Clearing it keeps the action from outliving this activity.
        pendingAction = null
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
        // Runs once per true flag and then resets it, so later resumes do nothing.
        if (retainSplashFlag) {
            ActivityCollector.getInstance().finishAllRetainSplash()
            retainSplashFlag = false
        }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // A missing extra gives false.
        retainSplashFlag = intent.getBooleanExtra("data", false)
    }

    override fun getImmersionBar(): ImmersionBar {
        return ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR)
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun onReload() {
        viewModel.refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShareEvent) {
        val target = H5UrlBuilder.buildH5Url(6)
        ActionDispatcher.openUrl(target)
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, expired: Boolean) {
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra("data", expired)
            // The flag is added only when the caller passes the context that
            // ContextUtils.getContext() returns; it lets startActivity work from a context that is
            // not an activity.
            if (context == ContextUtils.getContext()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
