package stubs.server;

import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * Registers every route. Each area keeps its own class; this one holds the routes that are not
 * REST calls: images, game packages, web pages, the trace pixels and the analytics hosts.
 */
final class Routes {

    private Routes() {
    }

    static void registerAll(Router r, Analytics analytics) {
        HomeRoutes.register(r);
        GameRoutes.register(r);
        UserRoutes.register(r);
        files(r);
        traces(r);
        analytics(r, analytics);
    }

    private static void files(Router r) {
        r.prefix("/img/", c -> Files.image(c.path));
        r.prefix("/uploads/", c -> {
            String name = c.path.substring("/uploads/".length());
            for (JsonObject u : c.store.uploads) {
                if (name.equals(Json.str(u, "name", ""))) {
                    byte[] data = Base64.getDecoder().decode(Json.str(u, "data", ""));
                    return Raw.bytes(200, Json.str(u, "type", "application/octet-stream"), data);
                }
            }
            return Raw.bytes(404, "text/plain", new byte[0]);
        });
        r.prefix("/download/app/", Files::appPackage);
        r.prefix("/download/", c -> {
            String rest = c.path.substring("/download/".length());
            int slash = rest.indexOf('/');
            try {
                return Files.download(c, Long.parseLong(slash < 0 ? rest : rest.substring(0, slash)));
            } catch (NumberFormatException e) {
                return Raw.bytes(404, "text/plain", new byte[0]);
            }
        });
        r.prefix("/mini/", c -> {
            String rest = c.path.substring("/mini/".length()).replace("/", "");
            try {
                return Files.miniGame(c, Long.parseLong(rest.isEmpty() ? "0" : rest));
            } catch (NumberFormatException e) {
                return Files.page(c);
            }
        });
        // Web links of the data and of the app's own pages (H5 base, mini game lists, share).
        for (String p : new String[] {"/h5/", "/html/", "/share/", "/minigame", "/help/", "/comstatic/"}) {
            r.prefix(p, Files::page);
        }
        r.path("/", Files::page);
        // The inbox of every account: verification codes waiting to be used, as mail or SMS would
        // bring them. Tests and people driving the app by hand read codes here.
        r.path("/_outbox", c -> Raw.json(Json.GSON.toJson(c.store.codes)));
    }

    /** Trace pixels and visit records: the app ignores the answer, the server keeps the call. */
    private static void traces(Router r) {
        Router.Handler keep = c -> {
            JsonObject t = Json.obj("path", c.path, "params", Json.tree(c.params), "uid", c.uid(),
                    "time", System.currentTimeMillis() / 1000);
            c.store.traces.add(t);
            return null;
        };
        for (String p : new String[] {"/trace/game.js", "/trace/search.js", "/trace/game_mini.js",
                "/trace/search_mini.js", "/trace/common.js", "/trace/gsdownload.js", "/trace/download.js"}) {
            r.path(p, keep);
        }
        r.api("user/company/visit", keep);
        r.api("user/my/visit", keep);
        r.api("api/trace/download", keep);
        r.path("/apm/app", keep);
    }

    private static void analytics(Router r, Analytics a) {
        r.prefix("/event/", a::upload);
        r.path("/cg/sdk/getSid", a::session);
        r.path("/cg/sdk/mediaConfig", a::mediaConfig);
        r.path("/cg/sdk/abtestInfoV2", a::abTest);
        r.prefix("/event-analysis-server/query/filter/", a::debugFilter);
    }
}
