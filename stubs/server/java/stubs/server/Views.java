package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shapes stored records into the payloads the app parses. Field names follow the serialized names
 * of the app's entity classes; where the app has no such class yet, the names are the ones listed
 * in the README.
 */
final class Views {

    private Views() {
    }

    /** Jump target the app's action dispatcher understands (1 game, 2 category, 3 web page...). */
    static JsonObject action(int type, Object id, String title) {
        return Json.obj("type", type, "route", "", "id", String.valueOf(id), "title", title);
    }

    static JsonObject action(Call c, JsonObject spec) {
        if (spec == null) {
            return null;
        }
        JsonObject a = spec.deepCopy();
        if (!a.has("route")) {
            a.addProperty("route", "");
        }
        if (a.has("url")) {
            a.addProperty("url", c.url(Json.str(a, "url", "")));
        }
        return a;
    }

    /** "128400" becomes "128.4K", as list rows show counts. */
    static String count(long n) {
        if (n >= 1_000_000) {
            return String.format(Locale.ROOT, "%.1fM", n / 1_000_000.0);
        }
        if (n >= 1000) {
            return String.format(Locale.ROOT, "%.1fK", n / 1000.0);
        }
        return String.valueOf(n);
    }

    static String size(long bytes) {
        return String.format(Locale.ROOT, "%.1fM", bytes / 1048576.0);
    }

    static boolean isMini(JsonObject g) {
        return "mini".equals(Json.str(g, "kind", ""));
    }

    static String icon(Call c, String kind, long id) {
        return c.url("/img/" + kind + "/" + id + ".png");
    }

    static JsonObject priceInfo(Call c, JsonObject g) {
        JsonObject p = Json.child(g, "price");
        if (p == null) {
            return null;
        }
        long gid = Json.lng(g, "id", 0);
        return Json.obj("gid", gid, "is_free", 0, "ori_price", Json.str(p, "ori", ""),
                "ori_price_rmb", Json.str(p, "ori", ""), "dis_price", Json.str(p, "dis", ""),
                "dis_price_rmb", Json.str(p, "dis", ""), "dis_time", c.store.epoch + 7 * 86400);
    }

    /**
     * Status the app shows on the download button: reservations (4 / 100) and follow-only games
     * (104 / 105) depend on the caller.
     */
    static int status(Call c, JsonObject g) {
        int status = Json.num(g, "status", 1);
        long gid = Json.lng(g, "id", 0);
        long uid = c.uid();
        if (status == 4 && uid != 0 && c.store.appointments.containsKey(Store.pair(uid, gid))) {
            return 100;
        }
        if (status == 104 && uid != 0 && c.store.gameFollows.contains(Store.pair(uid, gid))) {
            return 105;
        }
        return status;
    }

    static JsonObject download(Call c, JsonObject g) {
        long gid = Json.lng(g, "id", 0);
        long size = Json.lng(g, "size", 0);
        boolean mini = isMini(g);
        String pkg = Json.str(g, "package", "");
        boolean paid = g.has("price");
        long uid = c.uid();
        JsonObject d = Json.obj(
                "gid", gid, "versioncode", Json.lng(g, "versioncode", 1), "title", Json.str(g, "title", ""),
                "gtype", mini ? "2" : "1", "status", status(c, g), "version", Json.str(g, "version", ""),
                "icon", icon(c, "game", gid), "server", Json.str(g, "server", ""), "source", 0,
                "min_sdk_version", Json.num(g, "min_sdk", 21), "sdk_version_name", "Android 5.0",
                "is_split_apk", false, "total_size_byte", size, "total_size_m", size(size),
                "official_link", Json.str(c.store.firm(Json.lng(g, "firm", 0)), "official_site", ""), "need_gplay", false,
                "is_cn_close", false, "is_indulge", 0, "is_test", Json.bool(g, "beta", false),
                "apksign", "", "installer_packag", "", "need_pay", paid ? 6 : 0,
                "price_info", paid ? priceInfo(c, g) : null,
                "purchased", uid != 0 && c.store.purchases.contains(Store.pair(uid, gid)) ? 1 : 0,
                "custom_pop_info", "", "open_custom_pop", false,
                "applog_content", Json.str(g, "update_log", ""), "screen_direction", 0,
                "size_m", size(size), "size_byte", size, "packag", pkg);
        if (mini) {
            d.add("game_url", Json.arr(List.of(Json.obj("url", c.url("/mini/" + gid + "/"), "type", 1))));
            d.addProperty("apkurl", "");
        } else {
            d.add("game_url", new JsonArray());
            d.addProperty("apkurl", c.url("/download/" + gid + "/" + pkg + ".apk"));
            d.addProperty("md5", Files.md5(gid, size));
        }
        d.add("apk_list", new JsonArray());
        d.add("obb_list", new JsonArray());
        return d;
    }

    static JsonObject tag(Call c, JsonObject t) {
        long id = Json.lng(t, "id", 0);
        JsonObject a = action(2, id, Json.str(t, "title", ""));
        a.add("ext", Json.obj("id", id, "rank_num", 0, "cateType", 1));
        return Json.obj("id", id, "title", Json.str(t, "title", ""), "icon", icon(c, "tag", id), "interface", a);
    }

    static JsonArray tags(Call c, JsonObject g) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.list(g, "tags")) {
            JsonObject t = c.store.tags.get(e.getAsLong());
            if (t != null) {
                out.add(tag(c, t));
            }
        }
        return out;
    }

    /** Game as a list row (GameInfo and its bases). */
    static JsonObject game(Call c, JsonObject g) {
        long gid = Json.lng(g, "id", 0);
        boolean mini = isMini(g);
        long uid = c.uid();
        long comments = 0;
        for (JsonObject cm : c.store.comments) {
            if (Json.lng(cm, "gid", 0) == gid) {
                comments++;
            }
        }
        long reserved = Json.lng(g, "appointments", 0) + Store.leftsOf(c.store.appointments.keySet(), gid).size();
        long online = c.store.time(g, "online_days");
        JsonObject out = Json.obj(
                "id", gid, "icon", icon(c, "game", gid), "title", Json.str(g, "title", ""),
                "download_info", download(c, g), "game_status", status(c, g), "star", Json.dbl(g, "star", 0),
                "server", Json.str(g, "server", ""), "tags", tags(c, g),
                "game_big_img", c.url("/img/big/" + gid + ".png"), "game_recommend_content", Json.str(g, "desc", ""),
                "download_num", count(Json.lng(g, "downloads", 0)), "comment_num", count(comments),
                "total_size", size(Json.lng(g, "size", 0)), "event_content", "",
                "appointment_num", count(reserved),
                "is_focus", uid != 0 && c.store.gameFollows.contains(Store.pair(uid, gid)),
                "passthrough", "gid=" + gid, "need_pay", g.has("price") ? 6 : 0, "price_info", priceInfo(c, g),
                "desc", Json.str(g, "desc", ""), "time", online,
                "vagueTime", online > c.store.epoch ? "Coming soon" : "", "play_num", count(Json.lng(g, "plays", 0)),
                "interface", action(mini ? 16 : 1, gid, Json.str(g, "title", "")));
        out.add("video_data", new JsonArray());
        out.add("prizes", new JsonArray());
        return out;
    }

    static List<JsonObject> games(Call c, List<Long> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (long id : ids) {
            JsonObject g = c.store.game(id);
            if (g != null) {
                out.add(game(c, g));
            }
        }
        return out;
    }

    static JsonObject firm(Call c, JsonObject f) {
        long id = Json.lng(f, "id", 0);
        long uid = c.uid();
        return Json.obj("id", id, "name", Json.str(f, "name", ""), "slogan", Json.str(f, "slogan", ""),
                "icon", icon(c, "firm", id), "attention", uid != 0 && c.store.firmFollows.contains(Store.pair(uid, id)));
    }

    static JsonObject region(Call c, String code) {
        for (JsonElement e : Json.list(c.store.data, "area_codes")) {
            JsonObject a = e.getAsJsonObject();
            if (code != null && code.equalsIgnoreCase(Json.str(a, "abbr", ""))) {
                return Json.obj("id", Json.str(a, "area_code", ""), "name", Json.str(a, "name", ""));
            }
        }
        return null;
    }

    /** Public profile of a user as another user sees it (UserInfo without the token). */
    static JsonObject user(Call c, JsonObject u) {
        if (u == null) {
            return null;
        }
        long uid = Json.lng(u, "uid", 0);
        long viewer = c.uid();
        // The app's relation codes: 1 none, 2 following, 3 followed by, 4 both.
        int follow = 1;
        if (viewer != 0 && viewer != uid) {
            boolean a = c.store.follows.contains(Store.pair(viewer, uid));
            boolean b = c.store.follows.contains(Store.pair(uid, viewer));
            follow = a && b ? 4 : a ? 2 : b ? 3 : 1;
        }
        String birthday = Json.str(u, "birthday", "");
        int age = 0;
        if (birthday.length() >= 4) {
            age = java.time.Year.now().getValue() - Integer.parseInt(birthday.substring(0, 4));
        }
        // An uploaded avatar or background replaces the generated one.
        String avatar = u.has("avatar_upload") ? c.url(Json.str(u, "avatar_upload", "")) : icon(c, "avatar", uid);
        String bg = u.has("bgimg_upload") ? c.url(Json.str(u, "bgimg_upload", "")) : c.url("/img/bg/" + uid + ".png");
        return Json.obj("uid", uid, "nickname", Json.str(u, "nickname", ""), "avatar", avatar,
                "sex", Json.num(u, "sex", 0), "birthday", birthday, "age", age,
                "region", region(c, Json.str(u, "region", "")), "signature", Json.str(u, "signature", ""),
                "bmh", Json.num(u, "bmh", 0), "bgimg", bg,
                "follow_status", follow, "signatureStatus", 0, "nicknameStatus", 0, "avatarStatus", 0,
                "bgimgStatus", 0, "idcardStatus", u.has("idcard") ? 1 : 0, "idcardTimes", Json.num(u, "idcard_times", 0));
    }

    /** The caller's own profile, with the login token the app keeps. */
    static JsonObject self(Call c, JsonObject u, String token) {
        JsonObject o = user(c, u);
        o.addProperty("token", token);
        o.addProperty("scookie", token);
        return o;
    }

    /** UserItem: a user row with the viewer's follow relation. */
    static JsonObject userItem(Call c, JsonObject u) {
        JsonObject o = user(c, u);
        if (o == null) {
            return null;
        }
        o.addProperty("relation", Json.num(o, "follow_status", 0));
        return o;
    }

    /** Likes from the data file plus the likes given while the server runs. */
    static int likes(Call c, JsonObject rec, String kind) {
        return Json.num(rec, "likes", 0) + countLikes(c, kind + Json.lng(rec, "id", 0));
    }

    private static int countLikes(Call c, String key) {
        int n = 0;
        String suffix = ":" + key;
        for (String s : c.store.commentLikes) {
            if (s.endsWith(suffix)) {
                n++;
            }
        }
        return n;
    }

    static boolean liked(Call c, String key) {
        return c.uid() != 0 && c.store.commentLikes.contains(c.uid() + ":" + key);
    }

    static List<JsonObject> repliesOf(Call c, long cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : c.store.replies) {
            if (Json.lng(r, "cid", 0) == cid && !blocked(c, Json.lng(r, "uid", 0))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Whether the viewer put this author on the blacklist, which hides the author's posts. */
    static boolean blocked(Call c, long author) {
        return c.uid() != 0 && c.store.blacklist.contains(Store.pair(c.uid(), author));
    }

    static JsonObject reply(Call c, JsonObject r) {
        long id = Json.lng(r, "id", 0);
        long cid = Json.lng(r, "cid", 0);
        JsonObject cm = c.store.comment(cid);
        long to = Json.lng(r, "to", 0);
        JsonObject toReply = to == 0 ? null : c.store.reply(to);
        JsonObject toUser = toReply == null ? null : c.store.users.get(Json.lng(toReply, "uid", 0));
        return Json.obj("id", id, "rid", to, "first_rid", to == 0 ? id : to, "pid", 1,
                "fid", Json.lng(cm, "gid", 0), "cid", cid,
                "user_info", user(c, c.store.users.get(Json.lng(r, "uid", 0))), "state_msg", "", "content", Json.str(r, "content", ""),
                "addtime", c.store.time(r, "days"), "hasNext", false, "second_reply_count", "0",
                "device_name", Json.str(r, "device", ""), "ip_location", "",
                "is_good", liked(c, "r" + id), "good_num", String.valueOf(likes(c, r, "r")),
                "state_high", false, "istop", false, "to_user_info", toUser == null ? null : user(c, toUser),
                "state_private", 0, "state", true);
    }

    static JsonObject comment(Call c, JsonObject cm) {
        long id = Json.lng(cm, "id", 0);
        List<JsonObject> rs = repliesOf(c, id);
        JsonArray first = new JsonArray();
        for (int i = 0; i < rs.size() && i < 2; i++) {
            first.add(reply(c, rs.get(i)));
        }
        long minutes = Json.lng(cm, "play_minutes", 0);
        return Json.obj("id", id, "pid", 1, "fid", Json.lng(cm, "gid", 0),
                "user_info", user(c, c.store.users.get(Json.lng(cm, "uid", 0))), "state_msg", "",
                "content", Json.str(cm, "content", ""), "star", Json.dbl(cm, "star", 0),
                "addtime", c.store.time(cm, "days"), "play_time", minutes * 60,
                "edittime", cm.has("edited") ? Json.lng(cm, "edited", 0) : 0,
                "play_time_str", minutes == 0 ? "" : (minutes / 60) + "h " + (minutes % 60) + "m",
                "state", true, "device_name", Json.str(cm, "device", ""), "state_high", Json.num(cm, "likes", 0) > 15,
                "state_private", 0, "istop", false, "reply_num", String.valueOf(rs.size()),
                "is_oppose", false, "good_num", String.valueOf(likes(c, cm, "c")), "oppose_num", "0",
                "is_good", liked(c, "c" + id), "reply_list", first, "ip_location", "",
                "is_fold", false, "pub_game_status", 0);
    }

    /**
     * One page of a list. The app pages with "cursor" (an offset it sends back, "0" first), with
     * "last_id" (the id of the last row it has), or with "page" (1 first).
     */
    static JsonObject page(Call c, List<? extends JsonElement> all, int defSize) {
        int size = c.num("limit", c.num("page_size", defSize));
        if (size <= 0) {
            size = defSize;
        }
        int offset = 0;
        String cursor = c.str("cursor");
        String lastId = c.str("last_id");
        if (cursor != null && !cursor.isEmpty() && !"0".equals(cursor)) {
            try {
                offset = Integer.parseInt(cursor.trim());
            } catch (NumberFormatException e) {
                offset = 0;
            }
        } else if (lastId != null && !lastId.isEmpty() && !"0".equals(lastId)) {
            for (int i = 0; i < all.size(); i++) {
                JsonElement e = all.get(i);
                if (e.isJsonObject() && lastId.equals(Json.str(e.getAsJsonObject(), "id", ""))) {
                    offset = i + 1;
                }
            }
        } else if (c.num("page", 0) > 1) {
            offset = (c.num("page", 1) - 1) * size;
        }
        offset = Math.max(0, Math.min(offset, all.size()));
        int end = Math.min(all.size(), offset + size);
        JsonArray list = new JsonArray();
        for (int i = offset; i < end; i++) {
            list.add(all.get(i));
        }
        boolean hasNext = end < all.size();
        String last = end > offset && all.get(end - 1).isJsonObject()
                ? Json.str(all.get(end - 1).getAsJsonObject(), "id", "0") : "0";
        return Json.obj("list", list, "total", String.valueOf(all.size()), "page", offset / size + 1,
                "page_size", size, "hasNext", hasNext, "cursor", hasNext ? String.valueOf(end) : "",
                "last_id", last);
    }
}
