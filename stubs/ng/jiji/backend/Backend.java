// Stand-in for the app's server (not the real one): a plain local HTTP server on 127.0.0.1 and a
// free port that answers the paths the app builds (URL.java, JijiApi.kt) from BackendState.
// The app reaches it through its own QA setting (ApiPrefs.DEBUG_HOST = host(), IS_HTTP).
package ng.jiji.backend;

import static ng.jiji.backend.BackendState.arr;
import static ng.jiji.backend.BackendState.num;
import static ng.jiji.backend.BackendState.obj;
import static ng.jiji.backend.BackendState.parseInt;
import static ng.jiji.backend.BackendState.parseLong;
import static ng.jiji.backend.BackendState.set;
import static ng.jiji.backend.BackendState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class Backend {

    static final String COOKIE = "jiji_session";
    static final int PAGE_SIZE = 20;

    /** One request as the handlers see it: rest is the path after the api/v1 or api/v2 prefix. */
    static class Req {
        String method, rest, base, path, token;
        Map<String, String> q = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        Matcher m;
        int uid;
        JsonObject user;
        String g(int i) { return m.group(i); }
    }

    interface Handler { MockResponse handle(Req r) throws Exception; }

    private static class Route {
        final String methods; final Pattern pattern; final boolean auth; final Handler handler;
        Route(String methods, String regex, boolean auth, Handler handler) {
            this.methods = methods; this.pattern = Pattern.compile(regex); this.auth = auth; this.handler = handler;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();
    private final List<WebSocket> sockets = new ArrayList<>();
    private final Map<String, Integer> wsTokens = new HashMap<>();
    /** Balance, payments and pro sales of each user; every payment starts (and here stays) unpaid. */
    private final Map<Integer, Long> balances = new HashMap<>();
    private final Map<String, JsonObject> payments = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> proSales = new HashMap<>();
    final BackendState state;
    private final CrmRoutes crm = new CrmRoutes(this);

    public Backend() throws Exception { this(loadData()); }

    public Backend(String dataJson) {
        state = new BackendState(dataJson);
        routes();
    }

    static String loadData() throws Exception {
        String path = System.getProperty("backend.data", "stubs/ng/jiji/backend/backend-data.json");
        File f = new File(path);
        if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        try (InputStream in = Backend.class.getResourceAsStream("backend-data.json")) {
            if (in == null) throw new IllegalStateException("backend-data.json not found (set -Dbackend.data=PATH)");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public Backend start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) { return serve(request); }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    /** host:port, the value for ApiPrefs.DEBUG_HOST (with IS_HTTP). */
    public String host() { return "127.0.0.1:" + server.getPort(); }

    /** Root URL, e.g. http://127.0.0.1:PORT/ ; the app's paths (api/v1/..., api/v2/...) go under it. */
    public String url() { return "http://" + host() + "/"; }

    public void shutdown() throws Exception {
        synchronized (sockets) { for (WebSocket s : sockets) s.close(1001, "shutdown"); }
        server.shutdown();
    }

    public static void main(String[] args) throws Exception {
        Backend b = new Backend().start();
        System.out.println("Backend stand-in listening on " + b.url() + "  (ApiPrefs.DEBUG_HOST=" + b.host() + ", IS_HTTP=true)");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> { try { b.shutdown(); } catch (Exception ignored) { } }));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final Pattern PREFIX = Pattern.compile("^(?:.*?/)?api/v[12](?=/)");

    MockResponse serve(RecordedRequest rr) {
        String target = rr.getPath() == null ? "/" : rr.getPath();
        int qi = target.indexOf('?');
        Req r = new Req();
        r.method = rr.getMethod();
        r.path = qi < 0 ? target : target.substring(0, qi);
        r.base = "http://" + (rr.getHeader("Host") != null ? rr.getHeader("Host") : host());
        Matcher pm = PREFIX.matcher(r.path);
        r.rest = pm.find() ? r.path.substring(pm.end()) : r.path;
        if (qi >= 0) parseForm(target.substring(qi + 1), r.q);
        try {
            if (r.rest.startsWith("/img/")) return image(r.rest);
            if (r.rest.equals("/ws-auction")) return websocket(r);
            readBody(rr, r);
            synchronized (state) {
                r.token = cookie(rr.getHeader("Cookie"));
                Integer uid = r.token == null ? null : state.sessions.get(r.token);
                r.uid = uid == null ? 0 : uid;
                r.user = state.users.get(r.uid);
                if (r.rest.startsWith("/crm/")) return crm.serve(r);
                for (Route route : routes) {
                    if (!route.methods.contains(r.method)) continue;
                    Matcher m = route.pattern.matcher(r.rest);
                    if (!m.matches()) continue;
                    r.m = m;
                    if (route.auth && r.user == null) return json(401, obj("status", "error", "message", "Sign in first"));
                    return route.handler.handle(r);
                }
            }
            return json(404, obj("status", "error", "message", "Not found: " + r.rest));
        } catch (Exception e) {
            e.printStackTrace();
            return json(500, obj("status", "error", "message", String.valueOf(e)));
        }
    }

    static String cookie(String header) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.startsWith(COOKIE + "=")) return p.substring(COOKIE.length() + 1);
        }
        return null;
    }

    static void parseForm(String s, Map<String, String> out) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            try {
                out.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            } catch (Exception e) {
                out.put(eq < 0 ? kv : kv.substring(0, eq), eq < 0 ? "" : kv.substring(eq + 1));
            }
        }
    }

    static void readBody(RecordedRequest rr, Req r) {
        byte[] bytes = rr.getBody().readByteArray();
        if (bytes.length == 0) return;
        String type = rr.getHeader("Content-Type") == null ? "" : rr.getHeader("Content-Type");
        if (type.startsWith("multipart/")) {
            multipart(bytes, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
            return;
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            r.body = JsonParser.parseString(text).getAsJsonObject();
        } else {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(text, form);
            form.forEach((k, v) -> r.body.addProperty(k.replace("[]", ""), v));
        }
    }

    static void multipart(byte[] bytes, String boundary, Req r) {
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) r.files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            else r.body.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    static MockResponse ok(Object... kv) {
        JsonObject o = obj(kv);
        if (!o.has("status")) o.addProperty("status", "ok");
        return json(200, o);
    }

    static MockResponse error(int code, String message, Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("status", "error");
        o.addProperty("message", message);
        return json(code, o);
    }

    MockResponse signedIn(JsonObject user, Req r, Object... kv) {
        String token = state.openSession(user.get("id").getAsInt());
        JsonObject o = obj(kv);
        o.addProperty("status", "ok");
        if (!o.has("result")) o.addProperty("result", "ok");
        o.add("user", state.profile(user, r.base));
        return json(200, o).addHeader("Set-Cookie", COOKIE + "=" + token + "; Path=/; HttpOnly");
    }

    private MockResponse image(String rest) throws Exception {
        Matcher m = Pattern.compile("/img/(\\d+)\\.png").matcher(rest);
        String color;
        synchronized (state) { color = m.matches() ? state.imageColors.get(Integer.parseInt(m.group(1))) : null; }
        if (color == null) return error(404, "No such image");
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(color.substring(1), 16);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 320; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    /** The auctions websocket: opened with a token from auctions/ws/params (lots and bids come with the auctions issue). */
    private MockResponse websocket(Req r) {
        Integer uid;
        synchronized (state) { uid = wsTokens.get(r.q.get("token")); }
        if (uid == null) return error(401, "Bad websocket token");
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onOpen(WebSocket ws, Response response) { synchronized (sockets) { sockets.add(ws); } }
            @Override public void onClosing(WebSocket ws, int code, String reason) { synchronized (sockets) { sockets.remove(ws); } ws.close(code, null); }
            @Override public void onFailure(WebSocket ws, Throwable t, Response response) { synchronized (sockets) { sockets.remove(ws); } }
        });
    }

    // ---------------------------------------------------------------- shared answers

    int page(Req r) {
        int p = parseInt(r.q.get("page"));
        return Math.max(1, p);
    }

    /** A page of adverts with found/next_url, as the listing, search, seller and my-ads answers carry it. */
    JsonObject adPage(Req r, List<JsonObject> list, boolean full) {
        int page = page(r), from = (page - 1) * PAGE_SIZE;
        JsonArray results = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + PAGE_SIZE); i++) {
            results.add(full ? state.pageAd(list.get(i), r.uid, r.base) : state.listAd(list.get(i), r.uid, r.base));
        }
        boolean more = from + PAGE_SIZE < list.size();
        StringBuilder next = new StringBuilder(r.base + r.path + "?");
        r.q.forEach((k, v) -> { if (!k.equals("page")) next.append(k).append('=').append(java.net.URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&'); });
        next.append("page=").append(page + 1);
        return obj("status", "ok", "found", list.size(), "total", list.size(), "page", page, "has_more", more,
                "next_url", more ? next.toString() : null, "results", results, "internal_suggests", new JsonArray());
    }

    JsonObject ad(Req r, String id) {
        JsonObject ad = state.ads.get(parseLong(id));
        if (ad == null || "deleted".equals(str(ad, "status"))) return null;
        if (!"active".equals(str(ad, "status")) && num(ad, "user_id") != r.uid) return null;
        return ad;
    }

    JsonObject myAd(Req r, String id) {
        JsonObject ad = state.ads.get(parseLong(id));
        return ad != null && num(ad, "user_id") == r.uid && !"deleted".equals(str(ad, "status")) ? ad : null;
    }

    JsonObject profileScopes(Req r, String scopes) {
        JsonObject o = obj("status", "ok");
        int uid = r.uid;
        for (String scope : (scopes == null ? "" : scopes).split(",")) {
            switch (scope.trim()) {
                case "short_user_info": o.add(scope, state.profile(r.user, r.base)); break;
                case "ads_per_status_info": o.add(scope, statusCounts(uid)); break;
                case "followers_info": o.add(scope, obj("followers", state.followersOf(uid).size(), "following", set(state.follows, uid).size())); break;
                case "feedback_info": o.add(scope, opinionStats(uid)); break;
                case "account_info": o.add(scope, obj("is_auction_enabled", state.data.getAsJsonObject("flags").get("auctions").getAsBoolean(),
                        "user_id", uid, "email", str(r.user, "email"), "phone", str(r.user, "phone"))); break;
                case "balance_info": o.add(scope, obj("balance", 0, "formatted_balance", state.money(0))); break;
                case "views_stats": o.add(scope, obj("views", state.ads.values().stream().filter(a -> num(a, "user_id") == uid).mapToInt(a -> num(a, "views")).sum())); break;
                case "": break;
                default: o.add(scope, new JsonObject()); break;
            }
        }
        return o;
    }

    JsonObject statusCounts(int uid) {
        JsonObject counts = new JsonObject();
        for (String s : new String[]{"active", "draft", "closed", "declined"}) counts.addProperty(s, 0);
        for (JsonObject a : state.ads.values()) {
            if (num(a, "user_id") == uid && !"deleted".equals(str(a, "status"))) counts.addProperty(str(a, "status"), num(counts, str(a, "status")) + 1);
        }
        return counts;
    }

    JsonObject opinionStats(int uid) {
        JsonObject stats = obj("good", 0, "neutral", 0, "bad", 0);
        for (JsonObject op : state.opinions) if (num(op, "user_id") == uid) stats.addProperty(str(op, "rating"), num(stats, str(op, "rating")) + 1);
        return stats;
    }

    MockResponse chatFeed(Req r, long adId, int otherId) {
        JsonObject room = state.room(adId, r.uid, otherId, false);
        JsonObject ad = state.ads.get(adId);
        JsonObject other = state.users.get(otherId);
        JsonArray messages = new JsonArray();
        if (room != null) {
            JsonArray all = room.getAsJsonArray("messages");
            for (JsonElement m : all) messages.add(state.message(room, m.getAsJsonObject(), r.base));
            if (all.size() > 0) room.addProperty("read_" + r.uid, num(all.get(all.size() - 1).getAsJsonObject(), "id"));
        }
        JsonObject adInfo = ad == null ? null : obj("id", adId, "img_url", state.listAd(ad, r.uid, r.base).get("img_url"),
                "is_closed", !"active".equals(str(ad, "status")), "price", state.money(ad.get("price").getAsLong()), "price_type", "fixed",
                "region_id", num(ad, "region_id"), "status", str(ad, "status"), "suggest_close", false, "title", str(ad, "title"), "user_id", num(ad, "user_id"));
        return ok("advert", adInfo, "room_id", room == null ? 0 : room.get("id").getAsInt(), "messages", messages,
                "show_contacts", new JsonArray(), "alerts", new JsonArray(), "has_more", false,
                "other_user_name", state.name(other), "other_user_avatar_url", other != null && other.has("avatar") ? state.imageUrl(r.base, other.get("avatar").getAsInt()) : null,
                "other_user_phone", other == null ? null : str(other, "phone"),
                "other_user_phones", arr(other == null || str(other, "phone") == null ? List.of() : List.of(str(other, "phone"))),
                "category_id", ad == null ? 0 : num(ad, "category_id"),
                "advert_count", state.ads.values().stream().filter(a -> num(a, "user_id") == otherId && "active".equals(str(a, "status"))).count(),
                "quick_msgs", new JsonArray(), "seller_reported", set(state.reportedSellers, r.uid).contains(otherId));
    }

    MockResponse refuse(Req r) {
        return error(400, "This sign-in service is not available here; sign in with e-mail or phone.", "result", "error");
    }

    static JsonObject toJson(Map<String, String> m) {
        JsonObject o = new JsonObject();
        m.forEach(o::addProperty);
        return o;
    }

    // ---------------------------------------------------------------- routes

    private void on(String methods, String regex, Handler h) { routes.add(new Route(methods, regex, false, h)); }
    private void user(String methods, String regex, Handler h) { routes.add(new Route(methods, regex, true, h)); }

    private void routes() {
        // ---- the start: config, flags, dictionaries, device, tokens, logs
        on("GET", "/config\\.json", r -> {
            JsonObject cfg = state.data.getAsJsonObject("config");
            return ok("hash", Integer.toHexString(cfg.toString().hashCode()), "result", cfg);
        });
        on("GET", "/feature_flags\\.json", r -> ok("result", state.data.getAsJsonObject("flags"), "flags", state.data.getAsJsonObject("flags")));
        on("GET", "/categories\\.json", r -> ok("results", state.tree(state.categories, true)));
        on("GET", "/regions\\.json", r -> ok("results", state.tree(state.regions, false)));
        on("GET", "/premium_badges\\.json", r -> ok("results", state.data.get("premium_badges")));
        on("GET", "/abuse_types\\.json", r -> ok("abuse_types", state.data.get("abuse_types")));
        on("GET", "/seller_abuse_types\\.json", r -> ok("abuse_types", state.data.get("seller_abuse_types")));
        on("GET", "/languages\\.json", r -> {
            JsonArray langs = new JsonArray();
            for (JsonElement l : state.data.getAsJsonArray("languages")) langs.add(obj("id", l.getAsString()));
            return ok("languages", langs);
        });
        on("GET", "/device/info", r -> ok("result", obj("adid", r.q.get("adid"), "device_id", r.q.get("device_id"), "user_id", r.uid)));
        on("POST", "/save_token", r -> {
            state.pushTokens.put(str(r.body, "uuid") == null ? "" : str(r.body, "uuid"), str(r.body, "token"));
            return ok();
        });
        on("POST", "/(?:user-events|view-events|tag-events|impressions|log-listings|flag-interaction|user-device|tag_event)", r -> {
            state.loggedEvents++;
            return ok();
        });
        on("GET", "/find_region", r -> {
            JsonObject first = state.regions.values().iterator().next();
            return ok("result", obj("id", first.get("id"), "name", first.get("name"), "slug", first.get("slug")));
        });

        // ---- home feed and banners
        on("POST GET", "/recommended\\.json", r -> {
            Map<String, String> q = new HashMap<>(r.q);
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) if (e.getValue().isJsonPrimitive()) q.put(e.getKey(), e.getValue().getAsString());
            r.q.put("page", String.valueOf(Math.max(1, parseInt(q.get("page")))));
            return json(200, adPage(r, state.search(q, 0, 0, r.uid), false));
        });
        on("GET", "/banner\\.json", r -> {
            JsonArray banners = new JsonArray();
            for (JsonElement e : state.data.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject cat = state.categories.get(num(b, "category_id"));
                banners.add(obj("img_url", state.imageUrl(r.base, num(b, "image")), "action_url", r.base + "/" + (cat == null ? "" : str(cat, "slug")), "position", num(b, "position")));
            }
            return ok("banners", banners);
        });
        on("GET", "/personal_listings", r -> ok("pages", new JsonArray(), "hasMore", false));

        // ---- listings, search, filters, suggestions, saved searches
        on("GET", "/ads_listing(?:/([^/]+))?(?:/([^/]+))?(?:/(\\d+))?", r -> {
            String a = r.g(1), b = r.g(2);
            if (a != null && a.matches("\\d+") && b == null && r.g(3) == null) { r.q.put("page", a); a = null; }
            if (b != null && b.matches("\\d+") && r.g(3) == null) { r.q.put("page", b); b = null; }
            if (r.g(3) != null) r.q.put("page", r.g(3));
            int cat = BackendState.find(state.categories, a), reg = BackendState.find(state.regions, b);
            if (cat < 0 && reg == 0) { reg = BackendState.find(state.regions, a); cat = 0; }
            if (cat < 0 || reg < 0) return error(404, "No such category or region");
            return json(200, adPage(r, state.search(r.q, cat, reg, r.uid), false));
        });
        on("GET", "/search/similar/(\\d+)\\.json", r -> {
            JsonObject ad = state.ads.get(parseLong(r.g(1)));
            if (ad == null) return error(404, "No such advert");
            List<JsonObject> list = state.search(new HashMap<>(), num(ad, "category_id"), 0, r.uid);
            list.remove(ad);
            return json(200, adPage(r, list, false));
        });
        on("GET", "/ads\\.json", r -> {
            JsonArray results = new JsonArray();
            for (String id : (r.q.getOrDefault("ads", "")).split(",")) {
                JsonObject ad = state.ads.get(parseLong(id));
                if (ad != null && !"deleted".equals(str(ad, "status"))) results.add(state.listAd(ad, r.uid, r.base));
            }
            return ok("results", results);
        });
        on("GET", "/get_filters(?:/(\\d+))?", r -> {
            int cat = r.g(1) == null ? 0 : parseInt(r.g(1));
            return ok("found", state.search(r.q, cat, 0, r.uid).size(), "filters", state.formFields(cat), "sort", arr(List.of(
                    obj("slug", "new", "title", "Newest first"), obj("slug", "cheap", "title", "Lowest price first"), obj("slug", "expensive", "title", "Highest price first"))));
        });
        on("GET", "/suggest", r -> {
            String term = r.q.getOrDefault("term", "").trim().toLowerCase();
            JsonArray out = new JsonArray();
            if (!term.isEmpty()) {
                for (JsonObject c : state.categories.values()) {
                    Map<String, String> q = new HashMap<>();
                    q.put("query", term);
                    int count = state.search(q, c.get("id").getAsInt(), 0, r.uid).size();
                    if (count > 0 && c.get("parent_id").getAsInt() > 0 || str(c, "name").toLowerCase().contains(term)) {
                        out.add(obj("query", term, "category_id", c.get("id"), "count", count, "url", r.base + "/" + str(c, "slug"), "scope_label", str(c, "name")));
                    }
                }
                for (JsonObject ad : state.ads.values()) {
                    if (state.visible(ad, r.uid) && str(ad, "title").toLowerCase().contains(term) && out.size() < 10) {
                        out.add(obj("query", str(ad, "title"), "category_id", num(ad, "category_id"), "count", 1, "url", null, "scope_label", null));
                    }
                }
            }
            return json(200, obj("status", "ok", "results", out));
        });
        on("GET", "/top_searches\\.json", r -> {
            JsonArray out = new JsonArray();
            state.searchTerms.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).limit(10)
                    .forEach(e -> out.add(obj("label", e.getKey(), "url", r.base + "/search?query=" + e.getKey())));
            return ok("top_searches", out);
        });
        on("GET", "/suggest-categories", r -> {
            Map<String, String> q = new HashMap<>();
            q.put("query", r.q.getOrDefault("term", ""));
            JsonArray out = new JsonArray();
            for (JsonObject ad : state.search(q, 0, 0, 0)) {
                JsonObject c = state.categories.get(num(ad, "category_id"));
                if (c != null && !out.contains(c)) out.add(c);
            }
            return ok("results", out);
        });
        user("GET", "/search_favorites\\.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : state.savedSearches.getOrDefault(r.uid, new ArrayList<>())) {
                JsonObject copy = s.deepCopy();
                Map<String, String> q = new HashMap<>();
                if (str(s, "text") != null) q.put("query", str(s, "text"));
                copy.addProperty("count", state.search(q, Math.max(0, num(s, "category_id")), Math.max(0, num(s, "region_id")), r.uid).size());
                out.add(copy);
            }
            return ok("results", out);
        });
        user("POST", "/search_favorites\\.json", r -> {
            List<JsonObject> list = state.savedSearches.computeIfAbsent(r.uid, k -> new ArrayList<>());
            JsonObject s = r.body.deepCopy();
            int sid = num(s, "search_id");
            list.removeIf(x -> sid > 0 && num(x, "search_id") == sid);
            int newId = sid > 0 ? sid : state.nextSearch++;
            s.addProperty("search_id", newId);
            s.addProperty("id", newId);
            list.add(s);
            return ok("search_id", newId);
        });
        user("DELETE", "/search_favorites/(\\d+)\\.json", r -> {
            boolean removed = state.savedSearches.getOrDefault(r.uid, new ArrayList<>()).removeIf(x -> num(x, "search_id") == parseInt(r.g(1)));
            return removed ? ok() : error(404, "No such saved search");
        });
        user("DELETE", "/search_favorites/all\\.json", r -> { state.savedSearches.remove(r.uid); return ok(); });
        user("POST", "/update_user_search/(\\d+)", r -> ok());

        // ---- advert page and its actions
        on("GET", "/advert/(\\d+)\\.json", r -> {
            JsonObject ad = ad(r, r.g(1));
            if (ad == null) return error(404, "This advert is not available");
            if (num(ad, "user_id") != r.uid) ad.addProperty("views", num(ad, "views") + 1);
            return ok("result", state.pageAd(ad, r.uid, r.base), "advert", state.pageAd(ad, r.uid, r.base));
        });
        on("GET", "/price-history/(\\d+)\\.json", r -> {
            JsonObject ad = ad(r, r.g(1));
            return ad == null ? error(404, "No such advert") : ok("data", ad.get("price_history"));
        });
        on("GET", "/opinions/u(\\d+)(?:/page(\\d+))?\\.json", r -> {
            int uid = parseInt(r.g(1));
            JsonObject seller = state.users.get(uid);
            if (seller == null) return error(404, "No such user");
            JsonArray list = new JsonArray();
            Integer mine = null;
            for (JsonObject op : state.opinions) {
                if (num(op, "user_id") != uid) continue;
                JsonObject author = state.users.get(num(op, "author_id"));
                if (num(op, "author_id") == r.uid) mine = num(op, "id");
                list.add(obj("id", num(op, "id"), "user_id", num(op, "author_id"), "user_name", state.name(author), "rating", str(op, "rating"),
                        "text", str(op, "text"), "date_created", BackendState.dateText(op.get("date").getAsLong()), "liked", false, "likes_count", 0, "reply_count", 0));
            }
            return ok("user_info", obj("user_name", state.name(seller), "user_avatar_url", null), "opinions", list, "stats", opinionStats(uid),
                    "opinion_id", mine, "advert_count", state.ads.values().stream().filter(a -> num(a, "user_id") == uid && "active".equals(str(a, "status"))).count());
        });
        user("POST", "/create-opinion/u(\\d+)", r -> {
            int uid = parseInt(r.g(1));
            if (!state.users.containsKey(uid) || uid == r.uid) return error(400, "You can't leave an opinion here");
            String rating = str(r.body, "rating") == null ? "good" : str(r.body, "rating");
            JsonObject op = obj("id", state.nextOpinion++, "user_id", uid, "author_id", r.uid, "rating", rating, "text", str(r.body, "text"), "date", BackendState.now());
            state.opinions.add(op);
            return ok("opinion_id", op.get("id"));
        });
        user("POST", "/favorites\\.json", r -> {
            long adId = parseLong(str(r.body, "advert_id"));
            JsonObject ad = ad(r, String.valueOf(adId));
            if (ad == null) return error(404, "No such advert");
            java.util.Set<Long> favs = set(state.favorites, r.uid);
            boolean fav = favs.add(adId) || !favs.remove(adId);
            long count = state.favorites.values().stream().filter(s -> s.contains(adId)).count();
            return ok("ad_fav_count", count, "is_fav", fav, "result", fav ? "added" : "removed");
        });
        user("GET", "/favorites/ads(?:/(\\d+))?\\.json", r -> {
            if (r.g(1) != null) r.q.put("page", r.g(1));
            List<JsonObject> list = new ArrayList<>();
            for (Long id : set(state.favorites, r.uid)) { JsonObject ad = state.ads.get(id); if (ad != null && !"deleted".equals(str(ad, "status"))) list.add(0, ad); }
            return json(200, adPage(r, list, false));
        });
        user("DELETE", "/favorites/ads/([\\d,]+)\\.json", r -> {
            for (String id : r.g(1).split(",")) set(state.favorites, r.uid).remove(parseLong(id));
            return ok();
        });
        on("GET", "/favorites/users/(\\d+)\\.json", r -> {
            JsonArray out = new JsonArray();
            long adId = parseLong(r.g(1));
            state.favorites.forEach((uid, s) -> { if (s.contains(adId)) out.add(obj("user_id", uid, "user_name", state.name(state.users.get(uid)))); });
            return ok("results", out);
        });
        user("POST", "/profile/(follow|unfollow)_user/(\\d+)", r -> {
            int whom = parseInt(r.g(2));
            if (!state.users.containsKey(whom) || whom == r.uid) return error(400, "You can't follow this user");
            if (r.g(1).equals("follow")) set(state.follows, r.uid).add(whom); else set(state.follows, r.uid).remove(whom);
            return ok("is_following", set(state.follows, r.uid).contains(whom), "followers", state.followersOf(whom).size());
        });
        user("GET", "/profile/(followers|following)(?:/user/(\\d+))?(?:/(\\d+))?\\.json", r -> {
            int uid = r.g(2) == null ? r.uid : parseInt(r.g(2));
            List<Integer> ids = r.g(1).equals("followers") ? state.followersOf(uid) : new ArrayList<>(set(state.follows, uid));
            JsonArray out = new JsonArray();
            for (int id : ids) { JsonObject u = state.users.get(id); if (u != null) out.add(obj("user_id", id, "user_name", state.name(u), "is_following", set(state.follows, r.uid).contains(id))); }
            return ok("results", out, "total", out.size());
        });
        on("POST", "/advert/call-back/(\\d+)", r -> ad(r, r.g(1)) == null ? error(404, "No such advert") : ok("result", "ok"));
        user("POST", "/advert/report/(\\d+)\\.json", r -> {
            if (ad(r, r.g(1)) == null) return error(404, "No such advert");
            set(state.reportedAds, r.uid).add(parseLong(r.g(1)));
            return ok("result", "ok", "message", "Thank you, the report was sent");
        });
        user("POST", "/advert/report-unavailable/(\\d+)\\.json", r -> {
            set(state.reportedAds, r.uid).add(parseLong(r.g(1)));
            return ok("result", "ok");
        });
        user("POST", "/user/report/(\\d+)\\.json|/report-seller", r -> {
            int seller = r.g(1) != null ? parseInt(r.g(1)) : num(r.body, "user_id") > 0 ? num(r.body, "user_id") : num(r.body, "seller_id");
            if (!state.users.containsKey(seller)) return error(404, "No such user");
            set(state.reportedSellers, r.uid).add(seller);
            return ok("result", "ok", "message", "Thank you, the report was sent");
        });
        user("POST", "/hide-advert", r -> { set(state.hiddenAds, r.uid).add(parseLong(str(r.body, "advert_id"))); return ok(); });
        user("POST", "/hide-seller", r -> {
            int seller = num(r.body, "user_id") > 0 ? num(r.body, "user_id") : num(r.body, "seller_id");
            boolean hide = !r.body.has("content_hidden") || r.body.get("content_hidden").getAsBoolean();
            if (hide) set(state.hiddenSellers, r.uid).add(seller); else set(state.hiddenSellers, r.uid).remove(seller);
            return ok();
        });
        user("POST", "/hide-feedback", r -> ok());

        // ---- seller page
        on("GET", "/user_ads_(\\d+)(?:\\D*(\\d+))?\\.json", r -> {
            int uid = parseInt(r.g(1));
            JsonObject seller = state.users.get(uid);
            if (seller == null) return error(404, "No such seller");
            if (r.g(2) != null) r.q.put("page", r.g(2));
            List<JsonObject> list = new ArrayList<>();
            JsonObject cats = new JsonObject();
            int cat = parseInt(r.q.get("category_id"));
            for (JsonObject ad : state.ads.values()) {
                if (num(ad, "user_id") != uid || !"active".equals(str(ad, "status"))) continue;
                cats.addProperty(String.valueOf(num(ad, "category_id")), num(cats, String.valueOf(num(ad, "category_id"))) + 1);
                if (cat <= 0 || BackendState.within(state.categories, num(ad, "category_id"), cat)) list.add(ad);
            }
            BackendState.sort(list, r.q.get("sort_by"));
            JsonArray categories = new JsonArray();
            categories.add(obj("id", 0, "name", "All", "count", cats.entrySet().stream().mapToInt(e -> e.getValue().getAsInt()).sum()));
            cats.entrySet().forEach(e -> categories.add(obj("id", parseInt(e.getKey()), "name", str(state.categories.get(parseInt(e.getKey())), "name"), "count", e.getValue())));
            JsonObject o = adPage(r, list, false);
            JsonObject stats = opinionStats(uid);
            for (Object[] kv : new Object[][]{{"user_name", state.name(seller)}, {"avatar_url", seller.has("avatar") ? state.imageUrl(r.base, seller.get("avatar").getAsInt()) : null},
                    {"user_phones", arr(str(seller, "phone") == null ? List.of() : List.of(str(seller, "phone")))}, {"description", null}, {"labels", new JsonArray()},
                    {"feedback_stats", stats}, {"last_seen", null}, {"can_leave_opinion", r.uid > 0 && r.uid != uid},
                    {"is_following", set(state.follows, r.uid).contains(uid)}, {"seller_reported", set(state.reportedSellers, r.uid).contains(uid)},
                    {"followers", state.followersOf(uid).size()}, {"following", set(state.follows, uid).size()}, {"categories", categories}}) {
                BackendState.put(o, (String) kv[0], kv[1]);
            }
            return json(200, o);
        });

        // ---- sign up / sign in / sessions / one-time codes
        on("POST", "/profile/login", r -> {
            String login = BackendState.first(toJsonMap(r.body), "email", "login", "phone", "user_login");
            JsonObject u = state.userByLogin(login);
            if (u == null || !String.valueOf(str(u, "password")).equals(str(r.body, "password"))) {
                return ok("status", "error", "result", "error", "message", "Wrong e-mail/phone or password");
            }
            return signedIn(u, r);
        });
        on("POST", "/profile/register", r -> {
            Map<String, String> f = toJsonMap(r.body);
            String email = f.get("email"), phone = f.get("phone"), password = f.get("password");
            JsonObject errors = new JsonObject();
            if (email == null || !email.contains("@")) errors.add("email", arr(List.of("Enter a valid e-mail")));
            else if (state.userByLogin(email) != null) errors.add("email", arr(List.of("This e-mail is already registered")));
            if (phone != null && !phone.isEmpty() && state.userByLogin(phone) != null) errors.add("phone", arr(List.of("This phone is already registered")));
            if (password == null || password.length() < 6) errors.add("password", arr(List.of("The password must have at least 6 characters")));
            if (f.get("first_name") == null || f.get("first_name").isBlank()) errors.add("first_name", arr(List.of("Enter your name")));
            if (errors.size() > 0) return ok("status", "error", "result", errors);
            JsonObject u = state.newUser(email, phone, password, f.get("first_name"), f.get("last_name"));
            return signedIn(u, r);
        });
        on("GET POST", "/profile/logout", r -> {
            if (r.token != null) state.sessions.remove(r.token);
            return ok("result", "ok").addHeader("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0");
        });
        on("POST", "/otp_auth", r -> {
            String phone = str(r.body, "phone");
            String code = str(r.body, "code");
            if (phone == null || phone.replaceAll("\\D", "").length() < 7) return error(400, "Enter a valid phone number", "result", obj("phone", arr(List.of("Enter a valid phone number"))));
            if (code == null) {
                state.newCode("otp:" + phone.replaceAll("\\D", ""));
                return ok("result", "otp_sent", "can_resend", 60);
            }
            if (!code.equals(state.codes.get("otp:" + phone.replaceAll("\\D", "")))) return ok("status", "error", "result", "wrong_code", "message", "Wrong code");
            state.codes.remove("otp:" + phone.replaceAll("\\D", ""));
            JsonObject u = state.userByLogin(phone);
            if (u == null) u = state.newUser(null, phone, null, "", "");
            u.addProperty("phone_confirmed", true);
            return signedIn(u, r);
        });
        on("POST", "/send-confirm-code/([^/]+)", r -> { state.newCode("phone:" + r.g(1).replaceAll("\\D", "")); return ok("can_resend", 60); });
        on("POST", "/confirm-phone/([^/]+)", r -> {
            String key = "phone:" + r.g(1).replaceAll("\\D", "");
            if (str(r.body, "code") == null || !str(r.body, "code").equals(state.codes.get(key))) return ok("status", "error", "result", "wrong_code", "rest_of_attempts", 2);
            state.codes.remove(key);
            if (r.user != null) { r.user.addProperty("phone", r.g(1)); r.user.addProperty("phone_confirmed", true); }
            return ok("result", "ok", "rest_of_attempts", 3);
        });
        on("POST", "/profile/change_password/sms_code", r -> {
            JsonObject u = state.userByLogin(str(r.body, "phone"));
            if (u == null) return ok("status", "error", "result", "error", "message", "No user with this phone");
            state.newCode("restore:" + u.get("id").getAsInt());
            return ok("result", "ok");
        });
        on("POST", "/profile/change_password/sms_verify", r -> {
            JsonObject u = state.userByLogin(str(r.body, "phone"));
            if (u == null || !String.valueOf(str(r.body, "code")).equals(state.codes.get("restore:" + u.get("id").getAsInt()))) return ok("status", "error", "result", "wrong_code");
            state.codes.remove("restore:" + u.get("id").getAsInt());
            if (str(r.body, "password") != null) u.addProperty("password", str(r.body, "password"));
            return signedIn(u, r);
        });
        user("POST", "/profile/change_current_password", r -> {
            if (!String.valueOf(str(r.user, "password")).equals(BackendState.first(toJsonMap(r.body), "current_password", "old_password", "password_old"))) {
                return ok("status", "error", "result", obj("current_password", arr(List.of("Wrong password"))));
            }
            String pw = BackendState.first(toJsonMap(r.body), "new_password", "password");
            if (pw == null || pw.length() < 6) return ok("status", "error", "result", obj("new_password", arr(List.of("The password must have at least 6 characters"))));
            r.user.addProperty("password", pw);
            return ok("result", "ok");
        });
        on("POST", "/profile/(?:check_auth|google-auth|truecaller-auth|connect-truecaller-auth|join-facebook-account|google-auth-join)", this::refuse);
        user("POST", "/profile/(?:disconnect-truecaller-auth|disconnect-facebook-account|disconnect-google-auth)", r -> ok("result", "ok"));

        // ---- profile and settings
        user("GET", "/profile/(?:user_settings|settings)\\.json", r -> ok("settings", state.profile(r.user, r.base)));
        user("POST", "/profile/(?:user_settings|settings)\\.json", r -> {
            JsonObject s = r.body.has("settings") && r.body.get("settings").isJsonObject() ? r.body.getAsJsonObject("settings") : r.body;
            JsonObject errors = state.updateProfile(r.user, s);
            if (errors.size() > 0) return ok("status", "error", "result", errors, "type", "validation");
            return ok("settings", state.profile(r.user, r.base), "result", "Your settings were saved");
        });
        user("GET", "/profile/info", r -> json(200, profileScopes(r, r.q.get("scope"))));
        user("POST", "/profile/language", r -> {
            String lang = BackendState.first(toJsonMap(r.body), "language", "lang");
            if (lang == null || !state.data.getAsJsonArray("languages").toString().contains("\"" + lang + "\"")) return error(400, "Unknown language");
            r.user.addProperty("language", lang);
            return ok();
        });
        user("POST", "/profile/image", r -> {
            if (r.files.isEmpty()) return error(400, "No image");
            int img = state.addImage(r.files.values().iterator().next());
            r.user.addProperty("avatar", img);
            return ok("avatar_url", state.imageUrl(r.base, img), "url", state.imageUrl(r.base, img));
        });
        user("GET", "/settings/phones", r -> ok("phones", arr(str(r.user, "phone") == null ? List.of() :
                List.of(obj("id", 1, "phone", str(r.user, "phone"), "is_preferred", true, "is_confirmed", r.user.has("phone_confirmed"))))));
        user("GET POST", "/profile/settings/notifications", r -> {
            if (r.method.equals("POST")) r.user.add("notifications", r.body.deepCopy());
            return ok("result", r.user.has("notifications") ? r.user.get("notifications") : obj("chat", true, "saved_searches", true));
        });

        // ---- posting, editing and images
        user("GET", "/advert/new(?:/params)?", r -> {
            JsonObject ad = state.draftAd(r.uid);
            return ok("advert_id", ad.get("id"), "result", obj("id", ad.get("id"), "region_id", num(ad, "region_id")),
                    "categories", state.tree(state.categories, false), "regions", state.tree(state.regions, false));
        });
        on("GET", "/advert/form_fields/(\\d+)\\.json", r -> {
            int cat = parseInt(r.g(1));
            if (!state.categories.containsKey(cat)) return error(404, "No such category");
            return ok("form_fields", state.formFields(cat), "delivery_fields", new JsonArray(), "package_field_name", null,
                    "title_description", null, "max_phone_numbers", 1);
        });
        user("GET", "/advert/(\\d+)", r -> {
            JsonObject ad = myAd(r, r.g(1));
            if (ad == null) return error(404, "No such advert");
            JsonObject values = obj("title", str(ad, "title"), "description", str(ad, "description"), "category_id", num(ad, "category_id"),
                    "region_id", num(ad, "region_id"), "price", ad.has("price") ? ad.get("price") : null);
            ad.getAsJsonObject("attrs").entrySet().forEach(e -> values.add(e.getKey(), e.getValue()));
            JsonArray images = new JsonArray();
            for (JsonElement i : ad.getAsJsonArray("images")) images.add(obj("id", i.getAsInt(), "url", state.imageUrl(r.base, i.getAsInt())));
            values.add("images", images);
            return ok("result", obj("id", ad.get("id"), "status", str(ad, "status"), "values", values,
                    "form_fields", num(ad, "category_id") > 0 ? state.formFields(num(ad, "category_id")) : new JsonArray()));
        });
        user("POST", "/advert/(\\d+)", r -> {
            JsonObject ad = r.g(1).equals("0") ? state.draftAd(r.uid) : myAd(r, r.g(1));
            if (ad == null) return error(404, "No such advert");
            JsonObject form = r.body.has("values") && r.body.get("values").isJsonObject() ? r.body.getAsJsonObject("values") : r.body;
            JsonObject errors = state.saveAd(ad, form);
            if (errors.size() > 0) return ok("status", "error", "result", errors, "advert_id", ad.get("id"), "message", "Please correct the form");
            boolean publish = !"draft".equals(str(r.body, "status")) && !"0".equals(str(r.body, "publish"));
            if ("draft".equals(str(ad, "status")) && publish) { ad.addProperty("status", "active"); ad.addProperty("date", BackendState.now()); }
            else ad.addProperty("edited", BackendState.now());
            return ok("advert_id", ad.get("id"), "result", state.pageAd(ad, r.uid, r.base), "message", "Your advert was saved");
        });
        user("DELETE", "/advert/(\\d+)", r -> {
            JsonObject ad = myAd(r, r.g(1));
            if (ad == null) return error(404, "No such advert");
            ad.addProperty("status", "deleted");
            return ok("result", "ok");
        });
        user("POST", "/advert/(\\d+)/image", r -> {
            JsonObject ad = myAd(r, r.g(1));
            if (ad == null) return error(404, "No such advert");
            if (r.files.isEmpty()) return error(400, "No image");
            int img = state.addImage(r.files.values().iterator().next());
            ad.getAsJsonArray("images").add(img);
            if (num(r.body, "category_id") > 0 && num(ad, "category_id") == 0) ad.addProperty("category_id", num(r.body, "category_id"));
            return ok("id", img, "image_id", img, "url", state.imageUrl(r.base, img), "image", obj("id", img, "url", state.imageUrl(r.base, img)));
        });
        user("DELETE", "/advert/image/(\\d+)", r -> {
            int img = parseInt(r.g(1));
            for (JsonObject ad : state.ads.values()) {
                if (num(ad, "user_id") == r.uid && ad.getAsJsonArray("images").remove(new com.google.gson.JsonPrimitive(img))) return ok("result", "ok");
            }
            return error(404, "No such image");
        });
        user("POST", "/advert/image_rotate/(\\d+)", r -> {
            int img = parseInt(r.g(1));
            if (!state.imageColors.containsKey(img)) return error(404, "No such image");
            return ok("result", "ok", "url", state.imageUrl(r.base, img));
        });
        user("POST", "/change_images_order/(\\d+)\\.json", r -> {
            JsonObject ad = myAd(r, r.g(1));
            if (ad == null) return error(404, "No such advert");
            JsonElement order = r.body.has("images") ? r.body.get("images") : r.body.get("image_ids");
            if (order == null || !order.isJsonArray()) return error(400, "No order");
            JsonArray now = ad.getAsJsonArray("images"), next = new JsonArray();
            for (JsonElement i : order.getAsJsonArray()) if (now.contains(i)) next.add(i);
            for (JsonElement i : now) if (!next.contains(i)) next.add(i);
            ad.add("images", next);
            return ok("result", "ok");
        });

        // ---- my adverts and their actions
        user("GET", "/profile/adverts(?:/page(\\d+))?\\.json", r -> {
            if (r.g(1) != null) r.q.put("page", r.g(1));
            String status = r.q.get("status");
            int cat = parseInt(r.q.get("category_id"));
            String query = r.q.get("query");
            List<JsonObject> list = new ArrayList<>();
            JsonObject cats = new JsonObject();
            for (JsonObject ad : state.ads.values()) {
                if (num(ad, "user_id") != r.uid || "deleted".equals(str(ad, "status"))) continue;
                if (status != null && !status.isEmpty() && !status.equals("all") && !status.equals(str(ad, "status"))) continue;
                if (num(ad, "category_id") > 0) cats.addProperty(String.valueOf(num(ad, "category_id")), num(cats, String.valueOf(num(ad, "category_id"))) + 1);
                if (cat > 0 && !BackendState.within(state.categories, num(ad, "category_id"), cat)) continue;
                if (!BackendState.matchesText(ad, query)) continue;
                list.add(ad);
            }
            BackendState.sort(list, "new");
            JsonObject o = adPage(r, list, true);
            JsonArray categories = new JsonArray();
            categories.add(obj("id", null, "title", "All categories", "count", list.size(), "all_categories", true, "is_auction", false));
            cats.entrySet().forEach(e -> categories.add(obj("id", parseInt(e.getKey()), "title", str(state.categories.get(parseInt(e.getKey())), "name"), "count", e.getValue())));
            o.add("category_filters", categories);
            o.add("stats", statusCounts(r.uid));
            o.addProperty("lots_on_auction", false);
            return json(200, o);
        });
        user("POST", "/advert/(close|renew|reactivate|publish)/(\\d+)", r -> {
            JsonObject ad = myAd(r, r.g(2));
            if (ad == null) return error(404, "No such advert");
            if (r.g(1).equals("close")) ad.addProperty("status", "closed");
            else {
                if (state.saveAd(ad.deepCopy(), new JsonObject()).size() > 0) return ok("status", "error", "message", "Fill in the advert first");
                ad.addProperty("status", "active");
                ad.addProperty("date", BackendState.now());
            }
            return ok("result", "ok", "advert", state.pageAd(ad, r.uid, r.base));
        });
        user("GET POST", "/profile/(?:top|check_top)/(\\d+)", r -> myAd(r, r.g(1)) == null ? error(404, "No such advert")
                : ok("status", "error", "can_activate", false, "message", "Paid services are not available here"));
        user("GET", "/profile/advert_stats(?:/(\\d+))?\\.json", r -> {
            int views = 0;
            for (JsonObject a : state.ads.values()) if (num(a, "user_id") == r.uid && (r.g(1) == null || a.get("id").getAsString().equals(r.g(1)))) views += num(a, "views");
            long favs = state.favorites.values().stream().mapToLong(s -> s.stream().filter(id -> state.ads.containsKey(id) && num(state.ads.get(id), "user_id") == r.uid
                    && (r.g(1) == null || String.valueOf(id).equals(r.g(1)))).count()).sum();
            return ok("views", views, "favorites", favs);
        });

        // ---- chats
        user("GET", "/profile/messages/chats\\.json", r -> {
            boolean archived = "archived".equals(r.q.get("sort"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject room : state.rooms) {
                JsonArray u = room.getAsJsonArray("users");
                if (u.get(0).getAsInt() != r.uid && u.get(1).getAsInt() != r.uid) continue;
                if (room.getAsJsonArray("messages").size() == 0) continue;
                if (room.has("archived_" + r.uid) == archived) mine.add(room);
            }
            mine.sort((a, b) -> Long.compare(state.lastDate(b), state.lastDate(a)));
            JsonArray out = new JsonArray();
            int unreadRooms = 0, unread = 0;
            for (JsonObject room : mine) {
                int n = state.unread(room, r.uid);
                if (n > 0) unreadRooms++;
                unread += n;
                out.add(state.chatListItem(room, r.uid, r.base));
            }
            return ok("chats_unread", unreadRooms, "has_more", false, "messages", out, "next_url", null, "total_unread_count", unread);
        });
        user("GET", "/profile/messages/(\\d+)/(\\d+)(?:/page\\d+)?\\.json", r -> chatFeed(r, parseLong(r.g(1)), parseInt(r.g(2))));
        user("POST", "/profile/messages/(\\d+)\\.json", r -> {
            int to = parseInt(r.g(1));
            long adId = parseLong(str(r.body, "advert_id"));
            JsonObject ad = state.ads.get(adId);
            if (!state.users.containsKey(to) || to == r.uid || ad == null) return ok("status", "error", "result", "This chat is not available");
            if (set(state.spammers, to).contains(r.uid)) return ok("status", "error", "result", "The user has blocked you");
            JsonObject room = state.room(adId, r.uid, to, true);
            JsonObject m = obj("id", state.nextMessage++, "from", r.uid, "to", to, "date", BackendState.now());
            for (String k : new String[]{"text", "sticker_id", "audio"}) if (str(r.body, k) != null) m.addProperty(k, str(r.body, k));
            if (r.body.has("images")) {
                JsonArray imgs = new JsonArray();
                for (JsonElement i : r.body.get("images").isJsonArray() ? r.body.getAsJsonArray("images") : arr(List.of(r.body.get("images").getAsString()))) {
                    imgs.add(i.isJsonObject() ? i.getAsJsonObject().get("url") : i);
                }
                m.add("images", imgs);
            }
            if (!m.has("text") && !m.has("sticker_id") && !m.has("audio") && !m.has("images")) return ok("status", "error", "result", "Empty message");
            room.getAsJsonArray("messages").add(m);
            room.remove("archived_" + r.uid);
            room.remove("archived_" + to);
            return ok("result", "ok", "message_id", m.get("id"), "room_id", room.get("id"), "suggest_close", false);
        });
        user("POST", "/profile/messages/(image|audio)", r -> {
            if (r.files.isEmpty()) return error(400, "No file");
            int img = state.addImage(r.files.values().iterator().next());
            String url = r.g(1).equals("image") ? state.imageUrl(r.base, img) : r.base + "/audio/" + img;
            return ok("id", img, "url", url, "image_url", url);
        });
        on("GET", "/profile/messages/sticker-sprites\\.json", r -> ok("sprites", state.data.get("stickers")));
        user("POST", "/profile/messages/archive/(\\d+)/(\\d+)", r -> {
            JsonObject room = state.room(parseLong(r.g(1)), r.uid, parseInt(r.g(2)), false);
            if (room == null) return error(404, "No such chat");
            room.addProperty("archived_" + r.uid, true);
            return ok("result", "ok");
        });
        user("POST", "/profile/messages/room-status", r -> {
            for (JsonObject room : state.rooms) {
                if (room.get("id").getAsInt() != num(r.body, "room_id")) continue;
                if ("archived".equals(str(r.body, "status"))) room.addProperty("archived_" + r.uid, true); else room.remove("archived_" + r.uid);
                return ok("result", "ok");
            }
            return error(404, "No such chat");
        });
        user("POST", "/profile/messages/(spam|not_spam)/(\\d+)", r -> {
            if (r.g(1).equals("spam")) set(state.spammers, r.uid).add(parseInt(r.g(2))); else set(state.spammers, r.uid).remove(parseInt(r.g(2)));
            return ok("result", "ok");
        });
        user("DELETE", "/profile/message/(\\d+)", r -> {
            for (JsonObject room : state.rooms) {
                JsonArray msgs = room.getAsJsonArray("messages");
                for (int i = 0; i < msgs.size(); i++) {
                    JsonObject m = msgs.get(i).getAsJsonObject();
                    if (num(m, "id") == parseInt(r.g(1)) && num(m, "from") == r.uid) { msgs.remove(i); return ok("result", "ok"); }
                }
            }
            return error(404, "No such message");
        });
        user("GET", "/profile/messages/search\\.json", r -> {
            String query = r.q.getOrDefault("query", "").toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonObject room : state.rooms) {
                JsonArray u = room.getAsJsonArray("users");
                if (u.get(0).getAsInt() != r.uid && u.get(1).getAsInt() != r.uid) continue;
                for (JsonElement m : room.getAsJsonArray("messages")) {
                    String t = str(m.getAsJsonObject(), "text");
                    if (t != null && t.toLowerCase().contains(query)) { out.add(state.chatListItem(room, r.uid, r.base)); break; }
                }
            }
            return ok("results", out, "next_url", null);
        });

        // ---- auctions websocket token (the auction lots come with the auctions issue)
        user("GET", "/auctions/ws/params", r -> {
            String token = java.util.UUID.randomUUID().toString();
            wsTokens.put(token, r.uid);
            return ok("token", token, "url", r.base.replace("http", "ws") + "/ws-auction?token=" + token);
        });

        // ---- balance and its recharge: the balance changes only when money arrives, which
        // never happens here (no payment provider), so payments stay unpaid
        user("GET", "/profile/balance", r -> {
            long balance = balances.getOrDefault(r.uid, 0L);
            return ok("balance", balance, "formatted_balance", state.money(balance), "packages", new JsonArray(),
                    "can_withdraw", balance > 0, "info", obj("title", "Your balance", "text", "Pay for premium services from it."));
        });
        user("POST", "/profile/my-balance/withdraw", r -> {
            long balance = balances.getOrDefault(r.uid, 0L);
            if (balance <= 0) return error(400, "There is nothing to withdraw");
            balances.put(r.uid, 0L);
            return ok("message", "A withdrawal of " + state.money(balance) + " is requested");
        });
        user("GET", "/profile/my-balance/history(\\.pdf)?", r -> r.g(1) != null ? pdf("Balance history of user " + r.uid)
                : ok("items", new JsonArray(), "has_more", false));
        user("GET", "/profile/recharge_balance", r -> ok(
                "fields", arr(List.of(obj("name", "amount", "label", "Amount", "input_type", "input", "data_type", "int",
                        "validations", arr(List.of(obj("type", "DataRequired", "value", null, "error_message", "Enter the amount"),
                                obj("type", "MinValue", "value", "100", "error_message", "At least " + state.money(100))))))),
                "page_params", obj("page_title", "Recharge balance", "message", null, "button_text", "Pay online",
                        "button_invoice_text", "Get an invoice")));
        user("POST", "/profile/recharge_balance", r -> {
            long amount = parseLong(str(r.body, "amount"));
            if (amount < 100) return error(400, "At least " + state.money(100));
            JsonObject payment = newPayment(r, obj("kind", "recharge", "amount", amount));
            return ok("payment_url", str(payment, "url"), "order_id", str(payment, "order_id"));
        });
        user("POST", "/profile/recharge_invoice", r -> {
            long amount = parseLong(str(r.body, "amount"));
            if (amount < 100) return error(400, "At least " + state.money(100));
            JsonObject payment = newPayment(r, obj("kind", "invoice", "amount", amount));
            return ok("invoice_url", r.base + "/api/v1/invoice/" + str(payment, "order_id") + ".pdf");
        });
        on("GET", "/invoice/(\\w+)\\.pdf", r -> payments.containsKey(r.g(1)) ? pdf("Invoice " + r.g(1)) : error(404, "No such invoice"));
        on("GET", "/payment/(\\w+)", r -> payments.containsKey(r.g(1))
                ? new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                        .setBody("<html><body><h3>Order " + r.g(1) + "</h3><p>No payment provider is connected here.</p></body></html>")
                : error(404, "No such order"));
        on("GET", "/api-web/v1/transaction-ready/(\\w+)", r -> {
            JsonObject payment = payments.get(r.g(1));
            if (payment == null) return error(404, "No such order");
            return ok("ready", false, "paid", payment.get("paid").getAsBoolean(), "title", null, "text", null);
        });

        // ---- premium services: offers, TOPs held in packages, invoices
        user("GET", "/profile/recommended_paid_services\\.json", r -> {
            long advertId = parseLong(r.q.get("advert_id"));
            JsonArray tops = new JsonArray();
            for (int[] t : new int[][]{{7, 1500}, {30, 4500}}) {
                String id = "top-" + t[0];
                tops.add(obj("id", id, "type", "top", "title_short", "TOP " + t[0] + " days", "title", "TOP for " + t[0] + " days",
                        "price", state.money(t[1]), "price_value", t[1], "amount", 1, "duration_text", t[0] + " days",
                        "is_recommended", t[0] == 7, "payment_url", str(newPayment(r, obj("kind", "premium", "service", id, "advert_id", advertId)), "url")));
            }
            JsonObject boost = obj("id", "boost-1", "type", "boost", "title_short", "Boost", "title", "Boost: 5 TOPs a month",
                    "price", state.money(6000), "price_value", 6000, "amount", 5, "amount_text", "5 TOPs", "duration_text", "1 month",
                    "advantage_main", "Your ads go up five times a month",
                    "payment_url", str(newPayment(r, obj("kind", "premium", "service", "boost-1", "advert_id", advertId)), "url"));
            return ok("title", "Sell faster", "groups", arr(List.of(obj("packages", tops), obj("packages", arr(List.of(boost))))));
        });
        user("GET", "/profile/check_top/(\\d+)", r -> ok("can_activate", false));
        user("GET", "/premium-service-generate-invoice/([\\w-]+)", r -> {
            JsonObject payment = newPayment(r, obj("kind", "premium-invoice", "service", r.g(1)));
            return ok("invoice_id", str(payment, "order_id"),
                    "text", "Pay " + r.g(1) + " by bank transfer quoting order <b>" + str(payment, "order_id") + "</b>.");
        });
        user("GET", "/premium-service-invoice/(\\w+)-[\\w-]+\\.pdf", r -> payments.containsKey(r.g(1)) ? pdf("Invoice " + r.g(1)) : error(404, "No such invoice"));

        // ---- pro sales: the campaign runs only once a bid and a daily budget are set
        user("GET", "/pro_sales", r -> {
            JsonObject ps = proSales(r.uid);
            String period = r.q.getOrDefault("period", "week");
            long promoted = ps.getAsJsonArray("promoted").size();
            boolean ready = ps.get("bid").getAsDouble() > 0 && ps.get("budget").getAsLong() > 0;
            return ok("is_active", ps.get("active").getAsBoolean(),
                    "alert", ready ? null : obj("type", "tip", "title", "Set a bid and a daily budget to start the campaign"),
                    "summary", obj("title", ps.get("active").getAsBoolean() ? "The campaign is on" : "The campaign is paused",
                            "stats", arr(List.of(obj("title", "Promoted ads", "value", String.valueOf(promoted)),
                                    obj("title", "Clicks", "value", "0"), obj("title", "Spent", "value", state.money(0))))),
                    "blocks", arr(List.of(
                            obj("id", "ads", "title", "Ads in the campaign", "value", String.valueOf(promoted), "subtitle", null, "action", "ads", "button", "Manage"),
                            obj("id", "bid", "title", "Promotion power", "value", ps.get("bid").getAsDouble() > 0 ? state.money(ps.get("bid").getAsLong()) : "Not set", "subtitle", null, "action", "bid_amount", "button", "Change"),
                            obj("id", "budget", "title", "Daily budget", "value", ps.get("budget").getAsLong() > 0 ? state.money(ps.get("budget").getAsLong()) : "Not set", "subtitle", null, "action", "daily_budget", "button", "Change"),
                            obj("id", "steps", "title", "Set-up steps", "value", null, "subtitle", null, "action", "steps", "button", "Open"),
                            obj("id", "guides", "title", "Seller guide", "value", null, "subtitle", null, "action", "guides", "button", "Read"))),
                    "periods", arr(List.of(obj("id", "week", "title", "This week", "selected", period.equals("week")),
                            obj("id", "month", "title", "This month", "selected", period.equals("month")))));
        });
        user("GET", "/pro_sales/bids", r -> ok("title", "Promotion power", "description", "You pay this much for each click on a promoted ad",
                "value", proSales(r.uid).get("bid").getAsDouble(), "powers", arr(List.of(power("low", 10), power("medium", 20), power("turbo", 40)))));
        user("POST", "/pro_sales/bids", r -> {
            double value = r.body.has("value") ? r.body.get("value").getAsDouble() : 0;
            if (value != 10 && value != 20 && value != 40) return error(400, "Choose one of the offered powers");
            proSales(r.uid).addProperty("bid", value);
            return ok();
        });
        user("GET", "/pro_sales/daily_budget", r -> ok("title", "Daily budget", "description", "The most the campaign spends a day",
                "value", proSales(r.uid).get("budget").getAsLong(), "min", 500, "max", 100000));
        user("POST", "/pro_sales/daily_budget", r -> {
            long value = r.body.has("value") ? r.body.get("value").getAsLong() : 0;
            if (value < 500 || value > 100000) return error(400, "The budget must be from " + state.money(500) + " to " + state.money(100000));
            proSales(r.uid).addProperty("budget", value);
            return ok();
        });
        user("GET", "/pro_sales/steps", r -> {
            JsonObject ps = proSales(r.uid);
            boolean hasAds = state.ads.values().stream().anyMatch(a -> num(a, "user_id") == r.uid && "active".equals(str(a, "status")));
            boolean budget = ps.get("budget").getAsLong() > 0, bid = ps.get("bid").getAsDouble() > 0;
            JsonArray actions = new JsonArray();
            if (!bid) actions.add(obj("type", "bid_amount"));
            if (!budget) actions.add(obj("type", "daily_budget"));
            if (!hasAds) actions.add(obj("type", "post_ad"));
            return ok("video", null, "actions_required", actions,
                    "content", obj("header", "Start selling with pro sales", "steps", arr(List.of(
                            obj("icon", "", "emoji", "1", "title", "Post an ad", "subtitle", null, "completed", hasAds),
                            obj("icon", "", "emoji", "2", "title", "Set a bid", "subtitle", null, "completed", bid),
                            obj("icon", "", "emoji", "3", "title", "Set a daily budget", "subtitle", null, "completed", budget)))),
                    "buy_boost_button", obj("label", "Buy a boost package", "title", null, "package_url", null), "request_call_button", null);
        });
        user("GET", "/pro_sales/seller_guide", r -> ok("video_id", null, "video_preview_image", null, "title", "Seller guide",
                "description", "How to sell more with promoted ads",
                "guides", arr(List.of(obj("title", "Good photos", "tips", arr(List.of(obj("image", null)))),
                        obj("title", "Fair prices", "tips", arr(List.of(obj("image", null))))))));
        user("POST", "/pro_sales/campaign", r -> {
            JsonObject ps = proSales(r.uid);
            if (ps.get("bid").getAsDouble() <= 0 || ps.get("budget").getAsLong() <= 0) return error(400, "Set a bid and a daily budget first");
            ps.addProperty("active", true);
            return ok();
        });
        user("POST", "/pro_sales/campaign/pause", r -> { proSales(r.uid).addProperty("active", false); return ok(); });
        user("GET", "/pro_sales/campaign/adverts", r -> {
            JsonArray promoted = proSales(r.uid).getAsJsonArray("promoted");
            String query = r.q.getOrDefault("query", "").toLowerCase();
            int category = parseInt(r.q.get("category_id"));
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            JsonArray adverts = new JsonArray();
            for (JsonObject ad : state.ads.values()) {
                if (num(ad, "user_id") != r.uid || !"active".equals(str(ad, "status"))) continue;
                counts.merge(num(ad, "category_id"), 1, Integer::sum);
                boolean isPromoted = promoted.contains(ad.get("id"));
                if (category > 0 && num(ad, "category_id") != category) continue;
                if (!query.isEmpty() && !String.valueOf(str(ad, "title")).toLowerCase().contains(query)) continue;
                if ("promoted".equals(r.q.get("promotion")) && !isPromoted || "not_promoted".equals(r.q.get("promotion")) && isPromoted) continue;
                JsonObject listed = state.listAd(ad, r.uid, r.base);
                adverts.add(obj("id", ad.get("id"), "title", str(ad, "title"), "image", listed.get("img_url"), "price", state.money(ad.get("price").getAsLong()),
                        "subtitle", null, "is_promoted", isPromoted, "promotion_available", true));
            }
            JsonArray categories = new JsonArray();
            counts.forEach((id, count) -> categories.add(obj("id", id, "title", state.categories.containsKey(id) ? str(state.categories.get(id), "name") : String.valueOf(id), "count", count)));
            return ok("categories", categories, "adverts", adverts, "orders", arr(List.of(obj("id", "new", "title", "Newest first"))),
                    "promotions", arr(List.of(obj("id", "promoted", "title", "Promoted"), obj("id", "not_promoted", "title", "Not promoted"))),
                    "performance", new JsonArray(), "has_more", false);
        });
        user("POST", "/pro_sales/campaign/adverts/all/enable", r -> {
            JsonArray promoted = new JsonArray();
            state.ads.values().stream().filter(a -> num(a, "user_id") == r.uid && "active".equals(str(a, "status"))).forEach(a -> promoted.add(a.get("id")));
            proSales(r.uid).add("promoted", promoted);
            return ok();
        });
        user("POST", "/pro_sales/campaign/adverts/(\\d+)/(enable|disable)", r -> {
            JsonObject ad = state.ads.get(parseLong(r.g(1)));
            if (ad == null || num(ad, "user_id") != r.uid) return error(404, "No such advert");
            JsonArray promoted = proSales(r.uid).getAsJsonArray("promoted");
            promoted.remove(ad.get("id"));
            if (r.g(2).equals("enable")) promoted.add(ad.get("id"));
            return ok();
        });
        user("GET", "/pro_sales/campaign/adverts/(\\d+)/details", r -> {
            JsonObject ad = state.ads.get(parseLong(r.g(1)));
            if (ad == null || num(ad, "user_id") != r.uid) return error(404, "No such advert");
            boolean isPromoted = proSales(r.uid).getAsJsonArray("promoted").contains(ad.get("id"));
            String period = r.q.getOrDefault("period", "week");
            return ok("advert", obj("id", ad.get("id"), "title", str(ad, "title"), "subtitle", isPromoted ? "Promoted" : "Not promoted",
                            "image", state.listAd(ad, r.uid, r.base).get("img_url"), "price", obj("value", ad.get("price").getAsLong(), "period", null),
                            "is_promoted", isPromoted, "promotion_available", true, "rate", null, "clicks_weekly", 0),
                    "alert", null, "summary", obj("title", "Results", "stats", arr(List.of(obj("title", "Clicks", "value", "0"), obj("title", "Views", "value", String.valueOf(num(ad, "views")))))),
                    "blocks", new JsonArray(),
                    "periods", arr(List.of(obj("id", "week", "title", "This week", "selected", period.equals("week")),
                            obj("id", "month", "title", "This month", "selected", period.equals("month")))));
        });
    }

    /** A new unpaid order; its payment page is served by this stand-in. */
    private JsonObject newPayment(Req r, JsonObject payment) {
        String orderId = "o" + (payments.size() + 1);
        payment.addProperty("order_id", orderId);
        payment.addProperty("user_id", r.uid);
        payment.addProperty("paid", false);
        payment.addProperty("url", r.base + "/api/v1/payment/" + orderId + "?order_id=" + orderId);
        payments.put(orderId, payment);
        return payment;
    }

    private JsonObject proSales(int uid) {
        return proSales.computeIfAbsent(uid, u -> obj("active", false, "bid", 0, "budget", 0, "promoted", new JsonArray()));
    }

    private static JsonObject power(String id, int value) {
        return obj("id", id, "title", id.substring(0, 1).toUpperCase() + id.substring(1), "details", value + " per click",
                "estimated_results", null, "value", value);
    }

    /** A one-page PDF with the text (enough for a viewer to open). */
    private static MockResponse pdf(String text) {
        String content = "BT /F1 12 Tf 72 720 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String body = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                + "4 0 obj<</Length " + content.length() + ">>stream\n" + content + "\nendstream endobj\n"
                + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF";
        return new MockResponse().setHeader("Content-Type", "application/pdf").setBody(body);
    }

    static Map<String, String> toJsonMap(JsonObject o) {
        Map<String, String> m = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive()) m.put(e.getKey(), e.getValue().getAsString());
        }
        return m;
    }
}
