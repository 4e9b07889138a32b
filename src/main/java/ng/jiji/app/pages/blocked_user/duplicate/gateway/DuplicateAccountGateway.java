/*
 * Fetches the duplicate-account explanation with one GET request, parsed by Gson into Details and
 * delivered to the caller's callback through the injected HTTP service.
 */
package ng.jiji.app.pages.blocked_user.duplicate.gateway;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import ng.jiji.app.api.URL;
import ng.jiji.networking.base.INetworkRequestCallback;
import ng.jiji.networking.builder.HttpObjectRequest;
import ng.jiji.networking.builder.IApiHttpService;

/**
 * Loads what the server says about an account found to duplicate another one.
 */
public class DuplicateAccountGateway {

    /**
     * {"status","title","text" (HTML),"used_email","used_phone"}: the other account's e-mail and
     * phone, partly hidden by the server.
     */
    public static class Details {
        @SerializedName("status")
        public String status;
        @SerializedName("title")
        public String title;
        @SerializedName("text")
        public String text;
        @SerializedName("used_email")
        public String usedEmail;
        @SerializedName("used_phone")
        public String usedPhone;
    }

    /**
     * The service runs the request and calls back.
     */
    private final IApiHttpService httpService;
    private final Gson gson;

    public DuplicateAccountGateway(IApiHttpService httpService, Gson gson) {
        this.httpService = httpService;
        this.gson = gson;
    }

    /**
     * Returns at once; the result arrives only through the callback.
     */
    public void loadDetails(String reason, INetworkRequestCallback<Details> callback) {
        // The reason becomes part of the URL, so a null reason requests
        // URL.USER_BLOCKED_V2("duplicate_user").
        HttpObjectRequest.withGsonResponse(Details.class, gson)
                .url(URL.USER_BLOCKED_V2(reason != null ? reason : "duplicate_user")).get()
                .start(httpService, callback);
    }
}
