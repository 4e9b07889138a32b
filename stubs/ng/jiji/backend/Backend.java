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
import java.util.TreeMap;
import java.util.Set;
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
    /** The chat's voice recordings, served at /audio/N (N from 1). */
    private final List<byte[]> audio = new ArrayList<>();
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
    /** How many auction sockets are open (a test waits for the app's before a change it should hear of). */
    public int openSockets() { synchronized (sockets) { return sockets.size(); } }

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
        MockResponse response = answer(rr);
        // as a server does, each answer names the hash of the config the app should hold
        response.setHeader("X-Config-Hash", Integer.toHexString(state.data.getAsJsonObject("config").toString().hashCode()));
        if (Boolean.getBoolean("backend.log")) System.out.println("backend: " + rr.getMethod() + " " + rr.getPath() + " -> " + response.getStatus());
        return response;
    }

    private MockResponse answer(RecordedRequest rr) {
        String target = rr.getPath() == null ? "/" : rr.getPath();
        int qi = target.indexOf('?');
        Req r = new Req();
        r.method = rr.getMethod();
        r.path = qi < 0 ? target : target.substring(0, qi);
        r.base = "http://" + (rr.getHeader("Host") != null ? rr.getHeader("Host") : host());
        Matcher pm = PREFIX.matcher(r.path);
        r.rest = pm.find() ? r.path.substring(pm.end()) : r.path;
        // a repeated query parameter (the values of a multi-select filter) keeps all its values, comma-joined
        if (qi >= 0) for (String kv : target.substring(qi + 1).split("&")) {
            Map<String, String> one = new HashMap<>();
            parseForm(kv, one);
            one.forEach((k, v) -> r.q.merge(k, v, (x, y) -> x + "," + y));
        }
        try {
            if (r.rest.startsWith("/img/")) return image(r.rest);
            if (r.rest.equals("/ws-auction")) return websocket(r);
            readBody(rr, r);
            synchronized (state) {
                r.token = cookie(rr.getHeader("Cookie"));
                Integer uid = r.token == null ? null : state.sessions.get(r.token);
                r.uid = uid == null ? 0 : uid;
                r.user = state.users.get(r.uid);
                if (r.user != null) r.user.addProperty("seen", BackendState.now());
                if (r.rest.startsWith("/crm/")) return crm.serve(r);
                for (Route route : routes) {
                    if (!route.methods.contains(r.method)) continue;
                    Matcher m = route.pattern.matcher(r.rest);
                    if (!m.matches()) continue;
                    r.m = m;
                    if (route.auth && r.user == null) return json(401, obj("status", "error", "message", "Sign in first"));
                    // a blocked user may still send the documents that appeal the block
                    if (route.auth && r.user.has("blocked") && !r.rest.startsWith("/docs/")) return error(403, "Your account is blocked", "reason", str(r.user, "blocked"), "title", "Your account is blocked", "action", "redirect");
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
        boolean tall;
        synchronized (state) {
            color = m.matches() ? state.imageColors.get(Integer.parseInt(m.group(1))) : null;
            tall = color != null && state.tallImages.contains(Integer.parseInt(m.group(1)));
        }
        if (color == null) return error(404, "No such image");
        int w = tall ? 240 : 320, h = tall ? 320 : 240;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(color.substring(1), 16);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    /** The auctions websocket: opened with a token from auctions/ws/params. */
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
    /**
     * The listing filters of a category as the app's filters parser reads them: the price range,
     * then each attribute of the category (a select where it has values, a multiselect where it is
     * "multiple", a min/max range otherwise); all are offered in the quick filters bar ("for_header").
     */
    JsonArray listingFilters(int categoryId) {
        JsonArray filters = new JsonArray();
        filters.add(obj("id", 1, "name", "price", "title", "Price", "input_type", "price_range", "data_type", "int",
                "for_header", true, "min", obj("filter_name", "price_min", "value", null),
                "max", obj("filter_name", "price_max", "value", null)));
        JsonObject cat = state.categories.get(categoryId);
        if (cat != null && cat.has("attributes")) {
            int id = 2;
            for (JsonElement a : cat.getAsJsonArray("attributes")) {
                JsonObject at = a.getAsJsonObject();
                String name = str(at, "name");
                if (at.has("input")) continue; // a form-only field (bulk price), no filter
                if (at.has("values")) {
                    JsonArray values = new JsonArray();
                    int vid = 1;
                    for (JsonElement v : at.getAsJsonArray("values")) {
                        values.add(obj("id", vid++, "title", v.getAsString(), "name", v.getAsString()));
                    }
                    boolean multiple = at.has("multiple") && at.get("multiple").getAsBoolean();
                    filters.add(obj("id", id++, "name", name, "title", str(at, "label"), "input_type", multiple ? "multiselect" : "select",
                            "data_type", "str", "multiple", multiple, "for_header", true, "values", values));
                } else {
                    filters.add(obj("id", id++, "name", name, "title", str(at, "label"), "input_type", "slider",
                            "data_type", "int", "for_header", false, "unit", str(at, "unit"),
                            "min", obj("filter_name", name + "__min", "value", null),
                            "max", obj("filter_name", name + "__max", "value", null)));
                }
            }
        }
        return filters;
    }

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

    /** Lists the ad (again) from now: a renewed (or newly listed) ad runs for another 30 days. */
    static void list(JsonObject ad) {
        ad.addProperty("status", "active");
        ad.addProperty("date", BackendState.now());
        if (ad.has("expires")) ad.addProperty("expires", BackendState.now() + 30 * 86400);
    }

    JsonObject profileScopes(Req r, String scopes) {
        JsonObject o = obj("status", "ok");
        int uid = r.uid;
        for (String scope : (scopes == null ? "" : scopes).split(",")) {
            switch (scope.trim()) {
                case "short_user_info": o.add(scope, state.profile(r.user, r.base)); break;
                case "ads_per_status_info": o.add(scope, statusCounts(uid)); break;
                case "followers_info": o.add(scope, obj("followers", state.followersOf(uid).size(), "following", set(state.follows, uid).size())); break;
                case "feedback_info": JsonObject fb = opinionStats(uid); fb.addProperty("seller_url", r.base + "/sellerpage-" + uid); o.add(scope, fb); break;
                case "account_info": o.add(scope, obj("is_auction_enabled", state.data.getAsJsonObject("flags").get("auctions").getAsBoolean(), "is_auction_visible", !state.lots.isEmpty(),
                        "has_inspections", !state.records("reception", uid).isEmpty(), "user_had_advert", state.ads.values().stream().anyMatch(a -> num(a, "user_id") == uid),
                        "user_id", uid, "email", str(r.user, "email"), "phone", str(r.user, "phone"))); break;
                case "balance_info": o.add(scope, obj("balance", 0, "formatted_balance", state.money(0), "boost_packages", new JsonArray(), "tops", new JsonArray())); break;
                case "potential_clients_info": List<JsonObject> leads = leads(uid);
                    o.add(scope, obj("total_count", leads.size(), "new_count", leads.stream().filter(l -> !l.get("processed").getAsBoolean()).count(), "has_active_ads", !mine(r, "active").isEmpty())); break;
                case "pro_sale": o.add(scope, obj("enabled", !mine(r, "active").isEmpty())); break;
                case "managers_help": o.add(scope, obj("can_request_help", true, "help_requested", !state.records("help:/profile/request-help", uid).isEmpty())); break;
                case "views_stats": o.add(scope, obj("views", state.ads.values().stream().filter(a -> num(a, "user_id") == uid).mapToInt(a -> num(a, "views")).sum())); break;
                case "": break;
                default: o.add(scope, new JsonObject()); break;
            }
        }
        return o;
    }

    JsonObject statusCounts(int uid) {
        JsonObject counts = new JsonObject();
        for (String s : new String[]{"active", "reviewing", "draft", "closed", "declined"}) counts.addProperty(s, 0);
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
                "is_closed", !"active".equals(str(ad, "status")), "price", state.money(parseLong(str(ad, "price"))), "price_type", "fixed",
                "region_id", num(ad, "region_id"), "status", str(ad, "status"), "suggest_close", false, "title", str(ad, "title"), "user_id", num(ad, "user_id"));
        return ok("advert", adInfo, "room_id", room == null ? 0 : room.get("id").getAsInt(), "messages", messages,
                "show_contacts", new JsonArray(), "alerts", new JsonArray(), "has_more", false,
                "other_user_name", state.name(other), "other_user_avatar_url", other != null && other.has("avatar") ? state.imageUrl(r.base, other.get("avatar").getAsInt()) : null,
                "other_user_phone", other == null ? null : str(other, "phone"),
                "other_user_phones", arr(other == null || str(other, "phone") == null ? List.of() : List.of(str(other, "phone"))),
                "category_id", ad == null ? 0 : num(ad, "category_id"),
                "advert_count", state.ads.values().stream().filter(a -> num(a, "user_id") == otherId && "active".equals(str(a, "status"))).count(),
                "quick_msgs", r.uid == otherId || ad == null || num(ad, "user_id") == r.uid ? new JsonArray() : suggestions(state.categories.get(num(ad, "category_id")), true), "seller_reported", set(state.reportedSellers, r.uid).contains(otherId));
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
        on("GET", "/feature_flags\\.json", r -> {
            JsonObject flags = state.data.getAsJsonObject("flags");
            List<String> on = new ArrayList<>();
            flags.entrySet().forEach(e -> { if (e.getValue().getAsBoolean()) on.add(e.getKey()); });
            return ok("x_flags", Integer.toHexString(flags.toString().hashCode()) + " " + arr(on));
        });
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
        // a logged listing gets its id back in a header, as the app's listings read it
        on("POST", "/log-listings", r -> ok().setHeader("X-Listing-ID", "listing-" + ++state.loggedEvents));
        on("POST", "/(?:user-events|view-events|tag-events|impressions|log-listings|flag-interaction|user-device|tag_event)", r -> {
            state.loggedEvents++;
            // a signed-in buyer who was shown an advert's phone becomes a lead of its seller
            if (r.uid > 0 && r.body.has("events")) for (JsonElement e : r.body.getAsJsonArray("events")) {
                JsonObject ev = e.getAsJsonObject(), p = ev.has("params") && ev.get("params").isJsonObject() ? ev.getAsJsonObject("params") : ev;
                if ("show_contact".equals(str(ev, "name")) && p.has("advert_id") && state.records("phone_view", r.uid).stream().noneMatch(x -> x.get("advert_id").getAsLong() == p.get("advert_id").getAsLong()))
                    state.record("phone_view", r.uid, "advert_id", p.get("advert_id").getAsLong());
            }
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
            int found = state.search(r.q, cat, 0, r.uid).size();
            JsonArray sorts = arr(List.of(
                    obj("slug", "new", "title", "Newest first"), obj("slug", "cheap", "title", "Lowest price first"), obj("slug", "expensive", "title", "Highest price first")));
            JsonObject category = state.categories.get(cat);
            return ok("found", found, "total", found, "filters", listingFilters(cat), "sort", sorts, "sort_orders", sorts,
                    "price_valuation", category != null && category.has("price_valuation") && category.get("price_valuation").getAsBoolean());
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
            if (num(ad, "user_id") != r.uid) {
                long day = BackendState.now() / 86400;
                ad.addProperty("views_today", num(ad, "views_day") == day ? num(ad, "views_today") + 1 : 1);
                ad.addProperty("views_day", day);
                ad.addProperty("views", num(ad, "views") + 1);
            }
            if (r.uid > 0) set(state.viewed, r.uid).add(ad.get("id").getAsLong());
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
            // Every opinion comes on the first page.
            JsonArray list = r.g(2) != null && parseInt(r.g(2)) > 1 ? new JsonArray() : opinionList(r, op -> num(op, "user_id") == uid, false);
            Integer mine = state.opinions.stream().filter(op -> num(op, "user_id") == uid && num(op, "author_id") == r.uid).map(op -> num(op, "id")).findFirst().orElse(null);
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
        on("POST", "/advert/call-back/(\\d+)", r -> {
            JsonObject ad = ad(r, r.g(1));
            if (ad == null) return error(404, "No such advert");
            ad.addProperty("contacts", num(ad, "contacts") + 1);
            if (r.uid > 0) set(state.viewed, r.uid).add(ad.get("id").getAsLong());
            if (r.uid > 0) state.record("callback", r.uid, "advert_id", ad.get("id"), "name", str(r.body, "name"), "phone", str(r.body, "phone"));
            return ok("result", "ok", "message", "The seller will call you back on " + str(r.body, "phone"));
        });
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
            String k = r.body.has("hide_content") ? "hide_content" : "content_hidden";
            boolean hide = !r.body.has(k) || r.body.get(k).getAsBoolean();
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
                if (num(ad, "user_id") != uid || !state.visible(ad, 0)) continue;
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
                    {"feedback_stats", stats}, {"last_seen", BackendState.lastSeen(seller)}, {"can_leave_opinion", r.uid > 0 && r.uid != uid},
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
            if (u.has("blocked")) return signedIn(u, r, "reason", str(u, "blocked"), "title", "Your account is blocked", "action", "redirect").setResponseCode(403);
            // a user whose data asks for a one-time code signs in with the code sent to the phone (/otp_auth)
            if (u.has("otp_sign_in")) return ok("result", "otp_request");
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
            if (phone == null || phone.replaceAll("\\D", "").length() < 7) return ok("status", "error", "result", "error", "message", "Enter a valid phone number");
            if (code == null) {
                state.newCode("otp:" + phone.replaceAll("\\D", ""));
                return ok("result", "otp_sent", "can_resend", 60);
            }
            if (!code.equals(state.codes.get("otp:" + phone.replaceAll("\\D", "")))) return ok("status", "error", "result", "wrong_code", "message", "Wrong code");
            state.codes.remove("otp:" + phone.replaceAll("\\D", ""));
            JsonObject u = state.userByLogin(phone);
            if (u == null) u = state.newUser(null, phone, null, "", "");
            u.addProperty("phone_confirmed", true);
            if (phone(u, phone) != null) phone(u, phone).addProperty("confirmed", true);
            return signedIn(u, r);
        });
        on("POST", "/send-confirm-code/([^/]+)", r -> { state.newCode("phone:" + r.g(1).replaceAll("\\D", "")); return ok("can_resend", 60); });
        on("POST", "/confirm-phone/([^/]+)", r -> {
            String key = "phone:" + r.g(1).replaceAll("\\D", "");
            if (str(r.body, "code") == null || !str(r.body, "code").equals(state.codes.get(key))) return ok("status", "error", "result", "wrong_code", "rest_of_attempts", 2);
            state.codes.remove(key);
            if (r.user != null) { r.user.addProperty("phone", r.g(1)); r.user.addProperty("phone_confirmed", true); }
            if (r.user != null && phone(r.user, r.g(1)) != null) phone(r.user, r.g(1)).addProperty("confirmed", true);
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
            if (str(r.body, "password") != null) { state.codes.remove("restore:" + u.get("id").getAsInt()); u.addProperty("password", str(r.body, "password")); }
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
        user("GET", "/profile/(?:user_settings|settings)\\.json", r -> ok("settings", crm.withSudo(r, state.profile(r.user, r.base))));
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
        user("GET POST", "/profile/settings/notifications", r -> {
            if (!r.user.has("notifications")) r.user.add("notifications", obj("push", obj("chat", true, "saved_searches", true), "email", obj("news", true), "sms", obj("important", true)));
            JsonObject n = r.user.getAsJsonObject("notifications"), out = new JsonObject();
            for (String c : n.keySet()) {
                JsonObject on = n.getAsJsonObject(c), sent = r.method.equals("POST") && r.body.has(c) && r.body.get(c).isJsonObject() ? r.body.getAsJsonObject(c) : new JsonObject();
                JsonArray items = new JsonArray();
                for (String id : on.keySet()) {
                    if (sent.has(id)) on.add(id, sent.get(id));
                    items.add(obj("id", id, "title", Character.toUpperCase(id.charAt(0)) + id.substring(1).replace('_', ' '), "enabled", on.get(id).getAsBoolean()));
                }
                out.add(c, items);
            }
            return ok("push", out.get("push"), "email", out.get("email"), "sms", out.get("sms"));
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
            // a category whose data allows delivery lets the seller offer their own delivery options (business details) with the ad
            JsonArray delivery = new JsonArray();
            if (state.categories.get(cat).has("delivery") && !state.records("delivery", r.uid).isEmpty())
                delivery.add(BackendState.field("delivery_options", "Delivery options", "delivery", false, null));
            return ok("form_fields", state.formFields(cat), "delivery_fields", delivery, "package_field_name", null,
                    "title_description", null, "max_phone_numbers", 1);
        });
        user("GET", "/advert/(\\d+)", r -> {
            JsonObject ad = myAd(r, r.g(1));
            if (ad == null) return error(404, "No such advert");
            JsonObject values = obj("title", str(ad, "title"), "description", str(ad, "description"), "category_id", num(ad, "category_id"),
                    "region_id", num(ad, "region_id"), "price", ad.has("price") ? ad.get("price") : null);
            ad.getAsJsonObject("attrs").entrySet().forEach(e -> values.add(e.getKey(), e.getValue()));
            if (ad.has("delivery_options")) values.add("delivery_options", ad.get("delivery_options"));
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
            // the turned picture is a new image (its id goes back as img_id) in the old one's place in the ad
            int turned = state.nextImage++;
            state.imageColors.put(turned, state.imageColors.get(img));
            if (state.tallImages.contains(img) != (Math.round(num(r.body, "angle") / 90f) % 2 == 1)) state.tallImages.add(turned);
            for (JsonObject ad : state.ads.values()) {
                JsonArray images = ad.getAsJsonArray("images");
                for (int i = 0; i < images.size(); i++) if (num(ad, "user_id") == r.uid && images.get(i).getAsInt() == img) images.set(i, new com.google.gson.JsonPrimitive(turned));
            }
            return ok("result", "ok", "img_id", turned, "url", state.imageUrl(r.base, turned));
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
            // an open ad on auction: its lot's state and best bid; the seller may accept or deny a bid, and with none after the end sell with an agent or post it as a regular ad
            for (JsonElement e : o.getAsJsonArray("results")) {
                JsonObject a = e.getAsJsonObject(), l = state.lots.get(str(a, "guid")), s = l == null ? null : state.lotState(l);
                if (l == null || !"active".equals(str(a, "status"))) continue;
                long max = state.maxBid(l);
                a.addProperty("status", "on_auction");
                a.add("auction", obj("id", a.get("id"), "status", str(s, "status"), "date_start", s.get("start").getAsLong() * 1000, "date_end", s.get("end").getAsLong() * 1000, "max_bid", max > 0 ? state.money(max) : null));
                a.add("actions", arr(max > 0 ? List.of("accept_bid", "deny_bid") : "finished".equals(str(s, "status")) ? List.of("sell_with_agent", "post_regular") : List.of()));
            }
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
                // A seller whose free ads (user's free_ads) are all listed is refused: a TOP the seller holds lists the ad, else a package is to be bought.
                if (r.user.has("free_ads") && ads(a -> a != ad && num(a, "user_id") == r.uid && "active".equals(str(a, "status"))).size() >= num(r.user, "free_ads")) {
                    if (r.user.has("top_packages") && r.user.getAsJsonArray("top_packages").size() > 0) return ok("status", "error", "use_top", true);
                    JsonObject offers = new JsonObject();
                    for (JsonElement p : packages(num(ad, "category_id"))) offers.add(str(p.getAsJsonObject(), "slug"), p);
                    return ok("status", "error", "packages", offers, "packages_order", arr(new ArrayList<>(offers.keySet())));
                }
                list(ad);
            }
            return ok("result", "ok", "advert", state.pageAd(ad, r.uid, r.base));
        });
        user("GET POST", "/profile/(top|check_top)/(\\d+)", r -> {
            JsonObject ad = myAd(r, r.g(2));
            JsonArray bought = r.user.has("top_packages") ? r.user.getAsJsonArray("top_packages") : new JsonArray();
            if (ad == null) return error(404, "No such advert");
            JsonArray held = bought.deepCopy();
            // Topping spends one TOP the seller holds; an ad not listed yet (draft, ended, closed) is listed with it.
            if (r.g(1).equals("top") && bought.size() > 0) {
                bought.remove(0);
                ad.addProperty("tops", num(ad, "tops") + 1);
                if (!"active".equals(str(ad, "status")) || ad.has("expires") && ad.get("expires").getAsLong() < BackendState.now()) list(ad);
            }
            return ok("can_activate", held.size() > 0, "values", obj("items", held), "advert", state.pageAd(ad, r.uid, r.base),
                    "message", r.g(1).equals("top") && held.size() > 0 ? "Your advert is listed and raised to the first places" : null);
        });
        user("GET", "/profile/advert_stats(?:/(\\d+))?\\.json", r -> {
            int views = 0;
            for (JsonObject a : state.ads.values()) if (num(a, "user_id") == r.uid && (r.g(1) == null || a.get("id").getAsString().equals(r.g(1)))) views += num(a, "views");
            long favs = state.favorites.values().stream().mapToLong(s -> s.stream().filter(id -> state.ads.containsKey(id) && num(state.ads.get(id), "user_id") == r.uid
                    && (r.g(1) == null || String.valueOf(id).equals(r.g(1)))).count()).sum();
            // by day: the stand-in keeps each advert's views of its last viewed day
            Map<Long, Integer> byDay = new TreeMap<>();
            for (JsonObject a : state.ads.values()) if (num(a, "user_id") == r.uid && a.has("views_day") && (r.g(1) == null || a.get("id").getAsString().equals(r.g(1))))
                byDay.merge(a.get("views_day").getAsLong(), num(a, "views_today"), Integer::sum);
            JsonArray days = new JsonArray();
            byDay.forEach((day, n) -> days.add(obj("date", java.time.LocalDate.ofEpochDay(day).toString(), "visitors", n)));
            return ok("views", views, "favorites", favs, "days", days, "sources", arr(List.of("visitors")));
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
            byte[] file = r.files.values().iterator().next();
            // as the chat's upload handlers read them: an image's id under result, a recording's address as its name
            if (r.g(1).equals("image")) return ok("result", obj("image_id", state.addImage(file)));
            audio.add(file);
            return ok("name", r.base + "/audio/" + audio.size());
        });
        on("GET", "/audio/(\\d+)", r -> parseInt(r.g(1)) < 1 || parseInt(r.g(1)) > audio.size() ? error(404, "No such recording")
                : new MockResponse().setHeader("Content-Type", "audio/mp4").setBody(new Buffer().write(audio.get(parseInt(r.g(1)) - 1))));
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
            return ok("messages", out, "next_url", null);
        });

        // ---- auctions websocket token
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
                "guides", arr(List.of(obj("title", "Good photos", "tips", arr(List.of(obj("image", state.imageUrl(r.base, 1))))),
                        obj("title", "Fair prices", "tips", arr(List.of(obj("image", state.imageUrl(r.base, 2)), obj("image", state.imageUrl(r.base, 3)))))))));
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
        extraRoutes();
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

    // ---------------------------------------------------------------- routes added for the remaining paths

    List<JsonObject> ads(java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : state.ads.values()) if (p.test(a)) out.add(a);
        BackendState.sort(out, "new");
        return out;
    }

    List<JsonObject> mine(Req r, String status) { return ads(a -> num(a, "user_id") == r.uid && status.equals(str(a, "status"))); }

    MockResponse page(Req r, List<JsonObject> list) { return json(200, adPage(r, list, false)); }

    String b(Req r, String... keys) { return BackendState.first(toJsonMap(r.body), keys); }

    static MockResponse text(String type, String body) { return new MockResponse().setHeader("Content-Type", type).setBody(body); }

    static MockResponse pdf(String title, String... lines) {
        StringBuilder t = new StringBuilder("BT /F1 14 Tf 50 780 Td (" + title + ") Tj");
        for (String l : lines) t.append(" 0 -20 Td (").append(l.replaceAll("[()\\\\]", "")).append(") Tj");
        t.append(" ET");
        return text("application/pdf", "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj "
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>>>>>>>endobj "
                + "4 0 obj<</Length " + t.length() + ">>stream\n" + t + "\nendstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF");
    }

    static JsonObject field(String name, String label, String input, Object value) {
        JsonObject f = BackendState.field(name, label, input, true, null);
        f.add("value", value == null ? com.google.gson.JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(String.valueOf(value)));
        return f;
    }

    JsonObject userItem(Req r, int id) {
        JsonObject u = state.users.get(id);
        return obj("user_id", id, "id", id, "user_name", state.name(u), "avatar_url", u != null && u.has("avatar") ? state.imageUrl(r.base, u.get("avatar").getAsInt()) : null,
                "is_following", set(state.follows, r.uid).contains(id), "adverts_count", ads(a -> num(a, "user_id") == id && "active".equals(str(a, "status"))).size());
    }

    JsonArray phones(JsonObject u) {
        if (!u.has("phones")) {
            JsonArray p = new JsonArray();
            if (str(u, "phone") != null) p.add(obj("id", 1, "phone", str(u, "phone"), "confirmed", u.has("phone_confirmed") && u.get("phone_confirmed").getAsBoolean(), "preferred", true));
            u.add("phones", p);
        }
        return u.getAsJsonArray("phones");
    }

    /** The profile's phone and phone_confirmed (which the profile and its alerts read) follow the main entry of the phones list. */
    void mainPhone(JsonObject u) {
        for (JsonElement e : phones(u)) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("preferred").getAsBoolean()) { u.addProperty("phone", str(p, "phone")); u.addProperty("phone_confirmed", p.get("confirmed").getAsBoolean()); }
        }
    }

    JsonObject phone(JsonObject u, String number) {
        for (JsonElement p : phones(u)) if (BackendState.samePhone(number, str(p.getAsJsonObject(), "phone")) || number.equals(str(p.getAsJsonObject(), "id"))) return p.getAsJsonObject();
        return null;
    }

    JsonArray opinionList(Req r, java.util.function.Predicate<JsonObject> p, boolean aboutTarget) {
        JsonArray list = new JsonArray();
        for (JsonObject op : state.opinions) {
            if (!p.test(op)) continue;
            int who = aboutTarget ? num(op, "user_id") : num(op, "author_id");
            JsonArray likes = op.has("likes") ? op.getAsJsonArray("likes") : new JsonArray();
            // The replies come along, as many as reply_limit asks for (all without it).
            JsonArray replies = new JsonArray();
            for (JsonObject x : state.records("reply", -1))
                if (num(x, "opinion_id") == num(op, "id") && (!r.q.containsKey("reply_limit") || replies.size() < parseInt(r.q.get("reply_limit"))))
                    replies.add(obj("id", x.get("id"), "user_id", num(x, "uid"), "user_name", state.name(state.users.get(num(x, "uid"))), "text", str(x, "text")));
            list.add(obj("replies", replies,
                    "id", num(op, "id"), "user_id", who, "user_name", state.name(state.users.get(who)), "rating", str(op, "rating"), "text", str(op, "text"),
                    "date_created", BackendState.dateText(op.get("date").getAsLong()), "liked", likes.contains(new com.google.gson.JsonPrimitive(r.uid)),
                    "likes_count", likes.size(), "reply_count", state.records("reply", -1).stream().filter(x -> num(x, "opinion_id") == num(op, "id")).count(),
                    "images", op.has("images") ? op.get("images") : new JsonArray()));
        }
        return list;
    }

    JsonObject like(JsonObject o, int uid) {
        if (!o.has("likes")) o.add("likes", new JsonArray());
        com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(uid);
        if (!o.getAsJsonArray("likes").remove(me)) o.getAsJsonArray("likes").add(me);
        return obj("status", "ok", "liked", o.getAsJsonArray("likes").contains(me), "likes_count", o.getAsJsonArray("likes").size());
    }

    JsonObject invoice(Req r, String service, long amount) {
        JsonObject inv = obj("id", state.invoices.size() + 1, "uid", r.uid, "service", service, "amount", amount, "paid", false, "created", BackendState.now());
        state.invoices.add(inv);
        return obj("invoice_id", inv.get("id"), "amount", amount, "formatted_amount", state.money(amount), "paid", false,
                "payment_url", r.base + "/api-web/v1/transaction-ready/" + inv.get("id"), "pdf_url", r.base + "/api/v1/premium-service-invoice/" + inv.get("id") + "-" + service + ".pdf");
    }

    /** Paid packages of a category: price grows with the category's ad count; nothing is ever paid here. */
    JsonArray packages(int categoryId) {
        JsonArray out = new JsonArray();
        long n = ads(a -> "active".equals(str(a, "status")) && BackendState.within(state.categories, num(a, "category_id"), categoryId)).size();
        String[][] kinds = {{"top", "TOP 7 days", "7"}, {"top", "TOP 30 days", "30"}, {"boost", "Boost", "30"}};
        for (int i = 0; i < kinds.length; i++) {
            long price = (1000 + 250 * n) * Integer.parseInt(kinds[i][2]) / 7;
            out.add(obj("id", categoryId * 10 + i + 1, "type", kinds[i][0], "slug", kinds[i][0] + "-" + kinds[i][2], "title", kinds[i][1], "days", Integer.parseInt(kinds[i][2]),
                    "price", price, "formatted_price", state.money(price), "category_id", categoryId));
        }
        return out;
    }

    /**
     * People who showed interest in the seller's adverts, typed as the app's web notifications: 1 a
     * call back asked, 2 a chat started (with its first message), 3 the phone shown, 4 the advert saved. Each has an id
     * made of advert, user and type, and is processed once the seller has handled that id.
     */
    List<JsonObject> leads(int seller) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : state.records("callback", -1)) lead(out, seller, 1, num(c, "uid"), c.get("advert_id").getAsLong(), null);
        for (JsonObject room : state.rooms) {
            int buyer = BackendState.other(room, seller);
            String first = null;
            for (JsonElement m : room.getAsJsonArray("messages")) if (first == null && num(m.getAsJsonObject(), "from") == buyer) first = str(m.getAsJsonObject(), "text");
            lead(out, seller, 2, buyer, room.get("advert_id").getAsLong(), first);
        }
        for (JsonObject v : state.records("phone_view", -1)) lead(out, seller, 3, num(v, "uid"), v.get("advert_id").getAsLong(), null);
        state.favorites.forEach((uid, s) -> s.forEach(id -> lead(out, seller, 4, uid, id, null)));
        Set<Long> done = new java.util.HashSet<>();
        for (JsonObject p : state.records("lead_done", seller)) done.add(p.get("lead").getAsLong());
        for (JsonObject l : out) {
            l.addProperty("processed", done.contains(l.get("id").getAsLong()));
            l.addProperty("user_name", state.name(state.users.get(num(l, "user_id"))));
        }
        return out;
    }

    private void lead(List<JsonObject> out, int seller, int type, int uid, long adId, String message) {
        JsonObject ad = state.ads.get(adId);
        if (ad != null && num(ad, "user_id") == seller && uid != seller && state.users.containsKey(uid))
            out.add(obj("id", (adId * 100000 + uid) * 10 + type, "type", type, "user_id", uid, "advert_id", adId, "title", str(ad, "title"), "message", message));
    }

    /** The buyer of a lead as the leads pages read it. */
    JsonObject leadUser(JsonObject l, String base) {
        JsonObject u = state.users.get(num(l, "user_id"));
        return obj("user_id", num(l, "user_id"), "first_name", str(u, "first_name"), "last_name", str(u, "last_name"),
                "image", u.has("avatar") ? state.imageUrl(base, u.get("avatar").getAsInt()) : null, "phone", str(u, "phone"), "last_seen", BackendState.lastSeen(u),
                "chat_message", l.get("message"), "chat_message_type", l.get("message").isJsonNull() ? null : 1);
    }

    JsonObject lotOf(String idOrGuid) {
        JsonObject l = state.lots.get(idOrGuid);
        if (l == null) for (JsonObject x : state.lots.values()) if (x.get("advert_id").getAsString().equals(idOrGuid)) l = x;
        return l;
    }

    long step(JsonObject ad) { return Math.max(1, (long) (ad.get("price").getAsLong() * state.data.getAsJsonObject("auction_settings").get("bid_percent").getAsDouble() / 100)); }

    /** A booked inspection as the app reads it: its centre (a region's town), the centre's region, the time. */
    JsonObject reception(JsonObject x) {
        JsonObject c = state.regions.get(num(x, "center_id")), g = state.regions.get(num(c, "parent_id"));
        return obj("id", x.get("id"), "time", BackendState.dateText(x.get("time").getAsLong()), "status", "booked", "title", x.get("info"), "message", null,
                "center", obj("id", c.get("id"), "name", "Inspection centre " + str(c, "name"), "address", str(c, "name") + ", main road"), "region", g == null ? null : obj("id", g.get("id"), "name", str(g, "name")));
    }

    void broadcast(JsonObject l) {
        JsonObject msg = obj("type", "auction-bid", "guid", str(l, "guid"), "auction_id", l.get("advert_id"), "auction", state.lotState(l), "bids", state.bidsInfo(l, 0));
        synchronized (sockets) { for (WebSocket s : sockets) s.send(msg.toString()); }
    }

    JsonObject company(Req r, JsonObject c) {
        JsonObject o = c.deepCopy(), info = o.getAsJsonObject("info");
        info.addProperty("active_ads_count", ads(a -> num(a, "user_id") == num(c, "user_id") && "active".equals(str(a, "status"))).size());
        JsonArray visits = c.getAsJsonArray("visits");
        o.addProperty("date_last_visit", visits.size() == 0 ? null : str(visits.get(visits.size() - 1).getAsJsonObject(), "date"));
        return o;
    }

    JsonObject agentCompany(Req r, String id) {
        for (JsonObject c : state.companies) if (num(c, "agent_id") == r.uid && c.get("id").getAsString().equals(id)) return c;
        return null;
    }

    JsonArray crmCompanies(Req r, boolean car) {
        JsonArray out = new JsonArray();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : state.companies) if (num(c, "agent_id") == r.uid && (!car || c.get("car").getAsBoolean())) list.add(c);
        int from = (page(r) - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(list.size(), from + PAGE_SIZE); i++) out.add(company(r, list.get(i)));
        return out;
    }

    JsonObject range(String name, String title, String input, String minName, String maxName, List<JsonObject> ads, java.util.function.ToLongFunction<JsonObject> value) {
        java.util.LongSummaryStatistics st = ads.stream().mapToLong(value).summaryStatistics();
        return obj("id", 1, "name", name, "title", title, "input_type", input, "data_type", "int", "parent_id", 0, "filter_name", name,
                "min", obj("filter_name", minName, "value", ads.isEmpty() ? null : st.getMin()), "max", obj("filter_name", maxName, "value", ads.isEmpty() ? null : st.getMax()));
    }

    /** Adverts per tree node (a node counts its children's adverts), keyed by id as text. */
    JsonObject counts(List<JsonObject> list, Map<Integer, JsonObject> tree, String key) {
        JsonObject o = new JsonObject();
        for (JsonObject a : list) for (int id = num(a, key), g = 0; id > 0 && g < 20; id = tree.containsKey(id) ? tree.get(id).get("parent_id").getAsInt() : 0, g++)
            o.addProperty(String.valueOf(id), num(o, String.valueOf(id)) + 1);
        return o;
    }

    /** Quick chat messages for a category: an offer with a price field, then questions about its attributes. */
    JsonArray suggestions(JsonObject cat, boolean offer) {
        JsonObject price = obj("field_type", "input", "input_type", "price", "data_type", "int", "name", "price", "label", "Price", "image", null, "placeholder", "Your offer", "title", "Price",
                "validation", arr(List.of(obj("error_message", "Enter your offer", "type", "DataRequired", "value", null))), "values", null);
        JsonArray out = new JsonArray();
        if (offer) out.add(obj("fields", obj("price", price), "label", "Make an offer", "template", "Hello! I can pay {price}. Is it OK?", "type", "make_offer"));
        out.add(obj("fields", new JsonObject(), "label", "Is it available?", "template", "Is this " + (cat == null ? "item" : str(cat, "name").toLowerCase()) + " still available?", "type", "text"));
        if (cat != null && cat.has("attributes")) for (JsonElement a : cat.getAsJsonArray("attributes"))
            out.add(obj("fields", new JsonObject(), "label", "Ask about " + str(a.getAsJsonObject(), "label").toLowerCase(), "template", "What is the " + str(a.getAsJsonObject(), "label").toLowerCase() + "?", "type", "text"));
        return out;
    }

    private void extraRoutes() {
        // ---- start: alerts, notifications, push schedule, recent contacts
        user("GET", "/profile/alerts", r -> {
            JsonArray alerts = new JsonArray();
            Set<Integer> closed = set(state.closedAlerts, r.uid);
            if (!closed.contains(1) && (!r.user.has("phone_confirmed") || !r.user.get("phone_confirmed").getAsBoolean()))
                alerts.add(obj("id", 1, "type", "phone", "title", "Confirm your phone number", "content", "Buyers trust sellers with a confirmed phone.", "dest_url", r.base + "/settings/phones", "can_close", true, "log_close", false));
            int drafts = mine(r, "draft").size(), declined = mine(r, "declined").size();
            if (!closed.contains(2) && drafts > 0) alerts.add(obj("id", 2, "type", "drafts", "title", "You have " + drafts + " unfinished advert(s)", "content", "Finish and publish them.", "dest_url", r.base + "/profile/adverts?status=draft", "can_close", true, "log_close", false));
            if (!closed.contains(3) && declined > 0) alerts.add(obj("id", 3, "type", "declined", "title", declined + " advert(s) declined", "content", "Edit them and publish again.", "dest_url", r.base + "/profile/adverts?status=declined", "can_close", true, "log_close", false));
            return ok("title", "Alerts", "alerts", alerts);
        });
        user("POST", "/profile/alerts/close/(\\d+)", r -> { set(state.closedAlerts, r.uid).add(parseInt(r.g(1))); return ok("result", "ok"); });
        user("GET", "/profile/notifications(?:/(\\d+))?", r -> {
            // Built from what the state holds: followers (kind 1), saves of the user's adverts (2),
            // feedback on the user (3). Newest first by id; a page goes on below last_id. On the
            // first level a kind with more than one goes as one group (its kind as id).
            List<JsonObject> all = new ArrayList<>();
            for (int f : state.followersOf(r.uid)) all.add(obj("id", 100_000_000 + f, "kind", 1, "title", state.name(state.users.get(f)) + " follows you",
                    "text", "See their adverts", "link", r.base + "/sellerpage-" + f));
            state.favorites.forEach((uid, ids) -> ids.forEach(id -> { JsonObject ad = state.ads.get(id);
                if (ad != null && num(ad, "user_id") == r.uid && uid != r.uid) all.add(obj("id", 200_000_000 + (int) (long) id * 1000 + uid, "kind", 2,
                        "title", state.name(state.users.get(uid)) + " saved your advert", "text", str(ad, "title"), "link", str(state.pageAd(ad, r.uid, r.base), "share_link"))); }));
            for (JsonObject op : state.opinions) if (num(op, "user_id") == r.uid) all.add(obj("id", 300_000_000 + num(op, "id"), "kind", 3,
                    "title", "New " + str(op, "rating") + " feedback", "text", str(op, "text"), "date", BackendState.dateText(op.get("date").getAsLong()), "link", null));
            int group = r.g(1) == null ? 0 : parseInt(r.g(1)), last = parseInt(r.q.get("last_id"));
            Set<Integer> read = set(state.readNotifications, r.uid);
            List<JsonObject> shown = new ArrayList<>();
            for (int kind = 1; kind <= 3; kind++) { final int k = kind;
                List<JsonObject> of = new ArrayList<>(all); of.removeIf(n -> num(n, "kind") != k);
                if (group == 0 && of.size() > 1) shown.add(obj("id", k, "title", k == 1 ? "New followers" : k == 2 ? "Your adverts were saved" : "New feedback",
                        "text", str(of.get(0), "title"), "count", of.size(), "unread", of.stream().anyMatch(n -> !read.contains(num(n, "id"))), "link", null));
                else if (group == 0 || group == k) shown.addAll(of);
            }
            for (JsonObject n : shown) { if (!n.has("unread")) n.addProperty("unread", !read.contains(num(n, "id"))); n.remove("kind"); }
            shown.sort((x, y) -> Integer.compare(num(y, "id"), num(x, "id")));
            shown.removeIf(n -> last > 0 && num(n, "id") >= last);
            return ok("status", "ok", "notifications", arr(shown.subList(0, Math.min(20, shown.size()))));
        });
        user("POST", "/profile/notifications/track", r -> {
            if (r.body.has("notification_ids")) for (JsonElement e : r.body.getAsJsonArray("notification_ids")) set(state.readNotifications, r.uid).add(e.getAsInt());
            return ok("status", "ok");
        });
        on("GET", "/push_schedule\\.json(.*)", r -> ok("result", r.user != null && r.user.has("notifications") ? r.user.get("notifications") : obj("chat", r.user != null, "saved_searches", r.user != null && state.savedSearches.containsKey(r.uid))));
        user("GET", "/get-recent-contact-view", r -> page(r, ads(a -> set(state.viewed, r.uid).contains(a.get("id").getAsLong()) && state.visible(a, r.uid))));

        // ---- home feed and listing extras
        on("GET POST", "/similar-recommended\\.json", r -> {
            Set<Long> seeds = new java.util.HashSet<>();
            if (r.uid > 0) seeds.addAll(set(state.viewed, r.uid));
            for (String id : (b(r, "ads", "advert_ids", "ids") == null ? r.q.getOrDefault("ads", "") : b(r, "ads", "advert_ids", "ids")).split("[^0-9]+")) if (!id.isEmpty()) seeds.add(Long.parseLong(id));
            Set<Integer> cats = new java.util.HashSet<>();
            for (Long id : seeds) if (state.ads.containsKey(id)) cats.add(num(state.ads.get(id), "category_id"));
            return page(r, ads(a -> state.visible(a, r.uid) && cats.contains(num(a, "category_id")) && !seeds.contains(a.get("id").getAsLong())));
        });
        user("GET", "/get-user-search-ads", r -> {
            Set<JsonObject> found = new java.util.LinkedHashSet<>();
            for (JsonObject s : state.savedSearches.getOrDefault(r.uid, new ArrayList<>())) {
                Map<String, String> q = new HashMap<>();
                if (str(s, "text") != null) q.put("query", str(s, "text"));
                found.addAll(state.search(q, Math.max(0, num(s, "category_id")), Math.max(0, num(s, "region_id")), r.uid));
            }
            return page(r, new ArrayList<>(found));
        });
        on("GET", "/get-top-promotion-ad", r -> page(r, ads(a -> state.visible(a, r.uid) && a.has("top_until") && a.get("top_until").getAsLong() > BackendState.now())));
        user("GET", "/get-closed-ad", r -> {
            List<JsonObject> closed = mine(r, "closed");
            return ok("result", closed.isEmpty() ? null : state.listAd(closed.get(0), r.uid, r.base), "results", arr(closed.stream().map(a -> state.listAd(a, r.uid, r.base)).collect(java.util.stream.Collectors.toList())));
        });
        on("GET", "/get-discount-ads", r -> page(r, ads(a -> {
            JsonArray h = a.getAsJsonArray("price_history");
            return state.visible(a, r.uid) && h.size() > 1 && h.get(h.size() - 1).getAsJsonObject().get("value").getAsLong() < h.get(h.size() - 2).getAsJsonObject().get("value").getAsLong();
        })));
        user("GET", "/following/(?:recommendation/)?ads(?:/(\\d+))?", r -> {
            long since = BackendState.parseLong(r.q.get("date_since"));
            Set<Integer> whom = r.g(1) == null ? set(state.follows, r.uid) : java.util.Set.of(parseInt(r.g(1)));
            return page(r, ads(a -> state.visible(a, r.uid) && whom.contains(num(a, "user_id")) && a.get("date").getAsLong() >= since));
        });
        on("GET", "/lp/(.+?)(?:/page(\\d+))?\\.json", r -> {
            if (r.g(2) != null) r.q.put("page", r.g(2));
            String slug = r.g(1).replaceAll(".*/", "");
            int cat = BackendState.find(state.categories, slug), reg = cat > 0 ? 0 : BackendState.find(state.regions, slug);
            if (cat <= 0 && reg <= 0) r.q.put("query", slug.replace('-', ' '));
            JsonObject o = adPage(r, state.search(r.q, Math.max(cat, 0), Math.max(reg, 0), r.uid), false);
            o.addProperty("title", cat > 0 ? str(state.categories.get(cat), "name") : reg > 0 ? state.regionName(reg) : slug.replace('-', ' '));
            return json(200, o);
        });
        on("GET", "/attributes/get_values/(\\d+)(?:/(\\d+))?", r -> {
            JsonArray all = new JsonArray();
            int i = 0;
            for (JsonElement f : state.formFields(parseInt(r.g(1)))) {
                JsonObject fo = f.getAsJsonObject();
                if (!fo.get("values").isJsonArray() || "region_id".equals(str(fo, "name")) || r.g(2) != null && ++i != parseInt(r.g(2))) continue;
                all.addAll(fo.getAsJsonArray("values"));
            }
            return ok("data", all, "popular_values", new JsonArray());
        });
        on("GET", "/attributes/form_extra_fields/(\\d+)/([^/]+)\\.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement f : state.formFields(parseInt(r.g(1)))) if (r.g(2).equals(str(f.getAsJsonObject(), "name"))) out.add(f);
            return ok("form_fields", out, "fields", out);
        });
        on("GET", "/advert/category_manuals/([^/]+)\\.json", r -> {
            int cat = BackendState.find(state.categories, r.g(1));
            if (cat <= 0) return error(404, "No such category");
            JsonArray tips = new JsonArray();
            for (JsonElement f : state.formFields(cat)) tips.add(obj("title", str(f.getAsJsonObject(), "label"), "text", "Fill in " + str(f.getAsJsonObject(), "label").toLowerCase() + " exactly."));
            return ok("title", "How to sell in " + str(state.categories.get(cat), "name"), "manuals", tips, "guides", tips);
        });
        on("GET POST", "/price/(\\d+)", r -> {
            int cat = parseInt(r.g(1));
            JsonArray scheme = new JsonArray(), results = new JsonArray();
            for (JsonElement f : state.formFields(cat)) {
                JsonObject fo = f.getAsJsonObject();
                if (fo.get("values").isJsonArray() && !"region_id".equals(str(fo, "name"))) scheme.add(obj("id", scheme.size() + 1, "parent_id", 0, "name", str(fo, "name"), "placeholder", str(fo, "label"),
                        "title", str(fo, "label"), "input_type", "select", "data_type", "str", "multiple", false, "values", fo.get("values")));
            }
            Map<String, List<JsonObject>> byCondition = new LinkedHashMap<>();
            for (JsonObject a : state.search(r.q, cat, 0, 0)) byCondition.computeIfAbsent(String.valueOf(str(a.getAsJsonObject("attrs"), "condition")), k -> new ArrayList<>()).add(a);
            byCondition.forEach((cond, list) -> {
                java.util.LongSummaryStatistics st = list.stream().mapToLong(a -> a.get("price").getAsLong()).summaryStatistics();
                results.add(obj("condition", cond.equals("null") ? "Any" : cond, "price", obj("value", state.money((long) st.getAverage())), "price_range", arr(List.of(st.getMin(), st.getMax()))));
            });
            return ok("scheme", scheme, "results", results, "buy_url", null);
        });

        // ---- advert page extras: chat suggestions, loans, CVs
        on("GET", "/messages/suggest\\.json", r -> ok("results", suggestions(state.categories.get(parseInt(r.q.get("category_id"))), "1".equals(r.q.get("make_offer")))));
        on("GET POST", "/loan/(?:submit/)?(\\d+)(/form\\.json|/calculate\\.json)?", r -> {
            JsonObject ad = ad(r, r.g(1));
            if (ad == null) return error(404, "No such advert");
            long price = ad.get("price").getAsLong(), down = BackendState.parseLong(b(r, "downpayment", "down_payment"));
            int months = Math.max(1, parseInt(b(r, "months", "period")) > 0 ? parseInt(b(r, "months", "period")) : 12);
            if (down <= 0 || down > price) down = price * 3 / 10;
            long monthly = (long) ((price - down) * (1 + 0.02 * months) / months);
            if (r.g(2) == null && r.user != null) state.record("loan", r.uid, "advert_id", ad.get("id"), "downpayment", down, "months", months);
            return ok("fields", arr(List.of(field("downpayment", "Down payment", "price", down), field("months", "Months", "input", months))),
                    "downpayment", state.money(down), "monthly_interest", state.money(monthly), "result", r.g(2) == null ? "Your request was sent" : null);
        });
        user("POST", "/user/apply_cv/(\\d+)\\.json", r -> {
            if (ad(r, r.g(1)) == null) return error(404, "No such job");
            state.record("cv", r.uid, "job_id", parseLong(r.g(1)), "cv_id", BackendState.parseLong(b(r, "cv_id")));
            return ok("result", "ok", "message", "Your CV was sent");
        });
        user("GET", "/advert_cv/(\\d+)\\.pdf", r -> {
            JsonObject ad = state.ads.get(parseLong(r.g(1)));
            return ad == null ? error(404, "No such CV") : pdf(str(ad, "title"), String.valueOf(str(ad, "description")), state.name(state.users.get(num(ad, "user_id"))));
        });
        user("GET", "/user_cvs\\.json", r -> page(r, mine(r, "active")));
        user("GET", "/opinions/adverts-cv\\.json", r -> {
            List<JsonObject> list = mine(r, "active");
            return page(r, list.subList(0, Math.min(list.size(), Math.max(1, parseInt(r.q.getOrDefault("limit", "4"))))));
        });
        user("GET", "/job_cvs/(\\d+)(?:/page(\\d+))?\\.json", r -> {
            if (myAd(r, r.g(1)) == null) return error(404, "No such job");
            if (r.g(2) != null) r.q.put("page", r.g(2));
            Set<Long> cvs = new java.util.HashSet<>();
            for (JsonObject c : state.records("cv", -1)) if (num(c, "job_id") == parseInt(r.g(1))) cvs.add(c.get("cv_id").getAsLong());
            return page(r, ads(a -> cvs.contains(a.get("id").getAsLong())));
        });
        user("GET", "/advert/quick_cv", r -> {
            JsonObject ad = state.draftAd(r.uid);
            return ok("advert_id", ad.get("id"), "result", obj("id", ad.get("id")), "form_fields", state.formFields(0));
        });
        user("POST", "/advert/update-delivery", r -> {
            int n = 0;
            for (JsonObject a : mine(r, "active")) { a.add("delivery", r.body.deepCopy()); n++; }
            return ok("result", "ok", "count", n);
        });

        // ---- opinions: likes, replies, images, sent, appeals
        user("POST", "/opinions/(\\d+)/like", r -> {
            for (JsonObject op : state.opinions) if (num(op, "id") == parseInt(r.g(1))) return json(200, like(op, r.uid));
            return error(404, "No such opinion");
        });
        user("POST", "/opinions/reply/(\\d+)/like", r -> {
            for (JsonObject x : state.records("reply", -1)) if (num(x, "id") == parseInt(r.g(1))) return json(200, like(x, r.uid));
            return error(404, "No such reply");
        });
        user("POST", "/opinions/reply/(create|edit)/(\\d+)", r -> {
            String t = b(r, "text", "reply");
            if (t == null || t.isBlank()) return ok("status", "error", "message", "Write a reply");
            if (r.g(1).equals("create")) return ok("result", state.record("reply", r.uid, "opinion_id", parseInt(r.g(2)), "text", t));
            for (JsonObject x : state.records("reply", r.uid)) if (num(x, "id") == parseInt(r.g(2))) { x.addProperty("text", t); return ok("result", x); }
            return error(404, "No such reply");
        });
        on("GET", "/opinions/replies/(\\d+)", r -> {
            JsonArray out = new JsonArray();
            long after = BackendState.parseLong(r.q.get("reply_id"));
            for (JsonObject x : state.records("reply", -1)) if (num(x, "opinion_id") == parseInt(r.g(1)) && num(x, "id") > after)
                out.add(obj("id", x.get("id"), "user_id", num(x, "uid"), "user_name", state.name(state.users.get(num(x, "uid"))), "text", str(x, "text"),
                        "date_created", BackendState.dateText(x.get("created").getAsLong()), "likes_count", x.has("likes") ? x.getAsJsonArray("likes").size() : 0));
            return ok("replies", out, "results", out, "has_more", false);
        });
        user("POST", "/(?:opinions|ttl-file|docs)/(image|appeal|upload)", r -> {
            if (r.files.isEmpty()) return error(400, "No file");
            int img = state.addImage(r.files.values().iterator().next());
            state.record("file", r.uid, "image", img, "purpose", r.g(1), "doc_name", b(r, "doc_name"), "doc_type", b(r, "doc_type"));
            return ok("id", img, "url", state.imageUrl(r.base, img), "file_id", img);
        });
        user("POST PUT", "/opinions/(?:replies/)?image/delete", r -> ok("result", state.misc.removeIf(f -> "file".equals(str(f, "kind")) && num(f, "uid") == r.uid && num(f, "image") == num(r.body, "id")) ? "ok" : "none"));
        user("GET", "/create-opinion", r -> ok("form_fields", arr(List.of(BackendState.field("rating", "Rating", "select", true,
                List.of(obj("id", "good", "name", "Positive"), obj("id", "neutral", "name", "Neutral"), obj("id", "bad", "name", "Negative"))), BackendState.field("text", "Your feedback", "textarea", true, null)))));
        user("GET POST", "/edit-opinion/(\\d+)", r -> {
            for (JsonObject op : state.opinions) {
                if (num(op, "id") != parseInt(r.g(1)) || num(op, "author_id") != r.uid) continue;
                if (r.method.equals("POST")) for (String k : new String[]{"rating", "text"}) if (b(r, k) != null) op.addProperty(k, b(r, k));
                return ok("result", obj("id", num(op, "id"), "rating", str(op, "rating"), "text", str(op, "text")), "opinion_id", num(op, "id"));
            }
            return error(404, "No such opinion");
        });
        user("GET", "/profile/opinions/sent(?:/page(\\d+))?\\.json", r -> ok("opinions", r.g(1) != null && parseInt(r.g(1)) > 1 ? new JsonArray()
                : opinionList(r, op -> num(op, "author_id") == r.uid, true), "advert_count", 0));
        user("GET POST", "/profile/appeal-opinion/(\\d+)", r -> {
            if (r.method.equals("POST")) state.record("appeal", r.uid, "opinion_id", parseInt(r.g(1)), "text", b(r, "text", "reason"));
            return ok("form_fields", arr(List.of(BackendState.field("text", "Why is this feedback wrong?", "textarea", true, null))),
                    "appealed", !state.records("appeal", r.uid).stream().noneMatch(a -> num(a, "opinion_id") == parseInt(r.g(1))));
        });
        user("POST", "/profile/hide-successfully-appealed", r -> { state.records("appeal", r.uid).forEach(a -> a.addProperty("hidden", true)); return ok(); });

        // ---- users search, account: passwords, e-mail, deletion, blocking, one-time login
        on("GET", "/profile/find_users(?:/(\\d+))?\\.json", r -> {
            if (r.g(1) != null) r.q.put("page", r.g(1));
            String term = r.q.getOrDefault("term", "").toLowerCase(), domain = r.q.get("domain");
            JsonArray out = new JsonArray();
            for (JsonObject u : state.users.values()) {
                String n = state.name(u).toLowerCase();
                if (domain != null ? domain.equalsIgnoreCase(str(u, "domain")) || n.replace(" ", "").equals(domain.toLowerCase()) : !term.isEmpty() && (n.contains(term) || String.valueOf(str(u, "email")).contains(term)))
                    out.add(userItem(r, u.get("id").getAsInt()));
            }
            return ok("results", out, "total", out.size());
        });
        on("POST", "/profile/forgot_password(?:_unauth)?", r -> {
            JsonObject u = r.user != null ? r.user : state.userByLogin(b(r, "email", "login", "phone"));
            if (u == null) return ok("status", "error", "result", obj("email", arr(List.of("No user with this e-mail or phone"))));
            state.newCode("restore:" + u.get("id").getAsInt());
            return ok("result", "ok", "message", "We sent you a code to reset the password");
        });
        on("POST", "/profile/change_password_verified", r -> {
            JsonObject u = r.user != null ? r.user : state.userByLogin(b(r, "email", "login", "phone"));
            String key = u == null ? "" : "restore:" + u.get("id").getAsInt(), pw = b(r, "password", "new_password");
            if (u == null || !String.valueOf(b(r, "code")).equals(state.codes.get(key))) return ok("status", "error", "result", "wrong_code");
            if (pw == null || pw.length() < 6) return ok("status", "error", "result", obj("password", arr(List.of("The password must have at least 6 characters"))));
            state.codes.remove(key);
            u.addProperty("password", pw);
            return signedIn(u, r);
        });
        user("GET", "/profile/change_password/settings", r -> ok("has_password", str(r.user, "password") != null, "email", str(r.user, "email"), "phone", str(r.user, "phone")));
        user("POST", "/profile/resend_email", r -> {
            if (str(r.user, "email") == null) return ok("status", "error", "message", "No e-mail in your profile");
            state.newCode("email:" + r.uid);
            return ok("result", "ok", "message", "We sent a new letter to " + str(r.user, "email"));
        });
        user("GET POST", "/profile/delete", r -> {
            if (r.method.equals("GET")) return ok("reasons", state.data.get("delete_reasons"));
            if ("1".equals(r.q.get("validate"))) return !String.valueOf(str(r.user, "password")).equals(b(r, "password")) && str(r.user, "password") != null
                    ? ok("status", "error", "result", obj("password", arr(List.of("Wrong password")))) : ok("result", "ok");
            if (b(r, "code") == null) { state.newCode("delete:" + r.uid); return ok("result", "code_sent", "confirm_type", b(r, "confirm_type", "channel", "type")); }
            if (!b(r, "code").equals(state.codes.remove("delete:" + r.uid))) return ok("status", "error", "result", obj("code", arr(List.of("Wrong code"))));
            state.sessions.values().removeIf(v -> v == r.uid);
            for (JsonObject a : ads(a -> num(a, "user_id") == r.uid)) a.addProperty("status", "deleted");
            state.users.remove(r.uid);
            return ok("result", "ok", "message", "Your account was deleted");
        });
        on("GET", "/profile/(?:forbidden-action/([^/]+)|blocked-user)\\.json", r -> ok("blocked", r.user != null && r.user.has("blocked"), "reason", r.user == null ? null : str(r.user, "blocked"), "can_appeal", r.user != null && r.user.has("blocked"),
                "title", r.user != null && r.user.has("blocked") ? "Your account is blocked" : "Your account is not blocked",
                "text", r.user != null && r.user.has("blocked") ? "We blocked your account (reason: " + str(r.user, "blocked") + "). Send us your documents or verify your ID to appeal." : "",
                "can_submit_documents", r.user != null && r.user.has("blocked"), "kyc", r.user != null && r.user.has("blocked"),
                // the account this one duplicates, its e-mail and phone partly hidden
                "used_email", r.user == null || !state.users.containsKey(num(r.user, "duplicate_of")) ? null : str(state.users.get(num(r.user, "duplicate_of")), "email").replaceAll("(?<=^.)[^@]*", "***"),
                "used_phone", r.user == null || !state.users.containsKey(num(r.user, "duplicate_of")) ? null : str(state.users.get(num(r.user, "duplicate_of")), "phone").replaceAll("(?<=.{4}).(?=.{2})", "*")));
        on("POST", "/crm/autologin/([^/]+)", r -> {
            Integer uid = null;
            String key = "autologin:" + r.g(1);
            if (state.codes.containsKey(key)) uid = parseInt(state.codes.remove(key));
            return uid == null || !state.users.containsKey(uid) ? ok("status", "error", "message", "This link has expired") : signedIn(state.users.get(uid), r);
        });

        // ---- settings: phones, phone change, help, company and business details, deliveries, referrals, documents, FAQ
        user("POST", "/settings/phone/(add|add-sms|add-code|preferred)/([^/]+)", r -> {
            String num = r.g(2);
            JsonObject p = phone(r.user, num);
            switch (r.g(1)) {
                case "add":
                    if (state.userByLogin(num) != null && p == null) return ok("status", "error", "message", "This phone is already registered");
                    if (p == null) { p = obj("id", phones(r.user).size() + 1, "phone", num, "confirmed", false, "preferred", phones(r.user).isEmpty()); phones(r.user).add(p); }
                case "add-sms":
                    if (p == null) return error(404, "Add the phone first");
                    state.newCode("addphone:" + r.uid + ":" + str(p, "id"));
                    return ok("can_resend", 60, "phone_id", p.get("id"));
                case "add-code":
                    for (JsonElement e : phones(r.user)) {
                        JsonObject x = e.getAsJsonObject();
                        String code = b(r, "code") != null ? b(r, "code") : num;
                        if (code.equals(state.codes.get("addphone:" + r.uid + ":" + str(x, "id")))) {
                            state.codes.remove("addphone:" + r.uid + ":" + str(x, "id"));
                            x.addProperty("confirmed", true);
                            mainPhone(r.user);
                            return ok("result", "ok", "phone_id", x.get("id"));
                        }
                    }
                    return ok("status", "error", "message", "Wrong code", "code_attempts", 2);
                default:
                    if (p == null || !p.get("confirmed").getAsBoolean()) return ok("status", "error", "message", "Confirm this phone first");
                    for (JsonElement e : phones(r.user)) e.getAsJsonObject().addProperty("preferred", e == p);
                    mainPhone(r.user);
                    return ok("result", "ok");
            }
        });
        user("GET", "/settings/phones", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : phones(r.user)) {
                JsonObject p = e.getAsJsonObject();
                out.add(obj("id", p.get("id"), "phone", str(p, "phone"), "confirmed", p.get("confirmed").getAsBoolean(), "preferred", p.get("preferred").getAsBoolean(),
                        "status", p.get("confirmed").getAsBoolean() ? "active" : "draft", "message", null, "confirm_type", "sms", "call_attempts", 3, "sms_attempts", 3, "code_attempts", 3, "can_resend", 0));
            }
            return ok("can_add_more", out.size() < 3, "is_safety_change", false, "user_phones", out);
        });
        user("DELETE", "/settings/phone/delete/(\\d+)", r -> {
            JsonObject p = phone(r.user, r.g(1));
            if (p == null) return error(404, "No such phone");
            if (p.get("preferred").getAsBoolean()) return ok("status", "error", "message", "Choose another main phone first");
            phones(r.user).remove(p);
            return ok("result", "ok");
        });
        user("POST", "/settings/phone/change|/confirm-phone-change", r -> {
            String old = r.rest.startsWith("/confirm") ? "" : null;
            JsonObject f = r.body.has("settings") ? r.body.getAsJsonObject("settings") : r.body, p = phone(r.user, num(f, "phone_id") > 0 ? str(f, "phone_id") : String.valueOf(str(r.user, "phone")));
            String next = BackendState.first(toJsonMap(f), "new_phone", "phone"), code = b(r, "code"), err = p == null || next == null ? "Enter the new phone number"
                    : state.userByLogin(next) != null ? "This phone is already registered" : code != null && !code.equals(state.codes.get("change:" + r.uid)) ? "Wrong code" : null;
            if (err != null) return ok("status", "error", "message", err, "error_message", err);
            if (code != null) {
                state.codes.remove("change:" + r.uid);
                p.addProperty("phone", next); p.addProperty("confirmed", true);
                if (p.get("preferred").getAsBoolean()) r.user.addProperty("phone", next);
                r.user.remove("pending_phone");
                r.user.addProperty("phone_changed", next);
            } else if (old == null) {
                // the phones page's change (no safety change here) takes the new number at once; it is confirmed from the list by SMS
                p.addProperty("phone", next); p.addProperty("confirmed", false);
                if (p.get("preferred").getAsBoolean()) r.user.addProperty("phone", next);
            } else {
                r.user.addProperty("pending_phone", next);
                state.newCode("change:" + r.uid);
            }
            mainPhone(r.user);
            String st = code != null || old == null ? "confirmed" : "pending";
            return ok("status", old != null ? st : "ok", "call_status", st, "confirmation_type", "phone", "phone", next);
        });
        user("GET", "/get-phone-change-status", r -> json(200, obj("status", r.user.has("pending_phone") ? "pending" : r.user.has("phone_changed") ? "confirmed" : "failed",
                "phone", str(r.user, r.user.has("pending_phone") ? "pending_phone" : "phone"))));
        on("POST", "/confirm-call/([^/]+)", r -> { state.newCode("phone:" + r.g(1).replaceAll("\\D", "")); return ok("result", "ok", "can_resend", 60); });
        on("GET", "/phone-check-call-status/([^/]+)", r -> ok("action", state.codes.containsKey("phone:" + r.g(1).replaceAll("\\D", "")) ? "wait" : "confirmed", "limit_reached", false));
        on("POST", "/profile/request-help|/feedback|/support-phone-change", r -> {
            state.record("help:" + r.rest, r.uid, "body", r.body.deepCopy());
            return ok("result", "ok", "message", "Thank you, we will contact you");
        });
        user("GET POST", "/profile/(company_settings|delivery_settings|business-details/company)\\.json", r -> {
            String key = r.g(1).replaceAll("\\W", "_");
            if (r.method.equals("POST")) r.user.add(key, r.body.has("values") ? r.body.get("values") : r.body.deepCopy());
            JsonObject v = r.user.has(key) ? r.user.getAsJsonObject(key) : new JsonObject();
            JsonArray fields = new JsonArray();
            for (String f : new String[]{"name", "description", "web_site_url", "address"}) fields.add(field(f, Character.toUpperCase(f.charAt(0)) + f.substring(1).replace('_', ' '), "text", str(v, f)));
            return ok("result", v, "values", v, "fields", fields, "form_fields", fields);
        });
        user("GET", "/profile/business-details/(stores|deliveries)\\.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : state.records(r.g(1).equals("stores") ? "store" : "delivery", r.uid))
                out.add(obj("id", s.get("id"), "name", str(s, "name"), "region_name", state.regionName(num(s, "region_id")), "address", str(s, "address"), "address_status", "approved",
                        "working_time", s.has("working_time") ? s.get("working_time") : new JsonArray(), "working_weekdays", str(s, "working_weekdays"), "fee", str(s, "fee"), "days", str(s, "days"),
                        "price", str(s, "price"), "regions", str(s, "regions"), "description", str(s, "description")));
            return ok(r.g(1), out, "results", out, "limit", 10);
        });
        user("GET POST", "/profile/business-details/(store|delivery)\\.json", r -> {
            String kind = r.g(1), id = r.q.getOrDefault(kind + "_id", b(r, kind + "_id", "id"));
            JsonObject s = null;
            for (JsonObject x : state.records(kind, r.uid)) if (x.get("id").getAsString().equals(id)) s = x;
            if (r.method.equals("POST")) {
                JsonObject v = r.body.has("values") ? r.body.getAsJsonObject("values") : r.body;
                String need = kind.equals("store") ? "address" : "name";
                if (str(v, need) == null || str(v, need).isEmpty()) return ok("status", "error", "result", obj(need, arr(List.of("Enter the " + need))), "errors", obj(need, "Enter the " + need));
                if (s == null) s = state.record(kind, r.uid);
                for (Map.Entry<String, JsonElement> e : v.entrySet()) if (!List.of("id", "uid", "kind").contains(e.getKey())) s.add(e.getKey(), e.getValue());
            }
            JsonArray fields = new JsonArray();
            for (String f : kind.equals("store") ? new String[]{"name", "region_id", "address", "working_weekdays"} : new String[]{"region_id", "fee", "days"})
                fields.add(field(f, f.replace('_', ' '), "text", s == null ? null : str(s, f)));
            return ok("fields", fields, "form_fields", fields, "result", s, "values", s, "id", s == null ? null : s.get("id"));
        });
        user("DELETE", "/profile/business-details/(store|delivery)/(\\d+)\\.json", r -> state.misc.removeIf(x -> r.g(1).equals(str(x, "kind")) && num(x, "uid") == r.uid && num(x, "id") == parseInt(r.g(2))) ? ok() : error(404, "Not found"));
        // ---- seller delivery orders as the seller's order pages send and read them (result, next_page)
        user("POST", "/seller-delivery/create-order", r -> {
            JsonObject errors = new JsonObject();
            for (String f : new String[]{"title", "price", "buyer_name", "buyer_phone", "address"}) if (b(r, f) == null || b(r, f).isBlank()) errors.add(f, arr(List.of("Fill this in")));
            if (b(r, "price") != null && !b(r, "price").matches("\\d+")) errors.add("price", arr(List.of("Enter the price in numbers")));
            if (b(r, "buyer_phone") != null && b(r, "buyer_phone").replaceAll("\\D", "").length() < 7) errors.add("buyer_phone", arr(List.of("Enter a valid phone")));
            if (errors.size() > 0) return ok("status", "error", "result", errors);
            JsonObject o = obj("id", state.orders.size() + 1, "seller_id", r.uid, "buyer_id", 0, "title", b(r, "title"), "price", state.money(Long.parseLong(b(r, "price"))),
                    "buyer_name", b(r, "buyer_name"), "buyer_phone", b(r, "buyer_phone"), "address", b(r, "address"), "status", "new", "date", BackendState.dateText(BackendState.now()));
            state.orders.add(o);
            return ok("result", o);
        });
        user("GET", "/seller-delivery/orders(?:/page(\\d+))?\\.json", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (int i = state.orders.size() - 1; i >= 0; i--) if (num(state.orders.get(i), "seller_id") == r.uid) mine.add(state.orders.get(i));
            int page = Math.max(1, parseInt(r.g(1))), from = (page - 1) * PAGE_SIZE;
            JsonArray out = new JsonArray();
            for (JsonObject o : mine.subList(Math.min(from, mine.size()), Math.min(mine.size(), from + PAGE_SIZE))) {
                JsonObject copy = o.deepCopy();
                JsonObject ad = o.has("advert_id") ? state.ads.get(o.get("advert_id").getAsLong()) : null;
                if (!copy.has("title") && ad != null) copy.addProperty("title", str(ad, "title"));
                out.add(copy);
            }
            return ok("result", out, "next_page", from + PAGE_SIZE < mine.size() ? page + 1 : page);
        });
        // ---- delivery orders and purchases as the delivery home page reads them (result, next_page)
        user("GET", "/(?:delivery|seller-delivery)/(orders|purchases)(?:/page(\\d+))?\\.json", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : state.orders) if (num(o, r.g(1).equals("orders") ? "seller_id" : "buyer_id") == r.uid) mine.add(o);
            int page = Math.max(1, parseInt(r.g(2))), from = (page - 1) * PAGE_SIZE;
            JsonArray out = new JsonArray();
            for (JsonObject o : mine.subList(Math.min(from, mine.size()), Math.min(mine.size(), from + PAGE_SIZE))) {
                JsonObject copy = o.deepCopy();
                JsonObject ad = state.ads.get(o.get("advert_id").getAsLong());
                if (ad != null) {
                    copy.add("advert", state.listAd(ad, r.uid, r.base));
                    copy.addProperty("title", str(ad, "title"));
                    copy.addProperty("price", state.money(ad.get("price").getAsLong()));
                }
                if (!copy.has("date")) copy.addProperty("date", str(o, "date_created"));
                copy.addProperty("can_cancel", r.g(1).equals("purchases") && "new".equals(str(o, "status")));
                out.add(copy);
            }
            return ok("result", out, "next_page", from + PAGE_SIZE < mine.size() ? page + 1 : page);
        });
        user("POST", "/delivery/order/(\\d+)|/seller-delivery/(create-order|estimate-fees)", r -> {
            JsonObject ad = ad(r, r.g(1) != null ? r.g(1) : String.valueOf(BackendState.parseLong(b(r, "advert_id"))));
            if (ad == null) return error(404, "No such advert");
            int to = Math.max(num(r.body, "region_id"), num(r.user, "region_id"));
            java.util.function.IntUnaryOperator top = id -> state.regions.containsKey(id) && state.regions.get(id).get("parent_id").getAsInt() > 0 ? state.regions.get(id).get("parent_id").getAsInt() : id;
            long fee = 1500 + (top.applyAsInt(to) == top.applyAsInt(num(ad, "region_id")) ? 0 : 2500);
            if ("estimate-fees".equals(r.g(2))) return ok("fee", fee, "formatted_fee", state.money(fee));
            JsonObject o = obj("id", state.orders.size() + 1, "advert_id", ad.get("id"), "buyer_id", r.uid, "seller_id", num(ad, "user_id"), "status", "new", "fee", fee,
                    "formatted_fee", state.money(fee), "date_created", BackendState.dateText(BackendState.now()), "region", state.regionName(to));
            state.orders.add(o);
            return ok("result", o, "order_id", o.get("id"));
        });
        user("DELETE POST", "/delivery/purchases/(\\d+)\\.json|/seller-delivery/cancel-order/(\\d+)", r -> {
            int id = parseInt(r.g(1) != null ? r.g(1) : r.g(2));
            for (JsonObject o : state.orders) if (num(o, "id") == id && (num(o, "buyer_id") == r.uid || num(o, "seller_id") == r.uid)) { o.addProperty("status", "cancelled"); return ok("result", "ok"); }
            return error(404, "No such order");
        });
        on("POST", "/profile/install_referral_params", r -> { state.record("install", r.uid, "params", toJson(r.q)); return ok(); });
        user("GET", "/profile/referral_program_info\\.json", r -> {
            long invited = state.users.values().stream().filter(u -> num(u, "referrer") == r.uid).count();
            return ok("invited_count", invited, "earned", 0, "formatted_earned", state.money(0), "balance", 0, "can_payout", false, "invite_link", r.base + "/install_app?ref=" + r.uid);
        });
        user("POST", "/profile/request_for_payout", r -> ok("status", "error", "message", "There is nothing to pay out yet"));
        user("GET POST", "/docs/(?:smileid/)?form\\.json", r -> {
            String type = r.q.getOrDefault("type", "identity");
            if (r.method.equals("POST")) r.user.add("doc_" + type, r.body.deepCopy());
            JsonArray fields = arr(List.of(BackendState.field("document", "Photo of the document", "file", true, null), BackendState.field("number", "Document number", "text", true, null)));
            // the submit-documents page reads fields of {name, title, type}
            JsonArray asked = new JsonArray();
            for (JsonElement f : fields) asked.add(obj("name", str(f.getAsJsonObject(), "name"), "title", str(f.getAsJsonObject(), "label"), "type", str(f.getAsJsonObject(), "input_type")));
            JsonArray docTypes = arr(List.of(obj("id", 1, "title", "Passport"), obj("id", 2, "title", "Driver's licence"), obj("id", 3, "title", "Company certificate")));
            // the identity check's form reads the accepted documents as id_types of {id, name}
            JsonArray idTypes = new JsonArray();
            for (JsonElement d : docTypes) idTypes.add(obj("id", d.getAsJsonObject().get("id"), "name", d.getAsJsonObject().get("title")));
            return ok("type", type, "form_fields", fields, "fields", asked, "title", "Submit documents", "hint", "Send a photo of your document and its number.",
                    "submitted", r.user.has("doc_" + type), "status_kyc", r.user.has("doc_" + type) ? "on_review" : "not_started",
                    "doc_types", docTypes, "id_types", idTypes);
        });
        user("GET", "/docs/smileid-status", r -> ok("status_kyc", r.user.has("doc_identity") ? "on_review" : "not_started"));
        on("GET", "/faq(?:/(\\d+))?", r -> {
            JsonArray out = new JsonArray();
            JsonObject one = null;
            for (JsonElement f : state.data.getAsJsonArray("faq")) {
                JsonObject q = f.getAsJsonObject().deepCopy();
                q.addProperty("title", str(q, "question"));
                q.addProperty("text", str(q, "answer"));
                if (r.g(1) == null || num(q, "type") == parseInt(r.g(1))) out.add(q);
                if (r.g(1) != null && num(q, "id") == parseInt(r.g(1))) one = q;
            }
            return ok("results", out, "faq", out, "result", one);
        });
        on("GET POST", "/apply_jiji", r -> {
            if (r.method.equals("POST")) state.record("hiring", r.uid, "form", r.body.deepCopy());
            return ok("form_fields", arr(List.of(BackendState.field("name", "Name", "text", true, null), BackendState.field("phone", "Phone", "text", true, null))), "sent", r.method.equals("POST"));
        });
        user("POST", "/move-booster", r -> {
            JsonObject from = myAd(r, r.q.get("id1")), to = myAd(r, r.q.get("id2"));
            if (from == null || to == null) return error(404, "No such advert");
            if (!from.has("booster")) return ok("status", "error", "message", "This advert has no booster to move", "result", "error");
            if (!"active".equals(str(to, "status"))) return ok("status", "error", "message", "Move the booster to an active advert", "result", "error");
            to.add("booster", from.remove("booster"));
            return ok("result", "ok", "message", "The booster is moved to " + str(to, "title"));
        });

        // ---- premium and balance: every user starts unpaid and nothing here pays
        user("GET", "/profile/balance", r -> ok("balance", 0, "formatted_balance", state.money(0), "bonus", 0));
        user("GET", "/profile/my-balance/history(\\.pdf)?", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject i : state.invoices) if (num(i, "uid") == r.uid && i.get("paid").getAsBoolean()) mine.add(i);
            return r.g(1) != null ? pdf("Balance history", mine.size() + " operations") : ok("results", arr(mine), "total", mine.size(), "balance", 0);
        });
        user("POST", "/profile/my-balance/withdraw", r -> ok("status", "error", "message", "Your balance is empty"));
        user("GET POST", "/profile/recharge_balance|/profile/recharge_invoice", r -> {
            if (r.method.equals("GET")) return ok("fields", arr(List.of(field("amount", "Amount", "price", null))),
                    "page_params", obj("page_title", "Top up balance", "message", "Your balance: " + state.money(0), "button_text", "Pay", "button_invoice_text", "Get invoice"));
            long amount = BackendState.parseLong(b(r, "amount"));
            if (amount <= 0) return ok("status", "error", "result", obj("amount", arr(List.of("Enter the amount"))));
            JsonObject inv = invoice(r, "balance", amount);
            return r.rest.endsWith("invoice") ? pdf("Invoice " + inv.get("invoice_id"), "Top up: " + state.money(amount)) : ok("result", inv, "url", inv.get("payment_url"));
        });
        user("GET", "/profile/payments_info\\.json", r -> ok("payments", arr(state.invoices.stream().filter(i -> num(i, "uid") == r.uid).collect(java.util.stream.Collectors.toList())), "balance", 0));
        user("GET", "/profile/recommended_paid_services\\.json", r -> {
            JsonObject ad = r.q.containsKey("advert_id") ? myAd(r, r.q.get("advert_id")) : null;
            return ok("origin", r.q.get("origin"), "packages", packages(ad == null ? 0 : num(ad, "category_id")), "balance", 0);
        });
        on("GET", "/premium-subscription-categorized\\.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : state.categories.values()) if (c.get("parent_id").getAsInt() == 0) out.add(obj("id", c.get("id"), "name", str(c, "name"), "packages", packages(c.get("id").getAsInt())));
            return ok("categories", out);
        });
        user("GET POST", "/premium-service-generate-invoice/([^/?]+)", r -> {
            String[] p = r.g(1).split("-");
            JsonObject ad = p.length > 2 ? myAd(r, p[2]) : null;
            long price = 0;
            for (JsonElement k : packages(ad == null ? 0 : num(ad, "category_id"))) if (str(k.getAsJsonObject(), "slug").startsWith(p[0])) price = Math.max(price, k.getAsJsonObject().get("price").getAsLong());
            return ok("result", invoice(r, r.g(1), Math.max(price, 1000)));
        });
        user("GET", "/premium-service-invoice/([^/]+)\\.pdf", r -> pdf("Invoice " + r.g(1), "Amount due: see your account", "Status: not paid"));
        on("GET", "/api-web/v1/transaction-ready/(\\d+)", r -> {
            JsonObject inv = parseInt(r.g(1)) <= state.invoices.size() ? state.invoices.get(parseInt(r.g(1)) - 1) : null;
            return inv == null ? error(404, "No such payment") : ok("paid", inv.get("paid"), "payment_status", inv.get("paid").getAsBoolean() ? "paid" : "pending", "amount", inv.get("amount"));
        });
        user("GET POST", "/pro_sales(?:/(seller_guide|bids|daily_budget|steps|campaign|campaign/pause|campaign/adverts(?:/all/enable|/(\\d+)/(\\w+))?))?", r -> {
            String part = r.g(1) == null ? "" : r.g(1);
            JsonObject ps = r.user.has("pro_sales") ? r.user.getAsJsonObject("pro_sales") : obj("bid", 0, "daily_budget", 0, "running", false);
            r.user.add("pro_sales", ps);
            if (r.method.equals("POST")) {
                if (part.equals("bids") || part.equals("daily_budget")) { ps.addProperty(part.equals("bids") ? "bid" : "daily_budget", BackendState.parseLong(b(r, "bid", "amount", "daily_budget", "value"))); return ok(); }
                if (part.equals("campaign/pause")) { ps.addProperty("running", false); return ok(); }
                if (part.startsWith("campaign")) return ok("status", "error", "message", "Top up your balance to start a campaign");
            }
            List<JsonObject> active = mine(r, "active");
            switch (part) {
                case "seller_guide":
                    return ok("title", "Sell faster", "description", "Promote your adverts", "guides", arr(List.of(obj("title", "Good photos", "tips", arr(List.of(obj("image", null, "text", "Use daylight")))))));
                case "steps":
                    return ok("content", obj("header", "Start promoting", "steps", arr(List.of(
                            obj("icon", "post", "emoji", "1", "title", "Post an advert", "subtitle", active.size() + " active", "completed", !active.isEmpty()),
                            obj("icon", "phone", "emoji", "2", "title", "Confirm your phone", "subtitle", null, "completed", r.user.has("phone_confirmed") && r.user.get("phone_confirmed").getAsBoolean()),
                            obj("icon", "money", "emoji", "3", "title", "Top up balance", "subtitle", state.money(0), "completed", false)))),
                            "actions_required", arr(active.isEmpty() ? List.of(obj("type", "post_ad")) : List.of(obj("type", "top_up"))));
                case "campaign/adverts":
                    return ok("results", arr(active.stream().map(a -> obj("id", a.get("id"), "title", str(a, "title"), "enabled", false, "category_id", num(a, "category_id"))).collect(java.util.stream.Collectors.toList())),
                            "categories", arr(active.stream().map(a -> num(a, "category_id")).distinct().map(c -> obj("id", c)).collect(java.util.stream.Collectors.toList())));
                default:
                    if (r.g(2) != null && myAd(r, r.g(2)) == null) return error(404, "No such advert");
                    return ok("campaign", ps, "running", ps.get("running"), "balance", 0, "bid", ps.get("bid"), "daily_budget", ps.get("daily_budget"),
                            "views", active.stream().mapToInt(a -> num(a, "views")).sum(), "adverts", active.size());
            }
        });
        user("GET POST", "/potential-clients(?:/(stats|adverts|process|advert/(\\d+)))?", r -> {
            List<JsonObject> all = leads(r.uid);
            boolean withDone = "1".equals(r.q.get("processed"));
            if ("process".equals(r.g(1))) {
                Set<Long> ids = new java.util.HashSet<>();
                if (r.body.has("ids")) for (JsonElement e : r.body.getAsJsonArray("ids")) ids.add(e.getAsLong());
                for (JsonObject l : all) if (ids.contains(l.get("id").getAsLong()) && !l.get("processed").getAsBoolean()) state.record("lead_done", r.uid, "lead", l.get("id"));
                return ok("result", "ok");
            }
            if ("stats".equals(r.g(1))) {
                JsonArray stats = new JsonArray();
                for (int t = 1; t <= 4; t++) { final int type = t;
                    stats.add(obj("type", t, "total", all.stream().filter(l -> num(l, "type") == type).count(), "new", all.stream().filter(l -> num(l, "type") == type && !l.get("processed").getAsBoolean()).count())); }
                return ok("result", obj("stats", stats));
            }
            if ("adverts".equals(r.g(1))) {
                JsonArray out = new JsonArray();
                String query = r.q.getOrDefault("query", "").toLowerCase();
                for (JsonObject a : mine(r, "active")) {
                    long id = a.get("id").getAsLong();
                    long total = all.stream().filter(l -> l.get("advert_id").getAsLong() == id).count();
                    if (total == 0 || !str(a, "title").toLowerCase().contains(query)) continue;
                    JsonArray images = a.getAsJsonArray("images");
                    out.add(obj("advert_id", id, "title", str(a, "title"), "image", images.size() == 0 ? null : state.imageUrl(r.base, images.get(0).getAsInt()),
                            "price", state.money(a.get("price").getAsLong()), "total_count", total,
                            "new_count", all.stream().filter(l -> l.get("advert_id").getAsLong() == id && !l.get("processed").getAsBoolean()).count()));
                }
                return ok("result", obj("adverts", out, "next_url", null));
            }
            all.removeIf(l -> !withDone && l.get("processed").getAsBoolean() || r.q.containsKey("type") && num(l, "type") != parseInt(r.q.get("type"))
                    || r.g(2) != null && l.get("advert_id").getAsLong() != parseLong(r.g(2)));
            JsonArray out = new JsonArray();
            for (JsonObject l : all) {
                JsonObject ad = state.ads.get(l.get("advert_id").getAsLong());
                JsonArray images = ad.getAsJsonArray("images");
                out.add(r.g(2) != null ? obj("lead_user", leadUser(l, r.base), "web_notification_id", l.get("id"), "web_notification_type", num(l, "type"))
                        : obj("lead", obj("type", num(l, "type"), "status", l.get("processed").getAsBoolean() ? 1 : 0, "web_notification_id", l.get("id")),
                              "advert", obj("advert_id", l.get("advert_id"), "title", str(ad, "title"), "image", images.size() == 0 ? null : state.imageUrl(r.base, images.get(0).getAsInt())),
                              "lead_user", leadUser(l, r.base)));
            }
            return ok("result", obj("leads", out, "next_url", null));
        });

        // ---- auctions: lots, bids (sent to the websocket too), filters, notifications, inspections
        on("GET", "/auctions", r -> {
            String tab = r.q.getOrDefault("tab", r.q.getOrDefault("status", "active"));
            int reg = parseInt(r.q.get("region_id")), cat = parseInt(r.q.get("category_id"));
            JsonObject tabs = obj("waiting", 0, "active", 0, "finished", 0), regs = new JsonObject();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : state.lots.values()) {
                JsonObject ad = state.ads.get(l.get("advert_id").getAsLong());
                String s = str(state.lotState(l), "status");
                if ("deleted".equals(str(ad, "status")) || !BackendState.matchesText(ad, BackendState.first(r.q, "query", "text")) || cat > 0 && !BackendState.within(state.categories, num(ad, "category_id"), cat)) continue;
                tabs.addProperty(s, num(tabs, s) + 1);
                if (!s.equals(tab) && !"all".equals(tab)) continue;
                regs.addProperty(String.valueOf(num(ad, "region_id")), num(regs, String.valueOf(num(ad, "region_id"))) + 1);
                if (reg <= 0 || BackendState.within(state.regions, num(ad, "region_id"), reg)) list.add(ad);
            }
            BackendState.sort(list, r.q.get("sort"));
            JsonObject o = adPage(r, list, false);
            JsonArray results = new JsonArray();
            for (JsonObject ad : list.subList(Math.min(list.size(), (page(r) - 1) * PAGE_SIZE), Math.min(list.size(), page(r) * PAGE_SIZE))) results.add(state.lot(lotOf(str(ad, "guid")), r.uid, r.base));
            JsonArray tabTypes = new JsonArray(), regions = new JsonArray();
            tabs.entrySet().forEach(e -> tabTypes.add(obj("value", e.getKey(), "found", e.getValue())));
            regs.entrySet().forEach(e -> regions.add(obj("found", e.getValue(), "id", parseInt(e.getKey()))));
            o.add("results", results);
            o.add("tab_types", tabTypes);
            o.add("regions", regions);
            o.add("sort_types", arr(List.of(obj("value", "new", "name", "Newest"), obj("value", "cheap", "name", "Lowest price"), obj("value", "expensive", "name", "Highest price"))));
            return json(200, o);
        });
        on("GET", "/auctions/settings", r -> ok("bidding_settings", state.data.get("auction_settings")));
        on("GET", "/auctions/([^/]+)/(info|state)", r -> {
            JsonObject l = lotOf(r.g(1));
            if (l == null) return error(404, "No such lot");
            if (r.g(2).equals("state")) return ok("auction", state.lotState(l), "bids", state.bidsInfo(l, r.uid));
            JsonObject ad = state.ads.get(l.get("advert_id").getAsLong()), lot = state.lot(l, r.uid, r.base), page = state.pageAd(ad, r.uid, r.base);
            JsonArray images = new JsonArray(), attrs = new JsonArray();
            int i = 0;
            for (JsonElement im : page.getAsJsonArray("images")) { JsonObject x = im.getAsJsonObject().deepCopy(); x.addProperty("is_main", i == 0); x.addProperty("position", i++); images.add(x); }
            for (JsonElement a : lot.getAsJsonArray("attrs")) attrs.add(obj("name", str(a.getAsJsonObject(), "name"), "place_to_show", 1, "data_type", "str", "value", str(a.getAsJsonObject(), "value"), "unit", null, "group_name", null));
            long min = Math.max(num(l, "min_bid"), state.maxBid(l) + step(ad));
            return ok("title", str(ad, "title"), "price", lot.get("price"), "is_owner", lot.get("is_owner"), "id", ad.get("id"), "guid", str(l, "guid"), "lot", str(l, "lot"), "grade", str(l, "grade"),
                    "images", images, "attrs", attrs, "features", new JsonArray(), "min_bid_amount", min, "notification", lot.get("notification"),
                    "notification_similar", state.records("similar", r.uid).stream().anyMatch(s -> str(l, "guid").equals(str(s, "guid"))), "price_valuation", null);
        });
        user("POST", "/auctions/([^/]+)/(bid|accept-bid|convert-regular|sell-with-agent)", r -> {
            JsonObject l = lotOf(r.g(1));
            if (l == null) return error(404, "No such lot");
            JsonObject ad = state.ads.get(l.get("advert_id").getAsLong());
            boolean owner = num(ad, "user_id") == r.uid;
            String st = str(state.lotState(l), "status");
            if (r.g(2).equals("bid")) {
                long amount = BackendState.parseLong(b(r, "amount")), need = Math.max(num(l, "min_bid"), state.maxBid(l) + step(ad));
                String err = owner ? "You can't bid on your own lot" : !"active".equals(st) ? "The auction is not running" : amount < need ? "The bid must be at least " + state.money(need) : null;
                // the deposit rule: the balance must hold deposit_percent% of the bid, else the bid waits for a recharge
                long percent = state.data.getAsJsonObject("auction_settings").get("deposit_percent").getAsLong(), deposit = amount * percent / 100, balance = balances.getOrDefault(r.uid, 0L);
                if (err == null && balance < deposit) return ok("status", "recharge", "balance_amount", balance, "bid_required_amount", deposit, "percent", percent);
                if (err == null) { l.getAsJsonArray("bids").add(obj("uid", r.uid, "amount", amount, "time", BackendState.now())); broadcast(l); }
                return ok("status", err == null ? "ok" : "error", "error", err, "max_bid", state.maxBid(l));
            }
            if (!owner) return error(403, "This is not your lot");
            if (r.g(2).equals("accept-bid")) {
                if (state.maxBid(l) == 0) return ok("status", "error", "message", "There is no bid to accept");
                l.addProperty("end", BackendState.now() - 1);
                ad.addProperty("status", "closed");
                broadcast(l);
            } else if (r.g(2).equals("convert-regular")) state.lots.remove(str(l, "guid"));
            else state.record("agent_sale", r.uid, "guid", str(l, "guid"));
            return ok("result", "ok");
        });
        on("GET", "/auctions/(?:filters|get_filter_values)/(\\d+)(?:/([^/]+))?", r -> {
            JsonArray filters = new JsonArray();
            for (JsonElement f : state.formFields(parseInt(r.g(1)))) {
                JsonObject fo = f.getAsJsonObject();
                if (!fo.get("values").isJsonArray() || "region_id".equals(str(fo, "name"))) continue;
                if (r.g(2) != null && r.g(2).equals(str(fo, "name"))) return ok("values", fo.get("values"));
                filters.add(obj("slug", str(fo, "name"), "name", str(fo, "name"), "label", str(fo, "label"), "placeholder", str(fo, "label"), "visual_type", "select",
                        "parent_slug", null, "for_header", true, "range", null, "values", fo.get("values")));
            }
            return r.g(2) != null ? error(404, "No such filter") : ok("filters", filters);
        });
        on("GET", "/auctions/documents/(personal|landing/(\\d))\\.json", r -> {
            String[] titles = {"What is an auction for buyers", "What is an auction for sellers", "Auction agreement"};
            if (r.g(2) != null) return ok("title", titles[parseInt(r.g(2))], "html", "<h3>" + titles[parseInt(r.g(2))] + "</h3><p>" + state.lots.size() + " lots are on the auction now.</p>");
            if (r.user == null) return error(401, "Sign in");
            JsonArray docs = new JsonArray();
            boolean signed = false;
            String[][] needed = {{"identity", "Identity document", "1,2"}, {"company", "Company certificate", "3"}};
            for (JsonObject f : state.records("file", r.uid)) signed |= "agreement".equals(str(f, "doc_name"));
            for (String[] d : needed) {
                boolean sent = state.records("file", r.uid).stream().anyMatch(f -> d[0].equals(str(f, "doc_name")));
                JsonArray types = new JsonArray();
                for (String t : d[2].split(",")) types.add(parseInt(t));
                docs.add(obj("name", d[0], "title", d[1], "status", sent ? "pending" : "missing", "comment", null, "valid_doc_types", types));
            }
            return ok("documents", docs, "agreement_signed", signed);
        });
        user("GET", "/auction-notifications/popup-filter(?:-options)?", r -> {
            JsonArray options = new JsonArray();
            JsonObject saved = r.user.has("auction_filter") ? r.user.getAsJsonObject("auction_filter") : new JsonObject();
            for (JsonObject l : state.lots.values()) {
                JsonObject ad = state.ads.get(l.get("advert_id").getAsLong());
                for (Map.Entry<String, JsonElement> e : ad.getAsJsonObject("attrs").entrySet()) {
                    String name = "filter_attr_" + e.getKey();
                    if (options.toString().contains("\"" + name + "\"")) continue;
                    options.add(obj("filter_name", name, "label", BackendState.attrLabel(state.categories.get(num(ad, "category_id")), e.getKey()), "value", str(saved, name), "values", arr(List.of(e.getValue().getAsString()))));
                }
            }
            return ok("options", options, "user_search_id", saved.size() == 0 ? null : num(saved, "search_id"));
        });
        user("POST", "/auction-notifications/(popup-filter-save|save-filter|save-car|delete-car/([^/]+))", r -> {
            String what = r.g(1);
            if (what.startsWith("popup") || what.equals("save-filter")) {
                JsonObject s = state.record("auction_search", r.uid, "filter", r.body.deepCopy());
                JsonObject saved = r.body.deepCopy();
                saved.addProperty("search_id", s.get("id").getAsInt());
                if (what.startsWith("popup")) r.user.add("auction_filter", saved);
                return ok("search_id", s.get("id"), "error", null);
            }
            String guid = r.g(2) != null ? r.g(2) : b(r, "guid");
            if (lotOf(guid) == null) return ok("status", "error", "errors", "No such lot");
            if ("true".equals(r.q.get("similar"))) state.record("similar", r.uid, "guid", guid);
            else if (r.g(2) != null) set(state.lotSubs, r.uid).remove(guid);
            else set(state.lotSubs, r.uid).add(guid);
            return ok("errors", null);
        });
        routes.add(new Route("DELETE", "/auction-notifications/delete-car/([^/]+)", true, r -> { set(state.lotSubs, r.uid).remove(r.g(1)); return ok("errors", null); }));
        on("GET", "/inspection/(regions|centers|center/receptions|check-list)", r -> {
            JsonArray out = new JsonArray();
            switch (r.g(1)) {
                case "regions": for (JsonObject g : state.regions.values()) if (g.get("parent_id").getAsInt() == 0) out.add(obj("id", g.get("id"), "name", str(g, "name"))); break;
                case "centers": for (JsonObject g : state.regions.values()) if (g.get("parent_id").getAsInt() == parseInt(r.q.get("region_id"))) out.add(obj("id", g.get("id"), "name", "Inspection centre " + str(g, "name"), "address", str(g, "name") + ", main road")); break;
                case "check-list": for (String s : new String[]{"Vehicle papers", "Spare key", "Owner's ID"}) out.add(obj("title", s)); break;
                default:
                    long day = BackendState.now() / 86400 * 86400;
                    for (int d = 1; d <= 3; d++) for (int h = 10; h <= 16; h += 2) {
                        long t = day + d * 86400L + h * 3600L;
                        if (state.records("reception", -1).stream().noneMatch(x -> num(x, "center_id") == parseInt(r.q.get("center_id")) && x.get("time").getAsLong() == t))
                            out.add(obj("id", parseInt(r.q.get("center_id")) * 100 + d * 10 + (h - 10) / 2, "time", t, "title", BackendState.dateText(t)));
                    }
            }
            return ok("results", out);
        });
        user("POST", "/inspection/center/reserve", r -> {
            int slot = parseInt(b(r, "reception_id")), center = slot / 100;
            long t = BackendState.now() / 86400 * 86400 + slot % 100 / 10 * 86400L + (10 + slot % 10 * 2) * 3600L;
            if (state.regions.get(center) == null) return error(404, "No such reception");
            if (state.records("reception", -1).stream().anyMatch(x -> num(x, "center_id") == center && x.get("time").getAsLong() == t)) return ok("status", "error", "message", "This time is taken");
            JsonObject x = state.record("reception", r.uid, "center_id", center, "time", t, "info", b(r, "info"));
            return ok("id", x.get("id"), "message", "Bring the car's papers and a spare key.");
        });
        user("GET DELETE", "/(?:inspection/reception|profile/inspections)(?:/(\\d+))?(\\.pdf)?", r -> {
            List<JsonObject> mineR = state.records("reception", r.uid);
            if (r.g(1) == null) { boolean past = "1".equals(r.q.get("past")); mineR.removeIf(x -> (x.get("time").getAsLong() < BackendState.now()) != past); JsonArray out = new JsonArray(); for (JsonObject x : mineR) out.add(reception(x)); return ok("results", out); }
            JsonObject x = mineR.stream().filter(y -> num(y, "id") == parseInt(r.g(1))).findFirst().orElse(null);
            if (x == null) return error(404, "No such booking");
            if (r.method.equals("DELETE")) { state.misc.remove(x); return ok(); }
            return r.g(2) != null ? pdf("Inspection booking " + r.g(1), BackendState.dateText(x.get("time").getAsLong())) : ok("result", reception(x));
        });

        // ---- agent CRM: the signed-in user's companies (agent_id), visits, KPI from them
        user("GET", "/crm/agent/(companies|car-companies)", r -> ok("result", crmCompanies(r, r.g(1).startsWith("car"))));
        user("GET POST", "/crm/agent/car-companies/(\\d+)", r -> {
            JsonObject c = agentCompany(r, r.g(1));
            if (c == null) return error(404, "No such company");
            if (r.method.equals("POST")) c.getAsJsonArray("visits").add(obj("date", BackendState.dateText(BackendState.now()).substring(0, 10), "note", b(r, "note", "comment")));
            return ok("result", company(r, c));
        });
        user("GET", "/crm/agent/(?:companies/(\\d+)/)?invoice-packages", r -> {
            JsonObject c = r.g(1) == null ? null : agentCompany(r, r.g(1));
            if (r.g(1) != null && c == null) return error(404, "No such company");
            return ok("result", packages(0), "company", c == null ? null : company(r, c));
        });
        user("GET", "/crm/agent/kpi(?:/(report|team))?", r -> {
            List<JsonObject> mineC = new ArrayList<>();
            for (JsonObject c : state.companies) if (num(c, "agent_id") == r.uid) mineC.add(c);
            if (mineC.isEmpty()) return error(403, "You are not an agent");
            int visits = mineC.stream().mapToInt(c -> c.getAsJsonArray("visits").size()).sum();
            return ok("result", obj("companies", mineC.size(), "visits", visits, "month", r.q.get("month"), "invoices_paid", 0, "agent", state.name(r.user)));
        });

        // ---- web pages the app opens in a browser view
        on("GET", "/(rules|privacy|safety-tips)\\.html|/install_app|/redirect/user-info/(\\d+)|/sellerpage-(\\d+)|/create-opinion/user(\\d+)|/cdn-cgi/trace", r -> {
            if (r.rest.startsWith("/cdn-cgi")) return text("text/plain", "ip=127.0.0.1\nloc=" + state.data.getAsJsonObject("config").get("country").getAsString().toUpperCase() + "\n");
            int uid = parseInt(r.g(2) != null ? r.g(2) : r.g(3) != null ? r.g(3) : r.g(4));
            String title = r.g(1) != null ? r.g(1).replace('-', ' ') : uid > 0 ? state.name(state.users.get(uid)) : "Install the app";
            StringBuilder body = new StringBuilder("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>");
            if (uid > 0) for (JsonObject a : ads(a -> num(a, "user_id") == uid && "active".equals(str(a, "status")))) body.append("<p>").append(str(a, "title")).append(" - ").append(state.money(a.get("price").getAsLong())).append("</p>");
            return text("text/html; charset=utf-8", body.append("</body></html>").toString());
        });
        on("GET", "/search|/([a-z0-9-]+)(?:/([a-z0-9-]+))?", r -> {
            if (r.path.contains("api/v")) return error(404, "Not found: " + r.rest);
            JsonObject one = r.g(2) != null && r.g(2).matches("\\d+") ? ad(r, r.g(2)) : null;
            int cat = Math.max(0, BackendState.find(state.categories, r.g(1))), reg = Math.max(0, BackendState.find(state.regions, r.g(2)));
            StringBuilder body = new StringBuilder("<html><body>");
            for (JsonObject a : one != null ? List.of(one) : state.search(r.q, cat, reg, r.uid))
                body.append("<p><b>").append(str(a, "title")).append("</b> ").append(state.money(a.get("price").getAsLong())).append(one != null ? "<br>" + str(a, "description") : "").append("</p>");
            return text("text/html; charset=utf-8", body.append("</body></html>").toString());
        });
    }

    static Map<String, String> toJsonMap(JsonObject o) {
        Map<String, String> m = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive()) m.put(e.getKey(), e.getValue().getAsString());
        }
        return m;
    }
}
