package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The dispatch table. Three kinds of routes, matching how the app builds its requests:
 * <ul>
 * <li>{@link #api}: "/index.php?m=..&c=..&a=.." calls, keyed by "m/c/a" (the three may come from the
 * query or the form, as some endpoints send "a" as a field);</li>
 * <li>{@link #cdn}: cacheable GETs whose last path segment ends in "-{cdn}", a packed parameter list
 * "vc-lang-country-level-key-value-...html"; path variables such as {gid} are read too;</li>
 * <li>{@link #path}: fixed paths or path prefixes (trace pixels, analytics hosts, files).</li>
 * </ul>
 * To add an endpoint, register one more line in the routes class of its area.
 */
final class Router {

    /** Computes an answer: a payload for the envelope, a {@link Reply}, or a {@link Raw}. */
    interface Handler {
        Object handle(Call c) throws Exception;
    }

    private static final class Templated {
        final Pattern pattern;
        final List<String> names;
        final Handler handler;
        final String template;

        Templated(String template, Pattern pattern, List<String> names, Handler handler) {
            this.template = template;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private final Map<String, Handler> apis = new LinkedHashMap<>();
    private final List<Templated> cdns = new ArrayList<>();
    private final Map<String, Handler> paths = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();

    /** Registers an index.php action, e.g. api("home/home/GetLevel", ...). */
    void api(String mca, Handler h) {
        apis.put(mca.toLowerCase(Locale.ROOT), h);
    }

    /** Registers a login-only index.php action: without a valid token the app gets 11002. */
    void auth(String mca, Handler h) {
        api(mca, c -> {
            c.requireUser();
            return h.handle(c);
        });
    }

    /** Registers a cdn GET by its path up to the "-{cdn}" suffix, e.g. "/cdn/gamedetail/{gid}/game-GameDetail-DetailInfo". */
    void cdn(String template, Handler h) {
        List<String> names = new ArrayList<>();
        StringBuilder re = new StringBuilder("^");
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(template.substring(last, m.start()).toLowerCase(Locale.ROOT)));
            re.append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(template.substring(last).toLowerCase(Locale.ROOT)));
        re.append("-([^/]*)$");
        cdns.add(new Templated(template, Pattern.compile(re.toString()), names, h));
    }

    void path(String path, Handler h) {
        paths.put(path, h);
    }

    void prefix(String prefix, Handler h) {
        prefixes.put(prefix, h);
    }

    int size() {
        return apis.size() + cdns.size() + paths.size() + prefixes.size();
    }

    /** Names of every registered route, for the README and for a start-up listing. */
    List<String> names() {
        List<String> out = new ArrayList<>();
        for (String k : apis.keySet()) {
            out.add("/index.php " + k);
        }
        for (Templated t : cdns) {
            out.add(t.template + "-{cdn}");
        }
        out.addAll(paths.keySet());
        for (String p : prefixes.keySet()) {
            out.add(p + "*");
        }
        return out;
    }

    /** Finds the handler for a call and fills in what the path carries; null when none fits. */
    Handler find(Call c) {
        String path = c.path;
        if (path.endsWith("/index.php") || path.equals("/index.php")) {
            String mc = (c.str("m", "") + "/" + c.str("c", "") + "/").toLowerCase(Locale.ROOT);
            Handler h = apis.get(mc + c.str("a", "").toLowerCase(Locale.ROOT));
            // "m/c/*" takes the actions of one controller that have no route of their own.
            return h != null ? h : apis.get(mc + "*");
        }
        Handler exact = paths.get(path);
        if (exact != null) {
            return exact;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (Templated t : cdns) {
            Matcher m = t.pattern.matcher(lower);
            if (m.matches()) {
                // Values are read from the original path, since ids may carry letters.
                Matcher orig = Pattern.compile(t.pattern.pattern(), Pattern.CASE_INSENSITIVE).matcher(path);
                orig.matches();
                for (int i = 0; i < t.names.size(); i++) {
                    c.params.putIfAbsent(t.names.get(i), decode(orig.group(i + 1)));
                }
                unpackCdn(decode(orig.group(t.names.size() + 1)), c);
                return t.handler;
            }
        }
        String best = null;
        for (String p : prefixes.keySet()) {
            if (path.startsWith(p) && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        return best == null ? null : prefixes.get(best);
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s.replace("+", "%2B"), java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * "17-1-us-2-cursor-20-vuid-3.html" gives vc=17, lang=1, country=us, level=2, cursor=20,
     * vuid=3. Values already in the query win.
     */
    static void unpackCdn(String spec, Call c) {
        if (spec.endsWith(".html")) {
            spec = spec.substring(0, spec.length() - 5);
        }
        String[] parts = spec.split("-", -1);
        String[] fixed = {"vc", "lang", "country", "level"};
        int i = 0;
        for (; i < fixed.length && i < parts.length; i++) {
            c.params.putIfAbsent(fixed[i], parts[i]);
        }
        for (; i + 1 < parts.length; i += 2) {
            c.params.putIfAbsent(parts[i], parts[i + 1]);
        }
    }
}
