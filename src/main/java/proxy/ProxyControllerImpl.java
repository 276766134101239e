package proxy;

import java.util.concurrent.Executor;

/**
 * Applies a {@link ProxyConfig} through the WebView proxy override of androidx.webkit, rule by
 * rule in the order the config holds them.
 */
class ProxyControllerImpl extends ProxyController {

    @Override
    public void setProxyOverride(ProxyConfig proxyConfig, Executor executor, Runnable listener) {
        androidx.webkit.ProxyConfig.Builder builder = new androidx.webkit.ProxyConfig.Builder();
        for (ProxyConfig.ProxyRule rule : proxyConfig.getRules()) {
            builder.addProxyRule(rule.getUrl(), rule.getScheme());
        }
        for (String bypassRule : proxyConfig.getBypassRules()) {
            builder.addBypassRule(bypassRule);
        }
        androidx.webkit.ProxyController.getInstance().setProxyOverride(builder.build(), executor, listener);
    }
}
