// Stand-in for the app's server (not the real one): the in-memory state of ng.jiji.backend.Backend,
// loaded from backend-data.json and changed by what the app sends. Every answer is built from it.
package ng.jiji.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;

class BackendState {

    final JsonObject data;
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> regions = new LinkedHashMap<>();
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, JsonObject> ads = new LinkedHashMap<>();
    final Map<Integer, String> imageColors = new HashMap<>();
    /** Images turned a quarter (by the ad image editor): served 240 x 320 instead of 320 x 240. */
    final Set<Integer> tallImages = new LinkedHashSet<>();
    final List<JsonObject> opinions = new ArrayList<>();
    final List<JsonObject> rooms = new ArrayList<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<Integer, Set<Long>> favorites = new HashMap<>();
    final Map<Integer, Set<Integer>> follows = new HashMap<>();
    final Map<Integer, Set<Integer>> readNotifications = new HashMap<>();
    final Map<Integer, Set<Long>> hiddenAds = new HashMap<>();
    final Map<Integer, Set<Integer>> hiddenSellers = new HashMap<>();
    final Map<Integer, Set<Long>> reportedAds = new HashMap<>();
    final Map<Integer, Set<Integer>> reportedSellers = new HashMap<>();
    final Map<Integer, Set<Integer>> spammers = new HashMap<>();
    final Map<Integer, List<JsonObject>> savedSearches = new HashMap<>();
    final Map<String, Integer> searchTerms = new LinkedHashMap<>();
    final Map<String, String> pushTokens = new HashMap<>();
    final Map<Integer, Set<Integer>> closedAlerts = new HashMap<>();
    final Map<Integer, Set<Long>> viewed = new HashMap<>();
    final Map<Integer, Set<String>> lotSubs = new HashMap<>();
    final Map<String, JsonObject> lots = new LinkedHashMap<>();
    final List<JsonObject> companies = new ArrayList<>(), invoices = new ArrayList<>(), orders = new ArrayList<>(), misc = new ArrayList<>();
    final Random random = new Random();
    int nextUser, nextImage, nextMessage, nextRoom, nextSearch = 1, nextOpinion;
    long nextAd;
    int loggedEvents;

    BackendState(String json) {
        data = JsonParser.parseString(json).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("categories")) categories.put(id(e), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("regions")) regions.put(id(e), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("users")) users.put(id(e), e.getAsJsonObject().deepCopy());
        for (JsonElement e : data.getAsJsonArray("images")) imageColors.put(id(e), str(e.getAsJsonObject(), "color"));
        for (JsonElement e : data.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            if (!ad.has("status")) ad.addProperty("status", "active");
            // An ad's listing period in the data ends expires_in seconds from the start (negative: already ended).
            if (ad.has("expires_in")) ad.addProperty("expires", now() + ad.get("expires_in").getAsLong());
            ad.addProperty("guid", UUID.nameUUIDFromBytes(("ad" + ad.get("id")).getBytes()).toString());
            JsonArray history = new JsonArray();
            // An ad whose data holds an old price was listed at it 30 days before its date.
            if (ad.has("old_price")) history.add(priceEntry(ad.get("date").getAsLong() - 30 * 86400, ad.get("old_price").getAsLong()));
            history.add(priceEntry(ad.get("date").getAsLong(), ad.get("price").getAsLong()));
            ad.add("price_history", history);
            ad.addProperty("views", 0);
            ads.put(ad.get("id").getAsLong(), ad);
        }
        for (JsonElement e : data.getAsJsonArray("opinions")) opinions.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : data.getAsJsonArray("chats")) rooms.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : data.has("follows") ? data.getAsJsonArray("follows") : new JsonArray())
            for (JsonElement w : e.getAsJsonObject().getAsJsonArray("whom")) set(follows, num(e.getAsJsonObject(), "user_id")).add(w.getAsInt());
        for (JsonElement e : data.has("auctions") ? data.getAsJsonArray("auctions") : new JsonArray()) {
            JsonObject l = e.getAsJsonObject().deepCopy(), ad = ads.get(l.get("advert_id").getAsLong());
            l.addProperty("guid", str(ad, "guid"));
            l.addProperty("start", now() + num(l, "start_in"));
            l.addProperty("end", now() + num(l, "end_in"));
            // bids in the data were placed time_in seconds from the start
            JsonArray bids = new JsonArray();
            for (JsonElement b : l.has("bids") ? l.getAsJsonArray("bids") : new JsonArray()) bids.add(obj("uid", num(b.getAsJsonObject(), "uid"), "amount", b.getAsJsonObject().get("amount").getAsLong(), "time", now() + num(b.getAsJsonObject(), "time_in")));
            l.add("bids", bids);
            lots.put(str(ad, "guid"), l);
        }
        for (JsonElement e : data.has("delivery_orders") ? data.getAsJsonArray("delivery_orders") : new JsonArray()) orders.add(e.getAsJsonObject().deepCopy());
        // a user's delivery options (business details) in the data
        for (JsonObject u : users.values()) for (JsonElement d : u.has("deliveries") ? u.getAsJsonArray("deliveries") : new JsonArray()) {
            JsonObject o = record("delivery", num(u, "id"));
            d.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), x.getValue()));
        }
        for (JsonElement e : data.has("agent_companies") ? data.getAsJsonArray("agent_companies") : new JsonArray()) companies.add(e.getAsJsonObject().deepCopy());
        nextUser = users.keySet().stream().max(Integer::compare).orElse(0) + 1;
        nextImage = imageColors.keySet().stream().max(Integer::compare).orElse(0) + 1;
        nextAd = ads.keySet().stream().max(Long::compare).orElse(1000L) + 1;
        nextRoom = rooms.size() + 1;
        nextOpinion = opinions.size() + 1;
        nextMessage = 1;
        for (JsonObject r : rooms) for (JsonElement m : r.getAsJsonArray("messages")) nextMessage = Math.max(nextMessage, id(m) + 1);
    }

    // ---------------------------------------------------------------- small helpers

    static int id(JsonElement e) { return e.getAsJsonObject().get("id").getAsInt(); }
    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }
    static int num(JsonObject o, String k) {
        try { return o.has(k) && !o.get(k).isJsonNull() ? Integer.parseInt(o.get(k).getAsString().trim()) : 0; } catch (Exception e) { return 0; }
    }
    static long now() { return System.currentTimeMillis() / 1000; }

    /** How long ago the user last asked the server for anything (since registering when never), as "5 minutes". */
    static String lastSeen(JsonObject u) {
        long s = Math.max(0, now() - (u.has("seen") ? u.get("seen").getAsLong() : u.get("registered").getAsLong()));
        long n = s < 3600 ? Math.max(1, s / 60) : s < 86400 ? s / 3600 : s / 86400;
        return n + (s < 3600 ? " minute" : s < 86400 ? " hour" : " day") + (n == 1 ? "" : "s");
    }
    static <T> Set<T> set(Map<Integer, Set<T>> m, int uid) { return m.computeIfAbsent(uid, k -> new LinkedHashSet<>()); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v.toString());
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) {
            if (i instanceof JsonElement) a.add((JsonElement) i);
            else if (i instanceof Number) a.add((Number) i);
            else a.add(String.valueOf(i));
        }
        return a;
    }

    static String dateText(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(seconds * 1000));
    }

    String money(long value) {
        return data.getAsJsonObject("config").get("currency_sign").getAsString() + " "
                + NumberFormat.getIntegerInstance(Locale.US).format(value);
    }

    static JsonObject priceEntry(long date, long value) {
        return obj("date", dateText(date).substring(0, 10), "value", value, "label", "");
    }

    String imageUrl(String base, int imageId) { return base + "/img/" + imageId + ".png"; }

    int addImage(byte[] bytes) {
        int h = java.util.Arrays.hashCode(bytes == null ? new byte[0] : bytes);
        int imageId = nextImage++;
        imageColors.put(imageId, String.format("#%06x", (h ^ (imageId * 0x9e3779)) & 0xffffff));
        return imageId;
    }

    // ---------------------------------------------------------------- trees

    /** The id of the category or region with this slug or numeric id, or 0. */
    static int find(Map<Integer, JsonObject> tree, String slugOrId) {
        if (slugOrId == null || slugOrId.isEmpty()) return 0;
        for (JsonObject o : tree.values()) {
            if (slugOrId.equals(str(o, "slug")) || slugOrId.equals(o.get("id").getAsString())) return o.get("id").getAsInt();
        }
        return -1;
    }

    static boolean within(Map<Integer, JsonObject> tree, int id, int root) {
        for (int guard = 0; id > 0 && guard < 20; guard++) {
            if (id == root) return true;
            JsonObject o = tree.get(id);
            id = o == null ? 0 : o.get("parent_id").getAsInt();
        }
        return root == 0;
    }

    JsonArray tree(Map<Integer, JsonObject> tree, boolean withCounts) {
        JsonArray out = new JsonArray();
        for (JsonObject o : tree.values()) {
            JsonObject c = obj("id", o.get("id"), "parent_id", o.get("parent_id"), "name", o.get("name"), "slug", o.get("slug"));
            if (withCounts) {
                int cid = o.get("id").getAsInt();
                c.addProperty("count", ads.values().stream().filter(a -> "active".equals(str(a, "status")) && within(categories, num(a, "category_id"), cid)).count());
                c.addProperty("target_price", 0);
                c.add("image", com.google.gson.JsonNull.INSTANCE);
            }
            out.add(c);
        }
        return out;
    }

    String regionName(int regionId) {
        JsonObject r = regions.get(regionId);
        return r == null ? "" : str(r, "name");
    }

    // ---------------------------------------------------------------- users and sessions

    JsonObject userByLogin(String login) {
        if (login == null) return null;
        String l = login.trim();
        for (JsonObject u : users.values()) {
            if (l.equalsIgnoreCase(str(u, "email")) || samePhone(l, str(u, "phone"))) return u;
        }
        return null;
    }

    static boolean samePhone(String a, String b) {
        if (a == null || b == null) return false;
        String da = a.replaceAll("\\D", ""), db = b.replaceAll("\\D", "");
        if (da.length() < 7 || db.length() < 7) return false;
        String ta = da.substring(da.length() - 10 < 0 ? 0 : da.length() - 10), tb = db.substring(db.length() - 10 < 0 ? 0 : db.length() - 10);
        return ta.equals(tb);
    }

    String openSession(int uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, uid);
        return token;
    }

    JsonObject newUser(String email, String phone, String password, String first, String last) {
        JsonObject u = obj("id", nextUser++, "first_name", first == null ? "" : first, "last_name", last == null ? "" : last,
                "email", email, "phone", phone, "password", password, "region_id", 0, "registered", now());
        users.put(u.get("id").getAsInt(), u);
        return u;
    }

    String name(JsonObject u) {
        return u == null ? "" : ((str(u, "first_name") == null ? "" : str(u, "first_name")) + " "
                + (str(u, "last_name") == null ? "" : str(u, "last_name"))).trim();
    }

    JsonObject profile(JsonObject u, String base) {
        int uid = u.get("id").getAsInt();
        JsonObject p = obj("id", uid, "user_id", uid, "first_name", str(u, "first_name"), "last_name", str(u, "last_name"),
                "user_name", name(u), "name", name(u), "email", str(u, "email"), "phone", str(u, "phone"),
                "user_phones", arr(str(u, "phone") == null ? List.of() : List.of(str(u, "phone"))),
                "avatar_url", u.has("avatar") ? imageUrl(base, u.get("avatar").getAsInt()) : null,
                "region_id", num(u, "region_id"), "language", u.has("language") ? str(u, "language") : "en",
                "registered", dateText(u.get("registered").getAsLong()),
                "phone_confirmed", u.has("phone_confirmed") && u.get("phone_confirmed").getAsBoolean(),
                "followers", followersOf(uid).size(), "followings", set(follows, uid).size(), "seller_page", base + "/sellerpage-" + uid,
                "email_confirmed", u.has("email_confirmed") && u.get("email_confirmed").getAsBoolean(),
                "has_google_auth", false, "has_facebook_auth", false, "has_truecaller_auth", false);
        for (String k : new String[]{"sex", "birthday", "web_site_url", "whatsapp_phone", "is_agent", "is_agent_car_dealer", "is_offline_team_lead"}) if (u.has(k)) p.add(k, u.get(k));
        // the app sends its sex picker's key (0 female, 1 male) and shows the profile's sex as the label its picker matches
        if (u.has("sex")) p.addProperty("sex", num(u, "sex") == 1 ? "Male" : "Female");
        for (String k : new String[]{"chat_enabled", "feedback_enabled", "whatsapp_enabled", "adult_confirmed"}) {
            p.addProperty(k, !u.has(k) ? k.startsWith("chat") || k.startsWith("feedback") : u.get(k).getAsBoolean());
        }
        return p;
    }

    List<Integer> followersOf(int uid) {
        List<Integer> out = new ArrayList<>();
        follows.forEach((who, whom) -> { if (whom.contains(uid)) out.add(who); });
        return out;
    }

    /** Applies the settings the app sends; returns field errors, empty when all were taken. */
    JsonObject updateProfile(JsonObject u, JsonObject s) {
        JsonObject errors = new JsonObject();
        for (Map.Entry<String, JsonElement> e : s.entrySet()) {
            String k = e.getKey();
            String v = e.getValue().isJsonNull() ? null : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
            switch (k) {
                case "email":
                    JsonObject other = userByLogin(v);
                    if (v == null || !v.contains("@")) errors.add(k, arr(List.of("Enter a valid e-mail")));
                    else if (other != null && other != u) errors.add(k, arr(List.of("This e-mail is already registered")));
                    else u.addProperty(k, v);
                    break;
                case "phone":
                    JsonObject owner = userByLogin(v);
                    if (v == null || v.replaceAll("\\D", "").length() < 7) errors.add(k, arr(List.of("Enter a valid phone number")));
                    else if (owner != null && owner != u) errors.add(k, arr(List.of("This phone is already registered")));
                    else if (!samePhone(v, str(u, "phone"))) { u.addProperty("pending_phone", v); newCode("change:" + u.get("id").getAsInt()); }
                    break;
                case "first_name": case "last_name": case "sex": case "birthday": case "web_site_url": case "whatsapp_phone": case "language":
                    u.addProperty(k, v);
                    break;
                case "region_id":
                    u.addProperty(k, v == null ? 0 : Integer.parseInt(v));
                    break;
                case "chat_enabled": case "feedback_enabled": case "whatsapp_enabled": case "adult_confirmed":
                    u.addProperty(k, "true".equals(v) || "1".equals(v));
                    break;
                default:
                    break;
            }
        }
        return errors;
    }

    // ---------------------------------------------------------------- adverts

    JsonObject listAd(JsonObject ad, int viewer, String base) {
        long adId = ad.get("id").getAsLong();
        int owner = num(ad, "user_id");
        JsonObject seller = users.get(owner);
        long price = parseLong(str(ad, "price"));
        JsonArray images = new JsonArray();
        for (JsonElement i : ad.getAsJsonArray("images")) {
            images.add(obj("id", i.getAsInt(), "url", imageUrl(base, i.getAsInt()), "width", 320, "height", 240, "size", arr(List.of(320, 240))));
        }
        JsonArray attrs = new JsonArray();
        JsonObject cat = categories.get(num(ad, "category_id"));
        for (Map.Entry<String, JsonElement> e : ad.getAsJsonObject("attrs").entrySet()) {
            attrs.add(obj("name", attrLabel(cat, e.getKey()), "value", e.getValue().getAsString(), "unit", null, "semantic_value", null));
        }
        int regionId = num(ad, "region_id");
        JsonObject region = regions.get(regionId);
        List<String> regionsDisplay = new ArrayList<>();
        if (region != null) {
            JsonObject parent = regions.get(region.get("parent_id").getAsInt());
            if (parent != null) regionsDisplay.add(str(parent, "name"));
            regionsDisplay.add(str(region, "name"));
        }
        String desc = str(ad, "description") == null ? "" : str(ad, "description");
        long date = ad.get("date").getAsLong();
        return obj("id", adId, "guid", str(ad, "guid"), "title", str(ad, "title"), "status", str(ad, "status"),
                "is_user_ad", viewer > 0 && viewer == owner, "date_long", date * 1000, "date_created", dateText(date),
                "short_description", desc.length() > 100 ? desc.substring(0, 100) : desc,
                "formatted_price", money(price), "price", String.valueOf(price), "price_type", "fixed",
                "price_obj", obj("value", price, "view", money(price), "price", money(price), "period", ""),
                "img_url", images.size() > 0 ? images.get(0).getAsJsonObject().get("url") : null,
                "images", images, "count_images", images.size(), "regions_display", arr(regionsDisplay),
                "region_id", regionId, "category_id", num(ad, "category_id"), "user_id", owner,
                "user_phone", seller == null ? null : str(seller, "phone"),
                "user_avatar_url", seller != null && seller.has("avatar") ? imageUrl(base, seller.get("avatar").getAsInt()) : null,
                "attrs", attrs, "labels", new JsonArray(), "title_labels", new JsonArray(),
                "is_top", num(ad, "tops") > 0, "tops_count", num(ad, "tops"), "badge", num(ad, "tops") > 0 ? badge("top") : null, "is_boost", ad.has("booster"), "is_new", now() - date < 86400,
                "is_inspected", false, "is_auction", lots.containsKey(str(ad, "guid")) && !"finished".equals(str(lotState(lots.get(str(ad, "guid"))), "status")),
                "is_auction_soon", lots.containsKey(str(ad, "guid")) && "waiting".equals(str(lotState(lots.get(str(ad, "guid"))), "status")), "contact_buttons", new JsonArray(),
                "is_fav", viewer > 0 && set(favorites, viewer).contains(adId));
    }

    /** The premium badge of the slug, as the data lists it. */
    JsonElement badge(String slug) {
        for (JsonElement b : data.getAsJsonArray("premium_badges")) if (slug.equals(str(b.getAsJsonObject(), "slug"))) return b;
        return null;
    }

    static String attrLabel(JsonObject cat, String name) {
        if (cat != null && cat.has("attributes")) {
            for (JsonElement a : cat.getAsJsonArray("attributes")) {
                if (name.equals(str(a.getAsJsonObject(), "name"))) return str(a.getAsJsonObject(), "label");
            }
        }
        return name;
    }

    JsonObject pageAd(JsonObject ad, int viewer, String base) {
        JsonObject o = listAd(ad, viewer, base);
        long adId = ad.get("id").getAsLong();
        int owner = num(ad, "user_id");
        JsonObject seller = users.get(owner);
        JsonObject cat = categories.get(num(ad, "category_id"));
        JsonArray attributes = new JsonArray();
        for (Map.Entry<String, JsonElement> e : ad.getAsJsonObject("attrs").entrySet()) {
            attributes.add(obj("name", attrLabel(cat, e.getKey()), "value_str", e.getValue().getAsString(), "value_list", null,
                    "scheme", null, "unit", null, "group_type", "value", "value_icons_map", null));
        }
        boolean mine = viewer > 0 && viewer == owner;
        long favCount = favorites.values().stream().filter(s -> s.contains(adId)).count();
        put(o, "advert_status", str(ad, "status"));
        put(o, "description", str(ad, "description"));
        put(o, "attributes", attributes);
        put(o, "icon_attributes", new JsonArray());
        put(o, "user_name", name(seller));
        put(o, "user_phones", arr(seller == null || str(seller, "phone") == null ? List.of() : List.of(str(seller, "phone"))));
        put(o, "user_registered", seller == null ? null : dateText(seller.get("registered").getAsLong()));
        put(o, "last_seen", seller == null ? null : lastSeen(seller));
        put(o, "published", dateText(ad.get("date").getAsLong()));
        put(o, "date_edited", ad.has("edited") ? dateText(ad.get("edited").getAsLong()) : null);
        put(o, "region", regionName(num(ad, "region_id")));
        put(o, "can_leave_opinion", viewer > 0 && !mine);
        put(o, "price_history", ad.getAsJsonArray("price_history").size() > 1);
        put(o, "is_user_followed", viewer > 0 && set(follows, viewer).contains(owner));
        put(o, "share_link", base + "/" + (cat == null ? "ad" : str(cat, "slug")) + "/" + adId);
        put(o, "fav_count", favCount);
        put(o, "sold_reported", false);
        put(o, "abuse_reported", viewer > 0 && set(reportedAds, viewer).contains(adId));
        put(o, "seller_reported", viewer > 0 && set(reportedSellers, viewer).contains(owner));
        put(o, "actions", arr(mine ? ("active".equals(str(ad, "status")) ? activeActions(ad, seller)
                : List.of("closed".equals(str(ad, "status")) ? "reactivate" : "draft".equals(str(ad, "status")) ? "publish" : "renew", "edit", "delete")) : List.of()));
        put(o, "longest_tag", "");
        put(o, "category_slug", cat == null ? "" : str(cat, "slug"));
        put(o, "is_open", "active".equals(str(ad, "status")));
        put(o, "whatsapp", false);
        long day = now() / 86400;
        put(o, "count_views", obj("today", num(ad, "views_day") == day ? num(ad, "views_today") : 0, "total", num(ad, "views")));
        put(o, "chat_count", obj("today", 0, "total", rooms.stream().filter(x -> x.get("advert_id").getAsLong() == adId).count()));
        put(o, "count_contacts", obj("today", 0, "total", num(ad, "contacts")));
        put(o, "blocks", obj("request_call_back", !mine, "make_an_offer", !mine, "start_chat", !mine, "opinions", true));
        // Contact buttons of a visitor: a loan application where the ad's category offers loans (while the
        // loan flag is on), else a call-back request until this visitor has sent one; then the phone.
        boolean loan = !mine && cat != null && cat.has("loan") && cat.get("loan").getAsBoolean() && data.getAsJsonObject("flags").has("app_19170") && data.getAsJsonObject("flags").get("app_19170").getAsBoolean();
        put(o, "loan", loan ? obj("available", true, "sent", records("loan", viewer).stream().anyMatch(x -> x.get("advert_id").getAsLong() == adId)) : null);
        JsonArray contacts = new JsonArray();
        if (loan) contacts.add(obj("type", "loan", "text", "Apply for loan"));
        else if (!mine && records("callback", viewer).stream().noneMatch(x -> x.get("advert_id").getAsLong() == adId)) contacts.add(obj("type", "request_callback", "text", "Request call back"));
        if (!mine && seller != null && str(seller, "phone") != null) contacts.add(obj("type", "show_phone", "text", "Show contact"));
        put(o, "contact_buttons", contacts);
        return o;
    }

    /**
     * The owner's actions on an active ad: renew once its listing period has ended, TOP when the
     * seller's account sells premium services, moving the booster an ad carries to another active
     * ad of the seller; then edit, close, delete.
     */
    List<String> activeActions(JsonObject ad, JsonObject seller) {
        List<String> actions = new ArrayList<>();
        if (ad.has("expires") && ad.get("expires").getAsLong() < now()) actions.add("renew");
        if (seller != null && seller.has("premium_services") && seller.get("premium_services").getAsBoolean()) actions.add("top");
        if (ad.has("booster") && ads.values().stream().anyMatch(a -> a != ad && num(a, "user_id") == num(ad, "user_id") && "active".equals(str(a, "status")))) actions.add("move_booster");
        actions.addAll(List.of("edit", "close", "delete"));
        return actions;
    }

    boolean visible(JsonObject ad, int viewer) {
        if (!"active".equals(str(ad, "status")) || ad.has("expires") && ad.get("expires").getAsLong() < now()) return false;
        if (viewer <= 0) return true;
        return !set(hiddenAds, viewer).contains(ad.get("id").getAsLong()) && !set(hiddenSellers, viewer).contains(num(ad, "user_id"));
    }

    /** Active adverts the viewer may see that match the listing and search parameters of q. */
    List<JsonObject> search(Map<String, String> q, int categoryId, int regionId, int viewer) {
        String text = first(q, "query", "q", "text", "term");
        long min = parseLong(first(q, "price_min", "filter_price_min")), max = parseLong(first(q, "price_max", "filter_price_max"));
        if (categoryId == 0) categoryId = Math.max(0, parseInt(q.get("category_id")));
        if (regionId == 0) regionId = Math.max(0, parseInt(q.get("region_id")));
        final int cat = categoryId, reg = regionId;
        if (text != null && !text.isBlank()) searchTerms.merge(text.trim().toLowerCase(Locale.US), 1, Integer::sum);
        Predicate<JsonObject> p = ad -> visible(ad, viewer)
                && within(categories, num(ad, "category_id"), cat) && within(regions, num(ad, "region_id"), reg)
                && (min <= 0 || ad.get("price").getAsLong() >= min) && (max <= 0 || ad.get("price").getAsLong() <= max)
                && matchesText(ad, text) && matchesAttrs(ad, q) && ad.get("date").getAsLong() >= now() - 86400L * periodDays(first(q, "period"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ad : ads.values()) if (p.test(ad)) out.add(ad);
        sort(out, first(q, "sort", "sort_by", "order"));
        return out;
    }

    static long periodDays(String period) {
        return period == null ? 100000 : period.equals("today") ? 1 : period.equals("week") ? 7 : period.equals("month") ? 30 : 100000;
    }

    static void sort(List<JsonObject> list, String order) {
        Comparator<JsonObject> byDate = Comparator.comparingLong(a -> -a.get("date").getAsLong());
        Comparator<JsonObject> byPrice = Comparator.comparingLong(a -> a.get("price").getAsLong());
        if (order == null) order = "new";
        switch (order) {
            case "cheap": case "price_asc": case "price": list.sort(byPrice); break;
            case "expensive": case "price_desc": list.sort(byPrice.reversed()); break;
            case "old": list.sort(byDate.reversed()); break;
            default: list.sort(byDate); break;
        }
    }

    static boolean matchesText(JsonObject ad, String text) {
        if (text == null || text.isBlank()) return true;
        String hay = (str(ad, "title") + " " + str(ad, "description") + " " + ad.getAsJsonObject("attrs").toString()).toLowerCase(Locale.US);
        for (String w : text.toLowerCase(Locale.US).split("\\s+")) if (!w.isEmpty() && !hay.contains(w)) return false;
        return true;
    }

    /** A parameter named as an attribute (or filter_attr_NAME) must hold the advert's value (comma lists allowed). */
    /** A parameter named as an attribute (filter_attr_[N_]NAME too) must hold the advert's value (comma or JSON lists); NAME__min/__max bound it. */
    static boolean matchesAttrs(JsonObject ad, Map<String, String> q) {
        JsonObject attrs = ad.getAsJsonObject("attrs");
        for (Map.Entry<String, String> e : q.entrySet()) {
            String k = e.getKey().replaceFirst("^filter_attr_(\\d+_)?", ""), v = e.getValue(), bound = k.matches(".+__(min|max)") ? k.substring(k.length() - 3) : null;
            if (bound != null) k = k.substring(0, k.length() - 5);
            if (!attrs.has(k) || v == null || v.isEmpty()) continue;
            String have = attrs.get(k).getAsString();
            if (bound != null) { if (bound.equals("min") ? parseLong(have) < parseLong(v) : parseLong(have) > parseLong(v)) return false; continue; }
            boolean any = false;
            for (String one : v.startsWith("[") ? v.replaceAll("[\\[\\]\"]", "").split(",") : v.split(",")) any |= one.trim().equalsIgnoreCase(have);
            if (!any) return false;
        }
        return true;
    }

    static String first(Map<String, String> q, String... keys) {
        for (String k : keys) if (q.get(k) != null && !q.get(k).isEmpty()) return q.get(k);
        return null;
    }
    static long parseLong(String s) { try { return s == null ? 0 : Long.parseLong(s.replaceAll("[^0-9]", "")); } catch (Exception e) { return 0; } }
    static int parseInt(String s) { try { return s == null ? 0 : Integer.parseInt(s.trim()); } catch (Exception e) { return 0; } }

    /** Creates or changes an advert from the posted form; returns field errors (empty when saved). */
    JsonObject saveAd(JsonObject ad, JsonObject f) {
        JsonObject errors = new JsonObject();
        List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(f.entrySet());
        entries.sort(Comparator.comparing(e -> !e.getKey().equals("category_id")));
        for (Map.Entry<String, JsonElement> e : entries) {
            String k = e.getKey();
            if (e.getValue().isJsonNull()) continue;
            String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
            switch (k) {
                case "title": case "description": ad.addProperty(k, v.trim()); break;
                case "delivery_options": ad.add(k, e.getValue()); break;
                case "category_id":
                    if (!categories.containsKey(parseInt(v))) errors.add(k, arr(List.of("Choose a category")));
                    else ad.addProperty(k, parseInt(v));
                    break;
                case "region_id":
                    if (!regions.containsKey(parseInt(v))) errors.add(k, arr(List.of("Choose a region")));
                    else ad.addProperty(k, parseInt(v));
                    break;
                case "price":
                    long price = parseLong(v);
                    if (!ad.has("price") || ad.get("price").getAsLong() != price) {
                        if (!ad.has("price_history")) ad.add("price_history", new JsonArray());
                        ad.getAsJsonArray("price_history").add(priceEntry(now(), price));
                    }
                    ad.addProperty("price", price);
                    break;
                case "images":
                    if (e.getValue().isJsonArray()) {
                        JsonArray order = new JsonArray();
                        for (JsonElement i : e.getValue().getAsJsonArray()) {
                            int img = i.isJsonObject() ? num(i.getAsJsonObject(), "id") : parseInt(i.getAsString());
                            if (imageColors.containsKey(img)) order.add(img);
                        }
                        ad.add("images", order);
                    }
                    break;
                default:
                    JsonObject cat = categories.get(num(ad, "category_id"));
                    String name = k.startsWith("attr_") ? k.substring(5) : k;
                    if (cat != null && hasAttr(cat, name)) {
                        ad.getAsJsonObject("attrs").addProperty(name, v);
                    }
                    break;
            }
        }
        if (str(ad, "title") == null || str(ad, "title").length() < 3) errors.add("title", arr(List.of("Title is too short")));
        if (num(ad, "category_id") <= 0) errors.add("category_id", arr(List.of("Choose a category")));
        if (num(ad, "region_id") <= 0) errors.add("region_id", arr(List.of("Choose a region")));
        if (!ad.has("price")) errors.add("price", arr(List.of("Enter a price")));
        return errors;
    }

    static boolean hasAttr(JsonObject cat, String name) {
        if (!cat.has("attributes")) return false;
        for (JsonElement a : cat.getAsJsonArray("attributes")) if (name.equals(str(a.getAsJsonObject(), "name"))) return true;
        return false;
    }

    JsonObject draftAd(int uid) {
        long adId = nextAd++;
        JsonObject ad = obj("id", adId, "user_id", uid, "status", "draft", "date", now(), "images", new JsonArray(),
                "attrs", new JsonObject(), "price_history", new JsonArray(), "views", 0,
                "guid", UUID.nameUUIDFromBytes(("ad" + adId).getBytes()).toString());
        JsonObject u = users.get(uid);
        if (u != null && num(u, "region_id") > 0) ad.addProperty("region_id", num(u, "region_id"));
        ads.put(adId, ad);
        return ad;
    }

    /** The post-ad form of a category: the common fields, then the category's attributes. */
    JsonArray formFields(int categoryId) {
        JsonArray fields = new JsonArray();
        fields.add(field("title", "Title", "title", true, null));
        fields.add(field("region_id", "Region", "region", true, null));
        fields.add(field("price", "Price", "price", true, null));
        fields.add(field("description", "Description", "textarea", true, null));
        JsonObject cat = categories.get(categoryId);
        if (cat != null && cat.has("attributes")) {
            for (JsonElement a : cat.getAsJsonArray("attributes")) {
                JsonObject at = a.getAsJsonObject();
                if (at.has("input")) {
                    JsonObject f = field(str(at, "name"), str(at, "label"), str(at, "input"), false, null);
                    f.add("child_fields", at.get("child_fields"));
                    fields.add(f);
                    continue;
                }
                List<JsonObject> values = new ArrayList<>();
                if (at.has("values")) {
                    for (JsonElement v : at.getAsJsonArray("values")) values.add(obj("id", v.getAsString(), "name", v.getAsString()));
                }
                fields.add(field(str(at, "name"), str(at, "label"), values.isEmpty() ? "input" : "single_select", false, values.isEmpty() ? null : values));
            }
        }
        return fields;
    }

    static JsonObject field(String name, String label, String input, boolean required, Iterable<JsonObject> values) {
        JsonArray vals = null;
        if (values != null) {
            vals = new JsonArray();
            for (JsonObject v : values) vals.add(obj("id", v.get("id"), "value", v.get("name"), "checked", false, "popular", false));
        }
        return obj("id", null, "name", name, "label", label, "placeholder", label, "input_type", input,
                "data_type", "price".equals(input) || "region".equals(input) ? "int" : "str",
                "validations", required ? arr(List.of(obj("type", "DataRequired", "value", null, "error_message", label + " is required"))) : new JsonArray(),
                "values", vals);
    }

    // ---------------------------------------------------------------- chats

    JsonObject room(long adId, int a, int b, boolean create) {
        for (JsonObject r : rooms) {
            JsonArray u = r.getAsJsonArray("users");
            int u0 = u.get(0).getAsInt(), u1 = u.get(1).getAsInt();
            if (r.get("advert_id").getAsLong() == adId && (u0 == a && u1 == b || u0 == b && u1 == a)) return r;
        }
        if (!create) return null;
        JsonObject r = obj("id", nextRoom++, "advert_id", adId, "users", arr(List.of(a, b)), "messages", new JsonArray());
        rooms.add(r);
        return r;
    }

    static int other(JsonObject room, int me) {
        JsonArray u = room.getAsJsonArray("users");
        return u.get(0).getAsInt() == me ? u.get(1).getAsInt() : u.get(0).getAsInt();
    }

    static int lastRead(JsonObject room, int uid) {
        return room.has("read_" + uid) ? room.get("read_" + uid).getAsInt() : 0;
    }

    int unread(JsonObject room, int uid) {
        int n = 0, read = lastRead(room, uid);
        for (JsonElement m : room.getAsJsonArray("messages")) {
            JsonObject mo = m.getAsJsonObject();
            if (num(mo, "to") == uid && num(mo, "id") > read) n++;
        }
        return n;
    }

    JsonObject message(JsonObject room, JsonObject m, String base) {
        int to = num(m, "to");
        boolean seen = lastRead(room, to) >= num(m, "id");
        JsonArray images = new JsonArray();
        if (m.has("images")) for (JsonElement i : m.getAsJsonArray("images")) images.add(i.isJsonPrimitive() && i.getAsString().matches("\\d+") ? imageUrl(base, i.getAsInt()) : i.getAsString());
        return obj("msg_id", num(m, "id"), "type", 0, "status", seen ? "seen" : "sent", "subject", null, "text", str(m, "text"),
                "images", images, "image_url", images.size() > 0 ? images.get(0) : null, "sticker_id", str(m, "sticker_id"),
                "audio", str(m, "audio"), "from_user_id", num(m, "from"), "to_user_id", to, "date_raw", m.get("date").getAsLong() * 1000,
                "date_created", dateText(m.get("date").getAsLong()), "date_seen", null);
    }

    JsonObject chatListItem(JsonObject room, int me, String base) {
        int otherId = other(room, me);
        JsonObject otherUser = users.get(otherId);
        JsonObject ad = ads.get(room.get("advert_id").getAsLong());
        JsonArray msgs = room.getAsJsonArray("messages");
        JsonObject last = msgs.size() == 0 ? null : msgs.get(msgs.size() - 1).getAsJsonObject();
        JsonObject lastJson = null;
        if (last != null) {
            JsonObject m = message(room, last, base);
            JsonObject sender = users.get(num(last, "from"));
            lastJson = obj("date_long", String.valueOf(last.get("date").getAsLong() * 1000), "date", last.get("date").getAsLong(),
                    "id", num(last, "id"), "sender_id", num(last, "from"), "sender_name", name(sender), "status", m.get("status"),
                    "text", str(last, "text"), "audio", str(last, "audio"), "sticker_id", str(last, "sticker_id"), "image_url", m.get("image_url"));
        }
        int unread = unread(room, me);
        return obj("advert", ad == null ? null : obj("id", ad.get("id"), "img_url", listAd(ad, me, base).get("img_url"), "title", str(ad, "title"),
                        "user_id", num(ad, "user_id"), "status", str(ad, "status"), "suggest_close", false),
                "avatar_url", otherUser != null && otherUser.has("avatar") ? imageUrl(base, otherUser.get("avatar").getAsInt()) : null,
                "date_created", last == null ? "" : java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.Instant.ofEpochSecond(last.get("date").getAsLong()).atOffset(java.time.ZoneOffset.UTC)),
                "is_blocked", set(spammers, me).contains(otherId), "is_closed", ad == null || !"active".equals(str(ad, "status")),
                "last_message", lastJson, "new", unread > 0, "room_id", room.get("id").getAsInt(), "unread_count", unread,
                "user_id", otherId, "user_name", name(otherUser));
    }

    long lastDate(JsonObject room) {
        JsonArray msgs = room.getAsJsonArray("messages");
        return msgs.size() == 0 ? 0 : msgs.get(msgs.size() - 1).getAsJsonObject().get("date").getAsLong();
    }

    /** A new record of a kind (invoice, order, store, reply...) owned by uid, kept in misc. */
    JsonObject record(String kind, int uid, Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("id", misc.size() + invoices.size() + orders.size() + 1);
        o.addProperty("kind", kind);
        o.addProperty("uid", uid);
        o.addProperty("created", now());
        misc.add(o);
        return o;
    }

    List<JsonObject> records(String kind, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : misc) if (kind.equals(str(o, "kind")) && (uid < 0 || num(o, "uid") == uid)) out.add(o);
        return out;
    }

    /** The lot's status from the clock: waiting before its start, active until its end, then finished. */
    JsonObject lotState(JsonObject l) {
        long n = now();
        return obj("status", n < l.get("start").getAsLong() ? "waiting" : n < l.get("end").getAsLong() ? "active" : "finished",
                "start", l.get("start").getAsLong(), "end", l.get("end").getAsLong());
    }

    long maxBid(JsonObject l) {
        long m = 0;
        for (JsonElement b : l.getAsJsonArray("bids")) m = Math.max(m, b.getAsJsonObject().get("amount").getAsLong());
        return m;
    }

    JsonObject bidsInfo(JsonObject l, int viewer) {
        JsonArray items = new JsonArray(), bids = l.getAsJsonArray("bids");
        Set<Integer> bidders = new LinkedHashSet<>();
        long max = maxBid(l);
        boolean mineMax = false;
        for (int i = bids.size() - 1; i >= 0; i--) {
            JsonObject b = bids.get(i).getAsJsonObject();
            bidders.add(num(b, "uid"));
            boolean my = num(b, "uid") == viewer;
            if (my && b.get("amount").getAsLong() == max) mineMax = true;
            items.add(obj("user", my ? "You" : "Bidder " + num(b, "uid"), "amount", money(b.get("amount").getAsLong()), "time", dateText(b.get("time").getAsLong()), "my", my));
        }
        return obj("items", items, "bidders", bidders.size(), "bids", bids.size(), "max_bid", max > 0 ? max : null, "is_my_bid_max", mineMax);
    }

    JsonObject lot(JsonObject l, int viewer, String base) {
        JsonObject ad = ads.get(l.get("advert_id").getAsLong()), la = listAd(ad, viewer, base);
        long max = maxBid(l);
        boolean mine = false;
        for (JsonElement b : l.getAsJsonArray("bids")) mine |= num(b.getAsJsonObject(), "uid") == viewer;
        JsonArray attrs = new JsonArray();
        for (JsonElement a : la.getAsJsonArray("attrs")) attrs.add(obj("name", str(a.getAsJsonObject(), "name"), "value", str(a.getAsJsonObject(), "value"), "unit", null));
        return obj("id", ad.get("id"), "advert_id", ad.get("id"), "guid", str(l, "guid"), "title", str(ad, "title"), "image", la.get("img_url"),
                "region", regionName(num(ad, "region_id")), "registration_region", regionName(num(ad, "region_id")), "attrs", attrs, "state", lotState(l),
                "bid", obj("bids_count", l.getAsJsonArray("bids").size(), "max_bid", obj("value", max, "amount", money(max), "is_my", mine && max > 0 && bidsInfo(l, viewer).get("is_my_bid_max").getAsBoolean()), "is_user_bid", mine),
                "price", obj("value", ad.get("price").getAsLong(), "min_bid", num(l, "min_bid")), "is_owner", num(ad, "user_id") == viewer,
                "notification", set(lotSubs, viewer).contains(str(l, "guid")));
    }

    String newCode(String key) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(key, code);
        System.out.println("[backend stand-in] one-time code for " + key + ": " + code);
        return code;
    }
}
