/*
 * Stand-in for the app's content (streaming) server, which can't be had here.
 *
 * A small HTTP server on 127.0.0.1 that answers the protocol the app's code speaks (see the data
 * layer's ResponseService and the response classes it parses into): the login / activation request,
 * the host update, live channel lists, server time, movie and series list pages with paging and
 * search, series seasons, favourites (per device, kept in memory) and the media files its URLs
 * point at. It serves its own data files (stubs/data/*.json, on the class path as stubs/data/) and
 * computes every reply per request. Fields the protocol sends encrypted are encrypted like the
 * app's Java decryptor (com.cyleto.ui.base.keys.AESDecryption: AES/CBC, zero-byte padding, hex)
 * with TEST keys from stubs/data/server.json; the real keys are unknown.
 *
 * Licence: the login / activation answers are the server's licence check and always refuse: the
 * main request gets the expired-key reply (is_delete_key_v2 = 1, no key_login), an activation
 * request (a typed code) gets a wrong-code reply. Nothing turns that off.
 *
 * Routes (P = port; every reply is computed per request):
 *   /api/v4/?app&ac&mc&model&version[&device]&api&hash[&key]   login / activation (always refused)
 *   /update/?app&version&mac_address&target                     host update: encrypted {"online_tv":{"host":...}}
 *   /live/cat/<id>[?type=T], /live/channels?type=T                channel array, or {keyStatus,message} + "action"
 *   /time                                                        {"time": epoch seconds}
 *   /fav/add|delete?platform&app=live|movie|series&contentID&macAddress&hash   {message,status}
 *   /vod/movies|series?category=all|favorites|<id>[&search&language&genre][&limit&page]   list page
 *   /vod/series/<id>/seasons                                     {"season": [[episode...]...]}
 *   /media/img/<name>.png, /media/<kind>/<name>/index.m3u8 + seg0.ts, /media/sub/<language>.srt
 *
 * Start: java -cp <test classes>:<gson jar> stubs.StubServer <port>
 * App setting: DataStore base_url = http://127.0.0.1:<port>/api/v4/
 * In-process: new StubServer().start(0); port(); stop().
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves the app's requests with the JDK HttpServer on the loopback address, sending every path to
 * handle, which splits it into non-empty segments and passes it to one builder per route; a
 * RuntimeException there becomes a 500 reply. The three JSON data objects are read once in the
 * constructor and only read afterwards. The favourites map is the one piece of changing state: it
 * is keyed by the device id that device() takes from the query or the x-user-id header, and it is
 * locked on itself so the four pool threads can share it. port() and baseUrl() read the bound
 * server, so start must run first; every URL in a reply is built from baseUrl(), so links point
 * back at this server.
 */
public final class StubServer {

    private static final String AUTO_CODE = "auto_code_";

    private final Gson gson = new Gson();
    private final JsonObject settings;
    private final JsonObject live;
    private final JsonObject vod;
    /** device -> "live:101", "movie:m1", "series:s1" */
    private final Map<String, Set<String>> favourites = new HashMap<>();

    private HttpServer http;
    private ExecutorService executor;

    public StubServer() {
        settings = load("server.json");
        live = load("live.json");
        vod = load("vod.json");
    }

    /** Binds 127.0.0.1 on the given port (0 = any free port) and starts serving. */
    public synchronized StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /**
     * Encrypts a value the way this server sends it: keyName is LOGIN, HOST_UPDATE, CHANNEL or VOD.
     * The CHANNEL iv/key get the last 8 characters of the test login key appended, as the app does.
     */
    public String encrypt(String keyName, String plain) {
        JsonObject key = settings.getAsJsonObject("keys").getAsJsonObject(keyName);
        String iv = key.get("iv").getAsString();
        String secret = key.get("key").getAsString();
        if (keyName.equals("CHANNEL")) {
            String login = settings.get("testLoginKey").getAsString();
            String salt = login.substring(login.length() - 8);
            iv += salt;
            secret += salt;
        }
        return encrypt(iv, secret, plain);
    }

    /** AES/CBC with zero-byte padding (a full zero block when aligned, as BouncyCastle pads), hex. */
    static String encrypt(String iv, String key, String plain) {
        try {
            byte[] data = plain.getBytes(StandardCharsets.UTF_8);
            byte[] padded = Arrays.copyOf(data, (data.length / 16 + 1) * 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(padded)) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException("encryption failed", e);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // routing

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String[] parts = Arrays.stream(path.split("/")).filter(p -> !p.isEmpty()).toArray(String[]::new);
            String device = device(exchange, query);

            if (path.equals("/api/v4/") || path.equals("/api/v4")) {
                sendJson(exchange, login(query), null);
            } else if (path.equals("/update/") || path.equals("/update")) {
                JsonObject host = new JsonObject();
                host.addProperty("host", baseUrl() + "api/v4/");
                JsonObject body = new JsonObject();
                body.add("online_tv", host);
                send(exchange, 200, "text/plain", encrypt("HOST_UPDATE", gson.toJson(body)).getBytes(StandardCharsets.UTF_8), null);
            } else if (path.equals("/time")) {
                JsonObject time = new JsonObject();
                time.addProperty("time", System.currentTimeMillis() / 1000);
                sendJson(exchange, time, null);
            } else if (parts.length == 3 && parts[0].equals("live") && parts[1].equals("cat")) {
                channels(exchange, parts[2], query.get("type"), device);
            } else if (path.equals("/live/channels")) {
                channels(exchange, null, query.get("type"), device);
            } else if (parts.length == 2 && parts[0].equals("fav")) {
                sendJson(exchange, favourite(parts[1], query), null);
            } else if (parts.length == 2 && parts[0].equals("vod") && (parts[1].equals("movies") || parts[1].equals("series"))) {
                listPage(exchange, parts[1].equals("movies"), query, device);
            } else if (parts.length == 4 && parts[0].equals("vod") && parts[1].equals("series") && parts[3].equals("seasons")) {
                seasons(exchange, parts[2]);
            } else if (parts.length == 3 && parts[0].equals("media") && parts[1].equals("img") && parts[2].endsWith(".png")) {
                send(exchange, 200, "image/png", StubMedia.png(parts[2]), null);
            } else if (parts.length == 3 && parts[0].equals("media") && parts[1].equals("sub") && parts[2].endsWith(".srt")) {
                String language = parts[2].substring(0, parts[2].length() - 4);
                send(exchange, 200, "application/x-subrip", StubMedia.subtitle(language).getBytes(StandardCharsets.UTF_8), null);
            } else if (parts.length == 4 && parts[0].equals("media") && parts[3].equals("index.m3u8")) {
                send(exchange, 200, "application/vnd.apple.mpegurl", StubMedia.playlist().getBytes(StandardCharsets.UTF_8), null);
            } else if (parts.length == 4 && parts[0].equals("media") && parts[3].equals("seg0.ts")) {
                send(exchange, 200, "video/mp2t", StubMedia.segment(), null);
            } else {
                JsonObject error = new JsonObject();
                error.addProperty("message", "Not found");
                send(exchange, 404, "application/json", gson.toJson(error).getBytes(StandardCharsets.UTF_8), null);
            }
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Server error");
            send(exchange, 500, "application/json", gson.toJson(error).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            exchange.close();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // login / activation: the licence check, always refused

    private JsonObject login(Map<String, String> query) {
        JsonObject account = settings.getAsJsonObject("account");
        String code = query.getOrDefault("ac", "");
        // the main request sends the stored code or "auto_code_"; an activation sends the typed code
        boolean activation = !code.isEmpty() && !code.equals(AUTO_CODE);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", account.get(activation ? "wrongCodeMessage" : "expiredMessage").getAsString());
        reply.addProperty("title", account.get("title").getAsString());
        reply.addProperty("is_delete_key_v2", 1);
        reply.addProperty("host_status", 0);
        reply.addProperty("start_date", account.get("startDate").getAsString());
        reply.addProperty("expire_date", account.get("expireDate").getAsString());
        reply.add("category", new JsonArray());
        return reply;
    }

    // ---------------------------------------------------------------------------------------------
    // live

    /** The channels of a category (null: of every category but the extra one), optionally of one type. */
    private void channels(HttpExchange exchange, String categoryId, String type, String device) throws IOException {
        JsonObject category = categoryId == null ? new JsonObject() : liveCategory(categoryId);
        if (category == null) {
            sendJson(exchange, error(1, "Category not found"), null);
            return;
        }
        Map<String, String> headers = new LinkedHashMap<>();
        if (category.has("appAction")) {
            headers.put("x-app-action", category.get("appAction").getAsString());
        }
        if (category.has("error")) {
            if (category.has("action")) {
                headers.put("action", category.get("action").getAsString());
            }
            sendJson(exchange, category.get("error"), headers);
            return;
        }
        String base = baseUrl();
        Set<String> favs = favouritesOf(device);
        JsonArray list = new JsonArray();
        for (JsonElement element : live.getAsJsonArray("channels")) {
            JsonObject channel = element.getAsJsonObject();
            String channelCategory = channel.get("category").getAsString();
            if (categoryId == null ? channelCategory.equals(live.getAsJsonObject("extra").get("id").getAsString())
                : !channelCategory.equals(categoryId)) {
                continue;
            }
            if (type != null && !type.isEmpty() && !channel.get("type").getAsString().equalsIgnoreCase(type)) {
                continue;
            }
            String id = channel.get("id").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("additional", channel.has("additional") ? channel.get("additional").getAsString() : "");
            item.addProperty("channelName", channel.get("channelName").getAsString());
            item.addProperty("channelUrl", base + "media/live/" + id + "/");
            item.addProperty("favorite", favs.contains("live:" + id));
            item.addProperty("icon", base + "media/img/channel-" + id + ".png");
            item.addProperty("id", channel.get("id").getAsInt());
            item.addProperty("language", channel.get("language").getAsInt());
            item.addProperty("order", channel.get("order").getAsInt());
            item.addProperty("prefix", encrypt("CHANNEL", "index.m3u8"));
            item.addProperty("sub", channel.get("sub").getAsInt());
            item.addProperty("timeShift", channel.get("timeShift").getAsBoolean()
                ? encrypt("CHANNEL", base + "media/timeshift/" + id + "/index.m3u8?start=CURRENT_TIME&duration=TIME")
                : "");
            item.addProperty("type", channel.get("type").getAsString());
            item.addProperty("auth", 0);
            item.addProperty("replayDelay", 0);
            list.add(item);
        }
        sendJson(exchange, list, headers);
    }

    private JsonObject liveCategory(String id) {
        for (JsonElement element : live.getAsJsonArray("categories")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        JsonObject extra = live.getAsJsonObject("extra");
        return extra.get("id").getAsString().equals(id) ? extra : null;
    }

    // ---------------------------------------------------------------------------------------------
    // favourites

    private JsonObject favourite(String operation, Map<String, String> query) {
        String app = query.getOrDefault("app", "");
        String contentId = query.getOrDefault("contentID", "");
        String device = query.getOrDefault("macAddress", "");
        JsonObject reply = new JsonObject();
        if (!operation.equals("add") && !operation.equals("delete")) {
            reply.addProperty("message", "Unknown operation");
            reply.addProperty("status", 0);
            return reply;
        }
        if (!contentExists(app, contentId)) {
            reply.addProperty("message", "Content not found");
            reply.addProperty("status", 0);
            return reply;
        }
        String entry = app + ":" + contentId;
        synchronized (favourites) {
            Set<String> set = favourites.computeIfAbsent(device, d -> new HashSet<>());
            if (operation.equals("add")) {
                set.add(entry);
                reply.addProperty("message", "Added to favorites");
                reply.addProperty("status", 1);
            } else if (set.remove(entry)) {
                reply.addProperty("message", "Removed from favorites");
                reply.addProperty("status", 1);
            } else {
                reply.addProperty("message", "Not in favorites");
                reply.addProperty("status", 0);
            }
        }
        return reply;
    }

    private boolean contentExists(String app, String id) {
        String array;
        switch (app) {
            case "live":
                array = "channels";
                break;
            case "movie":
                array = "movies";
                break;
            case "series":
                array = "series";
                break;
            default:
                return false;
        }
        JsonObject source = app.equals("live") ? live : vod;
        for (JsonElement element : source.getAsJsonArray(array)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private Set<String> favouritesOf(String device) {
        synchronized (favourites) {
            return new HashSet<>(favourites.getOrDefault(device, Set.of()));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // movies and series

    private void listPage(HttpExchange exchange, boolean movies, Map<String, String> query, String device) throws IOException {
        String kind = movies ? "movie" : "series";
        String categoryId = query.getOrDefault("category", "all");
        String categoryName;
        Map<String, String> headers = new LinkedHashMap<>();
        if (categoryId.equals("all")) {
            categoryName = movies ? "All Movies" : "All Series";
        } else if (categoryId.equals("favorites")) {
            categoryName = "Favorites";
        } else {
            JsonObject category = null;
            for (JsonElement element : vod.getAsJsonArray(movies ? "movieCategories" : "seriesCategories")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(categoryId)) {
                    category = element.getAsJsonObject();
                }
            }
            if (category == null) {
                sendJson(exchange, error(1, "Category not found"), null);
                return;
            }
            categoryName = category.get("name").getAsString();
            if (category.has("appAction")) {
                headers.put("x-app-action", category.get("appAction").getAsString());
            }
        }

        Set<String> favs = favouritesOf(device);
        String search = query.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        String language = query.getOrDefault("language", "0");
        String genre = query.getOrDefault("genre", "0");
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : vod.getAsJsonArray(movies ? "movies" : "series")) {
            JsonObject item = element.getAsJsonObject();
            String id = item.get("id").getAsString();
            if (categoryId.equals("favorites") ? !favs.contains(kind + ":" + id)
                : !categoryId.equals("all") && !contains(item.getAsJsonArray("categories"), categoryId)) {
                continue;
            }
            if (!search.isEmpty() && !item.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search)) {
                continue;
            }
            if (!language.isEmpty() && !language.equals("0") && !item.get("language").getAsString().equals(language)) {
                continue;
            }
            if (!genre.isEmpty() && !genre.equals("0") && !contains(item.getAsJsonArray("genres"), genre)) {
                continue;
            }
            matches.add(item);
        }

        int pageSize = settings.get("pageSize").getAsInt();
        int limit = Math.min(100, parseInt(query.get("limit"), pageSize));
        if (limit < 1) {
            limit = pageSize;
        }
        int page = Math.max(1, parseInt(query.get("page"), 1));
        int from = Math.min(matches.size(), (page - 1) * limit);
        int to = Math.min(matches.size(), from + limit);

        String base = baseUrl();
        JsonArray content = new JsonArray();
        for (JsonObject item : matches.subList(from, to)) {
            content.add(movies ? movieItem(item, base, favs) : seriesItem(item, base, favs));
        }
        String next = "";
        if (to < matches.size()) {
            Map<String, String> nextQuery = new LinkedHashMap<>(query);
            nextQuery.put("page", String.valueOf(page + 1));
            StringBuilder url = new StringBuilder(base).append("vod/").append(movies ? "movies" : "series");
            char separator = '?';
            for (Map.Entry<String, String> entry : nextQuery.entrySet()) {
                url.append(separator).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
                separator = '&';
            }
            next = url.toString();
        }
        JsonObject reply = new JsonObject();
        reply.add("content", content);
        reply.addProperty("count", matches.size());
        reply.addProperty("id", categoryId);
        reply.addProperty("limit", String.valueOf(limit));
        reply.addProperty("name", categoryName);
        reply.addProperty("next", next);
        sendJson(exchange, reply, headers);
    }

    private JsonObject movieItem(JsonObject movie, String base, Set<String> favs) {
        String id = movie.get("id").getAsString();
        JsonObject item = vodItem(movie, "movie", base, favs);
        item.add("subtitle", subtitles(movie, base));
        item.addProperty("url", encrypt("VOD", base + "media/vod/movie-" + id + "/index.m3u8"));
        return item;
    }

    private JsonObject seriesItem(JsonObject series, String base, Set<String> favs) {
        String id = series.get("id").getAsString();
        JsonObject item = vodItem(series, "series", base, favs);
        item.addProperty("season", base + "vod/series/" + id + "/seasons");
        return item;
    }

    private JsonObject vodItem(JsonObject source, String kind, String base, Set<String> favs) {
        String id = source.get("id").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("description", source.get("description").getAsString());
        item.addProperty("favorite", favs.contains(kind + ":" + id));
        item.addProperty("genre", genreNames(source.getAsJsonArray("genres")));
        item.addProperty("id", id);
        item.addProperty("name", source.get("name").getAsString());
        item.addProperty("cover", base + "media/img/" + kind + "-" + id + "-cover.png");
        if (source.get("trailer").getAsBoolean()) {
            item.addProperty("trailer", base + "media/trailer/" + kind + "-" + id + "/index.m3u8");
        }
        item.addProperty("poster", base + "media/img/" + kind + "-" + id + "-poster.png");
        item.addProperty("thumbnail", base + "media/img/" + kind + "-" + id + "-thumbnail.png");
        return item;
    }

    private void seasons(HttpExchange exchange, String seriesId) throws IOException {
        JsonObject series = null;
        for (JsonElement element : vod.getAsJsonArray("series")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(seriesId)) {
                series = element.getAsJsonObject();
            }
        }
        if (series == null) {
            sendJson(exchange, error(1, "Series not found"), null);
            return;
        }
        String base = baseUrl();
        JsonArray seasons = new JsonArray();
        int seasonNumber = 1;
        for (JsonElement count : series.getAsJsonArray("seasons")) {
            JsonArray episodes = new JsonArray();
            for (int episode = 1; episode <= count.getAsInt(); episode++) {
                JsonObject item = new JsonObject();
                item.addProperty("episode", episode);
                item.addProperty("link", encrypt("VOD",
                    base + "media/vod/series-" + seriesId + "-s" + seasonNumber + "-e" + episode + "/index.m3u8"));
                item.add("subtitle", subtitles(series, base));
                episodes.add(item);
            }
            seasons.add(episodes);
            seasonNumber++;
        }
        JsonObject reply = new JsonObject();
        reply.add("season", seasons);
        sendJson(exchange, reply, null);
    }

    private JsonArray subtitles(JsonObject source, String base) {
        JsonArray list = new JsonArray();
        for (JsonElement language : source.getAsJsonArray("subtitles")) {
            JsonObject subtitle = new JsonObject();
            subtitle.addProperty("language", language.getAsString());
            subtitle.addProperty("link", base + "media/sub/" + language.getAsString() + ".srt");
            list.add(subtitle);
        }
        return list;
    }

    private String genreNames(JsonArray ids) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : ids) {
            for (JsonElement genre : vod.getAsJsonArray("genres")) {
                if (genre.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                    names.add(genre.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        return String.join(", ", names);
    }

    // ---------------------------------------------------------------------------------------------
    // helpers

    private static JsonObject error(int keyStatus, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("keyStatus", keyStatus);
        error.addProperty("message", message);
        return error;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The device: the query's MAC (favourite calls, main request), else the x-user-id header. */
    private static String device(HttpExchange exchange, Map<String, String> query) {
        for (String name : new String[] {"macAddress", "mac", "mc"}) {
            if (query.containsKey(name) && !query.get(name).isEmpty()) {
                return query.get(name);
            }
        }
        String user = exchange.getRequestHeaders().getFirst("x-user-id");
        return user == null ? "" : user;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(decode(key), decode(value));
        }
        return query;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private void sendJson(HttpExchange exchange, JsonElement body, Map<String, String> headers) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8), headers);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body, Map<String, String> headers)
        throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (headers != null) {
            headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        }
        boolean head = exchange.getRequestMethod().equalsIgnoreCase("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Reads a data file from the class path (stubs/data/) or, failing that, from ./stubs/data/. */
    private static JsonObject load(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubs/data/" + name)) {
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader).getAsJsonObject();
                }
            }
            Path file = Paths.get("stubs", "data", name);
            return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stub data file missing: " + name, e);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: java -cp <classpath> stubs.StubServer <port>");
            System.exit(2);
        }
        StubServer server = new StubServer().start(Integer.parseInt(args[0]));
        System.out.println("Stub server on " + server.baseUrl() + " (app base_url: " + server.baseUrl() + "api/v4/)");
    }
}
