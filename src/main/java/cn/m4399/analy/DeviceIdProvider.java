/*
 * Resolves an OAID-style device id for a caller. A copy saved in the local cache wins; otherwise
 * one IdProvider is chosen and asked, with a timer that reports null if the provider stays silent.
 * Only supported results with a non-empty OAID are saved back, so a failed lookup is attempted
 * again on the next call. The provider is chosen afresh on every request.
 */
package cn.m4399.analy;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DeviceIdProvider 解析并收集所有支持的 OAID 提供者。
 *
 * <p>若使用注入的 {@link OaidHolder}，则直接返回它，否则依次尝试
 * {@link MdidInterfaceReflector}、{@link BunSupplierReflector}、{@link MdidCoreReflector}，
 * 首先找到且支持的即直接使用。
 */
public class DeviceIdProvider {
    /** 注入的设备号信息，优先级最高。 */
    public static final OaidHolder oaidHolder = new OaidHolder();

    public static final MdidCoreReflector vendorProviderA = new MdidCoreReflector();

    public static final BunSupplierReflector vendorProviderB = new BunSupplierReflector();

    public static final MdidInterfaceReflector vendorProviderC = new MdidInterfaceReflector();
    /** 本地读取已保存的设备号信息。 */
    public static final MdidCache vendorProviderD = new MdidCache();

    /**
     * When AnalyticsSdk.isCollectAppList() is true, the injected holder is used without trying any
     * adapter. Otherwise the first adapter whose loadClasses() succeeds is returned, and null
     * means none could load.
     */
    public static IdProvider getProvider() {
        if (AnalyticsSdk.isCollectAppList()) {
            return oaidHolder;
        }

        MdidSdkAdapter adapter = vendorProviderC;
        if (adapter.loadClasses()) {
            return adapter;
        }

        adapter = vendorProviderB;
        if (adapter.loadClasses()) {
            return adapter;
        }

        adapter = vendorProviderA;
        if (adapter.loadClasses()) {
            return adapter;
        }

        return null;
    }

    public static void requestOaid(Context context, IdInfoCallback callback) {
        IdInfo idInfo = vendorProviderD.load();
        if (idInfo != null) {
            callback.onResult(idInfo);
        } else {
            // The 5000 ms limit is fixed here. The callback receives the fetched info whether or
            // not it was saved, including null on timeout.
            requestWithTimeout(context, fetchedInfo -> {
                if (fetchedInfo != null && fetchedInfo.isSupport() && StringUtils.isNotEmpty(fetchedInfo.getOaid())) {
                    // 保存到本地
                    vendorProviderD.save(fetchedInfo);
                }
                callback.onResult(fetchedInfo);
            }, 5000L);
        }
    }

    public static void requestWithTimeout(Context context, IdInfoCallback callback, long timeout) {
        IdProvider provider = getProvider();

        if (AnalyticsSdk.isDebugMode() && provider != null) {
            Logger.debug("使用的MiitMdidProvider：%s", provider.getClass().getName());
        }

        if (provider != null) {
            // Shared by the provider callback and the timer, so whichever runs first delivers and
            // the other is dropped. The callback therefore fires at most once per request, even if
            // the provider answers synchronously before the timer is posted.
            final AtomicBoolean responded = new AtomicBoolean(false);

            provider.fetch(context, info -> {
                if (responded.compareAndSet(false, true)) {
                    callback.onResult(info);
                }
            });

            LooperHandler h = new LooperHandler();
            h.postDelayed(() -> {
                if (responded.compareAndSet(false, true)) {
                    if (AnalyticsSdk.isDebugMode()) {
                        Logger.debug((Object) "从MiitMdidProvider获取超时");
                    }

                    callback.onResult(null);
                }
            }, timeout);
        } else {
            if (AnalyticsSdk.isDebugMode()) {
                Logger.debug("未找到适配的MiitMdidProvider", new Object[0]);
            }
            callback.onResult(null);
        }
    }
}
