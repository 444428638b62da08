// Stand-in for the app's REST server (not to be had here), run on loopback; see the class comment.
package com.selvebex.stub;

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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for the app's REST server, which can't be had here: serves every path of
 * com.selvebex.rest.ApiInterface on loopback from catalog.json, decoding the form field "data",
 * and keeps the watch-lists, login codes and sessions in memory. It also stands in for the sign-in
 * web page the login screen's QR code points to: /tv-login confirms a code for a user. Purchases
 * are a billing service: every answer says user_plan_status false, unless a test calls
 * setPlanStatus. Image fields point at /placeholder.png, served here, and the media the catalog
 * names under /video/, /live/ and /subtitle/ are made here from their addresses.
 * <p>
 * Start: mvn test-compile exec:java@stub [-Dport=8089]
 */
public class StubServer {
    private static final long CODE_LIFETIME_MS = 120_000;
    // each stream, and each segment of a playlist, is this many seconds of silence
    private static final int MEDIA_SECONDS = 2;
    private static final int SEGMENTS = 3;
    private static final int SAMPLE_RATE = 8000;
    private static final String[][] KINDS = {
            // post type, catalog list, id, title, image, description
            {"Movies", "movies", "movie_id", "movie_title", "movie_poster", "language_name"},
            {"Shows", "shows", "show_id", "show_name", "show_poster", "show_lang"},
            {"LiveTV", "live_tv", "tv_id", "tv_title", "tv_logo", "category_name"},
            {"Sports", "sports", "sport_id", "sport_title", "sport_image", "category_name"},
            {"Football", "football", "match_id", "league_name", "banner", "league_name"}};

    private final JsonObject catalog;
    private final HttpServer server;
    private final Random random = new Random();
    // login code -> [time it was made, user id that confirmed it or null]
    private final Map<String, Object[]> codes = new HashMap<>();
    private final Set<String> paidUsers = new HashSet<>();

    public StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/catalog.json")) {
            catalog = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(Integer.parseInt(args[0]));
        System.out.println("Stand-in server on " + stub.url() + " (sign-in page: " + stub.url() + "tv-login)");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** For tests only: the data the server answers from, to change before a request. */
    public JsonObject catalog() {
        return catalog;
    }

    /** For tests only: whether the user has bought a plan that unlocks paid content. */
    public synchronized void setPlanStatus(String userId, boolean paid) {
        if (paid) {
            paidUsers.add(userId);
        } else {
            paidUsers.remove(userId);
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        readParams(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream body = exchange.getRequestBody()) {
            readParams(new String(body.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        JsonObject req = params.containsKey("data")
                ? JsonParser.parseString(new String(Base64.getDecoder().decode(params.get("data")), StandardCharsets.UTF_8)).getAsJsonObject()
                : new Gson().toJsonTree(params).getAsJsonObject();
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.equals("placeholder.png")) {
            try (InputStream in = StubServer.class.getResourceAsStream("/placeholder.png")) {
                send(exchange, 200, "image/png", in.readAllBytes());
            }
            return;
        }
        if (path.matches("(video|live|subtitle)/.*")) {
            sendMedia(exchange, path);
            return;
        }
        if (path.equals("tv-login")) {
            String answer = req.has("tv_code") ? confirmCode(str(req, "tv_code"), str(req, "email")) : "";
            send(exchange, answer == null ? 400 : 200, "text/html; charset=utf-8", ("<html><body>"
                    + (answer == null ? "Unknown or expired code, or unknown e-mail address." : answer)
                    + "<form method='post'>Code <input name='tv_code'> E-mail <input name='email'> <button>Sign in</button></form>"
                    + "</body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonElement answer = answer(path, req);
        if (answer == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        send(exchange, 200, "application/json", answer.toString().replace("{server}", host).getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement answer(String path, JsonObject req) {
        JsonObject user = user(str(req, "user_id"));
        switch (path) {
            case "app_details":
                return app(array(catalog.get("app_details")));
            case "tv_page_list":
                return app(catalog.get("pages"));
            case "home":
                return app(home(user));
            case "dashboard":
                return app(user == null ? new JsonArray() : array(dashboard(user)));
            case "tv_lang_gen_movies_list":
                return groups("Movies", "movie_list", "lang_gen_id", "lang_gen_name", true);
            case "tv_lang_gen_shows_list":
                return groups("Shows", "shows_list", "lang_gen_id", "lang_gen_name", true);
            case "tv_cat_livetv_list":
                return groups("LiveTV", "livetv_list", "category_id", "category_name", false);
            case "tv_cat_sports_list":
                return groups("Sports", "sports_list", "category_id", "category_name", false);
            case "tv_football_matches_list":
                return app(catalog.get("football"));
            case "movies_details":
                return detail(user, "Movies", str(req, "movie_id"));
            case "tv_show_details":
                return detail(user, "Shows", str(req, "show_id"));
            case "livetv_details":
                return detail(user, "LiveTV", str(req, "tv_id"));
            case "sports_details":
                return detail(user, "Sports", str(req, "sport_id"));
            case "football_matches_details":
                return detail(user, "Football", str(req, "match_id"));
            case "tv_episode_details":
                return episodeDetail(user, str(req, "episode_id"));
            case "actor_details":
                return castDetail("actors", str(req, "a_id"));
            case "director_details":
                return castDetail("directors", str(req, "d_id"));
            case "search":
                return search(str(req, "search_text").toLowerCase());
            case "my_watchlist":
                return app(user == null ? new JsonArray() : watchlist(user));
            case "watchlist_add":
            case "watchlist_remove":
                return changeWatchlist(user, path.equals("watchlist_add"), str(req, "post_type"), str(req, "post_id"));
            case "tv_login_code":
                return newCode();
            case "tv_login_status":
                return loginStatus(str(req, "tv_code"), str(req, "brand") + " " + str(req, "model"));
            case "user_active_device_list":
                return devices(user);
            case "logout_user_remotely":
                removeSession(user, str(req, "user_session_name"));
                return devices(user);
            case "check_user_remotely_logout_or_not":
                JsonObject polling = new JsonObject();
                polling.addProperty("success", session(user, str(req, "user_session_name")) != null ? 1 : 0);
                return polling;
            case "logout":
                removeSession(user, str(req, "user_session_name"));
                return message("Logged out");
            default:
                return null;
        }
    }

    // --- catalog lookups ---

    private static String[] kind(String postType) {
        for (String[] kind : KINDS) {
            if (kind[0].equals(postType)) {
                return kind;
            }
        }
        throw new IllegalArgumentException(postType);
    }

    private JsonObject find(String list, String idField, String id) {
        for (JsonElement item : catalog.getAsJsonArray(list)) {
            if (str(item.getAsJsonObject(), idField).equals(id)) {
                return item.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private JsonObject item(String postType, String id) {
        String[] kind = kind(postType);
        return find(kind[1], kind[2], id);
    }

    private JsonArray items(String postType, Predicate<JsonObject> filter) {
        JsonArray result = new JsonArray();
        for (JsonElement item : catalog.getAsJsonArray(kind(postType)[1])) {
            if (filter.test(item.getAsJsonObject())) {
                result.add(item.getAsJsonObject().deepCopy());
            }
        }
        return result;
    }

    /** The episode with the given id, with the show and season it belongs to. */
    private JsonObject[] episode(String episodeId) {
        for (JsonElement show : catalog.getAsJsonArray("shows")) {
            for (JsonElement season : show.getAsJsonObject().getAsJsonArray("seasons")) {
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (str(episode.getAsJsonObject(), "episode_id").equals(episodeId)) {
                        return new JsonObject[]{episode.getAsJsonObject().deepCopy(), show.getAsJsonObject(), season.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /** The catalog entries of a list whose ids the item names under key. */
    private JsonArray refs(JsonObject item, String key, String list, String idField) {
        JsonArray result = new JsonArray();
        for (JsonElement id : item.getAsJsonArray(key)) {
            result.add(find(list, idField, id.getAsString()));
        }
        return result;
    }

    private static boolean shares(JsonObject a, JsonObject b, String key) {
        for (JsonElement id : a.getAsJsonArray(key)) {
            if (b.getAsJsonArray(key).contains(id)) {
                return true;
            }
        }
        return false;
    }

    // --- screens ---

    private JsonObject home(JsonObject user) {
        JsonObject home = new JsonObject();
        JsonArray sliders = new JsonArray();
        for (JsonElement slider : catalog.getAsJsonArray("sliders")) {
            sliders.add(slider(slider.getAsJsonObject()));
        }
        home.add("slider", sliders);
        JsonArray recent = new JsonArray();
        if (user != null) {
            for (JsonElement watched : user.getAsJsonArray("recently_watched")) {
                JsonObject entry = watched.getAsJsonObject().deepCopy();
                String[] kind = kind(str(entry, "video_type"));
                entry.add("video_thumb_image", item(kind[0], str(entry, "video_id")).get(kind[4]));
                recent.add(entry);
            }
        }
        home.add("recently_watched", recent);
        home.add("upcoming_movies", items("Movies", movie -> movie.get("upcoming").getAsBoolean()));
        home.add("upcoming_series", items("Shows", show -> show.get("upcoming").getAsBoolean()));
        JsonArray sections = new JsonArray();
        for (JsonElement element : catalog.getAsJsonArray("home_sections")) {
            JsonObject section = element.getAsJsonObject().deepCopy();
            JsonArray content = new JsonArray();
            for (JsonElement ref : section.remove("content").getAsJsonArray()) {
                String type = str(ref.getAsJsonObject(), "type");
                String[] kind = kind(type);
                JsonObject item = item(type, str(ref.getAsJsonObject(), "id"));
                // a football match shows its own fields, the rest an image and a title
                item.addProperty("video_id", str(item, kind[2]));
                item.addProperty("video_type", type);
                item.add("video_image", item.get(kind[4]));
                item.add("video_title", item.get(kind[3]));
                content.add(item);
            }
            section.add("home_content", content);
            sections.add(section);
        }
        home.add("home_sections", sections);
        return home;
    }

    private JsonObject slider(JsonObject slider) {
        String type = str(slider, "slider_type");
        String[] kind = kind(type);
        JsonObject item = item(type, str(slider, "slider_post_id"));
        JsonObject result = slider.deepCopy();
        result.add("slider_title", item.get(kind[3]));
        result.add("slider_image", item.get(type.equals("Movies") ? "movie_image" : kind[4]));
        result.add("lang_cat_name", item.get(kind[5]));
        return result;
    }

    /**
     * A tab's rows: the items grouped by language then genre, or by category, each group once,
     * with the tab's slides.
     */
    private JsonObject groups(String type, String listKey, String idKey, String nameKey, boolean byLanguageAndGenre) {
        String[] kind = kind(type);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement element : catalog.getAsJsonArray(kind[1])) {
            JsonObject item = element.getAsJsonObject();
            groups.computeIfAbsent(str(item, kind[5]), name -> new JsonArray()).add(item);
        }
        if (byLanguageAndGenre) {
            for (JsonElement genre : catalog.getAsJsonArray("genres")) {
                JsonArray genreItems = items(type, item -> item.getAsJsonArray("genres").contains(genre.getAsJsonObject().get("genre_id")));
                if (!genreItems.isEmpty()) {
                    groups.put(str(genre.getAsJsonObject(), "genre_name"), genreItems);
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty(idKey, String.valueOf(rows.size() + 1));
            row.addProperty(nameKey, group.getKey());
            row.add(listKey, group.getValue());
            rows.add(row);
        }
        JsonArray sliders = new JsonArray();
        for (JsonElement slider : catalog.getAsJsonArray("sliders")) {
            if (str(slider.getAsJsonObject(), "slider_type").equals(type)) {
                sliders.add(slider(slider.getAsJsonObject()));
            }
        }
        JsonObject result = app(rows);
        result.add("slider_list", sliders);
        return result;
    }

    private JsonObject detail(JsonObject user, String type, String id) {
        String[] kind = kind(type);
        JsonObject item = item(type, id);
        if (item == null) {
            return null;
        }
        switch (type) {
            case "Movies":
                addPeople(item);
                item.add("related_movies", items(type, other -> !str(other, kind[2]).equals(id) && shares(item, other, "genres")));
                break;
            case "Shows":
                addPeople(item);
                JsonArray seasons = item.getAsJsonArray("seasons");
                for (JsonElement season : seasons) {
                    season.getAsJsonObject().add("episode_list", season.getAsJsonObject().get("episodes"));
                }
                item.add("season_list", seasons);
                item.add("related_shows", items(type, other -> !str(other, kind[2]).equals(id) && shares(item, other, "genres")));
                break;
            case "LiveTV":
                item.add("related_live_tv", items(type, other -> !str(other, kind[2]).equals(id) && str(other, kind[5]).equals(str(item, kind[5]))));
                break;
            case "Sports":
                item.add("related_sports", items(type, other -> !str(other, kind[2]).equals(id) && str(other, kind[5]).equals(str(item, kind[5]))));
                break;
        }
        item.addProperty("in_watchlist", inWatchlist(user, type, id));
        JsonObject result = app(item);
        result.addProperty("user_plan_status", user != null && paidUsers.contains(str(user, "user_id")));
        return result;
    }

    private void addPeople(JsonObject item) {
        item.add("actor_list", refs(item, "actors", "actors", "ad_id"));
        item.add("director_list", refs(item, "directors", "directors", "ad_id"));
        item.add("genre_list", refs(item, "genres", "genres", "genre_id"));
    }

    private JsonObject episodeDetail(JsonObject user, String episodeId) {
        JsonObject[] found = episode(episodeId);
        if (found == null) {
            return null;
        }
        JsonObject episode = found[0], show = found[1], season = found[2];
        episode.add("series_id", show.get("show_id"));
        episode.add("series_name", show.get("show_name"));
        episode.add("series_content_rating", show.get("content_rating"));
        episode.add("language_name", show.get("show_lang"));
        episode.add("season_name", season.get("season_name"));
        episode.add("season_trailer_url", season.get("season_trailer_url"));
        JsonObject people = show.deepCopy();
        addPeople(people);
        episode.add("actor_list", people.get("actor_list"));
        episode.add("director_list", people.get("director_list"));
        episode.add("genre_list", people.get("genre_list"));
        JsonArray related = new JsonArray();
        for (JsonElement other : season.getAsJsonArray("episodes")) {
            if (!str(other.getAsJsonObject(), "episode_id").equals(episodeId)) {
                related.add(other);
            }
        }
        episode.add("related_episodes", related);
        episode.addProperty("in_watchlist", inWatchlist(user, "Shows", episodeId));
        JsonObject result = app(episode);
        result.addProperty("user_plan_status", user != null && paidUsers.contains(str(user, "user_id")));
        return result;
    }

    private JsonObject castDetail(String list, String id) {
        JsonObject person = find(list, "ad_id", id);
        if (person == null) {
            return null;
        }
        JsonElement ref = person.get("ad_id");
        person.add("movies", items("Movies", movie -> movie.getAsJsonArray(list).contains(ref)));
        person.add("shows", items("Shows", show -> show.getAsJsonArray(list).contains(ref)));
        return app(person);
    }

    private JsonObject search(String text) {
        JsonObject search = new JsonObject();
        String[][] lists = {{"movies", "Movies"}, {"shows", "Shows"}, {"sports", "Sports"}, {"live_tv", "LiveTV"}};
        for (String[] list : lists) {
            String titleField = kind(list[1])[3];
            search.add(list[0], items(list[1], item -> !text.isEmpty() && str(item, titleField).toLowerCase().contains(text)));
        }
        return app(search);
    }

    private static JsonObject dashboard(JsonObject user) {
        JsonObject dashboard = new JsonObject();
        for (String key : new String[]{"name", "email", "user_image", "current_plan", "expires_on",
                "last_invoice_date", "last_invoice_plan", "last_invoice_amount", "transactions_list"}) {
            dashboard.add(key, user.get(key));
        }
        return dashboard;
    }

    // --- watch-list ---

    private static boolean inWatchlist(JsonObject user, String type, String id) {
        return user != null && user.getAsJsonArray("watchlist").contains(watchEntry(type, id));
    }

    private static JsonObject watchEntry(String type, String id) {
        JsonObject entry = new JsonObject();
        entry.addProperty("post_type", type);
        entry.addProperty("post_id", id);
        return entry;
    }

    private JsonArray watchlist(JsonObject user) {
        JsonArray result = new JsonArray();
        for (JsonElement element : user.getAsJsonArray("watchlist")) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            String type = str(entry, "post_type");
            entry.addProperty("id", String.valueOf(result.size() + 1));
            if (type.equals("Shows")) {
                // a show's entry is one of its episodes
                JsonObject[] episode = episode(str(entry, "post_id"));
                entry.addProperty("episode_id", str(entry, "post_id"));
                entry.add("post_id", episode[1].get("show_id"));
                entry.add("post_title", episode[0].get("episode_title"));
                entry.add("post_image", episode[0].get("episode_image"));
            } else {
                String[] kind = kind(type);
                JsonObject item = item(type, str(entry, "post_id"));
                entry.addProperty("episode_id", "");
                entry.add("post_title", item.get(kind[3]));
                entry.add("post_image", item.get(kind[4]));
            }
            result.add(entry);
        }
        return result;
    }

    private JsonObject changeWatchlist(JsonObject user, boolean add, String type, String id) {
        if (user == null) {
            return message("Log in first");
        }
        JsonArray watchlist = user.getAsJsonArray("watchlist");
        JsonObject entry = watchEntry(type, id);
        if (add && !watchlist.contains(entry)) {
            watchlist.add(entry);
        } else if (!add) {
            watchlist.remove(entry);
        }
        return message(add ? "Added to your watchlist" : "Removed from your watchlist");
    }

    // --- login and sessions ---

    private JsonObject user(String id) {
        return catalog.getAsJsonArray("users").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(user -> str(user, "user_id").equals(id)).findFirst().orElse(null);
    }

    private JsonObject newCode() {
        String code;
        do {
            code = String.format("%06d", random.nextInt(1_000_000));
        } while (codes.containsKey(code));
        codes.put(code, new Object[]{System.currentTimeMillis(), null});
        JsonObject result = new JsonObject();
        result.addProperty("tv_code", code);
        return result;
    }

    private Object[] liveCode(String code) {
        Object[] entry = codes.get(code);
        return entry != null && System.currentTimeMillis() - (long) entry[0] < CODE_LIFETIME_MS ? entry : null;
    }

    /** The sign-in page's part: the user with the e-mail address confirms the code. */
    private String confirmCode(String code, String email) {
        Object[] entry = liveCode(code);
        JsonObject user = catalog.getAsJsonArray("users").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(u -> str(u, "email").equalsIgnoreCase(email)).findFirst().orElse(null);
        if (entry == null || user == null) {
            return null;
        }
        entry[1] = str(user, "user_id");
        return "Signed in as " + str(user, "name") + ": the TV goes on by itself.";
    }

    /** A confirmed code opens a session for the device, once. */
    private JsonObject loginStatus(String code, String deviceName) {
        Object[] entry = liveCode(code);
        JsonObject result = new JsonObject();
        if (entry == null || entry[1] == null) {
            result.addProperty("success", 0);
            result.addProperty("msg", "Waiting for the code to be confirmed");
            return result;
        }
        codes.remove(code);
        JsonObject user = user((String) entry[1]);
        JsonObject session = new JsonObject();
        session.addProperty("user_session_name", "s-" + Long.toHexString(random.nextLong()));
        session.addProperty("device_name", deviceName);
        user.getAsJsonArray("sessions").add(session);
        result.addProperty("success", 1);
        result.add("user_id", user.get("user_id"));
        result.add("user_session_name", session.get("user_session_name"));
        result.addProperty("device_limit_reached", limitReached(user));
        result.addProperty("msg", "Welcome, " + str(user, "name"));
        return result;
    }

    private static boolean limitReached(JsonObject user) {
        return user.getAsJsonArray("sessions").size() > user.get("device_limit").getAsInt();
    }

    private static JsonObject session(JsonObject user, String sessionName) {
        if (user != null) {
            for (JsonElement session : user.getAsJsonArray("sessions")) {
                if (str(session.getAsJsonObject(), "user_session_name").equals(sessionName)) {
                    return session.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static void removeSession(JsonObject user, String sessionName) {
        JsonObject session = session(user, sessionName);
        if (session != null) {
            user.getAsJsonArray("sessions").remove(session);
        }
    }

    private static JsonObject devices(JsonObject user) {
        JsonObject result = app(user == null ? new JsonArray() : user.getAsJsonArray("sessions").deepCopy());
        result.addProperty("success", user != null && limitReached(user));
        return result;
    }

    // --- media ---

    /**
     * A playlist (.m3u8) of a few silent segments beside it, a subtitle in the format its extension
     * names whose cue is the file's name, or a silent stream.
     */
    private static void sendMedia(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String extension = name.substring(name.lastIndexOf('.') + 1);
        String text;
        if (extension.equals("m3u8")) {
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:" + MEDIA_SECONDS + "\n");
            for (int i = 0; i < SEGMENTS; i++) {
                playlist.append("#EXTINF:").append(MEDIA_SECONDS).append(".0,\n").append(name.replace(".m3u8", "-" + i + ".wav\n"));
            }
            text = playlist.append("#EXT-X-ENDLIST\n").toString();
        } else if (!path.startsWith("subtitle/")) {
            send(exchange, 200, "audio/wav", silentWav());
            return;
        } else if (extension.equals("srt")) {
            text = "1\n00:00:00,000 --> 00:00:01,000\n" + name + "\n";
        } else if (extension.equals("vtt")) {
            text = "WEBVTT\n\n00:00.000 --> 00:01.000\n" + name + "\n";
        } else {
            text = name;
        }
        send(exchange, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** MEDIA_SECONDS of 16-bit mono PCM silence in a WAV file. */
    private static byte[] silentWav() {
        int dataSize = SAMPLE_RATE * 2 * MEDIA_SECONDS;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        return wav.array();
    }

    // --- plumbing ---

    private static JsonObject app(JsonElement data) {
        JsonObject result = new JsonObject();
        result.add("VIDEO_STREAMING_APP", data);
        return result;
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static JsonObject message(String msg) {
        JsonObject message = new JsonObject();
        message.addProperty("msg", msg);
        message.addProperty("success", "1");
        return app(array(message));
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static void readParams(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
