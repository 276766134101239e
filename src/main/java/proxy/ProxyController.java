package proxy;

import java.util.concurrent.Executor;

public abstract class ProxyController {

    /**
     * The holder class is only loaded after the check passes, so ProxyControllerImpl is never constructed when the
     * feature is unsupported.
     */
    public static ProxyController getInstance() {
        if (!FeatureChecker.isFeatureSupported("PROXY_OVERRIDE")) {
            throw new UnsupportedOperationException("Proxy override not supported");
        }
        return InstanceHolder.instance;
    }

    public abstract void setProxyOverride(ProxyConfig proxyConfig, Executor executor, Runnable listener);

    /**
     * Keep the singleton instance in a holder class to avoid initializing it before the feature
     * check is done.
     */
    private static class InstanceHolder {
        static final ProxyController instance = new ProxyControllerImpl();
    }

}
