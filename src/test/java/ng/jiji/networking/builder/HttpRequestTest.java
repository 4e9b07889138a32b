/*
 * Runs HttpRequest against an okhttp MockWebServer through a BaseApiHttpService whose
 * getAbsoluteApiUrl returns its argument unchanged, so the full mock-server URLs are requested
 * exactly as given. One test posts a JSON body and reads the JSON answer. The other maps HTTP 401,
 * 403, 404 and 500, and then a stopped server, to Status values; the stopped server gives
 * statusCode 599. The server is started before each test and shut down after it.
 */
package ng.jiji.networking.builder;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ng.jiji.networking.requests.JSONResponse;
import ng.jiji.utils.interfaces.Status;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Only the URL mapping is overridden, so each request goes to the mock server's absolute URL
     * as the test builds it.
     */
    private final IApiHttpService service = new BaseApiHttpService(null) {
        @Override
        public String getAbsoluteApiUrl(String relativeUrl) {
            return relativeUrl;
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void postSendsJsonAndReadsTheAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"ok\",\"id\":7}"));
        JSONResponse response = HttpRequest.post(server.url("/api/v1/advert/0").toString(),
                new JSONObject().put("title", "Red car")).execute(service);
        // takeRequest gives back the request the server recorded, so the method and the JSON body
        // the client really sent can be checked.
        RecordedRequest sent = server.takeRequest();
        assertEquals("POST", sent.getMethod());
        assertEquals("Red car", new JSONObject(sent.getBody().readUtf8()).getString("title"));
        assertEquals(Status.S_OK, response.status);
        assertEquals(7, response.data.getInt("id"));
    }

    @Test
    public void httpErrorsAndNoAnswerMapToTheirStatus() throws Exception {
        // Answers are served in the order they are queued, so the four GETs below receive 401,
        // 403, 404 and 500 in that order.
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"status\":\"error\"}"));
        server.enqueue(new MockResponse().setResponseCode(403).setBody("{\"status\":\"blocked\"}"));
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{}"));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));
        String url = server.url("/api/v1/profile/info").toString();
        assertEquals(Status.S_UNAUTHORIZED, HttpRequest.get(url).execute(service).status);
        assertEquals(Status.S_USER_BLOCKED, HttpRequest.get(url).execute(service).status);
        assertEquals(Status.S_NOT_FOUND, HttpRequest.get(url).execute(service).status);
        assertEquals(Status.S_ERROR, HttpRequest.get(url).execute(service).status);
        // With the server already shut down, the next GET finds nothing listening; the test
        // expects S_ERROR with statusCode 599 for that case.
        server.shutdown();
        JSONResponse none = HttpRequest.get(url).execute(service);
        assertEquals(Status.S_ERROR, none.status);
        assertEquals(599, none.statusCode);
    }
}
