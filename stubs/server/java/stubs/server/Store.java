package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server's data: the records of data.json loaded once, plus everything the app changes while
 * the server runs (logins, follows, comments, reservations...). Times in the file are day offsets
 * from the moment the data is loaded, so lists of upcoming games stay upcoming.
 */
final class Store {

    final JsonObject data;
    /** Seconds since the epoch when the data was loaded; every day offset counts from here. */
    final long epoch = System.currentTimeMillis() / 1000;

    final Map<Long, JsonObject> games = new LinkedHashMap<>();
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, JsonObject> categories = new LinkedHashMap<>();
    final Map<Long, JsonObject> tags = new LinkedHashMap<>();
    final Map<Long, JsonObject> firms = new LinkedHashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> replies = new ArrayList<>();
    final List<JsonObject> systemMessages = new ArrayList<>();
    final List<JsonObject> gameMessages = new ArrayList<>();
    final List<JsonObject> interactions = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> popcornRecords = new ArrayList<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> devices = new ArrayList<>();
    final List<JsonObject> reminds = new ArrayList<>();
    final List<JsonObject> uploads = new ArrayList<>();
    final List<JsonObject> traces = new ArrayList<>();
    final List<String> searchWords = new ArrayList<>();

    /** Pair relations, each kept as "a:b" strings: follower:followee, user:game and so on. */
    final Set<String> follows = new LinkedHashSet<>();
    final Set<String> gameFollows = new LinkedHashSet<>();
    final Set<String> firmFollows = new LinkedHashSet<>();
    final Set<String> collections = new LinkedHashSet<>();
    final Set<String> huodongCollections = new LinkedHashSet<>();
    final Set<String> blacklist = new LinkedHashSet<>();
    final Set<String> purchases = new LinkedHashSet<>();
    final Set<String> myGames = new LinkedHashSet<>();
    final Set<String> commentLikes = new LinkedHashSet<>();
    final Set<String> readMessages = new LinkedHashSet<>();
    final Set<String> deletedMessages = new LinkedHashSet<>();
    final Set<String> mutedGames = new LinkedHashSet<>();
    /** user:game to auto-download flag. */
    final Map<String, Boolean> appointments = new LinkedHashMap<>();
    final Map<String, Long> playMinutes = new HashMap<>();
    final Map<Long, JsonObject> settings = new HashMap<>();

    /** Verification codes by account ("email" or "area mobile"), and live logins by token. */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 100000;

    Store(JsonObject data) {
        this.data = data;
        index(games, "games", "id");
        index(users, "users", "uid");
        index(categories, "categories", "id");
        index(tags, "tags", "id");
        index(firms, "firms", "id");
        addAll(comments, Json.list(data, "comments"));
        addAll(replies, Json.list(data, "replies"));
        JsonObject msg = Json.child(data, "messages");
        addAll(systemMessages, Json.list(msg, "system"));
        addAll(gameMessages, Json.list(msg, "game"));
        addAll(interactions, Json.list(msg, "interaction"));
        addAll(orders, Json.list(data, "orders"));
        addAll(popcornRecords, Json.list(data, "popcorn_records"));
        addAll(feedbacks, Json.list(data, "feedbacks"));
        addAll(devices, Json.list(data, "devices"));
        pairs(follows, "follows");
        pairs(gameFollows, "game_follows");
        pairs(firmFollows, "firm_follows");
        pairs(collections, "collections");
        pairs(huodongCollections, "huodong_collections");
        pairs(blacklist, "blacklist");
        pairs(purchases, "purchases");
        pairs(myGames, "my_games");
        for (JsonElement e : Json.list(data, "appointments")) {
            JsonArray a = e.getAsJsonArray();
            appointments.put(a.get(0).getAsLong() + ":" + a.get(1).getAsLong(), a.size() > 2 && a.get(2).getAsInt() == 1);
        }
        for (JsonElement e : Json.list(data, "play_minutes")) {
            JsonArray a = e.getAsJsonArray();
            playMinutes.put(a.get(0).getAsLong() + ":" + a.get(1).getAsLong(), a.get(2).getAsLong());
        }
    }

    static Store load(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    /**
     * Finds data.json: a path given in the system property "backend.data", then the classpath,
     * then the source folder relative to the working directory.
     */
    static Store loadDefault() throws IOException {
        String prop = System.getProperty("backend.data");
        if (prop != null && !prop.isEmpty()) {
            return load(Path.of(prop));
        }
        for (String res : new String[] {"/data.json", "/stubs/server/data.json"}) {
            InputStream in = Store.class.getResourceAsStream(res);
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new Store(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
        }
        for (String p : new String[] {"stubs/server/data.json", "data.json"}) {
            if (Files.exists(Path.of(p))) {
                return load(Path.of(p));
            }
        }
        throw new IOException("data.json not found");
    }

    private void index(Map<Long, JsonObject> into, String key, String idKey) {
        for (JsonElement e : Json.list(data, key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            into.put(Json.lng(o, idKey, 0), o);
        }
    }

    private static void addAll(List<JsonObject> into, JsonArray from) {
        for (JsonElement e : from) {
            into.add(e.getAsJsonObject().deepCopy());
        }
    }

    private void pairs(Set<String> into, String key) {
        for (JsonElement e : Json.list(data, key)) {
            JsonArray a = e.getAsJsonArray();
            into.add(a.get(0).getAsLong() + ":" + a.get(1).getAsLong());
        }
    }

    static String pair(long a, long b) {
        return a + ":" + b;
    }

    /** Adds or removes a pair; returns whether the pair is present afterwards. */
    static boolean toggle(Set<String> set, long a, long b, boolean on) {
        if (on) {
            set.add(pair(a, b));
        } else {
            set.remove(pair(a, b));
        }
        return on;
    }

    /** Every b with "a:b" in the set, newest first. */
    static List<Long> rightsOf(Collection<String> set, long a) {
        List<Long> out = new ArrayList<>();
        String prefix = a + ":";
        for (String s : set) {
            if (s.startsWith(prefix)) {
                out.add(0, Long.parseLong(s.substring(prefix.length())));
            }
        }
        return out;
    }

    /** Every a with "a:b" in the set, newest first. */
    static List<Long> leftsOf(Collection<String> set, long b) {
        List<Long> out = new ArrayList<>();
        String suffix = ":" + b;
        for (String s : set) {
            if (s.endsWith(suffix)) {
                out.add(0, Long.parseLong(s.substring(0, s.length() - suffix.length())));
            }
        }
        return out;
    }

    /** Epoch seconds for a record's "days" offset (or another offset key). */
    long time(JsonObject o, String daysKey) {
        return epoch + (long) (Json.dbl(o, daysKey, 0) * 86400);
    }

    synchronized long newId() {
        return ++nextId;
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    JsonObject game(long id) {
        return games.get(id);
    }

    JsonObject requireGame(long id) {
        JsonObject g = games.get(id);
        if (g == null) {
            throw ApiError.failed("Game not found");
        }
        return g;
    }

    JsonObject requireUserById(long uid) {
        JsonObject u = users.get(uid);
        if (u == null) {
            throw ApiError.failed("User not found");
        }
        return u;
    }

    JsonObject userByToken(String token, String uid) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Long owner = tokens.get(token);
        if (owner == null) {
            return null;
        }
        // A uid sent next to the token must be the token's owner.
        if (uid != null && !uid.isEmpty() && !uid.equals(String.valueOf(owner))) {
            return null;
        }
        return users.get(owner);
    }

    /** Logs a user in: a fresh token that later calls must carry. */
    String login(long uid) {
        String token = newToken();
        tokens.put(token, uid);
        return token;
    }

    JsonObject userByField(String key, String value) {
        for (JsonObject u : users.values()) {
            if (value.equalsIgnoreCase(Json.str(u, key, ""))) {
                return u;
            }
        }
        return null;
    }

    /** Creates an account for a first login. */
    JsonObject createUser(String key, String value) {
        long uid = 1;
        for (long id : users.keySet()) {
            uid = Math.max(uid, id + 1);
        }
        JsonObject u = Json.obj("uid", uid, "nickname", "Player" + uid, "sex", 0, "birthday", "",
                "region", "", "signature", "", "bmh", 0, "reg_days", 0);
        u.addProperty(key, value);
        u.addProperty("reg_time", epoch);
        users.put(uid, u);
        return u;
    }

    JsonObject settingsOf(long uid) {
        return settings.computeIfAbsent(uid, k -> Json.child(data, "user_settings_default").deepCopy());
    }

    JsonObject firm(long id) {
        return firms.get(id);
    }

    JsonObject comment(long id) {
        for (JsonObject c : comments) {
            if (Json.lng(c, "id", 0) == id) {
                return c;
            }
        }
        return null;
    }

    JsonObject reply(long id) {
        for (JsonObject r : replies) {
            if (Json.lng(r, "id", 0) == id) {
                return r;
            }
        }
        return null;
    }
}
