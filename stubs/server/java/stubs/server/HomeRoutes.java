/*
 * Registers handlers on a Router for the app's start-up, home feed, login, discover and search
 * calls, each as a lambda from a Call to a reply object. Handlers read the configured blocks in
 * c.store.data and the store's maps of games, categories, tags, users and codes. They shape
 * replies through the Json and Views helpers, with Views.page cutting lists into pages. A few
 * calls write back: search/submit moves the word to the head of searchWords, which globalSetting
 * and the search home then show as hot words. The code routes put a code into store.codes;
 * checkCode removes it before loginResult asks the store for a token.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Start-path and browsing routes: global config, update, level, launch page, home feed (recommend,
 * ranks, upcoming, big-data picks), login (email and phone codes, third-party), discover and
 * categories, search, uploads and other common calls.
 */
final class HomeRoutes {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private HomeRoutes() {
    }

    static void register(Router r) {
        common(r);
        home(r);
        login(r);
        discover(r);
        search(r);
    }

    // ---- common -------------------------------------------------------------------------------

    private static void common(Router r) {
        r.cdn("/cdn/common/homehomeglobalsetting/home-home-globalSetting", HomeRoutes::globalSetting);
        r.cdn("/cdn/common/apiupdatelast/api-update-last", HomeRoutes::lastUpdate);
        r.cdn("/cdn/common/homehomelaunchsetting/home-home-LaunchSetting", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : Json.list(c.store.data, "launch")) {
                JsonObject l = e.getAsJsonObject();
                String img = c.url(Json.str(l, "img", ""));
                list.add(Json.obj("b_time", c.store.time(l, "days_from"), "e_time", c.store.time(l, "days_to"),
                        "youmeng_id", Json.str(l, "youmeng_id", ""), "interface", Views.action(c, Json.child(l, "action")),
                        "lang1_img", img, "lang2_img", img, "lang3_img", img));
            }
            return Json.obj("start_info", list);
        });
        r.api("home/home/GetLevel", c -> {
            JsonObject level = Json.child(c.store.data, "level");
            String lang = c.str("lang_code", "").toLowerCase(Locale.ROOT);
            JsonObject byLang = Json.child(level, "by_lang");
            for (String k : byLang.keySet()) {
                if (lang.startsWith(k)) {
                    return Json.child(byLang, k);
                }
            }
            return Json.child(level, "default");
        });
        r.api("home/banner/List", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : Json.list(c.store.data, "banners")) {
                JsonObject b = e.getAsJsonObject();
                list.add(Json.obj("type", Json.num(b, "type", 1), "img", c.url(Json.str(b, "img", "")),
                        "interface", Views.action(c, Json.child(b, "action")), "youmeng_id", Json.str(b, "youmeng_id", ""),
                        "b_time", String.valueOf(c.store.epoch - 86400), "e_time", String.valueOf(c.store.epoch + 30 * 86400),
                        "hide_vc", ""));
            }
            return Json.obj("download", list);
        });
        r.api("home/home/PassLink", c -> {
            String content = c.str("content", "");
            JsonObject links = Json.child(c.store.data, "pass_links");
            for (String key : links.keySet()) {
                if (content.contains(key)) {
                    JsonObject g = c.store.requireGame(Json.lng(Json.child(links, key), "gid", 0));
                    long gid = Json.lng(g, "id", 0);
                    return Json.obj("id", gid, "title", Json.str(g, "title", ""), "image", Views.icon(c, "big", gid),
                            "type", 1, "content", Json.str(g, "desc", ""), "btn_enter", "Open",
                            "interface", Views.action(1, gid, Json.str(g, "title", "")));
                }
            }
            throw ApiError.failed("No shared link found");
        });
        r.api("home/home/Popup", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Json.list(c.store.data, "popups")) {
                out.add(e);
            }
            return out;
        });
        r.cdn("/cdn/common/homehomeservice/home-home-Service", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Json.list(c.store.data, "service_menus")) {
                JsonObject m = e.getAsJsonObject();
                list.add(Json.obj("img", c.url(Json.str(m, "img", "")), "title", Json.str(m, "title", ""),
                        "interface", Views.action(c, Json.child(m, "action")), "remind", 0,
                        "youmeng_id", "menu_" + list.size()));
            }
            return Json.obj("list", list);
        });
        r.cdn("/cdn/common/gametoolslist/game-tools-list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Json.list(c.store.data, "tools")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject g = c.store.game(Json.lng(t, "gid", 0));
                if (g != null) {
                    list.add(Json.obj("gid", Json.lng(g, "id", 0), "title", Json.str(g, "title", ""),
                            "icon", Views.icon(c, "game", Json.lng(g, "id", 0)), "desc", Json.str(t, "desc", ""),
                            "appinfo", Json.str(t, "appinfo", ""), "download_info", Views.download(c, g)));
                }
            }
            return Views.page(c, list, 20);
        });
        r.api("api/translate/text", c -> {
            String target = c.str("target", "en");
            List<String> out = new ArrayList<>();
            for (String part : c.str("content", "").split("\n", -1)) {
                // No translation service here: the text comes back marked with its target.
                out.add("[" + target + "] " + part);
            }
            return Json.obj("list", out);
        });
        r.auth("api/latelyPlay/importLatelyPlayByMyGame", c -> Reply.ok(null, "Imported"));
        r.api("api/upload/uploaderror", c -> keep(c, "error"));
        r.api("api/upload/uploadlog", c -> keep(c, "log"));
        r.auth("api/upload/uploadImg", c -> {
            List<String> urls = new ArrayList<>();
            for (Call.Part p : c.files) {
                urls.add(c.url(saveUpload(c, p)));
            }
            if (urls.isEmpty()) {
                throw ApiError.failed("No image received");
            }
            return Json.obj("url", urls);
        });
        r.api("user/huodong/AssignList", c -> {
            List<JsonObject> out = new ArrayList<>();
            List<Long> ids = c.ids("hdids");
            for (JsonElement e : Json.list(c.store.data, "huodong")) {
                JsonObject h = e.getAsJsonObject();
                if (ids.isEmpty() || ids.contains(Json.lng(h, "id", 0))) {
                    out.add(huodong(c, h));
                }
            }
            return out;
        });
        r.api("api/BigData/FindCard", c -> {
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject g : byStar(c, false)) {
                if (top.size() < 4) {
                    top.add(Views.game(c, g));
                }
            }
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject cat : c.store.categories.values()) {
                long id = Json.lng(cat, "id", 0);
                List<JsonObject> games = Views.games(c, inCategory(c, id, true));
                if (games.size() >= 2 && cards.size() < 3) {
                    cards.add(Json.obj("title", Json.str(cat, "title", ""), "games", games.subList(0, Math.min(4, games.size())),
                            "interface", category(c, cat), "passthrough", "cate=" + id));
                }
            }
            return Json.obj("list_1", top, "list_2", cards);
        });
        r.api("api/BigData/like", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : byStar(c, true)) {
                list.add(Views.game(c, g));
            }
            return Views.page(c, list, 10);
        });
    }

    static JsonObject huodong(Call c, JsonObject h) {
        return Json.obj("id", Json.lng(h, "id", 0), "title", Json.str(h, "title", ""), "type", Json.num(h, "type", 1),
                "hd_url", c.url(Json.str(h, "url", "")), "image", c.url(Json.str(h, "image", "")),
                "starttime", c.store.time(h, "start_days"), "endtime", c.store.time(h, "end_days"),
                "show_style", Json.num(h, "show_style", 1));
    }

    private static Object keep(Call c, String kind) {
        JsonObject u = Json.obj("kind", kind, "params", Json.tree(c.params), "uid", c.uid(),
                "time", System.currentTimeMillis() / 1000);
        if (!c.files.isEmpty()) {
            u.addProperty("file", saveUpload(c, c.files.get(0)));
        }
        c.store.uploads.add(u);
        return null;
    }

    /** Keeps an uploaded file and returns the path it is served back from. */
    static String saveUpload(Call c, Call.Part p) {
        String ext = p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')) : ".bin";
        String name = c.store.newId() + ext.toLowerCase(Locale.ROOT);
        String type = ext.equalsIgnoreCase(".png") ? "image/png"
                : ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".jpeg") ? "image/jpeg" : "application/octet-stream";
        c.store.uploads.add(Json.obj("kind", "file", "name", name, "type", type, "uid", c.uid(),
                "data", Base64.getEncoder().encodeToString(p.data)));
        return "/uploads/" + name;
    }

    private static Object globalSetting(Call c) {
        JsonObject g = Json.child(c.store.data, "global_setting").deepCopy();
        g.addProperty("h5_url", c.url(Json.str(g, "h5_url", "/h5/")));
        // The Mine tab's "Make popcorn" and "Popcorn shop" open these pages of the server.
        for (String key : new String[] {"mall_sign_url_interface", "mall_url_interface"}) {
            g.add(key, Views.action(c, Json.child(g, key)));
        }
        for (String key : new String[] {"share_text", "mini_game_share_text"}) {
            JsonObject share = Json.child(g, key);
            for (String qr : new String[] {"my_share", "game_share"}) {
                JsonObject q = Json.child(share, qr);
                if (q != null) {
                    for (String k : new String[] {"qr", "url", "newUrl"}) {
                        q.addProperty(k, c.url(Json.str(q, k, "")));
                    }
                }
            }
        }
        // Words searched on this server join the configured hot words.
        JsonArray words = Json.list(g, "search_word");
        for (String w : c.store.searchWords) {
            if (!words.contains(new com.google.gson.JsonPrimitive(w)) && words.size() < 10) {
                words.add(w);
            }
        }
        g.add("search_word", words);
        return g;
    }

    /** Offers the newest build when the caller's version code (first cdn field) is older. */
    private static Object lastUpdate(Call c) {
        JsonObject app = Json.child(c.store.data, "app");
        long latest = Json.lng(app, "latest_versioncode", 0);
        long mine = c.lng("vc", latest);
        boolean newer = latest > mine;
        return Json.obj("update", newer ? 1 : 0, "update_mode", Json.str(app, "update_mode", "0"),
                "tip_status", newer ? "1" : "0", "update_info", Json.str(app, "update_info", ""),
                "vn", Json.str(app, "latest_version", ""),
                "apk_url", c.url("/download/app/" + Json.str(app, "latest_version", "") + ".apk"),
                "apk_size", Views.size(Json.lng(app, "apk_size", 0)),
                "apk_md5", Files.md5(0, Json.lng(app, "apk_size", 0)));
    }

    // ---- home feed ----------------------------------------------------------------------------

    private static void home(Router r) {
        r.cdn("/cdn/common/homehomerecommend/home-home-Recommend", c -> {
            JsonObject home = Json.child(c.store.data, "home");
            List<JsonObject> big = new ArrayList<>();
            for (JsonElement e : Json.list(home, "bigimg")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject g = c.store.game(Json.lng(b, "gid", 0));
                if (g == null) {
                    continue;
                }
                JsonObject view = Views.game(c, g);
                big.add(Json.obj("title", Json.str(b, "title", ""), "tag", Json.str(b, "tag", ""),
                        "interface", view.get("interface"), "game", view,
                        "download_num_int", Json.lng(g, "downloads", 0), "comment_num_int", commentCount(c, Json.lng(g, "id", 0)),
                        "appointment_num_int", Json.lng(g, "appointments", 0)));
            }
            JsonObject bottom = Json.child(home, "bottom");
            return Json.obj("bigimg", big, "recommend", wrapGames(c, Json.list(home, "recommend")),
                    "add_list", wrapGames(c, Json.list(home, "add_list")),
                    "bottom", Json.obj("img", c.url(Json.str(bottom, "img", "")),
                            "interface", Views.action(c, Json.child(bottom, "action"))));
        });
        r.api("home/home/BigDataRecommend", c -> {
            JsonObject home = Json.child(c.store.data, "home");
            List<Long> ids = new ArrayList<>();
            long uid = c.uid();
            for (JsonElement e : Json.list(home, "bigdata")) {
                // Games the user already has are not recommended again.
                if (uid == 0 || !c.store.myGames.contains(Store.pair(uid, e.getAsLong()))) {
                    ids.add(e.getAsLong());
                }
            }
            return Json.obj("list", Views.games(c, ids), "max_item_size", Json.num(home, "bigdata_max_item_size", 3),
                    "retain_num", Json.num(home, "bigdata_retain_num", 1));
        });
        r.cdn("/cdn/common/homehomerankmenu/home-home-RankMenu", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Json.list(c.store.data, "rank_menu")) {
                JsonObject m = e.getAsJsonObject();
                int id = Json.num(m, "id", 0);
                list.add(Json.obj("id", id, "title", Json.str(m, "title", ""), "kind", 0, "type", id,
                        "interface", Views.action(5, id, Json.str(m, "title", "")), "desc", Json.str(m, "desc", ""), "sort", 1));
            }
            return Json.obj("list", list);
        });
        r.cdn("/cdn/common/homehomerankhot/home-home-RankHot", c -> rank(c, released(c,
                Comparator.comparingLong((JsonObject g) -> -Json.lng(g, "downloads", 0)))));
        r.cdn("/cdn/common/homehomeranktrend/home-home-RankTrend", c -> rank(c, released(c,
                Comparator.comparingDouble((JsonObject g) -> -Json.lng(g, "downloads", 0)
                        / Math.max(7.0, -Json.dbl(g, "online_days", 0))))));
        r.cdn("/cdn/common/homehomerankreserve/home-home-RankReserve", c -> {
            List<JsonObject> upcoming = new ArrayList<>();
            for (JsonObject g : c.store.games.values()) {
                if (isReservable(g)) {
                    upcoming.add(g);
                }
            }
            // sort 2 lists by release date; any other value by reservation count.
            if (c.num("sort", 1) == 2) {
                upcoming.sort(Comparator.comparingDouble(g -> Json.dbl(g, "online_days", 0)));
            } else {
                upcoming.sort(Comparator.comparingLong(g -> -reservations(c, g)));
            }
            return rank(c, upcoming);
        });
        r.cdn("/cdn/common/homehomeupcoming/home-home-Upcoming", HomeRoutes::upcoming);
    }

    static boolean isReservable(JsonObject g) {
        int s = Json.num(g, "status", 1);
        return s == 4 || s == 104;
    }

    static long reservations(Call c, JsonObject g) {
        long gid = Json.lng(g, "id", 0);
        long n = Json.lng(g, "appointments", 0);
        for (String k : c.store.appointments.keySet()) {
            if (k.endsWith(":" + gid)) {
                n++;
            }
        }
        return n;
    }

    static long commentCount(Call c, long gid) {
        long n = 0;
        for (JsonObject cm : c.store.comments) {
            if (Json.lng(cm, "gid", 0) == gid) {
                n++;
            }
        }
        return n;
    }

    private static List<JsonObject> wrapGames(Call c, JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject g = c.store.game(e.getAsLong());
            if (g != null) {
                out.add(Json.obj("game", Views.game(c, g)));
            }
        }
        return out;
    }

    private static List<JsonObject> released(Call c, Comparator<JsonObject> order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : c.store.games.values()) {
            if (Json.num(g, "status", 1) == 1 && !Views.isMini(g)) {
                out.add(g);
            }
        }
        out.sort(order);
        return out;
    }

    private static Object rank(Call c, List<JsonObject> games) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : games) {
            rows.add(Views.game(c, g));
        }
        JsonObject page = Views.page(c, rows, 10);
        page.add("bottom", Json.obj("title", "See all categories", "icon", c.url("/img/nav/cate.png"),
                "interface", Views.action(8, 0, "Categories")));
        return page;
    }

    /**
     * Games released within the last two weeks or due within two months, grouped per day; the
     * group's "content" is the day's note from the data, if any.
     */
    private static Object upcoming(Call c) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject g : c.store.games.values()) {
            double d = Json.dbl(g, "online_days", 0);
            if (d >= -14 && d <= 60 && !Views.isMini(g)) {
                games.add(g);
            }
        }
        games.sort(Comparator.comparingDouble(g -> Json.dbl(g, "online_days", 0)));
        JsonObject notes = Json.child(c.store.data, "coming_notes");
        Map<Long, List<JsonObject>> days = new LinkedHashMap<>();
        for (JsonObject g : games) {
            long time = c.store.time(g, "online_days");
            long day = Math.floorDiv(time, 86400);
            String note = Json.str(notes, String.valueOf(Json.lng(g, "id", 0)), "");
            days.computeIfAbsent(day, k -> new ArrayList<>())
                    .add(Json.obj("time", time, "content", note, "game", Views.game(c, g)));
        }
        return Json.obj("list", new ArrayList<>(days.values()));
    }

    private static List<JsonObject> byStar(Call c, boolean skipOwned) {
        List<JsonObject> out = new ArrayList<>();
        long uid = c.uid();
        for (JsonObject g : c.store.games.values()) {
            if (Json.num(g, "status", 1) != 1) {
                continue;
            }
            if (skipOwned && uid != 0 && c.store.myGames.contains(Store.pair(uid, Json.lng(g, "id", 0)))) {
                continue;
            }
            out.add(g);
        }
        out.sort(Comparator.comparingDouble(g -> -Json.dbl(g, "star", 0)));
        return out;
    }

    // ---- login --------------------------------------------------------------------------------

    private static void login(Router r) {
        r.api("user/login/getEmailCode", c -> {
            String email = c.str("email", "").trim();
            if (!EMAIL.matcher(email).matches()) {
                throw ApiError.failed("Please enter a valid email address");
            }
            c.store.codes.put(email.toLowerCase(Locale.ROOT), c.store.newCode());
            return Reply.ok(null, "The code was sent to " + email);
        });
        r.api("user/login/verifyEmailCode", c -> {
            String email = c.str("email", "").trim().toLowerCase(Locale.ROOT);
            checkCode(c, email, c.str("code", ""));
            JsonObject u = c.store.userByField("email", email);
            if (u == null) {
                u = c.store.createUser("email", email);
            }
            return loginResult(c, u);
        });
        r.api("user/login/getMobileCode", c -> {
            String mobile = c.str("mobile", "").trim();
            if (!mobile.matches("\\d{5,15}")) {
                throw ApiError.failed("Please enter a valid phone number");
            }
            c.store.codes.put(area(c) + " " + mobile, c.store.newCode());
            return Reply.ok(null, "The code was sent");
        });
        r.api("user/login/verifyMobileCode", c -> {
            String area = area(c);
            String mobile = c.str("mobile", "").trim();
            checkCode(c, area + " " + mobile, c.str("code", ""));
            JsonObject u = null;
            for (JsonObject x : c.store.users.values()) {
                if (mobile.equals(Json.str(x, "mobile", "")) && area.equals(Json.str(x, "area", ""))) {
                    u = x;
                }
            }
            if (u == null) {
                u = c.store.createUser("mobile", mobile);
                u.addProperty("area", area);
            }
            return loginResult(c, u);
        });
        r.api("user/login/out", c -> {
            String token = c.str("token");
            if (token != null) {
                c.store.tokens.remove(token);
            }
            return Reply.ok(null, "Logged out");
        });
        r.api("user/third/login", c -> {
            // A stand-in cannot check a provider's token; the token names the account instead.
            String id = c.any("openid", "idToken");
            if (id == null) {
                throw ApiError.failed("Missing account token");
            }
            String key = c.str("regType", "0") + ":" + id;
            JsonObject u = c.store.userByField("third", key);
            if (u == null) {
                u = c.store.createUser("third", key);
            }
            return loginResult(c, u);
        });
        r.cdn("/cdn/common/userphoneregions/user-phone-regions", c -> Json.obj("list", areaCodes(c)));
        // WeChat's OAuth token endpoint (a sign-in service, not the app's backend): the code WeChat
        // handed the app becomes an account id and an access token.
        r.path("/sns/oauth2/access_token", c -> {
            // Unlike WeChat's token endpoint, which also checks appid, secret and grant_type and
            // answers with refresh_token and scope, this handler reads only code. It accepts any
            // non-empty code and builds the openid and access_token from it, so the same code
            // always yields the same account.
            String code = c.str("code", "");
            if (code.isEmpty()) {
                return Raw.json(Json.obj("errcode", 40029, "errmsg", "invalid code").toString());
            }
            return Raw.json(Json.obj("openid", "wx-" + code, "access_token", "token-" + code, "expires_in", 7200).toString());
        });
    }

    /** The app sends an area code as digits ("1"); accounts keep it with its plus ("+1"). */
    private static String area(Call c) {
        return "+" + c.str("area", "").trim().replace("+", "");
    }

    static List<JsonObject> areaCodes(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.list(c.store.data, "area_codes")) {
            JsonObject a = e.getAsJsonObject();
            out.add(Json.obj("id", Json.num(a, "id", 0), "name", Json.str(a, "name", ""),
                    "area_code", Json.str(a, "area_code", "").replace("+", ""), "abbr", Json.str(a, "abbr", "")));
        }
        return out;
    }

    /** A code is good once: it must be the one last issued for the account. */
    static void checkCode(Call c, String account, String code) {
        String issued = c.store.codes.get(account);
        if (issued == null || !issued.equals(code.trim())) {
            throw ApiError.failed("Wrong or expired verification code");
        }
        c.store.codes.remove(account);
    }

    private static Object loginResult(Call c, JsonObject u) {
        String token = c.store.login(Json.lng(u, "uid", 0));
        boolean hasMobile = !Json.str(u, "mobile", "").isEmpty();
        return Reply.ok(Json.obj("user", Views.self(c, u, token), "bindMobileForce", false, "bindMobile", !hasMobile),
                "Logged in");
    }

    // ---- discover -----------------------------------------------------------------------------

    static JsonObject category(Call c, JsonObject cat) {
        long id = Json.lng(cat, "id", 0);
        JsonObject a = Views.action(2, id, Json.str(cat, "title", ""));
        a.add("ext", Json.obj("id", id, "rank_num", 0, "cateType", 0));
        return a;
    }

    /** Released games of a category, or of a tag when byTag; best rated first. */
    static List<Long> inCategory(Call c, long id, boolean releasedOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : c.store.games.values()) {
            boolean in = false;
            for (JsonElement e : Json.list(g, "categories")) {
                in |= e.getAsLong() == id;
            }
            for (JsonElement e : Json.list(g, "tags")) {
                in |= e.getAsLong() == id;
            }
            if (in && (!releasedOnly || Json.num(g, "status", 1) == 1)) {
                out.add(g);
            }
        }
        out.sort(Comparator.comparingDouble(g -> -Json.dbl(g, "star", 0)));
        List<Long> ids = new ArrayList<>();
        for (JsonObject g : out) {
            ids.add(Json.lng(g, "id", 0));
        }
        return ids;
    }

    private static JsonObject commonInfo(Call c, String title, String icon, JsonObject action) {
        return Json.obj("title", title, "icon", c.url(icon), "youmeng_id", "", "interface", action);
    }

    private static List<JsonObject> discoverBanner(Call c) {
        List<JsonObject> banner = new ArrayList<>();
        for (JsonElement e : Json.list(Json.child(c.store.data, "discover"), "banner")) {
            JsonObject b = e.getAsJsonObject();
            banner.add(commonInfo(c, Json.str(b, "title", ""), Json.str(b, "icon", ""), Views.action(c, Json.child(b, "action"))));
        }
        return banner;
    }

    private static void discover(Router r) {
        r.cdn("/cdn/catlist/{cid}/api-find-cateGameList", c -> {
            List<JsonObject> rows = Views.games(c, inCategory(c, c.id("cid"), false));
            return Views.page(c, rows, 10);
        });
        r.cdn("/cdn/catlist/{cid}/api-find-cateCustomize", c -> {
            long cid = c.id("cid");
            List<JsonObject> nav = new ArrayList<>();
            for (JsonObject cat : c.store.categories.values()) {
                nav.add(Json.obj("interface", category(c, cat), "id", String.valueOf(Json.lng(cat, "id", 0)),
                        "jumpType", 0, "title", Json.str(cat, "title", "")));
            }
            List<JsonObject> games = Views.games(c, inCategory(c, cid, true));
            List<JsonObject> cards = new ArrayList<>();
            JsonObject cat = c.store.categories.get(cid);
            String title = cat == null ? Json.str(c.store.tags.get(cid), "title", "") : Json.str(cat, "title", "");
            // The page opens on a banner (type 1): the category's top games, or the discover
            // banner where the category has none.
            cards.add(Json.obj("title", title, "type", "1", "youmeng_id", "cate_banner_" + cid,
                    "list", games.isEmpty() ? discoverBanner(c) : games.subList(0, Math.min(3, games.size()))));
            cards.add(Json.obj("title", "Top rated " + title, "type", "4", "icon", c.url("/img/card/" + cid + ".png"),
                    "youmeng_id", "cate_" + cid, "list", games.subList(0, Math.min(6, games.size())),
                    "list2", games.size() > 6 ? games.subList(6, games.size()) : new ArrayList<>(),
                    "card", Json.obj("title", "More", "interface", Views.action(2, cid, title))));
            return Json.obj("nav", nav, "list", cards);
        });
        r.cdn("/cdn/common/apifindcateall/api-find-cateAll", c -> {
            List<JsonObject> groups = new ArrayList<>();
            groups.add(group(c, 1, "Categories", c.store.categories.values()));
            groups.add(group(c, 2, "Tags", c.store.tags.values()));
            return Json.obj("list", groups);
        });
        r.api("api/find/cateGameFind", c -> {
            List<Long> ids = new ArrayList<>();
            String cate = c.any("cate_id", "cid", "cateId", "id", "cateIds");
            String tag = c.any("tag_id", "tagId", "tag");
            for (JsonObject g : c.store.games.values()) {
                boolean ok = true;
                if (cate != null) {
                    // The category page sends its ids comma-separated: a game in any of them matches.
                    ok = false;
                    for (String one : cate.split(",")) {
                        ok |= Json.list(g, "categories").contains(new com.google.gson.JsonPrimitive(number(one)));
                    }
                }
                if (ok && c.has("state")) {
                    // Filter states: 1 released, 2 coming soon (reservable), 3 any other.
                    String state = Json.num(g, "status", 1) == 1 ? "1" : isReservable(g) ? "2" : "3";
                    ok = java.util.Arrays.asList(c.str("state").split(",")).contains(state);
                }
                if (ok && tag != null) {
                    ok = Json.list(g, "tags").contains(new com.google.gson.JsonPrimitive(number(tag)));
                }
                if (ok && c.has("server")) {
                    ok = Json.str(g, "server", "").equalsIgnoreCase(c.str("server"));
                }
                if (ok) {
                    ids.add(Json.lng(g, "id", 0));
                }
            }
            return Views.page(c, Views.games(c, ids), 10);
        });
        r.cdn("/cdn/common/apifindhome/api-find-home", c -> {
            JsonObject d = Json.child(c.store.data, "discover");
            List<JsonObject> banner = discoverBanner(c);
            List<JsonObject> base = new ArrayList<>();
            for (JsonElement e : Json.list(d, "base_nav")) {
                JsonObject b = e.getAsJsonObject();
                base.add(commonInfo(c, Json.str(b, "title", ""), Json.str(b, "icon", ""), Views.action(c, Json.child(b, "action"))));
            }
            List<JsonObject> cate = new ArrayList<>();
            for (JsonObject cat : c.store.categories.values()) {
                cate.add(commonInfo(c, Json.str(cat, "title", ""), "/img/cate/" + Json.lng(cat, "id", 0) + ".png", category(c, cat)));
            }
            List<JsonObject> cards = new ArrayList<>();
            for (JsonElement e : Json.list(d, "cards")) {
                JsonObject card = e.getAsJsonObject();
                long id = card.has("tag") ? Json.lng(card, "tag", 0) : Json.lng(card, "category", 0);
                List<JsonObject> games = Views.games(c, inCategory(c, id, true));
                cards.add(Json.obj("title", Json.str(card, "title", ""), "type", Json.str(card, "type", "1"),
                        "icon", c.url("/img/card/" + id + ".png"),
                        // Big-data cards (type 5) are told apart by their id: the app fills them from its cache.
                        "youmeng_id", card.has("youmeng_id") ? Json.str(card, "youmeng_id", "") : "find_" + id,
                        "list", games.subList(0, Math.min(4, games.size())), "list2", new JsonArray(),
                        // A big-data card's "More" is the guess-you-like page (action 14) of the card.
                        "card", Json.obj("title", "More", "interface", card.has("youmeng_id")
                                ? Views.action(14, Json.str(card, "youmeng_id", ""), Json.str(card, "title", ""))
                                : Views.action(2, id, Json.str(card, "title", "")))));
            }
            return Json.obj("banner", banner, "baseNav", base, "cateNav", cate, "cardList", cards);
        });
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            throw ApiError.failed("Not a number: " + s);
        }
    }

    private static JsonObject group(Call c, int id, String title, java.util.Collection<JsonObject> items) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject it : items) {
            list.add(Json.obj("id", Json.num(it, "id", 0), "title", Json.str(it, "title", ""), "icon", 0));
        }
        return Json.obj("sideInfo", Json.obj("id", id, "title", title, "icon", c.url("/img/side/" + id + ".png"),
                "cateNum", list.size(), "clickIcon", c.url("/img/side/" + id + "_on.png")), "list", list);
    }

    // ---- search -------------------------------------------------------------------------------

    /** Whether a game answers a search word: title, package, studio, category or tag name. */
    static boolean matches(Call c, JsonObject g, String word) {
        String w = word.toLowerCase(Locale.ROOT).trim();
        if (w.isEmpty()) {
            return false;
        }
        if (Json.str(g, "title", "").toLowerCase(Locale.ROOT).contains(w)
                || Json.str(g, "package", "").toLowerCase(Locale.ROOT).contains(w)) {
            return true;
        }
        JsonObject firm = c.store.firm(Json.lng(g, "firm", 0));
        if (firm != null && Json.str(firm, "name", "").toLowerCase(Locale.ROOT).contains(w)) {
            return true;
        }
        for (JsonElement e : Json.list(g, "categories")) {
            if (Json.str(c.store.categories.get(e.getAsLong()), "title", "").equalsIgnoreCase(w)) {
                return true;
            }
        }
        for (JsonElement e : Json.list(g, "tags")) {
            if (Json.str(c.store.tags.get(e.getAsLong()), "title", "").equalsIgnoreCase(w)) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> searchGames(Call c, String word) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject g : c.store.games.values()) {
            if (matches(c, g, word)) {
                hits.add(g);
            }
        }
        // Titles that start with the word come first, then by downloads.
        String w = word.toLowerCase(Locale.ROOT).trim();
        hits.sort(Comparator.comparing((JsonObject g) -> !Json.str(g, "title", "").toLowerCase(Locale.ROOT).startsWith(w))
                .thenComparingLong(g -> -Json.lng(g, "downloads", 0)));
        return hits;
    }

    private static JsonObject keyWord(Call c, String word, boolean hot) {
        return Json.obj("title", word, "icon", "", "interface", Json.obj("type", 99, "route", "/app/search?word=" + word,
                "id", "0", "title", word), "hot", hot, "up", false, "passthrough", "word=" + word, "server", "");
    }

    private static void search(Router r) {
        r.api("api/game/search", c -> {
            String word = c.str("word", "");
            List<JsonObject> hits = searchGames(c, word);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : hits) {
                rows.add(Views.game(c, g));
            }
            JsonObject page = Views.page(c, rows, 10);
            List<JsonObject> cates = new ArrayList<>();
            for (JsonObject cat : c.store.categories.values()) {
                if (Json.str(cat, "title", "").toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT).trim())
                        && !word.trim().isEmpty()) {
                    long id = Json.lng(cat, "id", 0);
                    cates.add(Json.obj("title", Json.str(cat, "title", ""), "icon", c.url("/img/cate/" + id + ".png"),
                            "nums", inCategory(c, id, false).size(), "interface", category(c, cat)));
                }
            }
            page.add("cate_list", Json.arr(cates));
            // Nothing found: type 2 and a few well-rated games to try instead (type 1 is the app's
            // blocked-word answer, which empties the page).
            page.addProperty("type", hits.isEmpty() ? 2 : 0);
            List<JsonObject> rec = new ArrayList<>();
            if (hits.isEmpty()) {
                for (JsonObject g : byStar(c, false)) {
                    if (rec.size() < 6) {
                        rec.add(Views.game(c, g));
                    }
                }
            }
            page.add("recommend_list", Json.arr(rec));
            page.add("like_list", new JsonArray());
            page.add("analyze", Json.arr(List.of(word.trim().split("\\s+"))));
            return page;
        });
        r.api("api/user/search", c -> {
            String w = c.str("word", "").toLowerCase(Locale.ROOT).trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : c.store.users.values()) {
                if (!w.isEmpty() && (Json.str(u, "nickname", "").toLowerCase(Locale.ROOT).contains(w)
                        || String.valueOf(Json.lng(u, "uid", 0)).equals(w))) {
                    rows.add(Views.userItem(c, u));
                }
            }
            JsonObject page = Views.page(c, rows, 10);
            page.addProperty("type", rows.isEmpty() ? 2 : 0);
            page.add("recommend_list", new JsonArray());
            return page;
        });
        r.api("api/manufacturer/search", c -> {
            String w = c.str("word", "").toLowerCase(Locale.ROOT).trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : c.store.firms.values()) {
                if (!w.isEmpty() && Json.str(f, "name", "").toLowerCase(Locale.ROOT).contains(w)) {
                    JsonObject o = Views.firm(c, f);
                    o.add("games", Json.arr(Views.games(c, GameRoutes.firmGameIds(c, Json.lng(f, "id", 0))).subList(0,
                            Math.min(3, GameRoutes.firmGameIds(c, Json.lng(f, "id", 0)).size()))));
                    rows.add(o);
                }
            }
            return Views.page(c, rows, 10);
        });
        r.api("api/search/submit", c -> {
            String word = c.str("word", "").trim();
            if (!word.isEmpty()) {
                c.store.searchWords.remove(word);
                c.store.searchWords.add(0, word);
            }
            return null;
        });
        r.api("api/BigData/searchFind", c -> {
            JsonObject s = Json.child(c.store.data, "search");
            List<List<JsonObject>> groups = new ArrayList<>();
            for (JsonElement e : Json.list(s, "discover")) {
                List<JsonObject> g = new ArrayList<>();
                for (JsonElement w : e.getAsJsonArray()) {
                    g.add(keyWord(c, w.getAsString(), false));
                }
                groups.add(g);
            }
            // One group per page, cycling, as the "change a batch" button expects.
            int page = Math.max(1, c.num("page", 1));
            List<List<JsonObject>> one = new ArrayList<>();
            if (!groups.isEmpty()) {
                one.add(groups.get((page - 1) % groups.size()));
            }
            return Json.obj("list", one);
        });
        r.api("api/game/suggest", c -> {
            String word = c.str("word", "");
            List<JsonObject> hits = searchGames(c, word);
            List<JsonObject> related = new ArrayList<>();
            for (JsonObject g : hits) {
                related.add(Json.obj("name", Json.str(g, "title", ""), "passthrough", "gid=" + Json.lng(g, "id", 0)));
            }
            return Json.obj("first_game", hits.isEmpty() ? null : Views.game(c, hits.get(0)), "list_new", related);
        });
        r.cdn("/cdn/common/apisearchhome/api-search-home", c -> {
            JsonObject s = Json.child(c.store.data, "search");
            List<JsonObject> hots = new ArrayList<>();
            for (String w : c.store.searchWords) {
                hots.add(keyWord(c, w, true));
            }
            for (JsonElement e : Json.list(s, "hot")) {
                if (hots.size() < 10 && !c.store.searchWords.contains(e.getAsString())) {
                    hots.add(keyWord(c, e.getAsString(), hots.size() < 3));
                }
            }
            List<List<JsonObject>> discover = new ArrayList<>();
            for (JsonElement e : Json.list(s, "discover")) {
                List<JsonObject> g = new ArrayList<>();
                for (JsonElement w : e.getAsJsonArray()) {
                    g.add(keyWord(c, w.getAsString(), false));
                }
                discover.add(g);
            }
            List<JsonObject> minis = new ArrayList<>();
            for (JsonObject g : c.store.games.values()) {
                if (Views.isMini(g)) {
                    long gid = Json.lng(g, "id", 0);
                    List<String> cate = new ArrayList<>();
                    for (JsonElement e : Json.list(g, "categories")) {
                        cate.add(Json.str(c.store.categories.get(e.getAsLong()), "title", ""));
                    }
                    List<String> tag = new ArrayList<>();
                    for (JsonElement e : Json.list(g, "tags")) {
                        tag.add(Json.str(c.store.tags.get(e.getAsLong()), "title", ""));
                    }
                    minis.add(Json.obj("title", Json.str(g, "title", ""), "icon", Views.icon(c, "game", gid),
                            "interface", Views.action(16, gid, Json.str(g, "title", "")), "tag", tag, "cate", cate));
                }
            }
            List<JsonObject> tags = new ArrayList<>();
            for (JsonElement e : Json.list(s, "tags")) {
                JsonObject t = c.store.tags.get(e.getAsLong());
                if (t != null) {
                    tags.add(Views.tag(c, t));
                }
            }
            return Json.obj("list_top", hots, "list", discover, "list_mini_game_top", minis, "list_tags", tags);
        });
    }
}
