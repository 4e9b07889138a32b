package ng.jiji.app.api;

import java.util.List;

import ng.jiji.bl_entities.response.BaseApiResponse;
import ng.jiji.networking.http.HttpHeader;
import ng.jiji.networking.parsers.IObjectParser;

import org.json.JSONObject;

/**
 * Reads a reply that carries only a status. A body that is not a JSON object makes parse throw.
 */
class BaseApiResponseParser implements IObjectParser<BaseApiResponse> {

    @Override
    public BaseApiResponse parse(String body, List<HttpHeader> headers) throws Exception {
        return new BaseApiResponse(new JSONObject(body));
    }
}
