/*
 * Describes a WebView proxy override as an ordered list of proxy rules, each a scheme plus a proxy
 * URL, and a list of bypass patterns. Builder collects both lists, and build hands them to the
 * config, whose getters return read-only views.
 */
package proxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProxyConfig {

    private List<ProxyRule> rules;
    private List<String> bypassRules;

    public List<String> getBypassRules() {
        // The view wraps the stored list, so later Builder calls after build show through it.
        return Collections.unmodifiableList(bypassRules);
    }

    public List<ProxyRule> getRules() {
        return Collections.unmodifiableList(rules);
    }

    public ProxyConfig(List<ProxyRule> rules, List<String> bypassRules) {
        this.rules = rules;
        this.bypassRules = bypassRules;
    }

    public static final class ProxyRule {
        private String url;
        private String scheme;

        public ProxyRule(String scheme, String url) {
            this.scheme = scheme;
            this.url = url;
        }

        public ProxyRule(String url) {
            // The scheme "*" applies the proxy to every scheme.
            this("*", url);
        }

        public String getScheme() {
            return scheme;
        }

        public String getUrl() {
            return this.url;
        }
    }

    public static final class Builder {

        private List<ProxyRule> rules;
        private List<String> bypassRules;

        public Builder() {
            this.rules = new ArrayList<>();
            this.bypassRules = new ArrayList<>();
        }

        private List<String> getBypassRules() {
            return bypassRules;
        }

        private List<ProxyRule> getRules() {
            return rules;
        }

        public Builder addBypassRule(final String rule) {
            this.bypassRules.add(rule);
            return this;
        }

        public Builder addBypassAll() {
            // Bypassing everything is expressed as a direct rule for "*", not as a bypass entry.
            return this.addDirectRule("*");
        }

        public Builder addDirectRule(final String scheme) {
            this.rules.add(new ProxyRule(scheme, "direct://"));
            return this;
        }

        public Builder addProxyRule(final String url) {
            this.rules.add(new ProxyRule(url));
            return this;
        }

        public ProxyConfig build() {
            // The builder's own lists are passed as they are, so the config and the builder share
            // them.
            return new ProxyConfig(this.getRules(), this.getBypassRules());
        }
    }

}
