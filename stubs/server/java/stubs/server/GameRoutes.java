package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Game routes (detail, status, updates, reservations, reminders), comments and replies, and game
 * studios (firm home, games, follows, fans).
 */
final class GameRoutes {

    private GameRoutes() {
    }

    static void register(Router r) {
        games(r);
        comments(r);
        firms(r);
    }

    // ---- games --------------------------------------------------------------------------------

    static JsonObject detail(Call c, JsonObject g) {
        long gid = Json.lng(g, "id", 0);
        long uid = c.uid();
        JsonObject view = Views.game(c, g);
        JsonObject firm = c.store.firm(Json.lng(g, "firm", 0));
        JsonObject firmAction = firm == null ? null : Views.action(11, Json.lng(firm, "id", 0), Json.str(firm, "name", ""));
        List<String> shots = new ArrayList<>();
        for (int i = 1; i <= Json.num(g, "screens", 3); i++) {
            shots.add(c.url("/img/screen/" + gid + "_" + i + ".png"));
        }
        List<JsonObject> cateTags = new ArrayList<>();
        for (JsonElement e : Json.list(g, "categories")) {
            JsonObject cat = c.store.categories.get(e.getAsLong());
            if (cat != null) {
                cateTags.add(HomeRoutes.category(c, cat));
            }
        }
        List<JsonObject> same = new ArrayList<>();
        for (long id : firmGameIds(c, Json.lng(g, "firm", 0))) {
            JsonObject o = c.store.game(id);
            if (id != gid && o != null) {
                same.add(Json.obj("gid", id, "icon", Views.icon(c, "game", id), "title", Json.str(o, "title", ""),
                        "server_name", Json.str(o, "server", "")));
            }
        }
        // Detail header, info rows (the GameBaseInfo fields, flattened) and the optional blocks.
        view.addProperty("is_mini_game", Views.isMini(g));
        view.addProperty("official_link", Json.str(firm, "official_site", ""));
        view.addProperty("introduction", Json.str(g, "intro", ""));
        view.add("images", Json.obj("screenpath", shots, "screenpath_ori", shots));
        view.addProperty("banner", c.url("/img/big/" + gid + ".png"));
        view.add("dev_data", Json.obj("dev_name", Json.str(g, "developer", Json.str(firm, "name", "")), "interface", firmAction));
        view.add("publisher_data", Json.obj("publisher_name", Json.str(firm, "name", ""), "interface", firmAction));
        view.addProperty("age", Json.str(g, "age", ""));
        view.addProperty("have_ad", "No ads");
        view.addProperty("have_ad_sign", false);
        view.addProperty("need_gplay", "Not required");
        view.addProperty("need_gplay_sign", false);
        view.addProperty("network", "Online");
        view.addProperty("network_sign", true);
        view.add("permission_info", Json.arr(List.of(Json.obj("title", "Storage", "content", "Save game data"),
                Json.obj("title", "Network", "content", "Online play"))));
        view.add("privacy_info", Json.obj("type", 1, "url", c.url("/h5/privacy/" + gid)));
        view.addProperty("version", Json.str(g, "version", ""));
        view.addProperty("total_size_m", Views.size(Json.lng(g, "size", 0)));
        view.addProperty("sdk_version_name", "Android 5.0");
        view.addProperty("language", Json.str(g, "language", ""));
        view.addProperty("versiontime", c.store.time(g, "online_days"));
        view.add("tags_info", Json.obj("cate_list", cateTags, "rank_top", "", "editor_recommend_title", ""));
        view.add("tips_info", Json.obj("open_tips", false, "tips_list", new JsonArray()));
        // A game with an action in the data's "game_welfare" gets the weal tab, which loads its url.
        JsonObject weal = Json.child(Json.child(c.store.data, "game_welfare"), String.valueOf(gid));
        view.add("welfare_info", Json.obj("open_detail_welfare", weal != null, "interface", Views.action(c, weal)));
        view.add("share_status", Json.obj("share_status", "1"));
        view.add("close_download_pop_info", Json.obj("open_expect_pop", false, "expect_pop_info", ""));
        view.add("bottom_info", Json.obj("open_bottom", false));
        view.add("developer_msg", Json.obj("open_develop", false, "content", ""));
        // is_history: older versions are listed by the AppLogList route.
        view.add("app_log", Json.obj("content", Json.str(g, "update_log", ""), "version", Json.str(g, "version", ""),
                "time", c.store.time(g, "online_days"), "is_history", true));
        // The newest of the game's event messages is the header's big event.
        JsonObject big = null;
        for (JsonObject m : c.store.gameMessages) {
            if (Json.lng(m, "gid", 0) == gid && (big == null || Json.dbl(m, "days", 0) > Json.dbl(big, "days", 0))) {
                big = m;
            }
        }
        view.add("big_event", big == null ? null : Json.obj("id", Json.lng(big, "id", 0), "title", Json.str(big, "title", ""),
                "content", Json.str(big, "content", ""), "time", c.store.time(big, "days"), "open_event", true));
        // The game's notices from the data's "game_notices", each with the action it opens.
        JsonArray notices = new JsonArray();
        for (JsonElement e : Json.list(Json.child(c.store.data, "game_notices"), String.valueOf(gid))) {
            JsonObject n = e.getAsJsonObject();
            notices.add(Json.obj("open_active", true, "icon", c.url("/img/notice/" + gid + ".png"),
                    "interface", Views.action(c, Json.child(n, "interface"))));
        }
        view.add("notices", notices);
        view.add("dev_relate_games", Json.arr(same));
        view.add("cate_relate_games", Json.arr(similar(c, g, 6)));
        view.addProperty("is_follow", uid != 0 && c.store.gameFollows.contains(Store.pair(uid, gid)));
        view.addProperty("is_collect", uid != 0 && c.store.collections.contains(Store.pair(uid, gid)));
        return view;
    }

    static List<Long> firmGameIds(Call c, long firm) {
        List<Long> out = new ArrayList<>();
        for (JsonObject g : c.store.games.values()) {
            if (Json.lng(g, "firm", 0) == firm) {
                out.add(Json.lng(g, "id", 0));
            }
        }
        return out;
    }

    /** Released games sharing most categories and tags with g. */
    static List<JsonObject> similar(Call c, JsonObject g, int max) {
        long gid = Json.lng(g, "id", 0);
        List<JsonObject> cands = new ArrayList<>();
        for (JsonObject o : c.store.games.values()) {
            if (Json.lng(o, "id", 0) != gid && Json.num(o, "status", 1) == 1 && overlap(g, o) > 0) {
                cands.add(o);
            }
        }
        cands.sort(Comparator.comparingInt((JsonObject o) -> -overlap(g, o)).thenComparingDouble(o -> -Json.dbl(o, "star", 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : cands.subList(0, Math.min(max, cands.size()))) {
            JsonObject v = Views.game(c, o);
            v.addProperty("gid", Json.lng(o, "id", 0));
            v.addProperty("server_name", Json.str(o, "server", ""));
            out.add(v);
        }
        return out;
    }

    private static int overlap(JsonObject a, JsonObject b) {
        int n = 0;
        for (String k : new String[] {"categories", "tags"}) {
            for (JsonElement e : Json.list(a, k)) {
                if (Json.list(b, k).contains(e)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** "pkg|versionCode|..." records separated by commas, as the installed-games reports send them. */
    private static List<String[]> packages(String pgs) {
        List<String[]> out = new ArrayList<>();
        if (pgs == null) {
            return out;
        }
        for (String rec : pgs.split(",")) {
            if (!rec.trim().isEmpty()) {
                out.add(rec.trim().split("\\|"));
            }
        }
        return out;
    }

    private static JsonObject byPackage(Call c, String pkg) {
        for (JsonObject g : c.store.games.values()) {
            if (Json.str(g, "package", "").equals(pkg)) {
                return g;
            }
        }
        return null;
    }

    private static JsonObject actualStatus(Call c, List<Long> priceIds, List<Long> focusIds) {
        long uid = c.uid();
        List<Long> reserved = new ArrayList<>();
        List<Long> purchased = new ArrayList<>();
        List<Long> following = new ArrayList<>();
        if (uid != 0) {
            for (String k : c.store.appointments.keySet()) {
                if (k.startsWith(uid + ":")) {
                    reserved.add(Long.parseLong(k.substring(k.indexOf(':') + 1)));
                }
            }
            purchased.addAll(Store.rightsOf(c.store.purchases, uid));
            following.addAll(Store.rightsOf(c.store.gameFollows, uid));
        }
        List<JsonObject> prices = new ArrayList<>();
        for (long id : priceIds) {
            JsonObject g = c.store.game(id);
            JsonObject p = g == null ? null : Views.priceInfo(c, g);
            if (p != null) {
                prices.add(p);
            }
        }
        List<Long> toFollow = new ArrayList<>();
        for (long id : focusIds) {
            JsonObject g = c.store.game(id);
            if (g != null && Json.num(g, "status", 1) == 104) {
                toFollow.add(id);
            }
        }
        return Json.obj("appointment", reserved, "purchased_info", purchased, "price_info", prices,
                "focus_ids", following, "change_focus_ids", toFollow);
    }

    private static void games(Router r) {
        Router.Handler detailInfo = c -> detail(c, c.store.requireGame(c.id("gid")));
        r.cdn("/cdn/gamedetail/{gid}/game-GameDetail-DetailInfo", detailInfo);
        r.cdn("/cdn/gamedetail/{gid}/game-GameDetail-DetailExt", c -> {
            JsonObject g = c.store.requireGame(c.id("gid"));
            long gid = Json.lng(g, "id", 0);
            List<JsonObject> ranks = new ArrayList<>();
            List<JsonObject> hot = new ArrayList<>(c.store.games.values());
            hot.sort(Comparator.comparingLong(o -> -Json.lng(o, "downloads", 0)));
            int pos = hot.indexOf(g);
            if (pos >= 0 && pos < 10 && Json.num(g, "status", 1) == 1) {
                ranks.add(Views.action(5, 1, "No." + (pos + 1) + " in Popular"));
            }
            return Json.obj("get_comment_list_sign", true, "comment_num", String.valueOf(HomeRoutes.commentCount(c, gid)),
                    "download_num", Views.count(Json.lng(g, "downloads", 0)), "appointment_num", Views.count(HomeRoutes.reservations(c, g)),
                    "mini_play_num", Views.count(Json.lng(g, "plays", 0)), "star", String.valueOf(starOf(c, gid, Json.dbl(g, "star", 0))),
                    "rank_top", ranks);
        });
        r.cdn("/cdn/gamedetail/{gid}/game-GameDetail-EventList", c -> {
            JsonObject g = c.store.requireGame(c.id("gid"));
            List<JsonObject> events = new ArrayList<>();
            for (JsonObject m : c.store.gameMessages) {
                if (Json.lng(m, "gid", 0) == Json.lng(g, "id", 0)) {
                    events.add(Json.obj("id", Json.lng(m, "id", 0), "title", Json.str(m, "title", ""),
                            "content", Json.str(m, "content", ""), "time", c.store.time(m, "days")));
                }
            }
            return Views.page(c, events, 10);
        });
        r.cdn("/cdn/gamedetail/{gid}/game-GameDetail-AppLogList", c -> {
            JsonObject g = c.store.requireGame(c.id("gid"));
            // The current version's log, then one line per older minor version.
            List<JsonObject> logs = new ArrayList<>();
            String[] v = Json.str(g, "version", "1.0").split("\\.");
            long time = c.store.time(g, "online_days");
            int minor = v.length > 1 ? Integer.parseInt(v[1].replaceAll("\\D", "0")) : 0;
            for (int i = minor, n = 0; i >= 0 && n < 5; i--, n++) {
                String ver = v[0] + "." + i + ".0";
                logs.add(Json.obj("id", Json.lng(g, "id", 0) * 100 + i, "version", n == 0 ? Json.str(g, "version", "") : ver,
                        "content", n == 0 ? Json.str(g, "update_log", "") : "Version " + ver + ": improvements.",
                        "time", time - n * 30L * 86400));
            }
            return Views.page(c, logs, 10);
        });
        r.api("game/gameApi/getDetailStatus", c -> {
            long gid = c.store.requireGame(c.id("gid")).get("id").getAsLong();
            long uid = c.uid();
            return Json.obj("gid", gid, "follow", uid != 0 && c.store.gameFollows.contains(Store.pair(uid, gid)),
                    "collect", uid != 0 && c.store.collections.contains(Store.pair(uid, gid)),
                    "appointment", uid != 0 && c.store.appointments.containsKey(Store.pair(uid, gid)),
                    "auto_down", uid != 0 && Boolean.TRUE.equals(c.store.appointments.get(Store.pair(uid, gid))),
                    "purchased", uid != 0 && c.store.purchases.contains(Store.pair(uid, gid)),
                    "play_time", c.store.playMinutes.getOrDefault(Store.pair(uid, gid), 0L) * 60);
        });
        r.api("game/GameApi/getGamesData", c -> {
            List<JsonObject> out = Views.games(c, c.ids("gids"));
            return Json.obj("list", out);
        });
        r.api("game/GameApi/getGameDataByPackage", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (String pkg : c.str("packages", "").split(",")) {
                JsonObject g = byPackage(c, pkg.trim());
                if (g != null) {
                    out.add(Views.game(c, g));
                }
            }
            return Json.obj("list", out);
        });
        r.api("game/GameApi/getGameStatus", c -> actualStatus(c, c.ids("price_ids"), c.ids("change_focus_ids")));
        r.api("game/GameApi/getGamesDataByIds", c -> actualStatus(c, c.ids("price_info_gids"), c.ids("change_focus_ids")));
        r.api("home/home/GameUpdate", c -> {
            List<JsonObject> updates = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>();
            for (String[] p : packages(c.str("pgs"))) {
                JsonObject g = byPackage(c, p[0]);
                if (g == null) {
                    continue;
                }
                all.add(Views.game(c, g));
                long have = p.length > 1 ? parseLong(p[1]) : 0;
                if (Json.lng(g, "versioncode", 0) > have) {
                    updates.add(Views.download(c, g));
                }
            }
            return Json.obj("list", updates, "list_all", all);
        });
        r.api("user/GameTime/home", c -> {
            List<JsonObject> out = new ArrayList<>();
            long uid = c.uid();
            for (String[] p : packages(c.str("pgs"))) {
                JsonObject g = byPackage(c, p[0]);
                if (g != null) {
                    long min = c.store.playMinutes.getOrDefault(Store.pair(uid, Json.lng(g, "id", 0)), 0L);
                    out.add(Json.obj("game", Views.game(c, g), "play_time", minutes(min)));
                }
            }
            return Json.obj("list", out);
        });
        r.api("user/GameTime/game", c -> {
            JsonObject g = c.store.requireGame(c.id("gid"));
            long min = c.store.playMinutes.getOrDefault(Store.pair(c.uid(), Json.lng(g, "id", 0)), 0L);
            return Json.obj("packag", Json.str(g, "package", ""), "play_time", minutes(min));
        });
        r.api("api/latelyPlay/playGameCount", c -> {
            JsonObject g = c.store.requireGame(c.id("gid"));
            g.addProperty("plays", Json.lng(g, "plays", 0) + 1);
            if (c.uid() != 0) {
                c.store.myGames.add(Store.pair(c.uid(), Json.lng(g, "id", 0)));
            }
            return null;
        });
        r.api("api/BigData/SimilarGame", c -> Json.obj("list", similar(c, c.store.requireGame(c.id("gid")), 8)));
        r.auth("user/ZenvaRio/MiniCheckPlay", c -> {
            JsonObject u = c.requireUser();
            JsonObject rules = Json.child(Json.child(c.store.data, "global_setting"), "mini_game_addiction");
            boolean open = Json.num(rules, "open", 0) == 1;
            boolean adult = Views.user(c, u).get("age").getAsInt() >= Json.num(rules, "limit_age", 18);
            boolean can = !open || adult;
            return Json.obj("can_play", can, "left_time", can ? 86400 : 0, "open", open ? 1 : 0,
                    "title", can ? "" : "Play time limit", "content", can ? "" : "Mini games are limited for your age.",
                    "tip", "", "tip3", "", "tip4", "");
        });
        // Reservations and reminders.
        r.auth("game/appointment/add", c -> {
            long uid = c.uid();
            JsonObject g = c.store.requireGame(c.id("gid"));
            if (!HomeRoutes.isReservable(g)) {
                throw ApiError.failed("This game is already released");
            }
            long gid = Json.lng(g, "id", 0);
            c.store.appointments.put(Store.pair(uid, gid), false);
            boolean follow = c.num("follow_system", 0) == 1;
            if (follow) {
                c.store.gameFollows.add(Store.pair(uid, gid));
            }
            JsonObject u = c.requireUser();
            return Reply.ok(Json.obj("is_focus", follow, "auto_down", false, "areaCode", Json.str(u, "area", "").replace("+", ""),
                    "phoneNum", Json.str(u, "mobile", ""), "content", "Reserved. We will tell you when it is out."), "Reserved");
        });
        r.auth("game/appointment/del", c -> {
            for (long gid : c.ids("gids")) {
                c.store.appointments.remove(Store.pair(c.uid(), gid));
            }
            return Reply.ok(null, "Reservation cancelled");
        });
        r.auth("game/appointment/myappointment", c -> {
            long uid = c.uid();
            List<JsonObject> rows = new ArrayList<>();
            int status = c.num("status", 0);
            List<String> keys = new ArrayList<>(c.store.appointments.keySet());
            java.util.Collections.reverse(keys);
            for (String k : keys) {
                if (!k.startsWith(uid + ":")) {
                    continue;
                }
                JsonObject g = c.store.game(Long.parseLong(k.substring(k.indexOf(':') + 1)));
                if (g == null) {
                    continue;
                }
                boolean released = Json.num(g, "status", 1) == 1;
                // The app's tabs: 1 all, 2 released, 3 upcoming.
                if ((status == 2 && !released) || (status == 3 && released)) {
                    continue;
                }
                JsonObject v = Views.game(c, g);
                long time = c.store.time(g, "online_days");
                v.addProperty("shelves_time", time);
                v.addProperty("soon_shelves_time", time);
                v.addProperty("soon_shelves_not_time", "");
                v.addProperty("auto_down", c.store.appointments.get(k));
                rows.add(v);
            }
            return Views.page(c, rows, 10);
        });
        r.auth("game/appointment/autodown", c -> {
            String key = Store.pair(c.uid(), c.id("gid"));
            if (!c.store.appointments.containsKey(key)) {
                throw ApiError.failed("Reserve the game first");
            }
            boolean on = c.num("status", 0) == 1;
            c.store.appointments.put(key, on);
            return Reply.ok(null, on ? "Auto download on" : "Auto download off");
        });
        r.auth("game/appointment/needdown", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (java.util.Map.Entry<String, Boolean> e : c.store.appointments.entrySet()) {
                if (e.getKey().startsWith(c.uid() + ":") && e.getValue()) {
                    JsonObject g = c.store.game(Long.parseLong(e.getKey().substring(e.getKey().indexOf(':') + 1)));
                    if (g != null && Json.num(g, "status", 1) == 1) {
                        long gid = Json.lng(g, "id", 0);
                        out.add(Json.obj("id", gid, "icon", Views.icon(c, "game", gid), "title", Json.str(g, "title", ""),
                                "download_info", Views.download(c, g)));
                    }
                }
            }
            return Json.obj("list", out);
        });
        r.auth("game/appointment/autoDownloaded", c -> {
            for (long gid : c.ids("gids")) {
                c.store.appointments.remove(Store.pair(c.uid(), gid));
            }
            return null;
        });
        r.api("game/appointment/sms", c -> {
            String mobile = c.str("mobile", "").trim();
            if (!mobile.matches("\\d{5,15}")) {
                throw ApiError.failed("Please enter a valid phone number");
            }
            c.store.codes.put("appointment " + c.str("mobile_code", "").trim().replace("+", "") + " " + mobile, c.store.newCode());
            return Reply.ok(null, "The code was sent");
        });
        r.auth("game/appointment/addmobile", c -> {
            String area = c.str("mobile_code", "").trim().replace("+", "");
            String mobile = c.str("mobile", "").trim();
            JsonObject u = c.requireUser();
            boolean bound = area.equals(Json.str(u, "area", "").replace("+", "")) && mobile.equals(Json.str(u, "mobile", ""));
            // The user's own bound number needs no code; another one is verified by SMS first.
            if (!bound) {
                if (c.str("mobile_verify", "").trim().isEmpty()) {
                    throw new ApiError(ApiError.CODE_REQUIRED, "Enter the code we texted you");
                }
                HomeRoutes.checkCode(c, "appointment " + area + " " + mobile, c.str("mobile_verify", ""));
            }
            long gid = c.store.requireGame(c.id("gid")).get("id").getAsLong();
            c.store.appointments.putIfAbsent(Store.pair(c.uid(), gid), false);
            u.addProperty("area", "+" + area);
            u.addProperty("mobile", mobile);
            return Reply.ok(null, "We will text you when it is out");
        });
        r.auth("game/remind/add", c -> {
            long gid = c.store.requireGame(c.id("gid")).get("id").getAsLong();
            c.store.reminds.add(Json.obj("uid", c.uid(), "gid", gid, "versioncode", c.lng("versioncode", 0),
                    "version", c.str("version", ""), "content", c.str("content", "")));
            return Reply.ok(null, "We have told the developer");
        });
        r.api("game/remind/check", c -> {
            long gid = c.store.requireGame(c.id("gid")).get("id").getAsLong();
            long vc = c.lng("versioncode", 0);
            int n = 0;
            boolean mine = false;
            for (JsonObject rem : c.store.reminds) {
                if (Json.lng(rem, "gid", 0) == gid && Json.lng(rem, "versioncode", 0) == vc) {
                    n++;
                    mine |= Json.lng(rem, "uid", 0) == c.uid() && c.uid() != 0;
                }
            }
            return Json.obj("gid", gid, "status", mine, "num", n);
        });
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String minutes(long min) {
        return min == 0 ? "" : (min / 60) + "h " + (min % 60) + "m";
    }

    /** Average of the data's score and every comment's star. */
    static double starOf(Call c, long gid, double base) {
        double sum = base;
        int n = 1;
        for (JsonObject cm : c.store.comments) {
            if (Json.lng(cm, "gid", 0) == gid) {
                sum += Json.dbl(cm, "star", 0);
                n++;
            }
        }
        return Math.round(sum / n * 10) / 10.0;
    }

    // ---- comments -----------------------------------------------------------------------------

    private static List<JsonObject> commentsOf(Call c, long gid, String sort) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cm : c.store.comments) {
            if (Json.lng(cm, "gid", 0) == gid && !Views.blocked(c, Json.lng(cm, "uid", 0))) {
                list.add(cm);
            }
        }
        // sort 2 (or "hot", or the app's "default") by likes; otherwise ("new") newest first.
        if ("2".equals(sort) || "hot".equalsIgnoreCase(sort) || "default".equalsIgnoreCase(sort)) {
            list.sort(Comparator.comparingInt((JsonObject cm) -> -Views.likes(c, cm, "c")));
        } else {
            list.sort(Comparator.comparingDouble((JsonObject cm) -> -Json.dbl(cm, "days", 0)));
        }
        return list;
    }

    private static JsonObject myComment(Call c, long gid) {
        long uid = c.uid();
        if (uid == 0) {
            return null;
        }
        for (JsonObject cm : c.store.comments) {
            if (Json.lng(cm, "gid", 0) == gid && Json.lng(cm, "uid", 0) == uid) {
                return cm;
            }
        }
        return null;
    }

    private static JsonObject checkResult(Call c, JsonObject g, JsonObject own) {
        long gid = Json.lng(g, "id", 0);
        long minutes = c.store.playMinutes.getOrDefault(Store.pair(c.uid(), gid), 0L);
        return Json.obj("play_time_str", minutes(minutes),
                "comment_data", own == null ? null : Json.obj("fid", gid, "id", Json.lng(own, "id", 0), "pid", 1,
                        "content", Json.str(own, "content", ""), "star", Json.dbl(own, "star", 0)),
                "game_data", Json.obj("packag", Json.str(g, "package", ""), "appname", Json.str(g, "title", ""),
                        "icopath", Views.icon(c, "game", gid), "server", Json.str(g, "server", ""),
                        "gtype", Views.isMini(g) ? "2" : "1", "server_id", 0, "gid", gid,
                        "status", String.valueOf(Json.num(g, "status", 1))),
                "title", Json.str(g, "title", ""), "content", own == null ? "" : Json.str(own, "content", ""),
                "device_name", "", "word_len_limit", 2000);
    }

    private static JsonObject requireComment(Call c, long id) {
        JsonObject cm = c.store.comment(id);
        if (cm == null) {
            throw new ApiError(14001, "The comment was deleted");
        }
        return cm;
    }

    /** Likes: "doGood" / "cancelGood" on a comment ("c" prefix) or a reply ("r" prefix). */
    private static Object like(Call c, String kind) {
        c.requireUser();
        String action = c.str("a", "");
        long id = c.id("id");
        if ("c".equals(kind)) {
            requireComment(c, id);
        } else if (c.store.reply(id) == null) {
            throw new ApiError(14004, "The reply was deleted");
        }
        String key = c.uid() + ":" + kind + id;
        if ("doGood".equalsIgnoreCase(action)) {
            c.store.commentLikes.add(key);
        } else if ("cancelGood".equalsIgnoreCase(action)) {
            c.store.commentLikes.remove(key);
        } else {
            throw ApiError.failed("Unknown action " + action);
        }
        return Reply.ok(null, "doGood".equalsIgnoreCase(action) ? "Liked" : "Like removed");
    }

    private static void comments(Router r) {
        r.api("comment/Comment/getCommentList", c -> {
            long gid = c.id("fid");
            JsonObject g = c.store.requireGame(gid);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cm : commentsOf(c, gid, c.str("sort", "1"))) {
                rows.add(Views.comment(c, cm));
            }
            JsonObject page = Views.page(c, rows, c.num("limit", 10));
            int[] stars = new int[6];
            for (JsonObject cm : commentsOf(c, gid, "1")) {
                stars[(int) Math.max(1, Math.min(5, Math.ceil(Json.dbl(cm, "star", 0) / 2)))]++;
            }
            page.addProperty("count", rows.size());
            page.addProperty("count_str", String.valueOf(rows.size()));
            page.add("star_info", Json.obj("star", starOf(c, gid, Json.dbl(g, "star", 0)), "star_usernum_1", stars[1],
                    "star_usernum_2", stars[2], "star_usernum_3", stars[3], "star_usernum_4", stars[4],
                    "star_usernum_5", stars[5], "star_usernum", rows.size()));
            JsonObject own = myComment(c, gid);
            page.add("comment_info", own == null ? null : Views.comment(c, own));
            page.add("tag_list", new JsonArray());
            page.add("lang_code_list", new JsonArray());
            return page;
        });
        r.api("comment/Comment/getCommentDetail", c -> {
            JsonObject cm = requireComment(c, c.id("cid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rep : Views.repliesOf(c, Json.lng(cm, "id", 0))) {
                rows.add(Views.reply(c, rep));
            }
            JsonObject page = Views.page(c, rows, c.num("limit", 20));
            page.add("comment_info", Views.comment(c, cm));
            return page;
        });
        r.api("comment/Reply/getReplyList", c -> {
            JsonObject cm = requireComment(c, c.id("cid"));
            long rid = c.lng("rid", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rep : Views.repliesOf(c, Json.lng(cm, "id", 0))) {
                if (rid == 0 || Json.lng(rep, "to", 0) == rid) {
                    rows.add(Views.reply(c, rep));
                }
            }
            return Json.obj("list", rows);
        });
        r.auth("comment/Comment/beforeCommentCheck", c -> {
            JsonObject g = c.store.requireGame(c.id("fid"));
            return checkResult(c, g, myComment(c, Json.lng(g, "id", 0)));
        });
        r.auth("comment/Comment/addComment", c -> {
            JsonObject g = c.store.requireGame(c.id("fid"));
            long gid = Json.lng(g, "id", 0);
            if (myComment(c, gid) != null) {
                throw new ApiError(12004, "You already commented on this game; edit that comment instead");
            }
            String content = c.str("content", "").trim();
            if (content.isEmpty()) {
                throw ApiError.failed("Please write something");
            }
            JsonObject cm = Json.obj("id", c.store.newId(), "gid", gid, "uid", c.uid(), "content", content,
                    "star", c.dbl("star", 0), "days", 0, "likes", 0,
                    "device", c.num("is_show_device", 0) == 1 ? c.str("device_name", "") : "",
                    "play_minutes", c.num("is_play_time", 0) == 1 ? c.store.playMinutes.getOrDefault(Store.pair(c.uid(), gid), 0L) : 0);
            c.store.comments.add(0, cm);
            return Reply.ok(Views.comment(c, cm), "Comment posted");
        });
        r.auth("comment/Comment/editComment", c -> {
            JsonObject cm = requireComment(c, c.id("id"));
            if (Json.lng(cm, "uid", 0) != c.uid()) {
                throw ApiError.failed("You can only edit your own comment");
            }
            cm.addProperty("content", c.str("content", Json.str(cm, "content", "")));
            if (c.has("star")) {
                cm.addProperty("star", c.dbl("star", Json.dbl(cm, "star", 0)));
            }
            cm.addProperty("edited", System.currentTimeMillis() / 1000);
            return Reply.ok(Views.comment(c, cm), "Comment updated");
        });
        r.auth("comment/Comment/delComment", c -> {
            JsonObject cm = requireComment(c, c.id("id"));
            if (Json.lng(cm, "uid", 0) != c.uid()) {
                throw ApiError.failed("You can only delete your own comment");
            }
            c.store.comments.remove(cm);
            c.store.replies.removeIf(rep -> Json.lng(rep, "cid", 0) == Json.lng(cm, "id", 0));
            return Reply.ok(null, "Comment deleted");
        });
        r.api("comment/Comment/*", c -> {
            String a = c.str("a", "");
            if (a.toLowerCase(Locale.ROOT).endsWith("good")) {
                return like(c, "c");
            }
            // Other actions are pre-checks before acting on a comment.
            JsonObject g = c.store.requireGame(c.id("fid"));
            return checkResult(c, g, myComment(c, Json.lng(g, "id", 0)));
        });
        r.api("comment/Reply/*", c -> like(c, "r"));
        r.auth("comment/Reply/checkBeforeReply", c -> {
            JsonObject cm = requireComment(c, c.id("cid"));
            return checkResult(c, c.store.requireGame(Json.lng(cm, "gid", 0)), null);
        });
        r.auth("comment/Reply/addReply", c -> {
            JsonObject cm = requireComment(c, c.id("cid"));
            String content = c.str("content", "").trim();
            if (content.isEmpty()) {
                throw ApiError.failed("Please write something");
            }
            long owner = Json.lng(cm, "uid", 0);
            if (c.store.blacklist.contains(Store.pair(owner, c.uid()))) {
                throw ApiError.failed("You cannot reply to this user");
            }
            JsonObject rep = Json.obj("id", c.store.newId(), "cid", Json.lng(cm, "id", 0), "uid", c.uid(),
                    "content", content, "to", c.lng("rid", 0), "days", 0, "likes", 0,
                    "device", c.num("is_show_device", 0) == 1 ? c.str("device_name", "") : "");
            c.store.replies.add(rep);
            // The comment's author (or the replied-to user) gets an interaction message.
            long to = owner;
            JsonObject target = c.store.reply(c.lng("rid", 0));
            if (target != null) {
                to = Json.lng(target, "uid", 0);
            }
            if (to != c.uid()) {
                c.store.interactions.add(Json.obj("id", c.store.newId(), "uid", to, "from", c.uid(), "mode", 1,
                        "cid", Json.lng(cm, "id", 0), "rid", Json.lng(rep, "id", 0), "gid", Json.lng(cm, "gid", 0),
                        "content", content, "days", 0));
            }
            return Reply.ok(Views.reply(c, rep), "Reply posted");
        });
        r.auth("comment/Reply/delReply", c -> {
            JsonObject rep = c.store.reply(c.id("id"));
            if (rep == null) {
                throw new ApiError(14004, "The reply was deleted");
            }
            if (Json.lng(rep, "uid", 0) != c.uid()) {
                throw ApiError.failed("You can only delete your own reply");
            }
            c.store.replies.remove(rep);
            return Reply.ok(null, "Reply deleted");
        });
        r.auth("comment/User/getMyCommentList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cm : c.store.comments) {
                if (Json.lng(cm, "uid", 0) == c.uid()) {
                    rows.add(myCommentRow(c, cm, "comment"));
                }
            }
            return Views.page(c, rows, c.num("limit", 10));
        });
        r.api("comment/User/*", c -> {
            long vuid = c.lng("vuid", c.uid());
            c.store.requireUserById(vuid);
            String a = c.str("a", "");
            List<JsonObject> rows = new ArrayList<>();
            int nc = 0;
            int nr = 0;
            for (JsonObject cm : c.store.comments) {
                if (Json.lng(cm, "uid", 0) == vuid) {
                    nc++;
                    if (!"getDynamicReplyList".equalsIgnoreCase(a)) {
                        rows.add(myCommentRow(c, cm, "comment"));
                    }
                }
            }
            for (JsonObject rep : c.store.replies) {
                if (Json.lng(rep, "uid", 0) == vuid) {
                    nr++;
                    if (!"getDynamicCommentList".equalsIgnoreCase(a)) {
                        JsonObject cm = c.store.comment(Json.lng(rep, "cid", 0));
                        JsonObject row = myCommentRow(c, rep, "reply");
                        row.addProperty("cid", Json.lng(rep, "cid", 0));
                        row.addProperty("rid", Json.lng(rep, "id", 0));
                        if (cm != null) {
                            row.add("game_info", Views.game(c, c.store.requireGame(Json.lng(cm, "gid", 0))));
                            row.add("father_comment_info", Json.obj("id", Json.lng(cm, "id", 0), "fid", Json.lng(cm, "gid", 0),
                                    "content", Json.str(cm, "content", ""), "state_msg", ""));
                            row.add("father_user_info", Views.user(c, c.store.users.get(Json.lng(cm, "uid", 0))));
                        }
                        rows.add(row);
                    }
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> -Json.lng(o, "addtime", 0)));
            JsonObject page = Views.page(c, rows, c.num("limit", 10));
            page.add("num", Json.obj("num_total", String.valueOf(nc + nr), "num_comment", String.valueOf(nc),
                    "num_reply", String.valueOf(nr)));
            return page;
        });
    }

    /** A comment or reply as the user's own list and dynamic pages show it (MyComment / HomeDynamicBean). */
    private static JsonObject myCommentRow(Call c, JsonObject rec, String type) {
        long id = Json.lng(rec, "id", 0);
        JsonObject cm = "comment".equals(type) ? rec : c.store.comment(Json.lng(rec, "cid", 0));
        long gid = Json.lng(cm, "gid", 0);
        JsonObject g = c.store.game(gid);
        long time = c.store.time(rec, "days");
        return Json.obj("id", id, "pid", 1, "fid", gid, "content", Json.str(rec, "content", ""), "addtime", time,
                "edittime", Json.lng(rec, "edited", 0), "istop", false,
                "is_good", Views.liked(c, ("comment".equals(type) ? "c" : "r") + id),
                "device_name", Json.str(rec, "device", ""),
                "good_num", String.valueOf(Views.likes(c, rec, "comment".equals(type) ? "c" : "r")),
                "reply_num", "comment".equals(type) ? Views.repliesOf(c, id).size() : 0,
                "star", Json.dbl(rec, "star", 0), "state", true, "state_private", "0", "state_msg", "",
                "play_time", Json.lng(rec, "play_minutes", 0) * 60, "play_time_str", minutes(Json.lng(rec, "play_minutes", 0)),
                "game_info", g == null ? null : Views.game(c, g),
                "user_info", Views.userItem(c, c.store.users.get(Json.lng(rec, "uid", 0))),
                "cursor", String.valueOf(time), "cursor_str", String.valueOf(time), "dynamic_type", type,
                "pub_game_status", 0);
    }

    // ---- firms --------------------------------------------------------------------------------

    private static void firms(Router r) {
        r.cdn("/cdn/manufacturer/{firmId}/user-company-home", c -> {
            JsonObject f = c.store.firm(c.id("firmId"));
            if (f == null) {
                throw new ApiError(12021, "This studio page does not exist");
            }
            long id = Json.lng(f, "id", 0);
            List<Long> ids = firmGameIds(c, id);
            JsonObject base = Views.firm(c, f);
            base.addProperty("company_name", Json.str(f, "company_name", ""));
            base.addProperty("credit_code", Json.str(f, "credit_code", ""));
            base.addProperty("official_site", Json.str(f, "official_site", ""));
            base.addProperty("introduction", Json.str(f, "introduction", ""));
            base.addProperty("individual_type", Json.num(f, "individual_type", 1));
            base.addProperty("visitTotal", visits(c, "/index.php", "cid", id));
            base.addProperty("fansNum", Store.leftsOf(c.store.firmFollows, id).size());
            base.addProperty("visit7", visits(c, "/index.php", "cid", id));
            List<JsonObject> rec = Views.games(c, ids);
            return Json.obj("empty", ids.isEmpty(), "company", base, "recommend", rec.subList(0, Math.min(3, rec.size())),
                    "bgimg", c.url("/img/bg/firm" + id + ".png"));
        });
        r.cdn("/cdn/manufacturer/{firmId}/user-company-gameList", c -> {
            List<Long> ids = firmGameIds(c, c.id("firmId"));
            List<JsonObject> games = new ArrayList<>();
            for (long id : ids) {
                games.add(c.store.game(id));
            }
            // sort 2 by release date, otherwise by downloads.
            if (c.num("sort", 1) == 2) {
                games.sort(Comparator.comparingDouble(g -> -Json.dbl(g, "online_days", 0)));
            } else {
                games.sort(Comparator.comparingLong(g -> -Json.lng(g, "downloads", 0)));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : games) {
                rows.add(Views.game(c, g));
            }
            return Views.page(c, rows, 10);
        });
        r.api("user/companyFollow/relation", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (long id : c.ids("cids")) {
                out.add(Json.obj("cid", id, "status", c.uid() != 0 && c.store.firmFollows.contains(Store.pair(c.uid(), id))));
            }
            return out;
        });
        r.auth("user/companyFollow/*", c -> {
            long id = c.id("cid");
            if (c.store.firm(id) == null) {
                throw new ApiError(12021, "This studio page does not exist");
            }
            boolean add = "add".equalsIgnoreCase(c.str("a", ""));
            Store.toggle(c.store.firmFollows, c.uid(), id, add);
            return Reply.ok(null, add ? "Followed" : "Unfollowed");
        });
        r.auth("user/companyFollow/home", c -> followedFirms(c, c.uid()));
        r.cdn("/cdn/common/userothersgamecompanyFollowList/user-others-companyFollowList",
                c -> followedFirms(c, c.lng("vuid", c.uid())));
        r.cdn("/cdn/common/usercompanyfanslist/user-company-fansList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (long uid : Store.leftsOf(c.store.firmFollows, c.id("cid"))) {
                JsonObject u = c.store.users.get(uid);
                if (u != null) {
                    rows.add(Views.userItem(c, u));
                }
            }
            return Views.page(c, rows, 20);
        });
    }

    private static Object followedFirms(Call c, long uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (long id : Store.rightsOf(c.store.firmFollows, uid)) {
            JsonObject f = c.store.firm(id);
            if (f != null) {
                rows.add(Views.firm(c, f));
            }
        }
        return Views.page(c, rows, 20);
    }

    private static long visits(Call c, String path, String key, long id) {
        long n = 0;
        for (JsonObject t : c.store.traces) {
            JsonObject p = Json.child(t, "params");
            if (path.equals(Json.str(t, "path", "")) && String.valueOf(id).equals(Json.str(p, key, ""))) {
                n++;
            }
        }
        return n;
    }
}
