package ng.jiji.app.pages.auth.otp;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import ng.jiji.app.api.URL;
import ng.jiji.networking.base.INetworkRequestCallback;
import ng.jiji.networking.builder.HttpObjectRequest;
import ng.jiji.networking.builder.IApiHttpService;
import ng.jiji.utils.json.JSON;

import org.json.JSONObject;

/**
 * Sign-in by a one-time code: the phone alone asks the server to send a code, the phone with the
 * code signs the user in (the session comes back as a cookie).
 */
public class AuthOtpModel {

    private final IApiHttpService httpService;
    private final Gson gson;

    public AuthOtpModel(IApiHttpService httpService, Gson gson) {
        this.httpService = httpService;
        this.gson = gson;
    }

    public void requestCode(String phone, INetworkRequestCallback<OtpResponse> callback) {
        send(JSON.strObj("phone", phone), callback);
    }

    public void signIn(String phone, String code, INetworkRequestCallback<OtpResponse> callback) {
        send(JSON.strObj("phone", phone, "code", code), callback);
    }

    private void send(JSONObject data, INetworkRequestCallback<OtpResponse> callback) {
        HttpObjectRequest
            .withGsonResponse(OtpResponse.class, gson)
            .url(URL.OTP_AUTH())
            .post(data)
            .start(httpService, callback);
    }

    /**
     * result is "otp_sent" after a code was sent (can_resend: seconds until another may be asked),
     * "ok" once signed in; status "error" comes with the message to show.
     */
    public static class OtpResponse {
        @SerializedName("status")
        public String status;
        @SerializedName("result")
        public String result;
        @SerializedName("message")
        public String message;
        @SerializedName("can_resend")
        public Long canResend;
    }
}
