package ng.jiji.networking.requests;

import java.util.List;

import ng.jiji.networking.http.HttpHeader;

import org.json.JSONObject;

/**
 * A request whose answer is a JSON object. An empty body reads as an empty object. The listing id
 * the server sends in the X-Listing-ID header is copied into the object when it has none.
 */
public class BaseNetworkJSONRequest extends BaseNetworkRequest<JSONObject> {

    static final String LISTING_ID_HEADER = "X-Listing-ID";

    public BaseNetworkJSONRequest(String url) {
        super(url);
    }

    @Override
    public JSONObject parseResponse(String body, List<HttpHeader> headers) throws Exception {
        JSONObject data = body == null || body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
        if (headers != null && !data.has(LISTING_ID_HEADER)) {
            for (HttpHeader header : headers) {
                if (LISTING_ID_HEADER.equalsIgnoreCase(header.getKey())) {
                    data.put(LISTING_ID_HEADER, header.getValue());
                    break;
                }
            }
        }
        return data;
    }
}
