/*
 * A developer test screen. onCreate fills sections for server environment, test IP, country,
 * version info and two groups of buttons, all on the inherited view binding. Most click handlers
 * are private companion functions that receive the activity and reach back into its binding, view
 * model or private helpers. The environment and IP choices are written to the KVUtils store and
 * followed by restartApp, which relaunches the launcher intent and ends the process. Country edits
 * change AppConfig.country and its label at once. The game buttons open fixed or typed URLs in
 * MiniGameBrowserActivity, always with the same trailing arguments.
 */
package com.sellavo.play.ui.settings.testconfig

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import app.action.ActionDispatcher
import app.listener.InitCallback
import app.channel.ChannelManager
import app.common.AppPackageUtils
import app.dialog.DialogManager
import app.http.TaskRunner
import app.language.LanguageHelper
import app.login.HykbSdk
import app.navigation.Navigator
import app.network.ServerConfig
import app.permission.PermissionRequest
import push.PushHelper
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.utils.ClipboardUtils
import com.sellavo.play.arch.utils.ContextUtils
import com.sellavo.play.arch.utils.DeviceId
import com.sellavo.play.arch.utils.FileUtils
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.PhoneUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.ActivityTestBinding
import com.sellavo.play.dialog.NotifyPermissionDialog
import com.sellavo.play.ui.browser.MiniGameBrowserActivity
import com.sellavo.play.ui.category.config.CategoryConfigActivity
import com.sellavo.play.ui.main.MainActivity
import com.sellavo.play.ui.user.bindphone.BindPhoneActivity
import com.hjq.toast.ToastUtils
import com.m3839.sdk.login.bean.HykbUser
import com.m4399.download.DownloadManager
import com.m4399.download.HttpDownloadRequestHelper
import com.m4399.download.StorageManager
import java.io.File
import java.time.LocalDate
import java.util.Random
import kotlin.system.exitProcess

/**
 * binding and viewModel are not declared here, so they come from TestBaseActivity and are typed by
 * the two type arguments.
 */
class TestActivity : TestBaseActivity<TestViewModel, ActivityTestBinding>() {

    /**
     * 环境切换
     */
    private fun initEnvGroup() {
        // Stored values map to buttons as 1 to dev, 2 to ot, and anything else, 0 included, to
        // release.
        val currentEnv = ServerConfig.getTestEnv()
        // The saved choice is checked before the listener below is set. RadioGroup.check fires an
        // attached listener, so the reverse order would restart the app on every opening of this
        // screen.
        binding.envGroup.check(
            when (currentEnv) {
                1 -> binding.devEnv.id
                2 -> binding.otEnv.id
                else -> binding.releaseEnv.id
            }
        )
        // Each user selection maps the button back to 0, 1 or 2. It stores the number and
        // restarts, so one tap on a different environment always ends the current process.
        binding.envGroup.setOnCheckedChangeListener { _, id ->
            val env = when (id) {
                binding.devEnv.id -> 1
                binding.otEnv.id -> 2
                else -> 0
            }
            // This write comes before restartApp because that call ends the process straight after
            // launching the new one.
            KVUtils.get().putInt("test_env_config", env)
            ToastUtils.show("即将自动重启app")
            restartApp()
        }
    }

    /**
     * 重启app
     */
    private fun restartApp() {
        // MainActivity.releaseAll runs first, while the current process is still alive.
        MainActivity.releaseAll()
        val intent =
            packageManager.getLaunchIntentForPackage(packageName)!!
        // CLEAR_TASK together with CLEAR_TOP makes the launch start a fresh task rather than reuse
        // the activities already on the stack.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(intent)
        // exitProcess(0) ends this process right after startActivity, so in-memory objects such as
        // AppConfig and ServerConfig start over in the relaunched app.
        exitProcess(0)
    }

    /**
     * 点击监听器
     */
    private fun bindClickListeners() {
        // Inside apply the receiver is the binding, so each handler takes this@TestActivity to
        // reach the activity.
        binding.apply {

            //ui演示
            uiTest.setOnClickListener { openUiTest(this@TestActivity, it) }
            uiPaletta.setOnClickListener { openPalettaTest(this@TestActivity, it) }

            // 清除sp里记录的数据
            clearSp.setOnClickListener {
                // Three stored records are removed, and no toast confirms it, unlike
                // clearInstallRemind.
                KVUtils.get().remove("announcement_dialog_info")
                KVUtils.get().remove("version_update_show_time")
                KVUtils.get().remove("request_open_duration_statistics_tips")
            }

            // 点击之前，需要填一下 下载url
            modifyDownloadUrl.setOnClickListener {
                if (downloadUrl.text != null) {
                    ToastUtils.show("修改成功!")
                    // The typed text is assigned to a property of HttpDownloadRequestHelper.
                    HttpDownloadRequestHelper.downloadUrl = downloadUrl.text.toString()
                } else {
                    HttpDownloadRequestHelper.downloadUrl = ""
                }
            }

            routeTest.setOnClickListener { openJsBridgeTest(it) }

            openHykb.setOnClickListener { openHykbApp(it) }

            //打开绑定页面
            bind.setOnClickListener { openBindPhone(it) }

            // 测试弹窗
            dialog.setOnClickListener { showTestDialogs(this@TestActivity, it) }

            popcorn.setOnClickListener { openPopcorn(it) }

            categoryConfig.setOnClickListener { openCategoryConfig(it) }

            bindKb.setOnClickListener { bindKbAccount(this@TestActivity, it) }

            cid.setOnClickListener { copyCid(this@TestActivity, it) }

            clearDownloadDb.setOnClickListener { cancelAllDownloads(it) }

            externalBrowser.setOnClickListener { openExternalBrowser(it) }

            exportLog.setOnClickListener { exportLogClick(this@TestActivity, it) }

            openNotify.setOnClickListener { openNotifyDialog(it) }

            requestedPermission.setOnClickListener { openPermissionTest(this@TestActivity, it) }

            testInterface.setOnClickListener { runInterfaceTest(this@TestActivity, it) }

            testOrderDetail.setOnClickListener { openOrderDetail(it) }

            kotlinCodeTest.setOnClickListener { openLifecycleTest(this@TestActivity, it) }

            clearGaosuInfo.setOnClickListener { clearSignAndLanguageFlags(it) }

            clearInstallRemind.setOnClickListener { clearInstallRemind(it) }

        }
    }

    /**
     * 游戏测试区域
     */
    private fun bindGameButtons() {
        // Every game button hands the activity to a companion function that opens
        // MiniGameBrowserActivity.
        binding.apply {
            testPokiGame1.setOnClickListener { openPokiGame1(this@TestActivity, it) }

            testPokiGame2.setOnClickListener { openPokiGame2(this@TestActivity, it) }

            testYandexGame1.setOnClickListener { openYandexGame1(this@TestActivity, it) }

            testYandexGame2.setOnClickListener { openYandexGame2(this@TestActivity, it) }

            test8090Game1.setOnClickListener { open8090Game1(this@TestActivity, it) }

            testPokikidGame1.setOnClickListener { openPokikidGame1(this@TestActivity, it) }

            testPokikidGame2.setOnClickListener { openPokikidGame2(this@TestActivity, it) }

            testGameBtn.setOnClickListener { openTestGameInput(this@TestActivity, it) }

        }
    }

    /**
     * 地区相关设置
     */
    private fun initAreaSettings() {
        binding.apply {
            // The label reads AppConfig.country once when the screen is created. Later changes
            // update it in the area functions.
            areaCurrent.text = "当前国家/地区:" + AppConfig.country

            areaModify.setOnClickListener { modifyArea(this@TestActivity, it) }
            areaClear.setOnClickListener { clearArea(this@TestActivity, it) }
            areaReset.setOnClickListener { resetArea(this@TestActivity, it) }

        }
    }

    /**
     * 版本信息展示
     */
    private fun initVersionInfo() {
        binding.apply {
            versionName.setContent(PhoneUtils.getAppVersionName())
            versionCode.setContent("${PhoneUtils.getAppVersionCode()}")
            buildTime.setContent("2023-12-14 17:01")
            channel.setContent(ChannelManager.getChannel())
            apkExtraInfo.text = ChannelManager.getExtraInfo()

            // The id is read once and captured, so a click copies the same string that the row
            // shows.
            val deviceIdValue = DeviceId.get().getDeviceId()
            deviceId.setContent(deviceIdValue)
            deviceId.setOnClickListener { copyDeviceId(this@TestActivity, deviceIdValue, it) }

            timeZone.setContent(TimeUtils.getCurrentTimeZone())
            systemLanguage.setContent("${LanguageHelper.getInstance().getSystemLocale()}")
            appLanguage.setContent("${LanguageHelper.getInstance().getLocaleString()}")
            targetLanguage.setContent("${LanguageHelper.getInstance().getCurrentLocaleString()}")

            // If StorageManager throws, the exception is swallowed and the available-space row
            // keeps whatever content it had before.
            try {
                availableSpace.setContent("${StorageManager.getCacheAvailableSize()}")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The init calls each fill one section. initEnvGroup checks its radio button before adding its
     * listener, so building the screen never triggers a restart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIpSettings()
        initAreaSettings()
        initEnvGroup()
        initVersionInfo()
        bindClickListeners()
        bindGameButtons()
    }

    /**
     * 请求快爆授权
     */
    private fun requestHykbAuth() {
        // The third argument is 1 when isPortraitOnly() is true and 0 otherwise. A successful init
        // leads to HykbSdk.login, whose result goes to onBindResult.
        HykbSdk.init(
            this,
            "YOUR_GAME_ID",
            if (isPortraitOnly()) 1 else 0,
            object : InitCallback {
                // Not part of InitCallback; kept for a user switch reported by the SDK.
                fun onUserChanged(success: Boolean, code: Int, user: HykbUser) {
                    logger.log("测试快爆授权切换用户：${JsonUtils.object2json(user)}")
                }

                // The user passed to onInitSuccess is ignored, and a login is always started after
                // a successful init.
                override fun onInitSuccess(user: HykbUser?) {
                    HykbSdk.login(this@TestActivity) { success, code, hykbUser -> onBindResult(success, code, hykbUser) }
                }

                override fun onInitError(code: Int, message: String) {
                    ToastUtils.show("快爆授权错误，错误码：$code,原因：${message}")
                }

                // Only success is read: true opens the auth page through Navigator, false shows a
                // toast, and code and user are unused.
                private fun onBindResult(success: Boolean, code: Int, user: HykbUser?) {
                    if (success) {
                        Navigator.openPopcornAuth()
                    } else {
                        ToastUtils.show("绑定失败")
                    }
                }
            })
    }

    /**
     * 导出日志
     */
    private fun exportLog() {
        // Both storage permissions are requested together, and the export only runs if the
        // combined result is granted.
        PermissionRequest(this)
            .permissions(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            .onResult { permissionGranted ->
                if (permissionGranted) {
                    // The destination is the external storage root plus "kipo-" and today's ISO
                    // date, giving a name like kipo-YYYY-MM-DD.log.
                    val path = Environment.getExternalStorageDirectory().toString()
                        .plus(File.separator)
                        .plus("kipo-")
                        .plus(LocalDate.now())
                        .plus(".log")
                    // The source has the same file name, found under the app cache directory in a
                    // "log" subfolder.
                    val cacheDir = this.cacheDir.path.plus(File.separator)
                        .plus("log").plus(File.separator)
                        .plus("kipo-")
                        .plus(LocalDate.now())
                        .plus(".log")
                    val file = File(path)
                    // The file name only changes once a day, so an export made earlier the same
                    // day is deleted before copying.
                    if (file.exists()) {
                        file.delete()
                    }
                    FileUtils.copyFile(
                        cacheDir,
                        path
                    )
                    // The toast gives the destination path so the exported file can be found.
                    ToastUtils.show("导出成功：$path")
                } else {
                    ToastUtils.show("没有SD卡读写权限，无法导出日志到SD卡")
                }
            }
    }

    /**
     * 创建测试弹窗
     */
    private fun createTestDialog(): SimpleDialog {
        // nextInt(10) gives a priority from 0 to 9. The content shows the number, so the order in
        // which the queue shows the dialogs can be checked.
        val value = Random().nextInt(10)
        val paopaoDialog = SimpleDialog()
        paopaoDialog.setPriority(value)
        paopaoDialog.setContent("优先级：$value")
        paopaoDialog.setRightText("关闭")
        return paopaoDialog
    }

    /**
     * 用户ip测试区域
     */
    private fun initIpSettings() {
        // The label shows the stored test IP as read, with nothing added when no IP is stored.
        val testIp = KVUtils.get().getString("test_ip")
        binding.ipCurrent.text = "当前用户ip:$testIp"
        // Outside apply, `this` is already the activity, so no label is needed.
        binding.ipClear.setOnClickListener { clearIp(this, it) }
        binding.ipModify.setOnClickListener { modifyIp(this, it) }
    }

    /**
     * Handlers here need an activity for anything instance-bound. The View argument mirrors the
     * click-listener signature and is not used by any of them.
     */
    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, TestActivity::class.java))
        }

        /**
         * 清除应用签名拦截信息和首次语言弹窗记录
         */
        private fun clearSignAndLanguageFlags(v: View) {
            // Both keys are removed with no toast.
            KVUtils.get().remove("app_sign_block_info")
            KVUtils.get().remove("first_time_language_dialog")
        }

        /**
         * 清除安装引导显示时间
         */
        private fun clearInstallRemind(v: View) {
            // Only this one key is removed, and a toast confirms it.
            KVUtils.get().remove("show_close_install_dialog_time")
            ToastUtils.show("清除成功")
        }

        /**
         * 修改地区/国家
         */
        private fun modifyArea(activity: TestActivity, v: View) {
            // Input is trimmed first, so text made only of spaces counts as empty. The function
            // then returns with the country and label unchanged.
            val countryName = activity.binding.areaInput.text.toString().trim()
            if (TextUtils.isEmpty(countryName)) {
                ToastUtils.show("还未填入")
                return
            }
            ToastUtils.show("修改成功，当前国家/地区:$countryName")
            activity.binding.areaCurrent.text = "当前国家/地区:$countryName"
            // The country is assigned only after the toast and label update. No restart follows,
            // unlike modifyIp.
            AppConfig.country = countryName
        }

        /**
         * 清除地区/国家设置
         */
        private fun clearArea(activity: TestActivity, v: View) {
            ToastUtils.show("清除地区成功")
            // Clearing sets "cn" rather than an empty value. resetArea below sets "us".
            AppConfig.country = "cn"
            activity.binding.areaCurrent.text = "当前国家/地区:cn"
        }

        /**
         * 重置地区/国家设置
         */
        private fun resetArea(activity: TestActivity, v: View) {
            // Unlike clearArea, this shows no toast.
            AppConfig.country = "us"
            activity.binding.areaCurrent.text = "当前国家/地区:us"
        }

        /**
         * 复制设备ID
         */
        private fun copyDeviceId(activity: TestActivity, deviceId: String, v: View) {
            // The copy puts the id on the clipboard, and the toast repeats the id under the
            // localized success text.
            ClipboardUtils.setText(activity, deviceId)
            ToastUtils.show(activity.getString(R.string.copy_success) + "\n" + deviceId)
        }

        /**
         * 清除ip设置
         */
        private fun clearIp(activity: TestActivity, v: View) {
            ToastUtils.show("清除ip成功")
            activity.binding.ipCurrent.text = "当前ip:"
            // Removing the key is not followed by a restart, so the change only takes effect on a
            // later launch. The label is reset to the "当前ip:" prefix.
            KVUtils.get().remove("test_ip")
        }

        /**
         * 修改ip地址
         */
        private fun modifyIp(activity: TestActivity, v: View) {
            // The input is trimmed, and empty input stops here before anything is stored.
            val ip = activity.binding.ipInput.text.toString().trim()
            if (TextUtils.isEmpty(ip)) {
                ToastUtils.show("还未填入ip")
                return
            }
            ToastUtils.show("修改ip成功，当前ip:$ip")
            activity.binding.ipCurrent.text = "当前ip:$ip"
            // The IP is stored first, and then restartApp relaunches the app with it.
            KVUtils.get().putString("test_ip", ip)
            activity.restartApp()
        }

        /**
         * All the fixed-URL game launchers pass the same arguments: an empty second string, then
         * false, true, true, an empty string and four zeros. Only the URL differs.
         */
        private fun openPokiGame1(activity: TestActivity, v: View) {
            MiniGameBrowserActivity.launch(
                activity,
                "",
                "https://poki.com/zh/g/rainbow-obby",
                false, true, true, "", 0, 0, 0, 0
            )
        }

        private fun openPokiGame2(activity: TestActivity, v: View) {
            MiniGameBrowserActivity.launch(
                activity,
                "",
                "https://poki.com/zh/g/bubble-shooter-lak",
                false, true, true, "", 0, 0, 0, 0
            )
        }

        private fun openYandexGame1(activity: TestActivity, v: View) {
            MiniGameBrowserActivity.launch(
                activity,
                "",
                "https://yandex.com/games/app/250610#app-id=250610&catalog-session-uid=catalog-5329ea8a-708c-5d67-9289-50e07f458968-1694595638628-3935&rtx-reqid=12274633360376729187&pos=%7B%22listType%22%3A%22suggested%22%2C%22tabCategory%22%3A%22new%22%7D&redir-data=%7B%22block%22%3A%22suggested%22%2C%22block_index%22%3A5%2C%22card%22%3A%22adaptive_recommended_new%22%2C%22col%22%3A0%2C%22first_screen%22%3A1%2C%22page%22%3A%22cat_new%22%2C%22rn%22%3A721156874%2C%22row%22%3A2%2C%22rtx_reqid%22%3A%2212274633360376729187%22%2C%22wrapper%22%3A%22grid-list%22%2C%22http_ref%22%3A%22https%253A%252F%252Fyandex.com%252Fgames%252Fcategory%252Fnew%22%7D",
                false, true, true, "", 0, 0, 0, 0
            )
        }

        private fun openYandexGame2(activity: TestActivity, v: View) {
            MiniGameBrowserActivity.launch(
                activity,
                "",
                "https://yandex.com/games/app/206131?utm_source=game_promo_catalog#app-id=206131&catalog-session-uid=catalog-24150bba-5989-54ce-8213-a4160f79417d-1694587064067-2148&rtx-reqid=2390846745140198266&pos=%7B%22listType%22%3A%22suggested%22%2C%22tabCategory%22%3A%22common%22%7D&redir-data=%7B%22block%22%3A%22suggested%22%2C%22block_index%22%3A2%2C%22card%22%3A%22adaptive_recommended_new%22%2C%22col%22%3A1%2C%22first_screen%22%3A1%2C%22page%22%3A%22main%22%2C%22rn%22%3A442765173%2C%22row%22%3A0%2C%22rtx_reqid%22%3A%222390846745140198266%22%2C%22wrapper%22%3A%22grid-list%22%2C%22http_ref%22%3A%22https%253A%252F%252Fyandex.com%252Fgames%252F%22%7D",
                false, true, true, "", 0, 0, 0, 0
            )
        }

        private fun open8090Game1(activity: TestActivity, v: View) {
            MiniGameBrowserActivity.launch(
                activity,
                "",
                "https://www.return8090.com/mameWeb2.html?fccpath=MAMEC.bin&gameid=jackal",
                false, true, true, "", 0, 0, 0, 0
            )
        }

        private fun openPokikidGame1(activity: TestActivity, v: View) {
            MiniGameBrowserActivity.launch(
                activity,
                "",
                "https://kids.poki.com/game/sweety-memory",
                false, true, true, "", 0, 0, 0, 0
            )
        }

        private fun openPokikidGame2(activity: TestActivity, v: View) {
            MiniGameBrowserActivity.launch(
                activity,
                "",
                "https://kids.poki.com/game/crashy-cat",
                false, true, true, "", 0, 0, 0, 0
            )
        }

        private fun openTestGameInput(activity: TestActivity, v: View) {
            // The input is not trimmed. Empty text opens nothing, and any other text is passed as
            // the URL as-is.
            val url = activity.binding.testGameInput.text.toString()
            if (!TextUtils.isEmpty(url)) {
                MiniGameBrowserActivity.launch(
                    activity,
                    "",
                    url,
                    false, true, true, "", 0, 0, 0, 0
                )
            }
        }

        private fun openExternalBrowser(v: View) {
            AppPackageUtils.openBrowser("http://www.baidu.com")
        }

        private fun exportLogClick(activity: TestActivity, v: View) {
            activity.exportLog()
        }

        private fun openNotifyDialog(v: View) {
            NotifyPermissionDialog().showDialog()
        }

        private fun openPermissionTest(activity: TestActivity, v: View) {
            TestPermissionActivity.start(activity)
        }

        /**
         * 在后台循环调用测试接口
         */
        private fun runInterfaceTest(activity: TestActivity, it: View) {
            // The task loops with no exit condition, calling viewModel.test() every 500 ms until
            // the process ends. Each click starts one more such loop.
            TaskRunner.execute {
                while (true) {
                    activity.viewModel.test()
                    Thread.sleep(500L)
                }
            }
        }

        private fun openOrderDetail(v: View) {
        }

        private fun openLifecycleTest(activity: TestActivity, it: View) {
            TestLifecycleActivity.start(activity)
        }

        private fun openUiTest(activity: TestActivity, v: View) {
            TestUIActivity.start(activity)
        }

        private fun openPalettaTest(activity: TestActivity, v: View) {
            TestPalettaActivity.start(activity)
        }

        /**
         * 点击测试按钮
         */
        private fun openJsBridgeTest(v: View) {
            // The page loads from the bundled assets folder and is opened under a fixed title.
            ActionDispatcher.openWebPage("自定义协议与js接口测试", "file:///android_asset/scheme.html")
        }

        /**
         * 打开快爆app
         */
        private fun openHykbApp(view: View) {
            // The intent names an explicit component of another app by package and class. The
            // extra tells that app this app's package name.
            val intent = Intent()
            val cn =
                ComponentName(
                    "com.xmcy.hykb",
                    "com.xmcy.hykb.app.ui.main.MainActivity"
                )
            intent.component = cn
            intent.putExtra("packagename_popcorn", ContextUtils.getContext().packageName)
            // The launch goes through ContextUtils.getContext() rather than the activity.
            ContextUtils.getContext().startActivity(intent)
        }

        /**
         * 打开绑定手机页面
         */
        private fun openBindPhone(v: View) {
            BindPhoneActivity.restart(false)
        }

        private fun openPopcorn(v: View) {
            Navigator.openPopcornPage()
        }

        /**
         * 打开分类配置
         */
        private fun openCategoryConfig(v: View) {
            // A fixed id of 222 and a fixed title are passed.
            CategoryConfigActivity.start(222, "测试标题")
        }

        /**
         * 绑定快爆账号
         */
        private fun bindKbAccount(activity: TestActivity, v: View) {
            activity.requestHykbAuth()
        }

        /**
         * 复制cid
         */
        private fun copyCid(activity: TestActivity, v: View) {
            // The client id is fetched with the activity as context. The success toast is shown
            // before the id is placed on the clipboard.
            val cid = PushHelper.getClientId(activity)
            ToastUtils.show(R.string.copy_success)
            ClipboardUtils.setText(activity, cid)
        }

        /**
         * 取消全部下载任务
         */
        private fun cancelAllDownloads(v: View) {
            // Null entries in the downloads map are skipped, and each non-null model is cancelled
            // with the flag true.
            for (model in DownloadManager.getInstance().downloads.values) {
                if (model != null) {
                    DownloadManager.getInstance().cancelDownload(model, true)
                }
            }
        }

        /**
         * 测试弹窗
         */
        private fun showTestDialogs(activity: TestActivity, v: View) {
            // Five dialogs are queued, each with its own random priority, and show is then called
            // once, leaving the order to DialogManager.
            for (i in 1..5) {
                DialogManager.getInstance().enqueue(activity.createTestDialog())
            }
            DialogManager.getInstance().show(activity)
        }

    }
}
