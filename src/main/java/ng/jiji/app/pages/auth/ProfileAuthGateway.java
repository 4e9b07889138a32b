/*
 * Sends login, registration and logout requests to the backend. Login and registration go through
 * sendRequestWithDeviceIds, which runs on AsyncTask's serial executor: it adds a push-token header
 * and referral and attribution query parameters, executes the request synchronously, maps the HTTP
 * code to a Status and posts the callback to the main thread through the handler. Because the
 * executor is serial, these requests run one at a time in the order they were submitted. Logout
 * skips that path and starts its request directly on the HTTP service.
 */
package ng.jiji.app.pages.auth;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.google.gson.Gson;

import java.net.HttpURLConnection;

import ng.jiji.app.JijiApp;
import ng.jiji.app.api.URL;
import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.config.identity.IDeviceIDProvider;
import ng.jiji.app.ui.util.UtilKt;
import ng.jiji.bl_entities.response.BaseApiResponse;
import ng.jiji.networking.base.INetworkRequestCallback;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.networking.base.OnFinish;
import ng.jiji.networking.builder.HttpObjectRequest;
import ng.jiji.networking.builder.HttpRequest;
import ng.jiji.networking.builder.IApiHttpService;
import ng.jiji.networking.requests.JSONResponse;
import ng.jiji.utils.collections.MapBuilder;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileAuthGateway {

    private final IApiHttpService httpService;
    private final IDeviceIDProvider deviceIdProvider;
    private final Gson gson;
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread created the
     * gateway.
     */
    private final Handler handler;

    private ProfileAuthGateway(
        IApiHttpService httpService,
        IDeviceIDProvider deviceIDProvider,
        Gson gson
    ) {
        this.httpService = httpService;
        this.deviceIdProvider = deviceIDProvider;
        this.gson = gson;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Takes its collaborators from the application singleton, so JijiApp.app() must already be
     * initialised.
     */
    public ProfileAuthGateway() {
        this(JijiApp.app().getApiService(), JijiApp.app().getDeviceIDProvider(), JijiApp.app().getGson());
    }

    /**
     * The body always uses the key "email", whether the caller passes an email or a phone number.
     */
    public void profileLoginWithEmailOrPhone(String email, String password, OnFinish onFinish) {
        profileLoginWithEmailOrPhone(
            JSON.strObj(
                "email", email,
                "password", password
            ),
            onFinish
        );
    }

    @Deprecated
    public void profileLoginWithEmailOrPhone(JSONObject data, OnFinish onFinish) {
        sendRequestWithDeviceIds(HttpRequest.post(URL.LOGIN(), data), onFinish);
    }

    public void profileLoginWithFacebook(JSONObject data, OnFinish onFinish) {
        sendRequestWithDeviceIds(
            HttpRequest.post(URL.FACEBOOK_LOGIN(), data),
            onFinish
        );
    }

    @Deprecated
    public void profileGoogleAuth(JSONObject token, OnFinish onFinish) {
        sendRequestWithDeviceIds(HttpRequest.post(URL.PROFILE_GOOGLE_AUTH(), token), onFinish);
    }

    public void profileLoginWithTruecaller(
        String payload,
        String signature,
        String algorithm,
        INetworkRequestCallback<TruecallerLoginResponse> onFinish
    ) {
        // A failing put is printed, and the request is still sent with whatever keys were added.
        JSONObject data = new JSONObject();

        try {
            data.put("payload", payload);
            data.put("signature", signature);
            data.put("algorithm", algorithm);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }

        // The response body is parsed by Gson into TruecallerLoginResponse and delivered through
        // the generic overload.
        sendRequestWithDeviceIds(
            HttpObjectRequest
                .withGsonResponse(TruecallerLoginResponse.class, gson)
                .url(URL.TRUECALLER_LOGIN())
                .post(data),
            onFinish
        );
    }

    public void profileRegisterByEmailOrPhone(JSONObject params, OnFinish onFinish) {
        sendRequestWithDeviceIds(HttpRequest.post(URL.REGISTER(), params), onFinish);
    }

    public void sendRequestWithDeviceIds(HttpRequest request, OnFinish onFinish) {

        AsyncTask.SERIAL_EXECUTOR.execute(() -> {

            // The header and URL are changed on the executor thread just before execution, so the
            // push token, stored referrer and attribution are read at send time.
            request.header("Android-Push-ID", deviceIdProvider.getPushToken());
            request.setUrl(addReferralProgramParams(request.getUrl()));

            JSONResponse response = request.execute(httpService);

            // Status mapping: 200 gives S_OK, 401 gives S_UNAUTHORIZED and 403 gives
            // S_USER_BLOCKED; any other code, for example 404 or 500, stays S_ERROR.
            Status status = Status.S_ERROR;

            switch (response.statusCode) {
                case HttpURLConnection.HTTP_OK:
                    status = Status.S_OK;
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    status = Status.S_UNAUTHORIZED;
                    break;
                case HttpURLConnection.HTTP_FORBIDDEN:
                    status = Status.S_USER_BLOCKED;
                    break;
            }

            Status finalStatus = status;

            // The raw response data is handed over unchanged, and the callback decides how to
            // interpret it.
            handler.post(() -> onFinish.onFinish(response.data, finalStatus));
        });
    }

    public <Response> void sendRequestWithDeviceIds(
        HttpObjectRequest<Response> request,
        INetworkRequestCallback<Response> onFinish
    ) {

        AsyncTask.SERIAL_EXECUTOR.execute(() -> {

            request.header("Android-Push-ID", deviceIdProvider.getPushToken());
            request.url(addReferralProgramParams(request.getUrl()));

            NetworkResponse<Response> response = request.execute(httpService);

            Status status = Status.S_ERROR;

            switch (response.getStatusCode()) {
                case HttpURLConnection.HTTP_OK:
                    status = Status.S_OK;
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    status = Status.S_UNAUTHORIZED;
                    break;
                case HttpURLConnection.HTTP_FORBIDDEN:
                    status = Status.S_USER_BLOCKED;
                    break;
            }

            Status finalStatus = status;

            // A new NetworkResponse copies the result, HTTP code, error body, error and headers,
            // but carries the mapped Status in place of the original one.
            handler.post(() -> onFinish.onResult(
                new NetworkResponse<>(
                    response.getResult(),
                    finalStatus,
                    response.getStatusCode(),
                    response.getErrorBody(),
                    response.getError(),
                    response.getResponseHeaders()
                )
            ));
        });
    }

    /**
     * Logout does not go through sendRequestWithDeviceIds, so it gets no push-token header and no
     * referral or attribution parameters.
     */
    public void profileLogout(INetworkRequestCallback<BaseApiResponse> onFinish) {
        HttpObjectRequest
            .withResponseObject(new BaseApiResponse())
            .url(URL.LOGOUT())
            .get()
            .start(httpService, onFinish);
    }

    /**
     * Appends the referral parameters, and "adid" with them, only when a non-empty
     * "install_source" referrer is stored. The Adjust attribution fields are added whenever Adjust
     * returns an attribution. Example: with no stored referrer and a null attribution, the URL
     * comes back unchanged.
     */
    private String addReferralProgramParams(String url) {
        StringBuilder sb = new StringBuilder(url);

        String referrer = AppPreferences.instance.restoreString("install_source", "");

        if (!referrer.isEmpty()) {
            URL.appendQueryParams(sb, UtilKt.referrerToParams(referrer));
            URL.appendQueryParams(sb, new MapBuilder<String, String>().optAdd("adid", deviceIdProvider.getDeviceAdvertisingId()).build());
        }

        AdjustAttribution attribution = Adjust.getAttribution();

        if (attribution != null) {
            // The whole attribution is logged at debug level before its fields are appended.
            Log.d("adjust", attribution.toString());
            URL.appendQueryParams(sb, new MapBuilder<String, String>()
                .optAdd("adj_tracker_token", attribution.trackerToken)
                .optAdd("adj_tracker_name", attribution.trackerName)
                .optAdd("adj_network", attribution.network)
                .optAdd("adj_campaign", attribution.campaign)
                .optAdd("adj_adgroup", attribution.adgroup)
                .optAdd("adj_creative", attribution.creative)
                .optAdd("adj_label", attribution.clickLabel)
                .optAdd("adj_adid", attribution.adid)
                .build());
        }

        return sb.toString();
    }
}
