package ng.jiji.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Signs up, posts an advert and finds it in search, all over HTTP against the stand-in. */
public class BackendTest {

    private Backend backend;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        List<Cookie> jar = new ArrayList<>();
        client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override public void saveFromResponse(HttpUrl url, List<Cookie> cookies) { jar.addAll(cookies); }
            @Override public List<Cookie> loadForRequest(HttpUrl url) { return jar; }
        }).build();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    private JsonObject call(String method, String path, String json) throws Exception {
        RequestBody body = json == null ? null : RequestBody.create(json, MediaType.get("application/json"));
        Request request = new Request.Builder().url(backend.url() + path).method(method, body).build();
        try (Response response = client.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private boolean listed(JsonObject page, long advertId) {
        for (JsonElement e : page.getAsJsonArray("results")) {
            if (e.getAsJsonObject().get("id").getAsLong() == advertId) return true;
        }
        return false;
    }

    @Test
    public void signedUpUserPostsAnAdvertThatSearchFinds() throws Exception {
        assertEquals("error", call("POST", "api/v1/advert/0", "{\"title\":\"x\"}").get("status").getAsString());

        JsonObject signUp = call("POST", "api/v1/profile/register",
                "{\"email\":\"new@example.com\",\"password\":\"secret1\",\"first_name\":\"Dayo\",\"last_name\":\"Seller\",\"phone\":\"08020000009\"}");
        assertEquals("ok", signUp.get("status").getAsString());
        assertEquals("Dayo", call("GET", "api/v1/profile/user_settings.json", null)
                .getAsJsonObject("settings").get("first_name").getAsString());

        JsonObject posted = call("POST", "api/v1/advert/0",
                "{\"category_id\":21,\"region_id\":12,\"title\":\"Nokia 3310 yellow\",\"description\":\"Classic\",\"price\":\"15000\",\"brand\":\"Tecno\"}");
        assertEquals("ok", posted.get("status").getAsString());
        long advertId = posted.get("advert_id").getAsLong();

        assertTrue(listed(call("GET", "api/v1/ads_listing?query=nokia+yellow", null), advertId));
        assertTrue(listed(call("GET", "api/v1/ads_listing/phones-tablets/lagos?price_max=20000", null), advertId));
        assertFalse(listed(call("GET", "api/v1/ads_listing/vehicles", null), advertId));
        assertTrue(listed(call("GET", "api/v1/profile/adverts.json?status=active", null), advertId));
    }
}
