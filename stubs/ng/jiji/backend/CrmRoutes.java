// Stand-in for the app's server (not the real one): the agent CRM paths (/crm/..., CrmURL.java) of
// ng.jiji.backend.Backend. Companies, invoices, visits and events start from crm-data.json (dates there
// are days from today) and change with what the app sends; KPI figures are counted from them.
package ng.jiji.backend;

import static ng.jiji.backend.Backend.ok;
import static ng.jiji.backend.BackendState.arr;
import static ng.jiji.backend.BackendState.num;
import static ng.jiji.backend.BackendState.obj;
import static ng.jiji.backend.BackendState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;

/**
 * Serves the agent CRM paths under /crm from in-memory lists of companies, invoices, visits and
 * events, which are read on the first request from a JSON file (the backend.crm system property
 * path, or else the bundled resource), with each "date" and "paid" day offset turned into epoch
 * seconds at midday UTC of that day counted from today. serve tries the routes in order by method
 * and regex. A company's login code is handled before the sign-in check and is removed once used.
 * Sudo exit comes next, and every later route needs the is_agent flag. The sudo map links the
 * session opened by an agent's code sign-in to the agent's own session: withSudo marks profiles
 * with it, and exit drops the client session and sets the agent's cookie again. Company, visit,
 * chart and KPI answers are worked out on each call from these lists together with the shared
 * BackendState users, ads, chat rooms and regions.
 */
class CrmRoutes {

    private final Backend backend;
    private BackendState state;
    private JsonObject data;
    private final List<JsonObject> companies = new ArrayList<>(), invoices = new ArrayList<>(), visits = new ArrayList<>(), events = new ArrayList<>();
    private int nextCompany, nextInvoice;
    /** An agent acting as a client: the session a sign-in code opened for an agent -> the agent's own session. */
    private final Map<String, String> sudo = new HashMap<>();

    CrmRoutes(Backend backend) { this.backend = backend; }

    private void load() throws Exception {
        state = backend.state;
        String path = System.getProperty("backend.crm", "stubs/ng/jiji/backend/crm-data.json");
        String json;
        if (new File(path).isFile()) json = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        else try (InputStream in = CrmRoutes.class.getResourceAsStream("crm-data.json")) { json = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        data = JsonParser.parseString(json).getAsJsonObject();
        long today = today().toEpochDay();
        for (String k : new String[]{"companies", "invoices", "visits", "events"}) {
            for (JsonElement e : data.getAsJsonArray(k)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                for (String d : new String[]{"date", "paid"}) if (o.has(d)) o.addProperty(d, (today + o.get(d).getAsLong()) * 86400 + 43200);
                (k.equals("companies") ? companies : k.equals("invoices") ? invoices : k.equals("visits") ? visits : events).add(o);
            }
        }
        nextCompany = companies.stream().mapToInt(c -> num(c, "id")).max().orElse(500) + 1;
        nextInvoice = invoices.stream().mapToInt(i -> num(i, "id")).max().orElse(0) + 1;
    }

    MockResponse serve(Backend.Req r) throws Exception {
        if (state == null) load();
        if (on(r, "POST", "/crm/autologin/([^/]+)")) {
            JsonObject c = find(companies, x -> r.g(1).equals(str(x, "login_code")));
            if (c == null || state.users.get(num(c, "user_id")) == null) return Backend.error(404, "This sign-in link is no longer valid");
            c.remove("login_code");
            MockResponse signed = backend.signedIn(state.users.get(num(c, "user_id")), r);
            if (r.user != null && flag(r.user, "is_agent")) sudo.put(Backend.cookie(signed.getHeaders().get("Set-Cookie")), r.token);
            return signed;
        }
        if (r.user == null) return Backend.json(401, obj("status", "error", "message", "Sign in first"));
        if (on(r, "POST", "/crm/agent/sudo/exit")) {
            String agent = sudo.remove(r.token);
            if (agent == null || !state.sessions.containsKey(agent)) return ok("status", "error", "message", "You are not acting as a client");
            state.sessions.remove(r.token);
            return ok("result", "ok").addHeader("Set-Cookie", Backend.COOKIE + "=" + agent + "; Path=/; HttpOnly");
        }
        if (!flag(r.user, "is_agent")) return ok("status", "error", "message", "Only agents can use the CRM");
        int uid = r.uid;
        if (on(r, "GET", "/crm/agent/companies")) {
            return page(r, companies.stream().filter(c -> num(c, "agent_id") == uid).map(c -> obj("id", c.get("id"), "user_id", c.get("user_id"), "name", str(c, "name")))
                    .collect(Collectors.toList()));
        }
        if (on(r, "GET", "/crm/agent/companies/search")) {
            String q = r.q.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonObject u : new ArrayList<>(state.users.values())) {
                if (flag(u, "is_agent")) continue;
                JsonObject c = companyOf(u);
                for (String v : new String[]{str(c, "name"), str(u, "email"), str(u, "phone")}) {
                    if (v != null && (v.toLowerCase(Locale.ROOT).contains(q) || BackendState.samePhone(q, v))) {
                        found.add(obj("id", c.get("id"), "user_id", c.get("user_id"), "name", str(c, "name")));
                        break;
                    }
                }
            }
            return ok("result", found);
        }
        if (on(r, "GET POST", "/crm/agent/companies/(\\d+)")) {
            JsonObject c = company(r.g(1));
            if (r.method.equals("GET")) return c == null ? Backend.error(404, "No such company") : ok("result", companyJson(c, r.base));
            if (c == null && Integer.parseInt(r.g(1)) != 0) return Backend.error(404, "No such company");
            return saveCompany(r, c);
        }
        if (on(r, "GET", "/crm/agent(?:/companies/(\\d+))?/invoice-packages")) {
            if (r.g(1) != null && company(r.g(1)) == null && find(companies, c -> r.g(1).equals(str(c, "user_id"))) == null) {
                return Backend.error(404, "No such company");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                list.add(obj("id", str(p, "id"), "title", str(p, "title"), "price", state.money(num(p, "price")), "days", num(p, "days")));
            }
            return ok("result", list);
        }
        if (on(r, "GET POST", "/crm/agent/companies/(\\d+)/invoices")) {
            JsonObject c = company(r.g(1));
            if (c == null) return Backend.error(404, "No such company");
            if (r.method.equals("GET")) {
                JsonArray list = new JsonArray();
                for (int i = invoices.size() - 1; i >= 0; i--) if (num(invoices.get(i), "company_id") == num(c, "id")) list.add(invoiceJson(invoices.get(i)));
                return ok("result", list);
            }
            JsonObject p = pack(str(r.body, "package_id"));
            if (p == null) return ok("status", "error", "message", "Choose a package");
            JsonObject inv = obj("id", nextInvoice++, "company_id", c.get("id"), "agent_id", uid, "package_id", str(p, "id"), "date", BackendState.now());
            invoices.add(inv);
            event(c, "Invoice #" + inv.get("id") + " (" + str(p, "title") + ") made by " + state.name(r.user));
            return ok("message", "Invoice #" + inv.get("id") + " for " + state.money(num(p, "price")) + " sent to " + str(c, "name"), "result", invoiceJson(inv));
        }
        if (on(r, "GET", "/crm/agent/companies/(\\d+)/stats")) {
            JsonObject c = company(r.g(1));
            return c == null ? Backend.error(404, "No such company") : stats(c, r.q.getOrDefault("scale", "day"));
        }
        if (on(r, "GET", "/crm/agent/car-companies")) {
            return page(r, companies.stream().filter(c -> num(c, "agent_id") == uid && isCarCompany(c)).map(this::visitInfo).collect(Collectors.toList()));
        }
        if (on(r, "GET", "/crm/agent/car-companies/(\\d+)")) {
            JsonObject c = company(r.g(1));
            if (c == null || num(c, "agent_id") != uid || !isCarCompany(c)) return Backend.error(404, "No such company");
            JsonObject u = state.users.get(num(c, "user_id")), info = visitInfo(c), o = info.getAsJsonObject("info").deepCopy();
            o.addProperty("id", num(c, "id"));
            o.addProperty("email", str(u, "email"));
            o.addProperty("region", state.regionName(num(u, "region_id")));
            for (String k : new String[]{"date_last_visit", "date_planned_visit", "days_overdue_visit", "days_overdue_service"}) if (info.has(k)) o.add(k, info.get(k));
            JsonArray ev = new JsonArray(), vis = new JsonArray();
            for (JsonObject e : events) if (num(e, "company_id") == num(c, "id")) ev.add(obj("title", str(e, "title"), "date", BackendState.dateText(e.get("date").getAsLong()).substring(0, 16)));
            for (JsonObject v : visits) if (num(v, "company_id") == num(c, "id")) vis.add(obj("title", (flag(v, "planned") ? "Planned: " : "") + str(v, "title"), "date", day(v)));
            o.add("events", ev);
            o.add("visits", vis);
            return ok("result", o);
        }
        if (on(r, "GET", "/crm/agent/kpi")) return ok("result", summary(uid, YearMonth.now(zone()), 0));
        if (on(r, "GET", "/crm/agent/kpi/report")) {
            YearMonth month = YearMonth.now(zone());
            JsonArray items = new JsonArray();
            for (JsonObject region : state.regions.values()) {
                int rid = num(region, "id");
                if (num(region, "parent_id") != 0 || companies.stream().noneMatch(c -> num(c, "agent_id") == uid && regionOf(c) == rid)) continue;
                JsonObject s = summary(uid, month, rid);
                s.addProperty("title", str(region, "name"));
                s.addProperty("value", s.getAsJsonObject("stats").get("current").getAsString());
                s.addProperty("region_id", rid);
                items.add(s);
            }
            return ok("result", obj("items", items, "is_teamlead", flag(r.user, "is_offline_team_lead")));
        }
        if (on(r, "GET", "/crm/agent/kpi/team")) {
            if (!flag(r.user, "is_offline_team_lead")) return ok("status", "error", "message", "Only team leads see the team report");
            YearMonth month;
            try { month = r.q.containsKey("month") ? YearMonth.parse(r.q.get("month")) : YearMonth.now(zone()); }
            catch (Exception e) { return ok("status", "error", "message", "The month is written as yyyy-MM"); }
            JsonArray items = new JsonArray();
            for (JsonObject a : state.users.values()) {
                if (num(a, "id") != uid && num(a, "team_lead_id") != uid) continue;
                List<JsonObject> sold = invoices.stream().filter(i -> num(i, "agent_id") == num(a, "id") && in(i, "date", month)).collect(Collectors.toList());
                long paid = sold.stream().filter(i -> i.has("paid")).mapToLong(this::price).sum();
                items.add(obj("title", state.name(a), "value", state.money(paid) + " paid, " + sold.size() + " invoices"));
            }
            return ok("result", obj("month", month.toString(), "items", items));
        }
        return Backend.error(404, "Not found: " + r.rest);
    }

    /** The profile as the settings answer carries it: marked while an agent acts as this client. */
    JsonObject withSudo(Backend.Req r, JsonObject profile) {
        if (r.token != null && sudo.containsKey(r.token)) profile.addProperty("is_sudo_su", true);
        return profile;
    }

    // ---------------------------------------------------------------- companies

    private boolean on(Backend.Req r, String methods, String regex) {
        if (!methods.contains(r.method)) return false;
        Matcher m = Pattern.compile(regex).matcher(r.rest);
        if (!m.matches()) return false;
        r.m = m;
        return true;
    }

    private MockResponse page(Backend.Req r, List<JsonObject> list) {
        int page = backend.page(r), from = (page - 1) * Backend.PAGE_SIZE;
        return ok("result", arr(list.subList(Math.min(from, list.size()), Math.min(list.size(), from + Backend.PAGE_SIZE))),
                "has_more", from + Backend.PAGE_SIZE < list.size());
    }

    private static JsonObject find(List<JsonObject> list, Predicate<JsonObject> p) {
        return list.stream().filter(p).findFirst().orElse(null);
    }

    private static boolean flag(JsonObject o, String k) { return o.has(k) && o.get(k).getAsBoolean(); }

    private JsonObject company(String id) { return find(companies, c -> id.equals(str(c, "id"))); }

    /** The CRM record of a seller account, made the first time the account is looked at. */
    private JsonObject companyOf(JsonObject u) {
        JsonObject c = find(companies, x -> num(x, "user_id") == num(u, "id"));
        if (c == null) {
            c = obj("id", nextCompany++, "user_id", num(u, "id"), "agent_id", 0, "name", state.name(u));
            companies.add(c);
        }
        return c;
    }

    private MockResponse saveCompany(Backend.Req r, JsonObject c) {
        String name = str(r.body, "name") == null ? "" : str(r.body, "name").trim();
        String email = str(r.body, "email") == null ? "" : str(r.body, "email").trim(), phone = str(r.body, "phone") == null ? "" : str(r.body, "phone").trim();
        JsonObject u = c == null ? null : state.users.get(num(c, "user_id"));
        JsonObject byEmail = state.userByLogin(email), byPhone = state.userByLogin(phone);
        String problem = name.isEmpty() ? "Enter the company's name" : email.isEmpty() && phone.isEmpty() ? "Enter a phone or an e-mail"
                : !email.isEmpty() && !email.contains("@") ? "Enter a valid e-mail"
                : !email.isEmpty() && byEmail != null && byEmail != u ? "This e-mail belongs to another account"
                : !phone.isEmpty() && byPhone != null && byPhone != u ? "This phone belongs to another account" : null;
        if (problem != null) return ok("status", "error", "message", problem);
        if (c == null) {
            u = state.newUser(email.isEmpty() ? null : email, phone.isEmpty() ? null : phone, null, name, "");
            c = obj("id", nextCompany++, "user_id", num(u, "id"), "agent_id", r.uid, "name", name,
                    "login_code", UUID.randomUUID().toString().substring(0, 8));
            companies.add(c);
            event(c, "Added by " + state.name(r.user));
        } else {
            u.addProperty("email", email.isEmpty() ? null : email);
            u.addProperty("phone", phone.isEmpty() ? null : phone);
            c.addProperty("name", name);
            if (num(c, "agent_id") != r.uid) event(c, "Taken on by " + state.name(r.user));
            c.addProperty("agent_id", r.uid);
            event(c, "Details saved by " + state.name(r.user));
        }
        return ok("result", companyJson(c, r.base));
    }

    private void event(JsonObject c, String title) {
        events.add(obj("company_id", c.get("id"), "date", BackendState.now(), "title", title));
    }

    private List<JsonObject> ads(JsonObject c) {
        return state.ads.values().stream().filter(a -> num(a, "user_id") == num(c, "user_id") && "active".equals(str(a, "status"))).collect(Collectors.toList());
    }

    private JsonObject companyJson(JsonObject c, String base) {
        JsonObject u = state.users.get(num(c, "user_id"));
        List<JsonObject> ads = ads(c);
        JsonArray adverts = new JsonArray();
        String photo = u != null && u.has("avatar") ? state.imageUrl(base, u.get("avatar").getAsInt()) : null;
        for (JsonObject a : ads) {
            adverts.add(obj("id", a.get("id"), "title", str(a, "title"), "price", state.money(a.get("price").getAsLong())));
            if (photo == null && a.getAsJsonArray("images").size() > 0) photo = state.imageUrl(base, a.getAsJsonArray("images").get(0).getAsInt());
        }
        JsonObject agent = state.users.get(num(c, "agent_id"));
        String info = str(c, "name") + ": " + ads.size() + " active ads" + (u == null || num(u, "region_id") == 0 ? "" : ", " + state.regionName(num(u, "region_id")))
                + (u == null ? "" : ", since " + BackendState.dateText(u.get("registered").getAsLong()).substring(0, 10))
                + (agent == null ? ", no agent" : ", agent " + state.name(agent));
        return obj("id", c.get("id"), "user_id", c.get("user_id"), "name", str(c, "name"), "phone", str(u, "phone"), "email", str(u, "email"),
                "info", info, "photo", photo, "adverts", adverts);
    }

    private int regionOf(JsonObject c) {
        JsonObject u = state.users.get(num(c, "user_id"));
        int id = u == null ? 0 : num(u, "region_id");
        while (state.regions.containsKey(id) && num(state.regions.get(id), "parent_id") != 0) id = num(state.regions.get(id), "parent_id");
        return id;
    }

    private boolean isCarCompany(JsonObject c) {
        int vehicles = BackendState.find(state.categories, "vehicles");
        return ads(c).stream().anyMatch(a -> BackendState.within(state.categories, num(a, "category_id"), vehicles));
    }

    // ---------------------------------------------------------------- invoices, visits, stats

    private JsonObject pack(String id) {
        for (JsonElement e : data.getAsJsonArray("packages")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private long price(JsonObject invoice) { return num(pack(str(invoice, "package_id")), "price"); }

    private JsonObject invoiceJson(JsonObject i) {
        JsonObject p = pack(str(i, "package_id"));
        return obj("id", i.get("id"), "package_id", str(p, "id"), "price", state.money(num(p, "price")), "date", BackendState.dateText(i.get("date").getAsLong()),
                "title", "#" + i.get("id") + " " + str(p, "title") + ", " + state.money(num(p, "price")) + " (" + BackendState.dateText(i.get("date").getAsLong()).substring(0, 10) + ")",
                "status", i.has("paid") ? "paid" : "unpaid");
    }

    /** The country's time zone, in which the app counts its days (its config makes it the default zone). */
    private ZoneId zone() { return ZoneId.of(state.data.getAsJsonObject("config").get("country_timezone").getAsString()); }
    private LocalDate today() { return LocalDate.now(zone()); }

    private static LocalDate date(JsonObject o, String k) { return LocalDate.ofEpochDay(Math.floorDiv(o.get(k).getAsLong(), 86400)); }

    private static String day(JsonObject o) { return date(o, "date").toString(); }

    private static boolean in(JsonObject o, String k, YearMonth month) { return o.has(k) && YearMonth.from(date(o, k)).equals(month); }

    /** A car company as the visit list reads it (CompanyVisitInfo). */
    private JsonObject visitInfo(JsonObject c) {
        JsonObject u = state.users.get(num(c, "user_id"));
        JsonObject o = obj("id", c.get("id"), "info", obj("name", str(c, "name"), "phones", arr(str(u, "phone") == null ? List.of() : List.of(str(u, "phone"))),
                "active_ads_count", String.valueOf(ads(c).size()), "date_created", BackendState.dateText(u.get("registered").getAsLong()).substring(0, 10)));
        LocalDate today = today(), last = null, planned = null, serviceEnd = null;
        for (JsonObject v : visits) {
            if (num(v, "company_id") != num(c, "id")) continue;
            LocalDate d = date(v, "date");
            if (flag(v, "planned") && (planned == null || d.isBefore(planned))) planned = d;
            if (!flag(v, "planned") && (last == null || d.isAfter(last))) last = d;
        }
        for (JsonObject i : invoices) {
            if (num(i, "company_id") != num(c, "id") || !i.has("paid")) continue;
            LocalDate end = date(i, "paid").plusDays(num(pack(str(i, "package_id")), "days"));
            if (serviceEnd == null || end.isAfter(serviceEnd)) serviceEnd = end;
        }
        if (last != null) o.addProperty("date_last_visit", last.toString());
        if (planned != null) o.addProperty("date_planned_visit", planned.toString());
        if (planned != null && planned.isBefore(today)) o.addProperty("days_overdue_visit", String.valueOf(today.toEpochDay() - planned.toEpochDay()));
        if (serviceEnd != null && serviceEnd.isAfter(today)) o.addProperty("boost_until", serviceEnd.toEpochDay() * 86400);
        if (serviceEnd != null && !serviceEnd.isAfter(today)) o.addProperty("days_overdue_service", String.valueOf(today.toEpochDay() - serviceEnd.toEpochDay()));
        return o;
    }

    /** Chart data as ChartSeries reads it: one point a day, chats and contacts from the chats, views (not dated here) on today. */
    private MockResponse stats(JsonObject c, String scale) {
        int span = scale.equals("month") ? 365 : scale.equals("week") ? 84 : 14, uid = num(c, "user_id");
        LocalDate today = today(), from = today.minusDays(span - 1);
        JsonArray days = new JsonArray();
        for (LocalDate d = from; !d.isAfter(today); d = d.plusDays(1)) {
            int chats = 0, contacts = 0;
            for (JsonObject room : state.rooms) {
                JsonArray msgs = room.getAsJsonArray("messages");
                JsonObject ad = state.ads.get(room.has("advert_id") ? room.get("advert_id").getAsLong() : 0L);
                if (ad == null || num(ad, "user_id") != uid || msgs.size() == 0) continue;
                if (date(msgs.get(0).getAsJsonObject(), "date").equals(d)) contacts++;
                for (JsonElement m : msgs) if (num(m.getAsJsonObject(), "to") == uid && date(m.getAsJsonObject(), "date").equals(d)) chats++;
            }
            int views = d.equals(today) ? ads(c).stream().mapToInt(a -> num(a, "views")).sum() : 0;
            days.add(obj("date", d.toString(), "impressions", views, "visitors", views, "contacts", contacts, "chats", chats, "cvs", 0));
        }
        JsonArray packages = new JsonArray();
        for (JsonObject i : invoices) {
            if (num(i, "company_id") == num(c, "id") && i.has("paid")) {
                packages.add(obj("start", date(i, "paid").toString(), "end", date(i, "paid").plusDays(num(pack(str(i, "package_id")), "days")).toString()));
            }
        }
        return ok("range", from + " - " + today, "days", days, "sources", arr(List.of("impressions", "visitors", "contacts", "chats")), "packages", packages);
    }

    // ---------------------------------------------------------------- KPI

    /** An agent's KPI summary for a month, over the companies of one top region (0: all). */
    private JsonObject summary(int agent, YearMonth month, int region) {
        JsonObject kpi = data.getAsJsonObject("kpi");
        List<JsonObject> mine = companies.stream().filter(c -> num(c, "agent_id") == agent && (region == 0 || regionOf(c) == region)).collect(Collectors.toList());
        Predicate<JsonObject> ofMine = o -> mine.stream().anyMatch(c -> num(c, "id") == num(o, "company_id"));
        List<JsonObject> sold = invoices.stream().filter(i -> num(i, "agent_id") == agent && in(i, "date", month) && ofMine.test(i)).collect(Collectors.toList());
        long paid = invoices.stream().filter(i -> num(i, "agent_id") == agent && in(i, "paid", month) && ofMine.test(i)).mapToLong(this::price).sum();
        long done = visits.stream().filter(v -> num(v, "agent_id") == agent && !flag(v, "planned") && in(v, "date", month) && ofMine.test(v)).count();
        long target = num(kpi, "target");
        int percent = (int) (paid * 100 / Math.max(1, target));
        JsonObject grade = null, next = null;
        for (JsonElement e : kpi.getAsJsonArray("grades")) {
            if (percent >= num(e.getAsJsonObject(), "from")) { grade = e.getAsJsonObject(); break; }
            next = e.getAsJsonObject();
        }
        long bonus = paid * num(grade, "bonus_percent") / 100;
        JsonArray packages = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonObject i : sold) {
                if (str(p, "id").equals(str(i, "package_id"))) items.add(obj("title", str(company(str(i, "company_id")), "name"), "value", invoiceJson(i).get("status")));
            }
            if (items.size() > 0) packages.add(obj("title", str(p, "title"), "value", String.valueOf(items.size()), "items", items));
        }
        JsonArray polls = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("quality_poll")) {
            JsonObject poll = e.getAsJsonObject();
            JsonArray answers = new JsonArray();
            int total = 0;
            for (JsonElement a : poll.getAsJsonArray("answers")) {
                answers.add(obj("title", str(a.getAsJsonObject(), "title"), "value", str(a.getAsJsonObject(), "count")));
                total += num(a.getAsJsonObject(), "count");
            }
            polls.add(obj("title", str(poll, "title"), "value", total + " answers", "answers", answers));
        }
        return obj("stats", obj("grade", str(grade, "grade"), "bonus", state.money(bonus), "pay", state.money(num(kpi, "base_pay") + bonus),
                        "needed", state.money(next == null ? 0 : Math.max(0, target * num(next, "from") / 100 - paid)), "current", state.money(paid)),
                "items", arr(List.of(obj("title", "Companies", "value", String.valueOf(mine.size())), obj("title", "Invoices this month", "value", String.valueOf(sold.size())),
                        obj("title", "Paid this month", "value", state.money(paid)), obj("title", "Visits this month", "value", String.valueOf(done)))),
                "progress", arr(List.of(progress("Sales", paid, target, state.money(paid) + " of " + state.money(target)),
                        progress("Companies", mine.size(), num(kpi, "companies_target"), mine.size() + " of " + num(kpi, "companies_target")),
                        progress("Visits", done, num(kpi, "visits_target"), done + " of " + num(kpi, "visits_target")))),
                "packages", packages, "quality_poll", polls);
    }

    private static JsonObject progress(String label, long value, long target, String info) {
        return obj("label", label, "percent", (int) Math.min(100, value * 100 / Math.max(1, target)), "info", info);
    }
}
