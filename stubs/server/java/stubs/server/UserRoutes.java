package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Account routes: profile and its edits, user home and relations (follows, fans, blacklist),
 * collections, my games, settings, devices, real name and binding, SDK tokens; messages; feedback
 * and reports; popcorn points; payment, orders and refunds.
 */
final class UserRoutes {

    private UserRoutes() {
    }

    static void register(Router r) {
        profile(r);
        relations(r);
        collections(r);
        settings(r);
        messages(r);
        feedback(r);
        popcorn(r);
        orders(r);
        sdk(r);
    }

    // ---- profile ------------------------------------------------------------------------------

    private static JsonObject homeInfo(Call c, JsonObject u) {
        long uid = Json.lng(u, "uid", 0);
        long likes = 0;
        for (JsonObject cm : c.store.comments) {
            if (Json.lng(cm, "uid", 0) == uid) {
                likes += Views.likes(c, cm, "c");
            }
        }
        long visits = 0;
        for (JsonObject t : c.store.traces) {
            if (String.valueOf(uid).equals(Json.str(Json.child(t, "params"), "vuid", ""))) {
                visits++;
            }
        }
        JsonObject s = c.store.settingsOf(uid);
        JsonObject region = Views.region(c, Json.str(u, "region", ""));
        return Json.obj("user", Views.user(c, u), "location", region == null ? "" : Json.str(region, "name", ""),
                "othersListPublic", Json.bool(s, "others_list_public", true),
                "num", Json.obj("visit", visits, "visit7", visits, "good", likes,
                        "follow", Store.rightsOf(c.store.follows, uid).size(), "fans", Store.leftsOf(c.store.follows, uid).size()));
    }

    private static JsonObject aboutInfo(Call c, JsonObject u) {
        long uid = Json.lng(u, "uid", 0);
        JsonObject s = c.store.settingsOf(uid);
        boolean self = uid == c.uid();
        long minutes = 0;
        for (Map.Entry<String, Long> e : c.store.playMinutes.entrySet()) {
            if (e.getKey().startsWith(uid + ":")) {
                minutes += e.getValue();
            }
        }
        JsonObject region = Views.region(c, Json.str(u, "region", ""));
        return Json.obj("user", Json.obj("regTime", regTime(c, u),
                        "sex", self || Json.bool(s, "sex_public", true) ? Json.num(u, "sex", 0) : 0,
                        "region", self || Json.bool(s, "region_public", true) ? (region == null ? "" : Json.str(region, "name", "")) : ""),
                "game", Json.obj("num", String.valueOf(Store.rightsOf(c.store.myGames, uid).size()), "time", GameRoutes.minutes(minutes)));
    }

    private static long regTime(Call c, JsonObject u) {
        return u.has("reg_time") ? Json.lng(u, "reg_time", 0) : c.store.time(u, "reg_days");
    }

    private static JsonObject target(Call c) {
        return c.store.requireUserById(c.lng("vuid", c.uid()));
    }

    /** Follow and fan lists of someone else are hidden when that user turned them private. */
    private static void checkListsPublic(Call c, long uid) {
        if (uid != c.uid() && !Json.bool(c.store.settingsOf(uid), "others_list_public", true)) {
            throw ApiError.failed("This user keeps the list private");
        }
    }

    private static Object userPage(Call c, List<Long> uids) {
        List<JsonObject> rows = new ArrayList<>();
        for (long id : uids) {
            JsonObject u = c.store.users.get(id);
            if (u != null) {
                rows.add(Views.userItem(c, u));
            }
        }
        return Views.page(c, rows, 20);
    }

    private static void profile(Router r) {
        r.auth("user/user/info", c -> Views.self(c, c.requireUser(), c.str("token")));
        r.auth("user/user/editInfo", c -> {
            JsonObject o = Views.self(c, c.requireUser(), c.str("token"));
            o.addProperty("showIdcardEntry", true);
            // 1 lets the app open each editor (2 is under review, 3 shows the rule instead).
            for (String status : new String[] {"nicknameStatus", "signatureStatus", "avatarStatus", "bgimgStatus"}) {
                o.addProperty(status, 1);
            }
            return o;
        });
        r.auth("user/my/home", c -> homeInfo(c, c.requireUser()));
        r.auth("user/my/about", c -> aboutInfo(c, c.requireUser()));
        r.cdn("/cdn/common/userotherpagehome/user-otherPage-home", c -> homeInfo(c, target(c)));
        r.cdn("/cdn/common/userotherpageabout/user-otherPage-about", c -> aboutInfo(c, target(c)));
        r.auth("user/setAvatar/home", c -> image(c, "avatar"));
        r.auth("user/setBgimg/home", c -> image(c, "bgimg"));
        r.auth("user/setSignature/home", c -> {
            String s = c.str("signature", "").trim();
            if (s.length() > 100) {
                throw ApiError.failed("The signature is too long");
            }
            c.requireUser().addProperty("signature", s);
            return Reply.ok(null, "Saved");
        });
        r.auth("user/setNickname/home", c -> {
            String n = c.str("nickname", "").trim();
            if (n.isEmpty() || n.length() > 20) {
                throw ApiError.failed("A nickname has 1 to 20 characters");
            }
            for (JsonObject u : c.store.users.values()) {
                if (n.equalsIgnoreCase(Json.str(u, "nickname", "")) && Json.lng(u, "uid", 0) != c.uid()) {
                    throw ApiError.failed("This nickname is taken");
                }
            }
            c.requireUser().addProperty("nickname", n);
            return Reply.ok(null, "Saved");
        });
        r.auth("user/setUser/sex", c -> {
            int sex = c.num("sex", -1);
            if (sex < 0 || sex > 2) {
                throw ApiError.failed("Unknown value");
            }
            c.requireUser().addProperty("sex", sex);
            return Reply.ok(null, "Saved");
        });
        r.auth("user/setUser/birthday", c -> {
            String b = c.str("birthday", "");
            try {
                if (LocalDate.parse(b).isAfter(LocalDate.now())) {
                    throw ApiError.failed("The birthday is in the future");
                }
            } catch (java.time.format.DateTimeParseException e) {
                throw ApiError.failed("Use the form yyyy-mm-dd");
            }
            c.requireUser().addProperty("birthday", b);
            return Reply.ok(null, "Saved");
        });
        r.auth("user/setUser/region", c -> {
            long id = c.id("id");
            for (JsonElement e : Json.list(c.store.data, "area_codes")) {
                JsonObject a = e.getAsJsonObject();
                if (Json.lng(a, "id", 0) == id) {
                    c.requireUser().addProperty("region", Json.str(a, "abbr", ""));
                    return Reply.ok(null, "Saved");
                }
            }
            throw ApiError.failed("Unknown region");
        });
    }

    /** Avatar and background uploads: the image is kept and served back under /uploads/. */
    private static Object image(Call c, String field) {
        if (c.files.isEmpty()) {
            throw ApiError.failed("No image received");
        }
        String path = HomeRoutes.saveUpload(c, c.files.get(0));
        c.requireUser().addProperty(field + "_upload", path);
        return Reply.ok(Json.obj("url", c.url(path)), "Saved");
    }

    // ---- relations ----------------------------------------------------------------------------

    private static JsonObject relation(Call c, long vuid) {
        long uid = c.uid();
        boolean a = c.store.follows.contains(Store.pair(uid, vuid));
        boolean b = c.store.follows.contains(Store.pair(vuid, uid));
        boolean mine = c.store.blacklist.contains(Store.pair(uid, vuid));
        boolean theirs = c.store.blacklist.contains(Store.pair(vuid, uid));
        // The app's codes for both: 1 none, 2 from me, 3 towards me, 4 both ways.
        return Json.obj("blacklist", mine && theirs ? 4 : mine ? 2 : theirs ? 3 : 1,
                "follow", a && b ? 4 : a ? 2 : b ? 3 : 1);
    }

    private static void relations(Router r) {
        r.auth("user/follow/*", c -> {
            long vuid = c.id("vuid");
            c.store.requireUserById(vuid);
            if (vuid == c.uid()) {
                throw ApiError.failed("You cannot follow yourself");
            }
            boolean add = "add".equalsIgnoreCase(c.str("a", ""));
            if (add && c.store.blacklist.contains(Store.pair(vuid, c.uid()))) {
                throw ApiError.failed("You cannot follow this user");
            }
            Store.toggle(c.store.follows, c.uid(), vuid, add);
            if (add) {
                c.store.interactions.add(Json.obj("id", c.store.newId(), "uid", vuid, "from", c.uid(), "mode", 3,
                        "cid", 0, "rid", 0, "gid", 0, "content", "followed you", "days", 0));
            }
            return Reply.ok(Json.obj("relation", Json.num(relation(c, vuid), "follow", 0)), add ? "Followed" : "Unfollowed");
        });
        r.auth("user/follow/home", c -> userPage(c, Store.rightsOf(c.store.follows, c.uid())));
        r.auth("user/follow/relation", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (long id : c.ids("uids")) {
                out.add(Json.obj("vuid", id, "status", Json.num(relation(c, id), "follow", 0)));
            }
            return out;
        });
        r.auth("user/my/relation", c -> relation(c, c.id("vuid")));
        r.cdn("/cdn/common/userothersfollowlist/user-others-followList", c -> {
            long uid = target(c).get("uid").getAsLong();
            checkListsPublic(c, uid);
            return userPage(c, Store.rightsOf(c.store.follows, uid));
        });
        r.cdn("/cdn/common/userothersfanslist/user-others-fansList", c -> {
            long uid = target(c).get("uid").getAsLong();
            checkListsPublic(c, uid);
            return userPage(c, Store.leftsOf(c.store.follows, uid));
        });
        r.auth("user/blacklist/home", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (long id : Store.rightsOf(c.store.blacklist, c.uid())) {
                JsonObject u = c.store.users.get(id);
                if (u != null) {
                    rows.add(Views.user(c, u));
                }
            }
            return Views.page(c, rows, 20);
        });
        r.auth("user/blacklist/add", c -> {
            long vuid = c.id("vuid");
            c.store.requireUserById(vuid);
            if (vuid == c.uid()) {
                throw ApiError.failed("You cannot block yourself");
            }
            c.store.blacklist.add(Store.pair(c.uid(), vuid));
            // Blocking ends the follow both ways.
            c.store.follows.remove(Store.pair(c.uid(), vuid));
            c.store.follows.remove(Store.pair(vuid, c.uid()));
            return Reply.ok(relation(c, vuid), "Added to blacklist");
        });
        r.auth("user/blacklist/cancel", c -> {
            long vuid = c.id("vuid");
            c.store.blacklist.remove(Store.pair(c.uid(), vuid));
            return Reply.ok(relation(c, vuid), "Removed from blacklist");
        });
    }

    // ---- games of a user, collections ---------------------------------------------------------

    private static Object gamePage(Call c, List<Long> ids) {
        return Views.page(c, Views.games(c, ids), 10);
    }

    private static Object attention(Call c, long uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (long id : Store.rightsOf(c.store.gameFollows, uid)) {
            JsonObject g = c.store.game(id);
            if (g != null) {
                JsonObject v = Views.game(c, g);
                v.addProperty("attention", true);
                rows.add(v);
            }
        }
        return Views.page(c, rows, 10);
    }

    private static void collections(Router r) {
        r.auth("user/gameFollow/*", c -> {
            long gid = c.store.requireGame(c.id("gid")).get("id").getAsLong();
            boolean add = "add".equalsIgnoreCase(c.str("a", ""));
            Store.toggle(c.store.gameFollows, c.uid(), gid, add);
            return Reply.ok(null, add ? "Followed" : "Unfollowed");
        });
        r.auth("user/gameFollow/home", c -> attention(c, c.uid()));
        r.api("user/gameFollow/relation", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (long id : c.ids("gids")) {
                out.add(Json.obj("id", id, "status", c.uid() != 0 && c.store.gameFollows.contains(Store.pair(c.uid(), id))));
            }
            return out;
        });
        r.cdn("/cdn/common/userothersgamefollowlist/user-others-gameFollowList",
                c -> attention(c, target(c).get("uid").getAsLong()));
        r.auth("user/myGame/home", c -> gamePage(c, Store.rightsOf(c.store.myGames, c.uid())));
        r.cdn("/cdn/common/userothersgamelist/user-others-gameList",
                c -> gamePage(c, Store.rightsOf(c.store.myGames, target(c).get("uid").getAsLong())));
        r.auth("user/myGame/remove", c -> {
            c.store.myGames.remove(Store.pair(c.uid(), c.id("gid")));
            return Reply.ok(null, "Removed");
        });
        r.api("api/BigData/LikeGames", c -> {
            // Games sharing categories with what the user follows or plays, else the best rated.
            List<JsonObject> rows = new ArrayList<>();
            List<Long> mine = new ArrayList<>(Store.rightsOf(c.store.myGames, c.uid()));
            mine.addAll(Store.rightsOf(c.store.gameFollows, c.uid()));
            List<JsonObject> all = new ArrayList<>(c.store.games.values());
            all.sort(Comparator.comparingDouble(g -> -Json.dbl(g, "star", 0)));
            for (JsonObject g : all) {
                long gid = Json.lng(g, "id", 0);
                if (Json.num(g, "status", 1) == 1 && !mine.contains(gid)) {
                    rows.add(Views.game(c, g));
                }
            }
            JsonObject page = Views.page(c, rows, 10);
            page.addProperty("banner", c.url("/img/banner/like.png"));
            return page;
        });
        r.auth("user/gameCollection/add", c -> {
            long gid = c.store.requireGame(c.id("gid")).get("id").getAsLong();
            c.store.collections.add(Store.pair(c.uid(), gid));
            return Reply.ok(null, "Added to collection");
        });
        r.auth("user/gameCollection/cancel", c -> {
            for (long gid : c.ids("gids")) {
                c.store.collections.remove(Store.pair(c.uid(), gid));
            }
            return Reply.ok(null, "Removed from collection");
        });
        r.auth("user/gameCollection/home", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (long gid : Store.rightsOf(c.store.collections, c.uid())) {
                JsonObject g = c.store.game(gid);
                if (g != null) {
                    JsonObject v = Views.game(c, g);
                    v.addProperty("collect_time", c.store.epoch);
                    rows.add(v);
                }
            }
            return Views.page(c, rows, 10);
        });
        r.auth("user/huodongCollection/add", c -> {
            for (long id : c.ids("hdids")) {
                c.store.huodongCollections.add(Store.pair(c.uid(), id));
            }
            return Reply.ok(null, "Added to collection");
        });
        r.auth("user/huodongCollection/cancel", c -> {
            for (long id : c.ids("hdids")) {
                c.store.huodongCollections.remove(Store.pair(c.uid(), id));
            }
            return Reply.ok(null, "Removed from collection");
        });
        r.auth("user/huodongCollection/Check", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (long id : c.ids("hdids")) {
                out.add(Json.obj("id", id, "status", c.store.huodongCollections.contains(Store.pair(c.uid(), id))));
            }
            return out;
        });
        r.auth("user/huodongCollection/home", c -> {
            List<Long> ids = Store.rightsOf(c.store.huodongCollections, c.uid());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : Json.list(c.store.data, "huodong")) {
                JsonObject h = e.getAsJsonObject();
                if (ids.contains(Json.lng(h, "id", 0))) {
                    rows.add(HomeRoutes.huodong(c, h));
                }
            }
            return Views.page(c, rows, 10);
        });
    }

    // ---- settings, devices, account -----------------------------------------------------------

    private static void settings(Router r) {
        r.auth("user/setting/common", c -> {
            JsonObject s = c.store.settingsOf(c.uid());
            JsonObject email = Json.child(s, "notice_email").deepCopy();
            email.addProperty("email", Json.str(c.requireUser(), "email", ""));
            return Json.obj("noticeEmail", email, "gameAuto", Json.child(s, "game_auto"));
        });
        r.auth("user/setting/privacy", c -> {
            JsonObject s = c.store.settingsOf(c.uid());
            return Json.obj("sexPublic", Json.bool(s, "sex_public", true), "regionPublic", Json.bool(s, "region_public", true),
                    "othersListPublic", Json.bool(s, "others_list_public", true));
        });
        r.auth("user/setting/switch", c -> {
            JsonObject s = c.store.settingsOf(c.uid());
            boolean on = c.num("status", 0) == 1;
            switch (c.num("type", 0)) {
                case 1:
                    Json.child(s, "game_auto").addProperty("switch", on);
                    break;
                case 2:
                    Json.child(s, "notice_email").addProperty("switch", on);
                    break;
                case 3:
                    s.addProperty("sex_public", on);
                    break;
                case 4:
                    s.addProperty("region_public", on);
                    break;
                case 5:
                    s.addProperty("others_list_public", on);
                    break;
                default:
                    throw ApiError.failed("Unknown setting");
            }
            return Reply.ok(null, "Saved");
        });
        r.auth("user/setDevice/home", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : c.store.devices) {
                if (Json.lng(d, "uid", 0) == c.uid()) {
                    out.add(Json.obj("device", Json.str(d, "device", ""), "phone_type", Json.str(d, "phone_type", ""),
                            "open", Json.bool(d, "open", false), "time", c.store.time(d, "days")));
                }
            }
            return Json.obj("list", out);
        });
        r.auth("user/setDevice/bind", c -> {
            String device = c.str("device", c.str("phone_type", "device"));
            JsonObject mine = null;
            for (JsonObject d : c.store.devices) {
                if (Json.lng(d, "uid", 0) == c.uid() && device.equals(Json.str(d, "device", ""))) {
                    mine = d;
                }
            }
            if (mine == null) {
                mine = Json.obj("uid", c.uid(), "device", device, "phone_type", c.str("phone_type", ""), "open", false);
                c.store.devices.add(mine);
            }
            mine.addProperty("open", c.num("flag", 0) == 1);
            return Reply.ok(null, "Saved");
        });
        r.auth("user/setDevice/unBind", c -> {
            String device = c.str("device_unbind", "");
            // notice=1 is the app's first call: it only asks what to show before the user confirms.
            if (c.num("notice", 0) == 1) {
                for (JsonObject d : c.store.devices) {
                    if (Json.lng(d, "uid", 0) == c.uid() && device.equals(Json.str(d, "device", ""))) {
                        return Reply.ok(null, "Play time on " + Json.str(d, "phone_type", "this device") + " will no longer be counted. Unbind it?");
                    }
                }
                throw ApiError.failed("Unknown device");
            }
            boolean removed = c.store.devices.removeIf(d -> Json.lng(d, "uid", 0) == c.uid() && device.equals(Json.str(d, "device", "")));
            if (!removed) {
                throw ApiError.failed("Unknown device");
            }
            return Reply.ok(null, "Device removed");
        });
        r.auth("user/user/safeInfo", c -> {
            JsonObject u = c.requireUser();
            String mobile = Json.str(u, "mobile", "");
            return Json.obj("uid", String.valueOf(Json.lng(u, "uid", 0)),
                    "mobile", mobile.isEmpty() ? "" : Json.str(u, "area", "") + " " + mask(mobile),
                    "bind", Json.obj("type", mobile.isEmpty() ? 0 : Json.num(u, "bind_type", 1), "remain", 3), "type", 1, "remain", 3);
        });
        r.api("user/cancellation/home", c -> {
            JsonObject u = c.requireUser();
            if (!c.str("email", "").equalsIgnoreCase(Json.str(u, "email", ""))) {
                throw ApiError.failed("The email does not match this account");
            }
            u.addProperty("closing", c.store.epoch);
            return Json.obj("tip", "Your account will be closed in 7 days unless you log in again.");
        });
        r.auth("user/idcard/info", c -> {
            JsonObject u = c.requireUser();
            return Json.obj("resubmit", false, "name", Json.str(u, "idname", ""), "idcard", mask(Json.str(u, "idcard", "")),
                    "status", u.has("idcard") ? 1 : 0, "age", Views.user(c, u).get("age").getAsInt(),
                    "idcardTimes", Json.num(u, "idcard_times", 0));
        });
        r.auth("user/idcard/submit", c -> {
            JsonObject u = c.requireUser();
            String name = c.str("name", "").trim();
            String id = c.str("idcard", "").trim();
            u.addProperty("idcard_times", Json.num(u, "idcard_times", 0) + 1);
            if (name.isEmpty() || !id.matches("[0-9Xx]{15,18}")) {
                throw ApiError.failed("Name or ID number is not valid");
            }
            u.addProperty("idname", name);
            u.addProperty("idcard", id);
            return Reply.ok(Json.obj("name", name, "age", Views.user(c, u).get("age").getAsInt(), "idcard", mask(id),
                    "idcardStatus", 1, "idcardTimes", Json.num(u, "idcard_times", 0), "resubmit", false), "Verified");
        });
        r.api("user/bind/getCode", c -> {
            c.requireUser();
            String mobile = c.str("mobile", "").trim();
            if (mobile.isEmpty()) {
                throw ApiError.failed("Please enter a phone number or email");
            }
            // The code is only kept in the store's code map, where the "/_outbox" route serves it.
            // A real SMS or mail service would deliver it to the number or address, as the reply
            // "The code was sent" implies.
            c.store.codes.put("bind " + c.str("area", "").trim() + " " + mobile, c.store.newCode());
            return Reply.ok(null, "The code was sent");
        });
        r.api("user/bind/verifyCode", c -> {
            JsonObject u = c.requireUser();
            String area = c.str("area", "").trim();
            String mobile = c.str("mobile", "").trim();
            HomeRoutes.checkCode(c, "bind " + area + " " + mobile, c.str("code", ""));
            if (mobile.contains("@")) {
                u.addProperty("email", mobile.toLowerCase(Locale.ROOT));
            } else {
                u.addProperty("area", area);
                u.addProperty("mobile", mobile);
            }
            return Reply.ok(null, "Bound");
        });
        r.api("user/bind/unbind", c -> {
            JsonObject u = c.requireUser();
            u.remove("mobile");
            u.remove("area");
            return Reply.ok(null, "Unbound");
        });
    }

    private static String mask(String s) {
        if (s.length() <= 4) {
            return s;
        }
        return s.substring(0, 2) + "*".repeat(s.length() - 4) + s.substring(s.length() - 2);
    }

    // ---- messages -----------------------------------------------------------------------------

    private static boolean visible(Call c, String kind, JsonObject m) {
        return !c.store.deletedMessages.contains(c.uid() + ":" + kind + Json.lng(m, "id", 0));
    }

    private static boolean read(Call c, String kind, JsonObject m) {
        return c.store.readMessages.contains(c.uid() + ":" + kind + Json.lng(m, "id", 0));
    }

    private static List<JsonObject> systemOf(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : c.store.systemMessages) {
            long to = Json.lng(m, "uid", 0);
            if ((to == 0 || to == c.uid()) && visible(c, "s", m)) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingDouble(m -> -Json.dbl(m, "days", 0)));
        return out;
    }

    private static List<JsonObject> gameOf(Call c) {
        List<JsonObject> out = new ArrayList<>();
        long uid = c.uid();
        for (JsonObject m : c.store.gameMessages) {
            long gid = Json.lng(m, "gid", 0);
            boolean mine = c.store.gameFollows.contains(Store.pair(uid, gid)) || c.store.myGames.contains(Store.pair(uid, gid))
                    || c.store.appointments.containsKey(Store.pair(uid, gid));
            if (mine && !c.store.mutedGames.contains(Store.pair(uid, gid)) && visible(c, "g", m)) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingDouble(m -> -Json.dbl(m, "days", 0)));
        return out;
    }

    private static List<JsonObject> interactionOf(Call c, int mode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : c.store.interactions) {
            if (Json.lng(m, "uid", 0) == c.uid() && (mode == 0 || Json.num(m, "mode", 0) == mode) && visible(c, "i", m)
                    && !Views.blocked(c, Json.lng(m, "from", 0))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingDouble(m -> -Json.dbl(m, "days", 0)));
        return out;
    }

    private static int unread(Call c, List<JsonObject> list, String kind) {
        int n = 0;
        for (JsonObject m : list) {
            if (!read(c, kind, m)) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject msgPage(Call c, List<JsonObject> rows) {
        JsonObject page = Views.page(c, rows, 20);
        page.add("nav", new JsonArray());
        return page;
    }

    private static void messages(Router r) {
        r.auth("msg/msg/msgnum", c -> {
            int reply = unread(c, interactionOf(c, 1), "i");
            int like = unread(c, interactionOf(c, 2), "i");
            int follow = unread(c, interactionOf(c, 3), "i");
            int game = unread(c, gameOf(c), "g");
            int system = unread(c, systemOf(c), "s");
            JsonObject s = c.store.settingsOf(c.uid());
            return Json.obj("red_remind", Json.num(s, "msg_red_remind", 1), "unread_total", reply + like + follow + game + system,
                    "message_total", reply + like + follow, "game_total", game, "system_total", system,
                    "message_reply", reply, "message_vote", like, "message_follow", follow);
        });
        r.auth("msg/message/list", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : interactionOf(c, c.num("mode", 0))) {
                JsonObject from = c.store.users.get(Json.lng(m, "from", 0));
                JsonObject cm = c.store.comment(Json.lng(m, "cid", 0));
                JsonObject rep = c.store.reply(Json.lng(m, "rid", 0));
                int mode = Json.num(m, "mode", 0);
                long fromId = Json.lng(m, "from", 0);
                JsonObject action = mode == 3
                        ? Json.obj("type", 99, "route", "/app/user/home?uid=" + fromId, "id", String.valueOf(fromId))
                        : Views.action(6, Json.lng(m, "cid", 0), "");
                if (mode != 3) {
                    action.add("ext", Json.obj("id", Json.lng(m, "gid", 0), "rank_num", 0, "cateType", 0));
                }
                rows.add(Json.obj("id", Json.lng(m, "id", 0), "msg_type", mode, "mode", mode, "is_read", read(c, "i", m),
                        "time", c.store.time(m, "days"), "user_info", Views.userItem(c, from),
                        "uid", Json.lng(m, "from", 0), "nickname", Json.str(from, "nickname", ""),
                        "avatar", from == null ? "" : Views.user(c, from).get("avatar").getAsString(),
                        "content", Json.str(m, "content", ""), "action_content", Json.str(m, "content", ""),
                        "reply_content", rep == null ? "" : Json.str(rep, "content", ""),
                        "comment_content", cm == null ? "" : Json.str(cm, "content", ""),
                        "click_msg", "", "cid", Json.lng(m, "cid", 0), "rid", Json.lng(m, "rid", 0), "gid", Json.lng(m, "gid", 0),
                        "follow_status", Json.num(relation(c, Json.lng(m, "from", 0)), "follow", 0), "interface", action));
            }
            return msgPage(c, rows);
        });
        r.auth("msg/msg/gamelist", c -> {
            long gid = c.lng("typeId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : gameOf(c)) {
                if (gid == 0 || Json.lng(m, "gid", 0) == gid) {
                    JsonObject g = c.store.game(Json.lng(m, "gid", 0));
                    rows.add(Json.obj("id", Json.lng(m, "id", 0), "gid", Json.lng(m, "gid", 0), "game", g == null ? null : Views.game(c, g),
                            "title", Json.str(m, "title", ""), "content", Json.str(m, "content", ""), "time", c.store.time(m, "days"),
                            "is_read", read(c, "g", m), "icon", Views.icon(c, "game", Json.lng(m, "gid", 0)),
                            "interface", Views.action(1, Json.lng(m, "gid", 0), Json.str(g, "title", ""))));
                }
            }
            return msgPage(c, rows);
        });
        r.auth("msg/msg/systemlist", c -> {
            long type = c.lng("typeId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : systemOf(c)) {
                if (type == 0 || Json.lng(m, "type", 0) == type) {
                    long gid = Json.lng(m, "gid", 0);
                    rows.add(Json.obj("id", Json.lng(m, "id", 0), "type", Json.num(m, "type", 1), "title", Json.str(m, "title", ""),
                            "content", Json.str(m, "content", ""), "time", c.store.time(m, "days"), "is_read", read(c, "s", m),
                            "icon_type", Json.num(m, "type", 1), "interface", gid == 0 ? null : Views.action(1, gid, "")));
                }
            }
            return msgPage(c, rows);
        });
        r.auth("msg/msg/messageread", c -> {
            for (JsonObject m : c.store.interactions) {
                long id = Json.lng(m, "id", 0);
                // The app sends the ids in either field; both are tried.
                if (id == c.lng("id", -1) || id == c.lng("mode", -1)) {
                    c.store.readMessages.add(c.uid() + ":i" + id);
                }
            }
            return null;
        });
        r.auth("msg/msg/gameread", c -> {
            long gid = c.lng("gid", 0);
            for (JsonObject m : gameOf(c)) {
                if (Json.lng(m, "id", 0) == c.lng("id", -1) || (gid != 0 && Json.lng(m, "gid", 0) == gid)) {
                    c.store.readMessages.add(c.uid() + ":g" + Json.lng(m, "id", 0));
                }
            }
            return null;
        });
        r.auth("msg/msg/systemread", c -> {
            for (JsonObject m : systemOf(c)) {
                if (Json.lng(m, "id", 0) == c.lng("id", -1) || Json.lng(m, "id", 0) == c.lng("typeid", -1)) {
                    c.store.readMessages.add(c.uid() + ":s" + Json.lng(m, "id", 0));
                }
            }
            return null;
        });
        r.auth("msg/message/clearall", c -> {
            // msgtype 1-3 marks that interaction kind read, 4 game messages, 5 system, 0 all.
            int type = c.num("msgtype", 0);
            if (type == 0 || type <= 3) {
                for (JsonObject m : interactionOf(c, type)) {
                    c.store.readMessages.add(c.uid() + ":i" + Json.lng(m, "id", 0));
                }
            }
            if (type == 0 || type == 4) {
                for (JsonObject m : gameOf(c)) {
                    c.store.readMessages.add(c.uid() + ":g" + Json.lng(m, "id", 0));
                }
            }
            if (type == 0 || type == 5) {
                for (JsonObject m : systemOf(c)) {
                    c.store.readMessages.add(c.uid() + ":s" + Json.lng(m, "id", 0));
                }
            }
            return Reply.ok(null, "All read");
        });
        r.auth("msg/message/del", c -> deleteMsg(c, "i", c.lng("id", 0)));
        r.auth("msg/msg/gamedel", c -> deleteMsg(c, "g", c.lng("id", 0)));
        r.auth("msg/msg/systemdel", c -> deleteMsg(c, "s", c.lng("id", 0)));
        r.auth("msg/msg/delgamemsg", c -> {
            long gid = c.id("gid");
            for (JsonObject m : gameOf(c)) {
                if (Json.lng(m, "gid", 0) == gid) {
                    c.store.deletedMessages.add(c.uid() + ":g" + Json.lng(m, "id", 0));
                }
            }
            return Reply.ok(null, "Cleared");
        });
        r.auth("msg/msg/config", c -> {
            JsonObject s = c.store.settingsOf(c.uid());
            List<Long> gids = new ArrayList<>(Store.rightsOf(c.store.gameFollows, c.uid()));
            for (long gid : Store.rightsOf(c.store.myGames, c.uid())) {
                if (!gids.contains(gid)) {
                    gids.add(gid);
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (long gid : gids) {
                JsonObject g = c.store.game(gid);
                if (g != null) {
                    rows.add(Json.obj("gid", gid, "game", Views.game(c, g), "status", !c.store.mutedGames.contains(Store.pair(c.uid(), gid))));
                }
            }
            JsonObject page = Views.page(c, rows, 20);
            page.add("conf", Json.obj("red_remind", Json.num(s, "msg_red_remind", 1), "game", Json.num(s, "msg_game", 1)));
            return page;
        });
        r.auth("msg/msg/setconfig", c -> {
            JsonObject s = c.store.settingsOf(c.uid());
            // param 1 is the red-dot reminder, 2 the game messages switch.
            s.addProperty(c.num("param", 1) == 2 ? "msg_game" : "msg_red_remind", c.num("status", 0));
            return Reply.ok(null, "Saved");
        });
        r.auth("msg/msg/setgamemsg", c -> {
            long gid = c.store.requireGame(c.id("gid")).get("id").getAsLong();
            Store.toggle(c.store.mutedGames, c.uid(), gid, c.num("status", 1) == 0);
            return Reply.ok(null, "Saved");
        });
    }

    private static Object deleteMsg(Call c, String kind, long id) {
        c.store.deletedMessages.add(c.uid() + ":" + kind + id);
        return Reply.ok(null, "Deleted");
    }

    // ---- feedback and reports -----------------------------------------------------------------

    private static List<JsonObject> typeList(JsonArray types) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : types) {
            JsonObject t = e.getAsJsonObject();
            out.add(Json.obj("id", Json.num(t, "id", 0), "title", Json.str(t, "title", ""), "name", Json.str(t, "title", "")));
        }
        return out;
    }

    private static List<JsonObject> feedbacksOf(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : c.store.feedbacks) {
            if (Json.lng(f, "uid", 0) == c.uid()) {
                out.add(0, f);
            }
        }
        return out;
    }

    private static void feedback(Router r) {
        Router.Handler types = c -> {
            List<JsonObject> mine = c.uid() == 0 ? new ArrayList<>() : feedbacksOf(c);
            boolean allRead = true;
            for (JsonObject f : mine) {
                allRead &= Json.bool(f, "read", true);
            }
            JsonObject o = Json.obj("list", typeList(Json.list(c.store.data, "feedback_types")));
            o.addProperty("isFeedback", !mine.isEmpty());
            o.addProperty("isRead", allRead);
            return o;
        };
        r.api("api/feedback/feedbackType", types);
        r.api("api/feedback/checkRead", types);
        r.auth("api/feedback/addFeedback", c -> {
            String content = c.str("content", "").trim();
            if (content.length() < 5) {
                throw ApiError.failed("Please describe the problem in a few words");
            }
            int type = c.num("type", 0);
            boolean known = false;
            for (JsonElement e : Json.list(c.store.data, "feedback_types")) {
                known |= Json.num(e.getAsJsonObject(), "id", 0) == type;
            }
            if (!known) {
                throw ApiError.failed("Please pick a type");
            }
            JsonObject f = Json.obj("id", c.store.newId(), "uid", c.uid(), "type", type, "content", content,
                    "img", c.str("img", ""), "contact", c.str("contact", ""), "handset", c.str("handset", ""),
                    "days", 0, "read", true, "replies", new JsonArray());
            c.store.feedbacks.add(f);
            return Reply.ok(null, "Thanks for your feedback");
        });
        r.auth("api/feedback/feedbackList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : feedbacksOf(c)) {
                String title = "";
                for (JsonElement e : Json.list(c.store.data, "feedback_types")) {
                    if (Json.num(e.getAsJsonObject(), "id", 0) == Json.num(f, "type", 0)) {
                        title = Json.str(e.getAsJsonObject(), "title", "");
                    }
                }
                rows.add(Json.obj("id", Json.lng(f, "id", 0), "title", title, "content", Json.str(f, "content", ""),
                        "isRead", Json.bool(f, "read", true), "time", c.store.time(f, "days")));
            }
            return Views.page(c, rows, 10);
        });
        r.auth("api/feedback/feedbackInfo", c -> {
            JsonObject f = ownFeedback(c);
            f.addProperty("read", true);
            List<JsonObject> chat = new ArrayList<>();
            // The app draws type 2 as the user's own message and anything else as the staff's.
            chat.add(Json.obj("type", 2, "content", Json.str(f, "content", ""), "img", Json.str(f, "img", "")));
            for (JsonElement e : Json.list(f, "replies")) {
                JsonObject rep = e.getAsJsonObject();
                chat.add(Json.obj("type", Json.num(rep, "type", 1), "content", Json.str(rep, "content", ""), "img", Json.str(rep, "img", "")));
            }
            return Json.obj("list", chat);
        });
        r.auth("api/feedback/addReply", c -> {
            JsonObject f = ownFeedback(c);
            String content = c.str("content", "").trim();
            if (content.isEmpty() && !c.has("img")) {
                throw ApiError.failed("Please write something");
            }
            Json.list(f, "replies").add(Json.obj("type", 2, "content", content, "img", c.str("img", ""), "days", 0));
            if (!f.has("replies")) {
                f.add("replies", Json.arr(List.of(Json.obj("type", 2, "content", content, "img", c.str("img", "")))));
            }
            return Reply.ok(null, "Sent");
        });
        r.api("api/report/reportType", c -> Json.obj("list", typeList(Json.list(Json.child(c.store.data, "report_types"),
                String.valueOf(c.num("type", 1))))));
        r.auth("api/report/gameReport", c -> report(c, "game", 1, c.store.requireGame(c.id("gid")).get("id").getAsLong()));
        r.auth("api/report/userReport", c -> report(c, "user", 2, c.store.requireUserById(c.id("fUid")).get("uid").getAsLong()));
        r.auth("api/report/commentReport", c -> {
            long rid = c.lng("rid", 0);
            if (rid != 0 && c.store.reply(rid) == null) {
                throw new ApiError(14004, "The reply was deleted");
            }
            if (rid == 0 && c.store.comment(c.id("cid")) == null) {
                throw new ApiError(14001, "The comment was deleted");
            }
            return report(c, "comment", 3, rid != 0 ? rid : c.lng("cid", 0));
        });
    }

    private static JsonObject ownFeedback(Call c) {
        long id = c.id("fid");
        for (JsonObject f : feedbacksOf(c)) {
            if (Json.lng(f, "id", 0) == id) {
                return f;
            }
        }
        throw ApiError.failed("Feedback not found");
    }

    private static Object report(Call c, String what, int typeGroup, long target) {
        int type = c.num("type", 0);
        boolean known = false;
        for (JsonElement e : Json.list(Json.child(c.store.data, "report_types"), String.valueOf(typeGroup))) {
            known |= Json.num(e.getAsJsonObject(), "id", 0) == type;
        }
        if (!known) {
            throw ApiError.failed("Please pick a reason");
        }
        for (JsonObject rep : c.store.reports) {
            if (Json.lng(rep, "uid", 0) == c.uid() && what.equals(Json.str(rep, "what", "")) && Json.lng(rep, "target", 0) == target) {
                throw ApiError.failed("You already reported this");
            }
        }
        c.store.reports.add(Json.obj("id", c.store.newId(), "uid", c.uid(), "what", what, "target", target, "type", type,
                "content", c.str("content", ""), "time", System.currentTimeMillis() / 1000));
        return Reply.ok(null, "Thanks, we will look into it");
    }

    // ---- popcorn ------------------------------------------------------------------------------

    private static JsonObject popcornInfo(Call c, JsonObject u) {
        JsonObject bind = Json.child(u, "bind");
        return Json.obj("uid", Json.lng(u, "uid", 0), "bmh", Json.num(u, "bmh", 0), "buid", Json.lng(bind, "buid", 0),
                "bnick", Json.str(bind, "bnick", ""), "cur_kb_bmh_num", Json.num(bind, "linked_points", 0));
    }

    private static void record(Call c, long uid, int type, String intro, int num) {
        c.store.popcornRecords.add(Json.obj("uid", uid, "type", type, "intro", intro, "num", num,
                "days", (System.currentTimeMillis() / 1000 - c.store.epoch) / 86400.0));
    }

    private static void popcorn(Router r) {
        r.auth("bmh/bmh/Userinfo", c -> popcornInfo(c, c.requireUser()));
        r.auth("bmh/bmh/UserRecord", c -> {
            int type = c.num("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : c.store.popcornRecords) {
                // The app asks for 0 all, 1 earned, -1 spent (kept as type 2).
                if (Json.lng(rec, "uid", 0) == c.uid() && (type == 0 || Json.num(rec, "type", 0) == (type == -1 ? 2 : type))) {
                    rows.add(Json.obj("intro", Json.str(rec, "intro", ""), "num", Json.num(rec, "num", 0),
                            "ctime", c.store.time(rec, "days"), "type", Json.num(rec, "type", 0)));
                }
            }
            rows.sort(Comparator.comparingLong(o -> -Json.lng(o, "ctime", 0)));
            return Views.page(c, rows, 20);
        });
        r.auth("bmh/bmh/RewardOfOftenPlay", c -> {
            JsonObject u = c.requireUser();
            JsonObject g = c.store.requireGame(c.id("gid"));
            JsonObject rules = Json.child(c.store.data, "popcorn_rules");
            long need = Json.lng(rules, "often_play_minutes", 60);
            long played = c.store.playMinutes.getOrDefault(Store.pair(c.uid(), Json.lng(g, "id", 0)), 0L);
            if (played < need) {
                throw ApiError.failed("Play " + need + " minutes to earn this reward");
            }
            String intro = "Played " + Json.str(g, "title", "") + " often";
            for (JsonObject rec : c.store.popcornRecords) {
                if (Json.lng(rec, "uid", 0) == c.uid() && intro.equals(Json.str(rec, "intro", ""))) {
                    throw ApiError.failed("Reward already claimed");
                }
            }
            int reward = Json.num(rules, "often_play_reward", 30);
            u.addProperty("bmh", Json.num(u, "bmh", 0) + reward);
            record(c, c.uid(), 1, intro, reward);
            return Reply.ok(Json.obj("num", reward, "bmh", Json.num(u, "bmh", 0)), "+" + reward + " popcorn");
        });
        r.auth("bmh/bmh/BindUser", c -> {
            JsonObject u = c.requireUser();
            if (!c.has("buid")) {
                throw ApiError.failed("Missing account");
            }
            JsonObject bind = Json.child(u, "bind");
            if (bind == null) {
                bind = Json.obj("linked_points", 0);
                u.add("bind", bind);
            }
            bind.addProperty("buid", c.lng("buid", 0));
            bind.addProperty("bnick", c.str("bnick", ""));
            // The app reads a finished binding as code 17003.
            return Reply.of(17003, Json.obj("code", "1", "buid", c.str("buid"), "bnick", c.str("bnick", "")), "Bound");
        });
        r.auth("bmh/bmh/transfer", c -> {
            JsonObject u = c.requireUser();
            JsonObject bind = Json.child(u, "bind");
            if (bind == null || Json.lng(bind, "buid", 0) == 0) {
                throw ApiError.failed("Bind your other account first");
            }
            int num = c.num("num", 0);
            if (num < 1) {
                throw ApiError.failed("Enter an amount");
            }
            int rate = Math.max(1, Json.num(Json.child(c.store.data, "popcorn_rules"), "transfer_rate", 1));
            int kb = Json.num(bind, "linked_points", 0);
            int own = Json.num(u, "bmh", 0);
            // "out" moves points from the linked account into this one; anything else the other way.
            if ("out".equals(c.str("act", "out"))) {
                if (kb < num) {
                    throw ApiError.failed("Not enough points in the linked account");
                }
                bind.addProperty("linked_points", kb - num);
                u.addProperty("bmh", own + num * rate);
                record(c, c.uid(), 1, "Transferred in", num * rate);
                return Reply.of(17008, Json.obj("cur_kb_bmh_num", kb - num), "Transferred " + num);
            }
            if (own < num) {
                throw ApiError.failed("Not enough popcorn");
            }
            u.addProperty("bmh", own - num);
            bind.addProperty("linked_points", kb + num / rate);
            record(c, c.uid(), 2, "Transferred out", num);
            return Reply.of(17012, Json.obj("cur_kb_bmh_num", kb + num / rate), "Transferred " + num);
        });
    }

    // ---- payment and orders -------------------------------------------------------------------

    private static JsonObject order(Call c, JsonObject o) {
        JsonObject g = c.store.game(Json.lng(o, "gid", 0));
        JsonObject ref = Json.child(o, "refund");
        long time = o.has("time") ? Json.lng(o, "time", 0) : c.store.time(o, "days");
        int refund = ref == null ? -1 : Json.num(ref, "status", 0);
        // The app's order status: 1 paid, 2 refund under review, 3 refunded; its button status:
        // 1 none, 2 ask for a refund (paid, within 14 days), 3 cancel the pending refund.
        boolean refundable = Json.num(o, "status", 0) == 1 && System.currentTimeMillis() / 1000 - time <= 14 * 86400;
        return Json.obj("uid", String.valueOf(Json.lng(o, "uid", 0)),
                "orderStatus", refund == 0 ? 2 : refund == 1 ? 3 : Json.num(o, "status", 0),
                "refund", Json.obj("btnStatus", refund == 0 ? 3 : refund < 0 && refundable ? 2 : 1, "time", ref == null ? 0 : c.store.time(ref, "days"),
                        "refundStatus", Math.max(refund, 0), "noReason", null),
                "priceOriginal", Json.str(o, "amount", ""), "pricePay", Json.str(o, "pay", ""), "orderid", Json.str(o, "orderid", ""),
                "payChannel", Json.str(o, "channel", ""), "time", time,
                "game", g == null ? null : Views.game(c, g));
    }

    private static JsonObject ownOrder(Call c) {
        String id = c.str("orderid", "");
        for (JsonObject o : c.store.orders) {
            if (id.equals(Json.str(o, "orderid", "")) && Json.lng(o, "uid", 0) == c.uid()) {
                return o;
            }
        }
        throw ApiError.failed("Order not found");
    }

    private static void orders(Router r) {
        r.api("pay/pay/getGameInfo", c -> {
            JsonObject g = c.store.requireGame(c.id("gid"));
            if (!g.has("price")) {
                throw ApiError.failed("This game is free");
            }
            // type 2 asks the app to pay; 1 once the user owns the game.
            boolean owned = c.store.purchases.contains(Store.pair(c.uid(), Json.lng(g, "id", 0)));
            return Json.obj("game", Views.game(c, g), "payChannel", List.of(1, 2), "price_info", Views.priceInfo(c, g), "type", owned ? 1 : 2);
        });
        r.auth("pay/pay/create", c -> {
            JsonObject g = c.store.requireGame(c.id("gid"));
            long gid = Json.lng(g, "id", 0);
            if (!g.has("price")) {
                throw ApiError.failed("This game is free");
            }
            if (c.store.purchases.contains(Store.pair(c.uid(), gid))) {
                throw ApiError.failed("You already own this game");
            }
            JsonObject price = Json.child(g, "price");
            String id = "PO" + c.store.newId();
            // Channel 1 gets WeChat-style pay parameters with fixed values: "demo" ids, the order
            // id as prepay id, and an empty sign. A real WeChat Pay prepay answer is signed and
            // comes from WeChat's own order API.
            int channel = c.num("payChannel", 1);
            c.store.orders.add(Json.obj("orderid", id, "uid", c.uid(), "gid", gid, "amount", Json.str(price, "ori", ""),
                    "pay", Json.str(price, "dis", ""), "channel", channel == 1 ? "wechat" : channel == 2 ? "alipay" : "paypal", "status", 0,
                    "time", System.currentTimeMillis() / 1000));
            // The payment page stands in for the provider: it shows the order unpaid until a test marks it paid.
            return Json.obj("type", channel, "orderid", id, "url", c.url("/pay/" + id),
                    "param", channel == 1 ? Json.obj("appid", "demo", "prepayid", id, "partnerid", "demo", "package", "Sign=WXPay",
                            "noncestr", c.store.newToken(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "") : null,
                    "price_info", Views.priceInfo(c, g));
        });
        r.prefix("/pay/", c -> {
            String id = c.path.substring("/pay/".length()).replace("/", "");
            for (JsonObject o : c.store.orders) {
                if (id.equals(Json.str(o, "orderid", ""))) {
                    return Raw.html("<!DOCTYPE html><html><body><h1>Order " + Files.escape(id) + "</h1><p id=\"status\">"
                            + (Json.num(o, "status", 0) == 1 ? "paid" : "unpaid") + "</p><p>" + Files.escape(Json.str(o, "pay", "")) + "</p></body></html>");
                }
            }
            return Raw.bytes(404, "text/plain", new byte[0]);
        });
        r.auth("pay/order/list", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : c.store.orders) {
                if (Json.lng(o, "uid", 0) == c.uid()) {
                    rows.add(0, order(c, o));
                }
            }
            JsonObject page = Views.page(c, rows, 10);
            List<JsonObject> rec = new ArrayList<>();
            for (JsonObject g : c.store.games.values()) {
                if (g.has("price") && !c.store.purchases.contains(Store.pair(c.uid(), Json.lng(g, "id", 0)))) {
                    rec.add(Views.game(c, g));
                }
            }
            page.add("recommend", rec.isEmpty() ? null : Json.obj("list", rec, "interface", Views.action(8, 0, "More games")));
            return page;
        });
        r.auth("pay/order/detail", c -> order(c, ownOrder(c)));
        r.auth("api/refund/orderInfo", c -> order(c, ownOrder(c)));
        r.auth("api/refund/remind", c -> Json.obj("remind", "Refunds are possible within 14 days of purchase."));
        r.auth("api/refund/addRefund", c -> {
            JsonObject o = ownOrder(c);
            if (Json.num(o, "status", 0) != 1) {
                throw ApiError.failed("The order is not paid");
            }
            if (Json.child(o, "refund") != null) {
                throw ApiError.failed("A refund was already requested");
            }
            long age = System.currentTimeMillis() / 1000 - (o.has("time") ? Json.lng(o, "time", 0) : c.store.time(o, "days"));
            if (age > 14 * 86400) {
                throw ApiError.failed("Refunds are possible within 14 days of purchase");
            }
            o.add("refund", Json.obj("status", 0, "days", 0, "reason", c.str("reason", "")));
            return Reply.ok(null, "Refund requested");
        });
        r.auth("api/refund/delRefund", c -> {
            JsonObject o = ownOrder(c);
            if (Json.child(o, "refund") == null) {
                throw ApiError.failed("No refund to cancel");
            }
            o.remove("refund");
            return Reply.ok(null, "Refund request cancelled");
        });
    }

    // ---- SDK tokens and the login SDK's hosts -------------------------------------------------

    private static JsonObject sdkApp(Call c) {
        JsonObject apps = Json.child(c.store.data, "sdk_apps");
        JsonObject app = Json.child(apps, c.str("app_id", ""));
        if (app == null) {
            throw ApiError.failed("Unknown app");
        }
        return app;
    }

    private static void sdk(Router r) {
        r.auth("user/sdk/getToken", c -> {
            sdkApp(c);
            return Json.obj("game_user_token", c.store.login(c.uid()));
        });
        r.auth("user/sdk/getIapToken", c -> {
            sdkApp(c);
            return Json.obj("iapToken", c.store.login(c.uid()));
        });
        // The legality check comes before any login: the app asks it of signed-out users too.
        r.api("game/gameAuth/auth", c -> {
            sdkApp(c);
            if (!c.has("sdk_sign")) {
                throw ApiError.failed("Missing signature");
            }
            return Json.obj("time", System.currentTimeMillis() / 1000);
        });
        // The login SDK (app.http2 / app.login) posts to "<game api>game/init" and "user/grant".
        r.prefix("/game/init", c -> Raw.json(Json.obj("code", 1000, "msg", "ok", "data",
                Json.obj("gameName", Json.str(Json.child(Json.child(c.store.data, "sdk_apps"), c.str("gameId", "")), "name", ""),
                        "gameIcon", "", "validity", 1)).toString()));
        r.prefix("/user/grant", c -> Raw.json(Json.obj("code", 1000, "msg", "ok", "data", new JsonObject()).toString()));
    }
}
