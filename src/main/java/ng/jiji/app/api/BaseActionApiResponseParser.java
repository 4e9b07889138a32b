package ng.jiji.app.api;

import java.util.List;

import ng.jiji.bl_entities.response.BaseActionApiResponse;
import ng.jiji.networking.http.HttpHeader;
import ng.jiji.networking.parsers.IObjectParser;

import org.json.JSONObject;

/**
 * Reads the reply of an action. A body that is not a JSON object makes parse throw.
 */
class BaseActionApiResponseParser implements IObjectParser<BaseActionApiResponse> {

    @Override
    public BaseActionApiResponse parse(String body, List<HttpHeader> headers) throws Exception {
        return new BaseActionApiResponse(new JSONObject(body));
    }
}
