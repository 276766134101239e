/*
 * Application class that sets up language, encrypted key-value storage, logging, theme, analytics,
 * routing, dialogs and refresh headers, then, in the main process only, toasts, the RxJava error
 * handler, activity tracking, background services and broadcasts. It owns one app-wide
 * ViewModelStore and ViewModelProvider, so view models obtained through getAppViewModelProvider
 * live as long as the application rather than a single screen. Hilt injection runs first, inside
 * KipoAppBase.onCreate, before any of this setup. A system language change at runtime restarts the
 * app at the splash screen with the new locale applied.
 */
package com.sellavo.play;

import app.common.AppPackageUtils;
import common.LogFiles;
import app.common.Analytics;
import app.common.ErrorLogger;
import app.common.CdnIpResolver;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.http.TaskRunner;
import app.net.UserAgentProvider;
import app.net.HttpDnsHost;
import tracking.ActivityLifecycleTracker;
import app.dialog.DialogManager;
import logformat.LogFilter;
import logformat.LogFormatter;
import app.ui.install.LottieRefreshHeader;
import com.alibaba.android.arouter.launcher.ARouter;
import app.language.LanguageHelper;

import com.sellavo.play.arch.utils.ActivityCollector;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.OtherUtils;
import com.sellavo.play.router.RouteTables;
import com.sellavo.play.security.Token;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.ui.splash.SplashActivity;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2;
import com.hjq.toast.ToastLogInterceptor;
import com.hjq.toast.ToastUtils;
import com.m4399.framework.swapper.interfaces.IHttpUserAgent;
import com.m4399.framework.swapper.interfaces.IServerHostInterface;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mmkv.MMKVLogLevel;
import com.umeng.commonsdk.utils.UMUtils;

import java.util.Locale;

public class KipoApp extends KipoAppBase implements ViewModelStoreOwner {

    private ViewModelStore appViewModelStore;

    private ViewModelProvider appViewModelProvider;

    @Override
    protected void attachBaseContext(Context base) {
        // Records the system locale from the base context before super attaches it;
        // onConfigurationChanged later compares incoming locales against this stored value.
        LanguageHelper.getInstance().initSystemLocale(base);
        super.attachBaseContext(base);
        // MultiDex is installed once the base context is attached and before onCreate, so classes
        // in secondary dex files can load during startup.
        androidx.multidex.MultiDex.install(base);
    }

    @Override
    public ViewModelProvider getAppViewModelProvider() {
        // Lazily creates the provider if called before onCreate. The store is made first because
        // ViewModelProvider(this) reads it through getViewModelStore, which would otherwise return
        // null.
        if (this.appViewModelProvider == null) {
            if (this.appViewModelStore == null) {
                this.appViewModelStore = new ViewModelStore();
            }
            this.appViewModelProvider = new ViewModelProvider(this);
        }
        return this.appViewModelProvider;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Locale acturalLocale = LanguageHelper.getInstance().getSystemLocale();
        Locale changeLocale = newConfig.locale;
        // Locales are compared by their string form, for example en_US against zh_CN; only a real
        // difference stores the new locale, reapplies the configuration and restarts at the splash
        // screen, so other changes such as rotation do nothing extra.
        if (!changeLocale.toString().equals(acturalLocale.toString())) {
            XLog.i("系统设置切换语言:旧语言" + acturalLocale + ",新语言：" + changeLocale + ",开始重启app");
            LanguageHelper.getInstance().setSystemLocale(changeLocale);
            LanguageHelper.getInstance().applyConfiguration(this);
            AppPackageUtils.restartToSplash(null);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtils.setApplicationContext(this);
        // Replaces any store the lazy getter may have made, then builds the provider on the new
        // store; clearing a store that was just created has nothing to remove.
        this.appViewModelStore = new ViewModelStore();
        this.appViewModelProvider = new ViewModelProvider(this);
        this.appViewModelStore.clear();
        ActivityCollector.setMainAndSplashActivityName(SplashActivity.class.getSimpleName(), MainActivity.class.getSimpleName());
        // The key-value store is opened with the app's secret key here, before the reads of the
        // install flag and theme mode below.
        KVUtils.get().init(this, MMKVLogLevel.LevelNone, Token.getSecretKey());
        // Defaults to true when the key has never been written; a stored false also stops
        // LanguageHelper from saving a default.
        AppConfig.isMallEnabled = KVUtils.get().getBoolean("first_install_apk", true);
        if (!AppConfig.isMallEnabled) {
            LanguageHelper.getInstance().setNeedSaveDefault(false);
        }
        // XLog is initialized here, before initToast installs a toast interceptor that logs
        // through it.
        initLogger();
        // The stored theme mode defaults to -1, AppCompat's follow-system mode, when nothing is
        // saved.
        AppCompatDelegate.setDefaultNightMode(KVUtils.get().getInt("app_theme_type", -1));
        Analytics.init(this);
        LanguageHelper.getInstance().applyConfiguration(this);
        initSdks();
        DialogManager.getInstance().init(this);
        // Every SmartRefreshLayout without a header of its own gets a Lottie header from
        // createRefreshHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> createRefreshHeader(context, layout));
        OtherUtils.closeAndroidPWarningDialog(false);
        // Everything in this block runs only in the main process; other processes of the app stop
        // after the shared setup above.
        if (UMUtils.isMainProgress(this)) {
            initToast();
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(new ErrorLogger());
            registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
            TaskRunner.execute(() -> {
                initServices();
            });
            AppBroadcastManager.getInstance().init();
        }
    }

    private void initLogger() {
        LogConfiguration logConfig = new LogConfiguration.Builder()
                .logLevel(Integer.MIN_VALUE)
                .jsonFormatter(LogSettings.instance)
                .tag("Lumora")
                .build();
        // Log files go under the external files directory, or under the cache directory when no
        // external directory is available.
        if (getExternalFilesDir("") == null) {
            LogFiles.logDir = getCacheDir().getPath() + "/log/";
        } else {
            LogFiles.logDir = getExternalFilesDir("").getPath() + "/log/";
        }
        Log.i("Lumora", "初始化日志文件路径:" + LogFiles.logDir);
        // A log file is backed up once it reaches 1024 * 1024 * 50 = 52,428,800 bytes, and at most
        // one backup is kept.
        FilePrinter fileConfig = new FilePrinter.Builder(LogFiles.logDir)
                .fileNameGenerator(new LogFormatter())
                .flattener(new LogFilter())
                .backupStrategy(new FileSizeBackupStrategy2(1024 * 1024 * 50, 1))
                .build();
        // Debug builds log only through the file config. Release builds also pass AndroidPrinter ahead of
        // it.
        if (AppPackageUtils.isDebugMode()) {
            XLog.init(logConfig, fileConfig);
        } else {
            XLog.init(logConfig, new AndroidPrinter(), fileConfig);
        }
        XLog.i(" \n\n\n\n\n-----------------Lumora启动---------------------");
    }

    /**
     * 初始化吐司
     */
    private void initToast() {
        ToastUtils.init(this);
        ToastUtils.setDebugMode(false);
        // Toasts are logged as well as shown: the interceptor reports logging as always enabled
        // and writes each toast's text to XLog under its own tag.
        ToastUtils.setInterceptor(new ToastLogInterceptor() {

            @Override
            protected boolean isLogEnable() {
                return true;
            }

            @Override
            protected void printLog(String text) {
                XLog.tag("吐司").i(text);
            }
        });
    }

    private void initSdks() {
        // The debug routing settings must be applied before ARouter.init reads them.
        if (AppPackageUtils.isDebugMode()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        // Route tables are registered only after ARouter.init has run.
        RouteTables.register();
    }

    private static void initServices() {
        LogFiles.prepare();
        CdnIpResolver.initCdnIp();
    }

    /**
     * The layout argument is not used; each call builds a new Lottie header for the given context.
     */
    private static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new LottieRefreshHeader(context);
    }

    @Override
    public IHttpUserAgent getHttpAgent() {
        // Each call returns a new UserAgentProvider; no instance is cached.
        return new UserAgentProvider();
    }

    @Override
    public String getRootPath() {
        return "/SellaVo/";
    }

    @Override
    public IServerHostInterface getServerHostInterface() {
        // Each call returns a new HttpDnsHost; no instance is cached.
        return new HttpDnsHost();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // Returns null until onCreate or getAppViewModelProvider has created the store.
        return this.appViewModelStore;
    }

}
