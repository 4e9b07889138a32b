/*
 * Builds every HTTP request the app makes and hands each one to the injected IApiHttpService. Raw
 * calls use HttpRequest and report a JSONObject plus Status to an OnFinish listener. Typed calls
 * use HttpObjectRequest and turn the body into an object, either through the shared Gson or
 * through a given IObjectParser, then pass it to an INetworkRequestCallback. start(...) hands a
 * request to the service together with a callback, while execute(...) returns the response
 * straight to the caller. The same object also uploads analytics batches for IAnalyticsApi. As the
 * INetworkStatusLogger, it keeps success and error counters and a report-time window, which
 * logError, logSuccess and logThrowable share to limit how often Crashlytics gets a report.
 */
package ng.jiji.app.api;

import android.os.Handler;
import android.util.Pair;

import com.annimon.stream.function.Function;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.analytics.events.uploaders.IAnalyticsApi;
import ng.jiji.analytics.utms.UTM;
import ng.jiji.app.JijiApp;
import ng.jiji.app.api.model.request.HideUserContentRequest;
import ng.jiji.app.api.model.request.ProfileBusinessDetailsDeliveryRequest;
import ng.jiji.app.api.model.request.ProfileBusinessDetailsStoreRequest;
import ng.jiji.app.api.model.request.ProfilePhoneRequest;
import ng.jiji.app.api.model.request.ProfileSettingsRequest;
import ng.jiji.app.api.model.request.ReportAdvertRequest;
import ng.jiji.app.api.model.request.ReportSellerRequest;
import ng.jiji.app.api.model.request.SavePushTokenRequest;
import ng.jiji.app.api.model.response.AbuseTypesResponse;
import ng.jiji.app.api.model.response.AdvertLoanFormFieldsResponse;
import ng.jiji.app.api.model.response.AdvertPublishResponse;
import ng.jiji.app.api.model.response.AdvertResponse;
import ng.jiji.app.api.model.response.AdvertTopResponse;
import ng.jiji.app.api.model.response.BannersResponse;
import ng.jiji.app.api.model.response.BaseResponse;
import ng.jiji.app.api.model.response.CalculateLoanValuesResponse;
import ng.jiji.app.api.model.response.ConfigResponse;
import ng.jiji.app.api.model.response.ConfirmCodeResponse;
import ng.jiji.app.api.model.response.EditAdvertFormValuesResponse;
import ng.jiji.app.api.model.response.FaqListResponse;
import ng.jiji.app.api.model.response.FaqResponse;
import ng.jiji.app.api.model.response.FavoritesAdsResponse;
import ng.jiji.app.api.model.response.FavoritesResponse;
import ng.jiji.app.api.model.response.GetDeviceInfoResponse;
import ng.jiji.app.api.model.response.LanguagesResponse;
import ng.jiji.app.api.model.response.OpinionsResponse;
import ng.jiji.app.api.model.response.PersonalRecommendationsResponse;
import ng.jiji.app.api.model.response.PhoneChangeStatusResponse;
import ng.jiji.app.api.model.response.PhoneCheckCallStatusResponse;
import ng.jiji.app.api.model.response.PriceHistoryResponse;
import ng.jiji.app.api.model.response.ProSalesAdvertDetailsResponse;
import ng.jiji.app.api.model.response.ProSalesAdvertsResponse;
import ng.jiji.app.api.model.response.ProSalesBidsResponse;
import ng.jiji.app.api.model.response.ProSalesCampaignResponse;
import ng.jiji.app.api.model.response.ProSalesDailyBudgetResponse;
import ng.jiji.app.api.model.response.ProSalesGuidesResponse;
import ng.jiji.app.api.model.response.ProSalesResponse;
import ng.jiji.app.api.model.response.ProSalesStepsResponse;
import ng.jiji.app.api.model.response.ProfileAdvertsResponse;
import ng.jiji.app.api.model.response.ProfileBusinessDetailsDeliveriesResponse;
import ng.jiji.app.api.model.response.ProfileBusinessDetailsDeliveryResponse;
import ng.jiji.app.api.model.response.ProfileBusinessDetailsStoreResponse;
import ng.jiji.app.api.model.response.ProfileBusinessDetailsStoresResponse;
import ng.jiji.app.api.model.response.ProfileCheckTopResponse;
import ng.jiji.app.api.model.response.ProfilePaymentsInfoResponse;
import ng.jiji.app.api.model.response.ProfileRecommendedPaidServicesResponse;
import ng.jiji.app.api.model.response.ProfileUserSettingsResponse;
import ng.jiji.app.api.model.response.ReportAdvertResponse;
import ng.jiji.app.api.model.response.ReportSellerResponse;
import ng.jiji.app.api.model.response.ReportUnavailableResponse;
import ng.jiji.app.api.model.response.SavePushTokenResponse;
import ng.jiji.app.api.model.response.SearchAdsResponse;
import ng.jiji.app.api.model.response.SearchFavoritesResponse;
import ng.jiji.app.api.model.response.SendConfirmCodeResponse;
import ng.jiji.app.api.model.response.SettingsPhoneChangeResponse;
import ng.jiji.app.api.response.ChatSuggestionsResponse;
import ng.jiji.app.api.response.RecommendedAdsResponse;
import ng.jiji.app.pages.search_filters.FilterDynamicData;
import ng.jiji.bl_entities.response.BaseActionApiResponse;
import ng.jiji.bl_entities.response.BaseApiResponse;
import ng.jiji.networking.base.INetworkRequestCallback;
import ng.jiji.networking.base.INetworkStatusLogger;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.networking.base.OnFinish;
import ng.jiji.networking.builder.HttpObjectRequest;
import ng.jiji.networking.builder.HttpRequest;
import ng.jiji.networking.builder.BaseApiHttpService;
import ng.jiji.networking.builder.IApiHttpService;
import ng.jiji.networking.http.HttpMethod;
import ng.jiji.networking.http.ImageLoadingErrors;
import ng.jiji.networking.parsers.IObjectParser;
import ng.jiji.networking.requests.BaseNetworkJSONRequest;
import ng.jiji.networking.requests.BaseNetworkRequest;
import ng.jiji.networking.requests.JSONResponse;
import ng.jiji.networking.tasks.BaseNetworkRequestTask;
import ng.jiji.networking.tasks.UploadHandler;
import ng.jiji.utils.files.FileLimitedImageSource;
import ng.jiji.utils.files.FilePathSource;
import ng.jiji.utils.files.IFileDestination;
import ng.jiji.utils.files.IFileSource;
import ng.jiji.utils.images.FileCache;
import ng.jiji.utils.interfaces.ICancellable;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.IJSONLoadable;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.texts.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single injected instance is shared. Its only mutable state is the error-logging counters near
 * the end, which every request routed through a BaseApiHttpService updates.
 */
@Singleton
public class Api implements IAnalyticsApi, INetworkStatusLogger {

    /**
     * Every method sends its request through this service, and getCustomAds also uses it to turn
     * relative links into absolute ones.
     */
    final IApiHttpService httpService;
    /**
     * One Gson instance serves both sides: it decodes every withGsonResponse result and encodes
     * every request object passed as post(request, gson).
     */
    final Gson gson;

    /**
     * Injection supplies both collaborators, and the constructor also wires this object in as the
     * service's network status logger.
     */
    @Inject
    Api(IApiHttpService httpService, Gson gson) {
        this.httpService = httpService;
        this.gson = gson;
        // Only a BaseApiHttpService gets this object as its logger. With any other IApiHttpService
        // implementation this constructor registers nothing, so the logging callbacks below get no
        // calls through this path.
        if (httpService instanceof BaseApiHttpService) {
            ((BaseApiHttpService) httpService).setNetworkStatusLogger(this);
        }
    }

    /**
     * Passes the request straight to httpService and returns the resulting task. This method does
     * not start the task itself.
     */
    public <Response> BaseNetworkRequestTask<Response> createTask(BaseNetworkRequest<Response> request, Handler handler) {
        return httpService.createTask(request, handler);
    }

    /**
     * Returns a request object rather than sending it, so the caller decides when and how to run
     * it. The audio goes as a file part named "audio".
     */
    public BaseNetworkJSONRequest uploadChatAudioRequest(IFileSource audioSource) {
        return HttpRequest.post(URL.CHAT_UPLOAD_AUDIO())
            .file("audio", audioSource)
            .createRequest();
    }

    /**
     * Wraps the path in a FileLimitedImageSource with limit 1500, the same value the feedback
     * upload uses. Like the audio variant, the request is only built here and not sent.
     */
    public BaseNetworkJSONRequest uploadChatImageRequest(String filePath) {
        return HttpRequest.post(URL.CHAT_UPLOAD_IMAGE())
            .file("image", new FileLimitedImageSource(new FilePathSource(filePath), 1500))
            .createRequest();
    }

    /**
     * Same construction as the chat image upload, but the file part is named "opinion_image" and
     * it goes to the opinion image endpoint. The request is returned unsent.
     */
    public BaseNetworkJSONRequest uploadFeedbackImage(String filePath) {
        return HttpRequest.post(URL.CREATE_OPINION_IMAGE())
            .file("opinion_image", new FileLimitedImageSource(new FilePathSource(filePath), 1500))
            .createRequest();
    }

    /**
     * Sends the given id array under "image_ids" and parses the reply into BaseResponse. If
     * building the JSON throws, the error is only printed and the request still goes out with an
     * empty body.
     */
    public void removeFeedbackImage(JSONArray imageIds, INetworkRequestCallback<BaseResponse> callback) {
        JSONObject imageJson = new JSONObject();
        try {
            imageJson.put("image_ids", imageIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
            .url(URL.DELETE_OPINION_IMAGES())
            .post(imageJson)
            .start(httpService, callback);
    }

    /**
     * Same body and flow as removeFeedbackImage; only the endpoint differs, here the one for reply
     * images.
     */
    public void removeReplyImage(JSONArray imageIds, INetworkRequestCallback<BaseResponse> callback) {
        JSONObject imageJson = new JSONObject();
        try {
            imageJson.put("image_ids", imageIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
            .url(URL.DELETE_REPLY_IMAGES())
            .post(imageJson)
            .start(httpService, callback);
    }

    /**
     * Avatars use a limit of 500, lower than the 1500 used for chat and feedback images. The task
     * goes to the UploadHandler and is returned without being started here.
     */
    public BaseNetworkRequestTask<?> uploadAvatar(String filePath, UploadHandler<?> uploadHandler) {
        HttpRequest request = HttpRequest.post(URL.AVATAR())
            .file("image", new FileLimitedImageSource(new FilePathSource(filePath), 500));
        BaseNetworkJSONRequest baseRequest = request.createRequest();
        return httpService.createTask(baseRequest, uploadHandler);
    }

    public BaseNetworkRequestTask<JSONObject> uploadImage(String url, String fileField, int categoryId, IFileSource source, Handler handler) {
        // A positive categoryId switches to a form post that carries "category_id". For example,
        // categoryId 7 sends category_id=7 with the file, while 0 or a negative id sends a plain
        // post with the file alone.
        HttpRequest request = categoryId > 0 ? HttpRequest.postAsForm(url, JSON.obj("category_id", categoryId)) : HttpRequest.post(url);
        BaseNetworkJSONRequest baseRequest = request.file(fileField, source).createRequest();
        return httpService.createTask(baseRequest, handler);
    }

    /**
     * The cache lifetime is TimeUnit.DAYS.toMillis(365) = 365 × 86,400,000 = 31,536,000,000 ms, so
     * a repeat lookup for the same coordinates can be served from the cache for a year.
     */
    public void findRegion(double lat, double lon, OnFinish listener) {
        HttpRequest.get(URL.FIND_REGION(lat, lon))
            .useCache(TimeUnit.DAYS.toMillis(365))
            .start(httpService, listener);
    }

    /**
     * A GET keyed by advert id whose body Gson turns into ChatSuggestionsResponse.
     */
    public void getChatSuggestions(int advertId, INetworkRequestCallback<ChatSuggestionsResponse> callback) {
        HttpObjectRequest.withGsonResponse(ChatSuggestionsResponse.class, gson)
            .url(URL.CHAT_SUGGEST(advertId)).get()
            .start(httpService, callback);
    }

    /**
     * The token and uuid go into a SavePushTokenRequest, and the shared Gson serializes it as the
     * body.
     */
    public void sendTokenToBackend(String token, String uuid, INetworkRequestCallback<SavePushTokenResponse> callback) {
        HttpObjectRequest.withGsonResponse(SavePushTokenResponse.class, gson)
            .url(URL.SAVE_TOKEN())
            .post(new SavePushTokenRequest(token, uuid), gson)
            .start(httpService, callback);
    }

    /**
     * Asynchronous, listener-based form. The overload below hits the same endpoint but returns the
     * response directly.
     */
    public void getPremiumBadges(OnFinish listener) {
        HttpRequest.get(URL.PREMIUM_BADGES()).start(httpService, listener);
    }

    /**
     * Synchronous twin of the listener version: the caller waits for the JSONResponse.
     */
    public JSONResponse getPremiumBadges() {
        return HttpRequest.get(URL.PREMIUM_BADGES()).execute(httpService);
    }

    /**
     * Raw-JSON form cached for one day. getAdvertAbuseTypes reads the same URL into a typed
     * response, but with a one-hour cache.
     */
    @Deprecated
    public void getAbuseTypes(OnFinish listener) {
        HttpRequest.get(URL.ABUSE_TYPES())
                .useCache(TimeUnit.DAYS.toMillis(1))
                .start(httpService, listener);
    }

    /**
     * Typed read of the advert abuse types, cached for TimeUnit.HOURS.toMillis(1) = 3,600,000 ms.
     */
    public void getAdvertAbuseTypes(INetworkRequestCallback<AbuseTypesResponse> callback) {
        HttpObjectRequest.withGsonResponse(AbuseTypesResponse.class, gson)
                .url(URL.ABUSE_TYPES())
                .useCache(TimeUnit.HOURS.toMillis(1))
                .start(httpService, callback);
    }

    /**
     * Same shape and one-hour cache as getAdvertAbuseTypes, but against the seller abuse-type
     * endpoint.
     */
    public void getSellerAbuseTypes(INetworkRequestCallback<AbuseTypesResponse> callback) {
        HttpObjectRequest.withGsonResponse(AbuseTypesResponse.class, gson)
                .url(URL.SELLER_ABUSE_TYPES())
                .useCache(TimeUnit.HOURS.toMillis(1))
                .start(httpService, callback);
    }

    /**
     * A plain GET whose raw JSON goes to the listener with no caching.
     */
    public void flagsNew(OnFinish listener) {
        HttpRequest.get(URL.FEATURE_FLAGS_V2())
                .start(httpService, listener);
    }

    /**
     * Older form that sends only the phone, through postAsForm. The overload below adds an
     * optional reason and a typed result.
     */
    @Deprecated
    public void requestHelp(String phone, OnFinish listener) {
        HttpRequest.postAsForm(URL.REQUEST_HELP(), JSON.obj("phone", phone))
                .start(httpService, listener);
    }

    /**
     * Each argument is added only when it is non-null. For example, reason "x" and phone null send
     * only "reason".
     */
    public void requestHelp(String reason, String phone, INetworkRequestCallback<BaseResponse> callback) {
        JSONObject root = new JSONObject();
        try {
            if (reason != null)
                root.put("reason", reason);
            if (phone != null)
                root.put("phone", phone);
        } catch (Exception ignored) {}

        // Unlike most methods here, the body is sent with postForm, the same call used for
        // confirmCode below.
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.REQUEST_HELP())
                .postForm(root)
                .start(httpService, callback);
    }

    /**
     * Synchronous: the loan form fields for the advert are read and parsed before this returns.
     */
    public NetworkResponse<AdvertLoanFormFieldsResponse> advertLoanForm(int advertId) {
        return HttpObjectRequest.withGsonResponse(AdvertLoanFormFieldsResponse.class, gson)
            .url(URL.ADVERT_LOAN_FORM(advertId)).get()
            .execute(httpService);
    }

    /**
     * The map is serialized by Gson as the POST body, so its keys and values reach the server as
     * Gson writes them.
     */
    public NetworkResponse<CalculateLoanValuesResponse> calculateLoanValues(int advertId, Map<String, Object> requestParams) {
        return HttpObjectRequest.withGsonResponse(CalculateLoanValuesResponse.class, gson)
            .url(URL.CALCULATE_LOAN_VALUES(advertId)).post(requestParams, gson)
            .execute(httpService);
    }

    /**
     * A POST with no body. It returns a CalculateLoanValuesResponse, the same response type
     * calculateLoanValues uses.
     */
    public NetworkResponse<CalculateLoanValuesResponse> submitLoan(int advertId) {
        return HttpObjectRequest.withGsonResponse(CalculateLoanValuesResponse.class, gson)
            .url(URL.SUBMIT_LOAN(advertId)).post()
            .execute(httpService);
    }

    /**
     * The caller's parser decides the result type. The id is turned into a String for URL.ADS.
     */
    public <Response> void getAdItem(long id, IObjectParser<Response> parser, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.ADS(String.valueOf(id))).get()
                .start(httpService, callback);
    }

    /**
     * Blocking counterpart of the callback version above, against the same URL and parser.
     */
    public <Response> NetworkResponse<Response> getAdItem(long id, IObjectParser<Response> parser) {
        return HttpObjectRequest.withCustomParser(parser)
                .url(URL.ADS(String.valueOf(id))).get()
                .execute(httpService);
    }

    /**
     * The config drives the whole request. "link" is resolved to an absolute URL by httpService,
     * and "method" defaults to GET. For example, {"link": L, "method": "get"} issues a GET because
     * the compare ignores case, while "PUT" or "post" issue a POST.
     */
    public JSONResponse getCustomAds(JSONObject config) {
        String relativeUrl = JSON.optString(config, "link", null);
        String url = httpService.getAbsoluteApiUrl(relativeUrl);
        String method = JSON.optString(config, "method", HttpMethod.GET.method());
        HttpRequest request;
        if (method.equalsIgnoreCase(HttpMethod.GET.method())) {
            request = HttpRequest.get(url);
        } else {
            // Treat all other methods as POST
            JSONObject data = config.optJSONObject("data");
            request = HttpRequest.post(url, data);
        }
        return request.execute(httpService);
    }

    /**
     * Generic POST to any URL with a caller-supplied parser. It is used when the endpoint is not
     * one of the named URLs.
     */
    public <Response> void post(String url, JSONObject data, IObjectParser<Response> parser, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
            .url(url).post(data)
            .start(httpService, callback);
    }

    /**
     * applyParams receives a fresh builder that already holds the parser. Whatever builder it
     * returns is started, so the function must set the URL and method itself.
     */
    public <Response> void startCustom(IObjectParser<Response> parser,
                                       Function<HttpObjectRequest<Response>, HttpObjectRequest<Response>> applyParams,
                                       INetworkRequestCallback<Response> callback) {
        applyParams.apply(HttpObjectRequest.withCustomParser(parser))
            .start(httpService, callback);
    }

    /**
     * Generic GET counterpart of post(...), with the same parser-and-callback contract.
     */
    public <Response> void get(String url, IObjectParser<Response> parser, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(url).get().start(httpService, callback);
    }

    /**
     * "page" is always sent, while "region_id" is added only for positive ids. For example, page 2
     * with region 0 sends just {"page":2}.
     */
    public void recommendedAds(int page, int regionId, String xListingID, INetworkRequestCallback<RecommendedAdsResponse> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("page", page);
            if (regionId > 0) params.put("region_id", regionId);
        } catch (JSONException ignored) {}

        // The listing id travels as the X-Listing-ID header, not in the body.
        HttpObjectRequest.withGsonResponse(RecommendedAdsResponse.class, gson)
                .url(URL.RECOMMENDED_NEW_ATTR()).post(params)
                .header("X-Listing-ID", xListingID)
                .start(httpService, callback);
    }

    /**
     * Synchronous and untyped: the result fills the given IJSONLoadable object. favoritesAds(long,
     * ...) is the callback-based form against the same URL.FAVORITES() endpoint.
     */
    @Deprecated
    public <Response extends IJSONLoadable> NetworkResponse<Response> toggleFavorite(JSONObject favoritesFormBuilder,
                                                               String xListingID,
                                                               Response responseObject) {
        HttpObjectRequest<Response> request = HttpObjectRequest.withResponseObject(responseObject);
        request.url(URL.FAVORITES())
            .header("X-Listing-ID", xListingID)
            .post(favoritesFormBuilder);
        return request.execute(httpService);
    }

    /**
     * Posts {"advert_id": id} to the same endpoint the older synchronous toggleFavorite used, with
     * the listing id in a header.
     */
    public void favoritesAds(long advertId, String xListingID,
                             INetworkRequestCallback<FavoritesResponse> callback) {
        HttpObjectRequest.withGsonResponse(FavoritesResponse.class, gson)
                .url(URL.FAVORITES())
                .header("X-Listing-ID", xListingID)
                .post(JSON.obj("advert_id", advertId))
                .start(httpService, callback);
    }

    /**
     * This overload takes an int user id and reads that user's favorite adverts with a GET. The
     * long overload above posts instead.
     */
    public void favoritesAds(int userId, INetworkRequestCallback<FavoritesAdsResponse> callback) {
        HttpObjectRequest.withGsonResponse(FavoritesAdsResponse.class, gson)
                .url(URL.FAVORITES_ADS(userId)).get()
                .start(httpService, callback);
    }

    /**
     * The id is a String here and is passed to the String overload of URL.FAVORITES_ADS.
     */
    public void deleteFavoritesAds(String id, INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.FAVORITES_ADS(id)).delete()
                .start(httpService, callback);
    }

    /**
     * A plain GET of saved searches, parsed into SearchFavoritesResponse.
     */
    public void searchFavorites(INetworkRequestCallback<SearchFavoritesResponse> callback) {
        HttpObjectRequest.withGsonResponse(SearchFavoritesResponse.class, gson)
                .url(URL.SEARCH_FAVORITES()).get()
                .start(httpService, callback);
    }

    /**
     * DELETE on the "all" endpoint. removeSearchFavorites removes a single saved search instead.
     */
    public void deleteFavoritesSearches(INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.SEARCH_FAVORITES_ALL()).delete()
                .start(httpService, callback);
    }

    /**
     * DELETE addressed by a single saved-search id. The all-at-once variant is above.
     */
    public void removeSearchFavorites(long id, INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.SEARCH_FAVORITES(id)).delete()
                .start(httpService, callback);
    }

    /**
     * A GET of the users who favorited the advert, parsed by the caller's parser.
     */
    public <Response> void getAdvertFavoriteUsers(long id, IObjectParser<Response> parser, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.ADVERT_FAVORITE_USERS(id)).get()
                .start(httpService, callback);
    }

    /**
     * Builds the advert URL from URL.AD, then appends each UTM entry as "&key=value". The key is
     * the enum's toString and the value goes through TextUtils.encodeParam; no '?' is ever added
     * here. For example, one entry K→"a b" appends "&K=" followed by the encoded "a b". Entries
     * follow the map's own iteration order.
     */
    public void advert(long id, String slug_value, String categorySlug,
                       String xListingID, Map<UTM, String> utmData, int fromCategoryId,
                       OnFinish listener) {
        StringBuilder url = new StringBuilder(URL.AD(id, slug_value, categorySlug, String.valueOf(fromCategoryId)));
        try {
            if (utmData != null) {
                for (Map.Entry<UTM, String> entry : utmData.entrySet()) {
                    url.append("&").append(entry.getKey().toString()).append("=").append(TextUtils.encodeParam(entry.getValue()));
                }
            }
        } catch(Exception e) { e.printStackTrace(); }

        // The listing id goes as a header, and the raw JSON result goes to the listener.
        HttpRequest.get(url.toString())
                .header("X-Listing-ID", xListingID)
                .start(httpService, listener);
    }

    /**
     * Slug-based variant of the method above: the URL comes from category, region and advert slugs
     * instead of the numeric id, and the UTM entries are appended the same way.
     */
    public void advert(String categorySlug, String regionSlug, String advertSlug, String listingId, Map<UTM, String> utmData, int fromCategoryId, OnFinish listener) {
        String url = URL.AD(categorySlug, regionSlug, advertSlug, String.valueOf(fromCategoryId));

        StringBuilder fullUrl = new StringBuilder(url);
        try {
            if (utmData != null) {
                for (Map.Entry<UTM, String> entry : utmData.entrySet()) {
                    fullUrl.append("&").append(entry.getKey().toString()).append("=").append(ng.jiji.utils.texts.TextUtils.encodeParam(entry.getValue()));
                }
            }
        } catch(Exception e) { e.printStackTrace(); }

        // Header and delivery are the same as the id-based variant.
        HttpRequest.get(fullUrl.toString())
            .header("X-Listing-ID", listingId)
            .start(httpService, listener);
    }

    /**
     * Parser-and-callback form of the id-based advert lookup. Its UTM appending is identical, and
     * advert(long, String, Map, callback) below is the Gson-typed form.
     */
    @Deprecated
    public <Response> void advert(long id, String slug_value, String categorySlug,
                                  String xListingID, Map<UTM, String> utmData, int fromCategoryId,
                                  IObjectParser<Response> parser, INetworkRequestCallback<Response> callback) {
        StringBuilder url = new StringBuilder(URL.AD(id, slug_value, categorySlug, String.valueOf(fromCategoryId)));
        try {
            if (utmData != null) {
                for (Map.Entry<UTM, String> entry : utmData.entrySet()) {
                    url.append("&").append(entry.getKey().toString()).append("=").append(TextUtils.encodeParam(entry.getValue()));
                }
            }
        } catch(Exception e) { e.printStackTrace(); }

        HttpObjectRequest.withCustomParser(parser)
                .url(url.toString()).get()
                .header("X-Listing-ID", xListingID)
                .start(httpService, callback);
    }

    /**
     * Extra query values come in through the params map handed to URL.ADVERT, and the response is
     * decoded into AdvertResponse.
     */
    public void advert(long advertId, String xListingID, Map<String, String> params,
                       INetworkRequestCallback<AdvertResponse> callback) {
        HttpObjectRequest.withGsonResponse(AdvertResponse.class, gson)
                .url(URL.ADVERT(advertId, params)).get()
                .header("X-Listing-ID", xListingID)
                .start(httpService, callback);
    }

    /**
     * Uses CrmURL rather than URL and posts with a null body. The push id goes in the
     * Android-Push-ID header.
     */
    public void autoLoginByCode(String code, String androidPushId, OnFinish listener) {
        HttpRequest.post(CrmURL.AUTOLOGIN_SMS(code), null)
                .header("Android-Push-ID", androidPushId)
                .start(httpService, listener);
    }

    /**
     * Returns a URL string without sending anything. The query pairs are added by
     * URL.appendQueryParams after the category/region base is built.
     */
    public String createAdvertListURL(String categorySlug_value, String regionSlug_value,
                                      List<Pair<String, String>> queryParams, int fromCategoryId) {
        StringBuilder url = new StringBuilder(URL.ADVERT_LIST(categorySlug_value, regionSlug_value, fromCategoryId));
        URL.appendQueryParams(url, queryParams);
        return url.toString();
    }

    /**
     * @param categoryId category id to load filters for
     * @param queryParams parameters to filter ads by
     * @param parser parser to parse the response into an object
     * @param callback a callback to notify the caller about the completion of the request
     */
    public <Response> ICancellable getDynamicFilters(int categoryId, List<Pair<String, String>> queryParams,
                                                     IObjectParser<Response> parser, INetworkRequestCallback<Response> callback) {
        // A categoryId of 0 or below passes null to URL.DYNAMIC_FILTERS instead of a number. The
        // returned ICancellable lets the caller stop the request.
        StringBuilder url = new StringBuilder(URL.DYNAMIC_FILTERS(categoryId <= 0 ? null : String.valueOf(categoryId)));
        URL.appendQueryParams(url, queryParams);
        return HttpObjectRequest.withCustomParser(parser)
                .url(url.toString()).get()
                .start(httpService, callback);
    }

    /**
     * @param categoryId category id to load filters for
     * @param queryParams parameters to filter ads by
     */
    public NetworkResponse<FilterDynamicData> getDynamicFilters(int categoryId, List<Pair<String, String>> queryParams) {
        // Blocking variant that fixes the parser to FilterDynamicData.Parser. It keeps the same
        // rule that a categoryId of 0 or below sends null.
        StringBuilder url = new StringBuilder(URL.DYNAMIC_FILTERS(categoryId <= 0 ? null : String.valueOf(categoryId)));
        URL.appendQueryParams(url, queryParams);
        return HttpObjectRequest.withCustomParser(new FilterDynamicData.Parser())
            .url(url.toString()).get()
            .execute(httpService);
    }

    /**
     * The caller picks the Gson target class, and the endpoint takes no parameters.
     */
    public <Response> void getAuctionFilters(Class<Response> responseClass, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.AUCTION_NOTIFICATIONS_FILTERS()).get()
                .start(httpService, callback);
    }

    /**
     * The link is used as given, with no base URL applied, and the call returns synchronously.
     */
    public JSONResponse getAdvertList(String link) {
        return HttpRequest.get(link).execute(httpService);
    }

    /**
     * Builds the listing URL from the slugs, appends the params map as the query, and decodes the
     * result into SearchAdsResponse.
     */
    public void advertList(String categorySlug, String regionSlug, int fromCategoryId,
                           Map<String, String> params,
                           INetworkRequestCallback<SearchAdsResponse> callback) {
        StringBuilder url = new StringBuilder(URL.ADVERT_LIST(categorySlug, regionSlug, fromCategoryId));
        URL.appendQueryParams(url, params);
        HttpObjectRequest.withGsonResponse(SearchAdsResponse.class, gson)
                .url(url.toString()).get()
                .start(httpService, callback);
    }

    /**
     * Posts the caller's JSON as is, and the raw result goes to the listener.
     */
    public void userReportAbuse(int id, JSONObject data, OnFinish listener) {
        HttpRequest.post(URL.USER_REPORT_ABUSE(id), data)
                .start(httpService, listener);
    }

    /**
     * Raw-JSON form that takes an int id. reportAdvert below posts to the same URL.AD_REPORT_ABUSE
     * endpoint with a typed body and response.
     */
    @Deprecated
    public void advertReportAbuse(int id, JSONObject data, OnFinish listener) {
        HttpRequest.post(URL.AD_REPORT_ABUSE(id), data)
                .start(httpService, listener);
    }

    /**
     * The body is {"advert_id": id}, built with JSON.obj, and the reply is decoded into
     * BaseResponse.
     */
    public void hideAdvert(long advertId, INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.HIDE_ADVERT()).post(JSON.obj("advert_id", advertId))
                .start(httpService, callback);
    }

    /**
     * The abuse type and text are wrapped in a ReportAdvertRequest, and Gson serializes it as the
     * body.
     */
    public void reportAdvert(long id, int abuseTypeId, String text,
                             INetworkRequestCallback<ReportAdvertResponse> callback) {
        HttpObjectRequest.withGsonResponse(ReportAdvertResponse.class, gson)
                .url(URL.AD_REPORT_ABUSE(id))
                .post(new ReportAdvertRequest(abuseTypeId, text), gson)
                .start(httpService, callback);
    }

    /**
     * The seller id goes inside the request body rather than the URL, unlike the advert report.
     */
    public void reportSeller(int sellerId, int abuseTypeId, String text,
                             INetworkRequestCallback<ReportSellerResponse> callback) {
        HttpObjectRequest.withGsonResponse(ReportSellerResponse.class, gson)
                .url(URL.REPORT_SELLER_V2())
                .post(new ReportSellerRequest(sellerId, abuseTypeId, text), gson)
                .start(httpService, callback);
    }

    /**
     * The boolean travels inside HideUserContentRequest, so the same endpoint serves both hiding
     * and showing.
     */
    public void hideUserContent(int userId, boolean contentHidden,
                                INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.HIDE_SELLER())
                .post(new HideUserContentRequest(userId, contentHidden), gson)
                .start(httpService, callback);
    }

    /**
     * The id is sent under the key "feedback_id", despite the parameter's name.
     */
    public void hideFeedback(long recommendationId, INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.DONT_SHOW_FEEDBACK()).post(JSON.obj("feedback_id", recommendationId))
                .start(httpService, callback);
    }

    /**
     * GET of company settings into whatever class the caller supplies. saveCompanySettings posts
     * to the same URL.
     */
    public <Response> void loadCompanySettings(Class<Response> responseClass,
                                                INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .get().url(URL.SETTINGS_COMPANY())
                .start(httpService, callback);
    }

    /**
     * A POST with no body that reports the advert as unavailable.
     */
    public void advertReportUnavailable(long id,
                             INetworkRequestCallback<ReportUnavailableResponse> callback) {
        HttpObjectRequest.withGsonResponse(ReportUnavailableResponse.class, gson)
                .url(URL.AD_REPORT_UNAVAILABLE(id)).post()
                .start(httpService, callback);
    }

    /**
     * Any request object is serialized by Gson and posted to the same URL loadCompanySettings
     * reads.
     */
    public <Request, Response> void saveCompanySettings(Request request,
                                                       Class<Response> responseClass,
                                                       INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.SETTINGS_COMPANY()).post(request, gson)
                .start(httpService, callback);
    }

    /**
     * A GET listing all delivery entries.
     */
    public void profileBusinessDetailsDeliveries(
            INetworkRequestCallback<ProfileBusinessDetailsDeliveriesResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProfileBusinessDetailsDeliveriesResponse.class, gson)
                .get().url(URL.PROFILE_BUSINESS_DETAILS_DELIVERIES())
                .start(httpService, callback);
    }

    /**
     * Reads one delivery option by id.
     */
    public void profileBusinessDetailsDelivery(int deliveryId,
                                               INetworkRequestCallback<ProfileBusinessDetailsDeliveryResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProfileBusinessDetailsDeliveryResponse.class, gson)
                .get().url(URL.PROFILE_BUSINESS_DETAILS_DELIVERY(deliveryId))
                .start(httpService, callback);
    }

    /**
     * Saves a delivery option by posting to the id-0 form of the delivery URL, so the body alone
     * defines the entry.
     */
    public void profileBusinessDetailsDelivery(ProfileBusinessDetailsDeliveryRequest request,
                                               INetworkRequestCallback<ProfileBusinessDetailsDeliveryResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProfileBusinessDetailsDeliveryResponse.class, gson)
                .post(request, gson).url(URL.PROFILE_BUSINESS_DETAILS_DELIVERY(0))
                .start(httpService, callback);
    }

    /**
     * Removes one delivery entry by id through a DELETE on its own URL builder.
     */
    public void deleteProfileBusinessDetailsDelivery(int deliveryId,
                                                     INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.DELETE_PROFILE_BUSINESS_DETAILS_DELIVERY(deliveryId)).delete()
                .start(httpService, callback);
    }

    /**
     * A GET listing all store entries.
     */
    public void profileBusinessDetailsStores(
            INetworkRequestCallback<ProfileBusinessDetailsStoresResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProfileBusinessDetailsStoresResponse.class, gson)
                .get().url(URL.PROFILE_BUSINESS_DETAILS_STORES())
                .start(httpService, callback);
    }

    /**
     * Reads one store by id, decoded into ProfileBusinessDetailsDeliveryResponse, the same class
     * the delivery and company reads use.
     */
    public void profileBusinessDetailsStore(int storeId,
                                               INetworkRequestCallback<ProfileBusinessDetailsDeliveryResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProfileBusinessDetailsDeliveryResponse.class, gson)
                .get().url(URL.PROFILE_BUSINESS_DETAILS_STORE(storeId))
                .start(httpService, callback);
    }

    /**
     * Posts the store request to the id-0 store URL, the same pattern the delivery save uses.
     */
    public void profileBusinessDetailsStore(ProfileBusinessDetailsStoreRequest request,
                                            INetworkRequestCallback<ProfileBusinessDetailsStoreResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProfileBusinessDetailsStoreResponse.class, gson)
                .post(request, gson).url(URL.PROFILE_BUSINESS_DETAILS_STORE(0))
                .start(httpService, callback);
    }

    /**
     * Removes one store by id with a DELETE.
     */
    public void deleteProfileBusinessDetailsStore(int storeId,
                                                INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.DELETE_PROFILE_BUSINESS_DETAILS_STORE(storeId)).delete()
                .start(httpService, callback);
    }

    /**
     * Reads the company details with a GET.
     */
    public void profileBusinessDetailsCompany(INetworkRequestCallback<ProfileBusinessDetailsDeliveryResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProfileBusinessDetailsDeliveryResponse.class, gson)
                .get().url(URL.PROFILE_BUSINESS_DETAILS_COMPANY())
                .start(httpService, callback);
    }

    /**
     * Saves the company details by posting a ProfileBusinessDetailsStoreRequest to the same URL
     * the read uses.
     */
    public void profileBusinessDetailsCompany(ProfileBusinessDetailsStoreRequest request,
                                              INetworkRequestCallback<ProfileBusinessDetailsDeliveryResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProfileBusinessDetailsDeliveryResponse.class, gson)
                .post(request, gson).url(URL.PROFILE_BUSINESS_DETAILS_COMPANY())
                .start(httpService, callback);
    }

    /**
     * Synchronous. "phone_id" and "new_phone" are built with put, so a JSON error is only printed
     * and the request is still sent.
     */
    public NetworkResponse<SettingsPhoneChangeResponse> settingsPhoneChange(int phoneId, String newPhone) {
        JSONObject request = new JSONObject();
        try {
            request.put("phone_id", phoneId);
            request.put("new_phone", newPhone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return HttpObjectRequest.withGsonResponse(SettingsPhoneChangeResponse.class, gson)
                .post(request)
                .url(URL.SETTINGS_PHONE_CHANGE())
                .execute(httpService);
    }

    /**
     * Builds the chat-send task with the listing header and an IJSONLoadable response object. Like
     * createTask, it returns the task without starting it here.
     */
    public <Response extends IJSONLoadable> BaseNetworkRequestTask<Response> createSendChatMessageTask(int roomId, JSONObject messageData, String xListingID, Response responseObject, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest<Response> request = HttpObjectRequest.withResponseObject(responseObject);
        request.url(URL.CHAT_SEND(roomId))
                .post(messageData)
                .header("X-Listing-ID", xListingID);
        return request.createTask(httpService, callback);
    }

    /**
     * Parser-based form with an int account id. The long overload below decodes the same endpoint
     * into SearchAdsResponse.
     */
    @Deprecated
    public <Response> void getMyCVs(int accountId, IObjectParser<Response> parser, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.USER_CVS(accountId)).get()
                .start(httpService, callback);
    }

    /**
     * The CV list arrives in the search-ads shape, so it is decoded into SearchAdsResponse.
     */
    public void getMyCVs(long accountId, INetworkRequestCallback<SearchAdsResponse> callback) {
        HttpObjectRequest.withGsonResponse(SearchAdsResponse.class, gson)
                .url(URL.USER_CVS(accountId)).get()
                .start(httpService, callback);
    }

    /**
     * Parser-based check of which top placements the advert can use. profileCheckTop reads the
     * same URL into a fixed type.
     */
    public <Response> void checkAvailableTops(long advertId, IObjectParser<Response> parser,
                                              INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.CHECK_AVAILABLE_TOP(advertId)).get()
                .start(httpService, callback);
    }

    /**
     * Typed twin of checkAvailableTops, against the same CHECK_AVAILABLE_TOP URL.
     */
    public void profileCheckTop(long advertId, INetworkRequestCallback<ProfileCheckTopResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProfileCheckTopResponse.class, gson)
                .url(URL.CHECK_AVAILABLE_TOP(advertId)).get()
                .start(httpService, callback);
    }

    /**
     * Raw-JSON form with a null body. advertTop below is the typed form of the same endpoint.
     */
    @Deprecated
    public void userAdvertTopAd(long adId, OnFinish listener) {
        HttpRequest.post(URL.USER_TOP_AD(adId), null).start(httpService, listener);
    }

    /**
     * A DELETE on the advert's edit URL. advertDelete is the typed counterpart.
     */
    @Deprecated
    public void userAdvertDelete(long adId, OnFinish listener) {
        HttpRequest.delete(URL.EDIT_AD(adId), null).start(httpService, listener);
    }

    /**
     * Raw-JSON close that posts the form values. advertClose below sends the same body but decodes
     * the reply into BaseResponse.
     */
    public void userAdvertClose(long adId, JSONObject formValues, OnFinish listener) {
        HttpRequest.post(URL.USER_CLOSE_AD(adId), formValues).start(httpService, listener);
    }

    /**
     * Typed close. There are also a synchronous no-body version and a Gson-class version of
     * userAdvertClose near the end.
     */
    public void advertClose(long advertId, JSONObject formValues, INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
            .url(URL.USER_CLOSE_AD(advertId)).post(formValues)
            .start(httpService, callback);
    }

    /**
     * A DELETE on URL.EDIT_AD, the same URL that advertFormValues reads with GET.
     */
    public void advertDelete(long advertId, INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
            .url(URL.EDIT_AD(advertId)).delete()
            .start(httpService, callback);
    }

    /**
     * A POST with no body, decoded into AdvertTopResponse.
     */
    public void advertTop(long advertId, INetworkRequestCallback<AdvertTopResponse> callback) {
        HttpObjectRequest.withGsonResponse(AdvertTopResponse.class, gson)
            .url(URL.USER_TOP_AD(advertId)).post()
            .start(httpService, callback);
    }

    /**
     * A POST with no body, keyed by advert id.
     */
    public void sellAuctionAdWithJijiAgent(int advertId, INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
            .url(URL.AUCTION_SELL_WITH_AGENT(advertId)).post()
            .start(httpService, callback);
    }

    /**
     * Keyed by the offer id rather than the advert id.
     */
    public void acceptAuctionBid(int offerId, INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
            .url(URL.AUCTION_ACCEPT_BID(offerId)).post()
            .start(httpService, callback);
    }

    /**
     * A POST with no body that asks the server to change the auction advert into a regular one.
     */
    public void convertAuctionToRegularAd(int advertId, INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
            .url(URL.AUCTION_CONVERT_TO_REGULAR_AD(advertId)).post()
            .start(httpService, callback);
    }

    /**
     * Raw renew with a null body. advertRenew and the synchronous userAdvertRenew use the same
     * URL.
     */
    @Deprecated
    public void userAdvertRenew(long adId, OnFinish listener) {
        HttpRequest.post(URL.USER_RENEW_AD(adId), null).start(httpService, listener);
    }

    /**
     * Raw reactivate with a null body. advertReactivate is the typed form.
     */
    @Deprecated
    public void userAdvertReactivate(long adId, OnFinish listener) {
        HttpRequest.post(URL.USER_REACTIVATE_AD(adId), null).start(httpService, listener);
    }

    /**
     * Synchronous GET of the current form values from the same URL advertDelete sends DELETE to.
     */
    public NetworkResponse<EditAdvertFormValuesResponse> advertFormValues(long advertId) {
        return HttpObjectRequest.withGsonResponse(EditAdvertFormValuesResponse.class, gson)
                .url(URL.EDIT_AD(advertId)).get()
                .execute(httpService);
    }

    /**
     * Synchronous. The caller's parser turns the sticker list into its own type.
     */
    public <Response> NetworkResponse<Response> getAllStickers(IObjectParser<Response> parser) {
        return HttpObjectRequest.withCustomParser(parser)
                .url(URL.STICKERS()).get()
                .execute(httpService);
    }

    /**
     * putOpt leaves out a null name or phone instead of sending a JSON null, so either can be
     * omitted.
     */
    public void advertCallBack(long advertId, String name, String phone, String xListingId,
                               INetworkRequestCallback<BaseResponse> callback) {
        JSONObject body = new JSONObject();
        try {
            body.putOpt("name", name);
            body.putOpt("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.ADVERT_CALL_BACK(advertId)).post(body)
                .header("X-Listing-ID", xListingId)
                .start(httpService, callback);
    }

    /**
     * All filter values, including the nullable packageId and promoProfileId, go to
     * URL.GENERATE_INVOICE for the query. The method is GET.
     */
    public <Response> void generateInvoice(String dateFrom, String dateTo, Long packageId, Long promoProfileId, List<Long> countries, Class<Response> responseClass, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.GENERATE_INVOICE(dateFrom, dateTo, packageId, promoProfileId, countries)).get()
                .start(httpService, callback);
    }

    /**
     * Streams the PDF into the destination and gives the listener the outcome.
     */
    @Deprecated
    public void premiumPackageInvoicePDF(String dateFrom, String dateTo, long userId, List<Long> countries,
                                         IFileDestination destination, OnFinish listener) {
        HttpRequest.getFile(URL.PACKAGE_INVOICE_PDF(dateFrom, dateTo, userId, countries), destination)
                .start(httpService, listener);
    }

    /**
     * Same download pattern as the premium invoice, with a package id and top-ad id.
     */
    public void topAdInvoicePDF(String dateFrom, String dateTo, long packageId, long topAdId, List<Long> countries, IFileDestination destination, OnFinish listener) {
        HttpRequest.getFile(URL.TOPAD_INVOICE_PDF(dateFrom, dateTo, packageId, topAdId, countries), destination)
            .start(httpService, listener);
    }

    /**
     * The caller's parser defines how the password settings are read.
     */
    public <Response> void loadChangePasswordSettings(IObjectParser<Response> parser,
                                                      INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser).url(URL.CHANGE_PASSWORD_SETTINGS())
                .get()
                .start(httpService, callback);
    }

    /**
     * The file body goes to the destination rather than being parsed as JSON.
     */
    public void downloadCV(long id, IFileDestination destination, OnFinish listener) {
        HttpRequest.getFile(URL.AD_DOWNLOAD_CV(id), destination)
                .start(httpService, listener);
    }

    /**
     * The category text goes to URL.SUGGEST_CATEGORIES, and the caller picks the Gson target
     * class.
     */
    public <Response> void suggestCategories(String categoryName, Class<Response> responseClass,
                                             INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.SUGGEST_CATEGORIES(categoryName))
                .get().start(httpService, callback);
    }

    public void userAdvertImageRotate(long adId, int angle, OnFinish listener) {
        JSONObject postData = new JSONObject();
        // A JSON error here is swallowed, so the post would go out without "angle".
        try { postData.put("angle", angle); } catch (Exception ignored) {}
        HttpRequest.post(URL.AD_IMAGE_ROTATE(adId), postData)
                .start(httpService, listener);
    }

    /**
     * A DELETE with a null body on the image URL for the advert id.
     */
    public void userAdvertImageDelete(long adId, OnFinish listener) {
        HttpRequest.delete(URL.AD_DELETE_IMAGE(adId), null).start(httpService, listener);
    }

    /**
     * "cv_id" is put into the body and the vacancy id goes into the URL, and the listing header
     * travels with the request.
     */
    public void userApplyCv(long vacancyId, long cvId, String xListingId,
                            INetworkRequestCallback<BaseResponse> callback) {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("cv_id", cvId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.USER_APPLY_CV(vacancyId))
                .header("X-Listing-ID", xListingId)
                .post(jsonData)
                .start(httpService, callback);
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////
//////////////////////////////////// Me ////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////////////////////////////////////////////

    // User Followers
    @Deprecated
    public ICancellable userFollowers(int accountId, int page, OnFinish listener) {
        // Returns a handle so a paged follower load can be cancelled.
        return HttpRequest.get(URL.FOLLOWERS(accountId, page)).start(httpService, listener);
    }

    /**
     * Cancellable, paged user search that returns raw JSON.
     */
    @Deprecated
    public ICancellable findUsers(String query, int page, OnFinish listener) {
        return HttpRequest.get(URL.USER_SEARCH(query, page)).start(httpService, listener);
    }

    /**
     * Raw-JSON domain lookup with no cancellation handle.
     */
    public void findUserDomain(String query, OnFinish listener) {
        HttpRequest.get(URL.USER_SEARCH_DOMAIN(query)).start(httpService, listener);
    }

    /**
     * Paged following list with a cancellation handle, the mirror of userFollowers.
     */
    @Deprecated
    public ICancellable userFollowing(int accountId, int page, OnFinish listener) {
        return HttpRequest.get(URL.FOLLOWING(accountId, page)).start(httpService, listener);
    }

    /**
     * Raw follow with a null body. The overload taking a callback below is the typed form.
     */
    @Deprecated
    public void followUser(int accountId, OnFinish listener) {
        HttpRequest.post(URL.FOLLOW(accountId), null).start(httpService, listener);
    }

    /**
     * Raw unfollow with a null body, the mirror of the deprecated followUser.
     */
    @Deprecated
    public void unfollowUser(int accountId, OnFinish listener) {
        HttpRequest.post(URL.UNFOLLOW(accountId), null).start(httpService, listener);
    }

    /**
     * A POST with no body, decoded into BaseResponse.
     */
    public void followUser(int accountId, INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.FOLLOW(accountId)).post()
                .start(httpService, callback);
    }

    /**
     * Typed unfollow against the same endpoint as the raw form.
     */
    public void unfollowUser(int accountId, INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.UNFOLLOW(accountId)).post()
                .start(httpService, callback);
    }

    // Social networks
    public void profileAttachFacebook(JSONObject data, String uuid, OnFinish listener) {
        // Posts the caller's JSON as is, with the push id in the Android-Push-ID header.
        HttpRequest.post(URL.FACEBOOK_ATTACH(), data)
                .header("Android-Push-ID", uuid).start(httpService, listener);
    }

    /**
     * Typed attach that sends only {"token": token}, with the same push-id header as the raw form.
     */
    public <Response> void profileAttachFacebook(String token, String uuid,
                                                 Class<Response> responseClass,
                                                 INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.FACEBOOK_ATTACH()).post(JSON.obj("token", token))
                .header("Android-Push-ID", uuid)
                .start(httpService, callback);
    }

    public void profileDetachFacebook(OnFinish listener) {
        // Sends an empty JSON object as the body. The typed detach below posts with no body.
        HttpRequest.post(URL.FACEBOOK_DETACH(), new JSONObject()).start(httpService, listener);
    }

    /**
     * payload uses putOpt, so a null payload is left out. signature and algorithm use put.
     */
    public <Response> void profileAttachTruecaller(String payload,
                                                 String signature, String algorithm,
                                                 Class<Response> responseClass,
                                                 INetworkRequestCallback<Response> callback) {
        JSONObject data = new JSONObject();
        try {
            data.putOpt("payload", payload);
            data.put("signature", signature);
            data.put("algorithm", algorithm);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.TRUECALLER_ATTACH()).post(data)
                .start(httpService, callback);
    }

    /**
     * A POST with no body, decoded into the caller's class.
     */
    public <Response> void profileDetachTruecaller(Class<Response> responseClass,
                                                 INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.TRUECALLER_DETACH()).post()
                .start(httpService, callback);
    }

    /**
     * Typed detach with no body, against the same URL the raw profileDetachFacebook uses.
     */
    public <Response> void profileDetachFacebook(Class<Response> responseClass,
                                                 INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
            .url(URL.FACEBOOK_DETACH()).post()
            .start(httpService, callback);
    }

    /**
     * Sends {"token": token} with the push-id header, the same shape as the typed Facebook attach.
     */
    public <Response> void profileAttachGoogle(String token, String uuid,
                                                 Class<Response> responseClass,
                                                 INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.GPLUS_ATTACH()).post(JSON.obj("token", token))
                .header("Android-Push-ID", uuid)
                .start(httpService, callback);
    }

    /**
     * Raw attach that posts the whole account JSON to the same GPLUS_ATTACH URL.
     */
    public void profileAttachGPlus(JSONObject accountJson, String uuid, OnFinish listener) {
        HttpRequest.post(URL.GPLUS_ATTACH(), accountJson)
                .header("Android-Push-ID", uuid).start(httpService, listener);
    }

    /**
     * Typed detach with no body.
     */
    public <Response> void profileDetachGoogle(Class<Response> responseClass,
                                               INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
            .url(URL.GPLUS_DETACH()).post()
            .start(httpService, callback);
    }

    /**
     * Raw detach that posts an empty JSON object.
     */
    public void profileDetachGPlus(OnFinish listener) {
        HttpRequest.post(URL.GPLUS_DETACH(), new JSONObject()).start(httpService, listener);
    }

    /**
     * Synchronous read of the app configuration into ConfigResponse.
     */
    public NetworkResponse<ConfigResponse> config() {
        return HttpObjectRequest.withGsonResponse(ConfigResponse.class, gson)
                .url(URL.CONFIG()).get()
                .execute(httpService);
    }

    /**
     * GET of the profile settings. profileSettings posts updates and gets the same response type
     * back.
     */
    public void profileUserSettings(INetworkRequestCallback<ProfileUserSettingsResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProfileUserSettingsResponse.class, gson)
                .url(URL.PROFILE_USER_SETTINGS()).get()
                .start(httpService, callback);
    }

    /**
     * Asynchronous form. The overload below returns the same data synchronously.
     */
    public void languages(INetworkRequestCallback<LanguagesResponse> callback) {
        HttpObjectRequest.withGsonResponse(LanguagesResponse.class, gson)
            .url(URL.LANGUAGES())
            .get()
            .start(httpService, callback);
    }

    /**
     * Blocking twin of languages(callback).
     */
    public NetworkResponse<LanguagesResponse> languages() {
        return HttpObjectRequest.withGsonResponse(LanguagesResponse.class, gson)
            .url(URL.LANGUAGES())
            .get()
            .execute(httpService);
    }

    /**
     * putOpt leaves out a null language, so the body can be empty.
     */
    public void language(String language, INetworkRequestCallback<BaseResponse> callback) {
        JSONObject data = new JSONObject();
        try {
            data.putOpt("language", language);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
            .url(URL.LANGUAGE())
            .post(data)
            .start(httpService, callback);
    }

    /**
     * This method and the password methods below post the caller's JSON unchanged and report raw
     * results to the listener.
     */
    public void restorePasswordVerifySMSCode(JSONObject data, OnFinish listener) {
        HttpRequest.post(URL.RESTORE_PW_VERIFY_SMS_CODE(), data).start(httpService, listener);
    }

    /**
     * Asks for the restore SMS with the caller's JSON body.
     */
    public void restorePasswordRequestSMS(JSONObject data, OnFinish listener) {
        HttpRequest.post(URL.RESTORE_PW_REQUEST_SMS(), data).start(httpService, listener);
    }

    /**
     * Posts the SMS code and new password data as supplied.
     */
    public void profileChangePasswordBySMSCode(JSONObject data, OnFinish listener) {
        HttpRequest.post(URL.CHANGE_PW_BY_SMS_CODE(), data).start(httpService, listener);
    }

    /**
     * Posts with a null body, so the server relies on the current session.
     */
    public void profileForgotPassword(OnFinish listener) {
        HttpRequest.post(URL.FORGOT_PASSWORD(), null).start(httpService, listener);
    }

    /**
     * Unauthenticated variant that carries its identifying data in the body.
     */
    public void profileForgotPasswordUnauth(JSONObject data, OnFinish listener) {
        HttpRequest.post(URL.FORGOT_PASSWORD_UNAUTH(), data).start(httpService, listener);
    }

    /**
     * Posts the caller's JSON as is.
     */
    public void profileChangeCurrentPassword(JSONObject data, OnFinish listener) {
        HttpRequest.post(URL.CHANGE_CURRENT_PW(), data).start(httpService, listener);
    }

    /**
     * Gson serializes the settings request, and the updated settings come back as
     * ProfileUserSettingsResponse.
     */
    public void profileSettings(ProfileSettingsRequest request,
                                INetworkRequestCallback<ProfileUserSettingsResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProfileUserSettingsResponse.class, gson)
                .post(request, gson).url(URL.PROFILE_SETTINGS())
                .start(httpService, callback);
    }

    /**
     * Synchronous phone edit that posts to the same URL.PROFILE_SETTINGS() endpoint as
     * profileSettings.
     */
    @Deprecated
    public NetworkResponse<ProfileUserSettingsResponse> editProfilePhone(ProfilePhoneRequest request) {
        return HttpObjectRequest.withGsonResponse(ProfileUserSettingsResponse.class, gson)
                .url(URL.PROFILE_SETTINGS())
                .post(request, gson)
                .execute(httpService);
    }

    /**
     * Raw-JSON edit against the same settings endpoint.
     */
    @Deprecated
    public void profileEdit(JSONObject data, OnFinish listener) {
        HttpRequest.post(URL.PROFILE_SETTINGS(), data).start(httpService, listener);
    }

    public <Response> void profileViewsStats(long adId, IObjectParser<Response> parser, INetworkRequestCallback<Response> callback) {
        // An adId of 0 or below asks for statistics across all of the user's ads. A positive id
        // asks for that single ad.
        HttpObjectRequest.withCustomParser(parser).url(adId <= 0 ?
                        URL.USER_ALL_ADS_STATS() :
                        URL.USER_AD_STATS(adId))
                        .get().start(httpService, callback);
    }

    // Notifications
    public JSONResponse userRecentContactView() {
        // Synchronous GET that returns raw JSON.
        return HttpRequest.get(URL.GET_RECENT_CONTACT_VIEW()).execute(httpService);
    }

    /**
     * lastId goes to URL.GET_SELLER_NOTIFICATIONS for paging.
     */
    public <Response> void sellerNotifications(int lastId, Class<Response> responseClass,
                                               INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.GET_SELLER_NOTIFICATIONS(lastId))
                .get().start(httpService, callback);
    }

    /**
     * Both ids go into the URL builder, and the result is raw JSON.
     */
    public void groupNotificationsDetail(int notificationId, int orderItemId, OnFinish listener) {
        HttpRequest.get(URL.GET_GROUP_NOTIFICATIONS_DETAILS(notificationId, orderItemId)).start(httpService, listener);
    }

    /**
     * Raw form that takes the whole body from the caller. userTrackNotifications2 builds it for a
     * single id.
     */
    @Deprecated
    public void userTrackNotifications(JSONObject data, OnFinish listener) {
        HttpRequest.post(URL.TRACK_NOTIFICATIONS(), data).start(httpService, listener);
    }

    /**
     * Wraps the one id in an array under "notification_ids". For example, id 42 sends
     * {"notification_ids":[42]}.
     */
    public <Response> void userTrackNotifications2(int notificationId, Class<Response> responseClass,
                                                   INetworkRequestCallback<Response> callback) {
        JSONObject postData = new JSONObject();
        JSONArray array = new JSONArray();
        array.put(notificationId);
        try { postData.put("notification_ids", array); } catch (JSONException e) { e.printStackTrace();  }

        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.TRACK_NOTIFICATIONS())
                .post(postData).start(httpService, callback);
    }

    /////////////////////
    //// profileview
    public void requestPhoneChangeBySupport(JSONObject data, OnFinish listener) {
        // Posts the caller's JSON as is.
        HttpRequest.post(URL.REQUEST_PHONE_CHANGE_BY_SUPPORT(), data).start(httpService, listener);
    }
    /////////////

///////////////////////////////////////////////////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////////////////Publish a new Ad
///////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Deprecated
    public void publishDraftAd(long adId, OnFinish listener) {
        // Raw publish with a null body. advertPublish is the typed form.
        HttpRequest.post(URL.PUBLISH_DRAFT_AD(adId), null).start(httpService, listener);
    }

    /**
     * A POST with no body on the draft-publish URL, decoded into AdvertPublishResponse.
     */
    public void advertPublish(long advertId, INetworkRequestCallback<AdvertPublishResponse> callback) {
        HttpObjectRequest.withGsonResponse(AdvertPublishResponse.class, gson)
                .url(URL.PUBLISH_DRAFT_AD(advertId)).post()
                .start(httpService, callback);
    }

    /**
     * Same response type as publish, posted to the reactivate URL.
     */
    public void advertReactivate(long advertId, INetworkRequestCallback<AdvertPublishResponse> callback) {
        HttpObjectRequest.withGsonResponse(AdvertPublishResponse.class, gson)
                .url(URL.USER_REACTIVATE_AD(advertId)).post()
                .start(httpService, callback);
    }

    /**
     * Same response type as publish, posted to the renew URL.
     */
    public void advertRenew(long advertId, INetworkRequestCallback<AdvertPublishResponse> callback) {
        HttpObjectRequest.withGsonResponse(AdvertPublishResponse.class, gson)
                .url(URL.USER_RENEW_AD(advertId)).post()
                .start(httpService, callback);
    }

    /**
     * GET of the form for a given flow id. sendSmileIdForm posts to the same URL.
     */
    public <Response> void getSmileIdForm(String flowId, Class<Response> responseClass,
                                          INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
            .url(URL.USER_SMILE_ID_FORM(flowId))
            .get()
            .start(httpService, callback);
    }

    /**
     * Posts the filled form JSON to the URL the form was read from.
     */
    public <Response> void sendSmileIdForm(
        String flowId, JSONObject form,
        Class<Response> responseClass, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
            .url(URL.USER_SMILE_ID_FORM(flowId))
            .post(form)
            .start(httpService, callback);
    }

    /**
     * Raw-JSON GET of the blocked-content page for the redirect URL.
     */
    public void userBlockedContentV2(String redirectUrl, OnFinish listener) {
        HttpRequest.get(URL.USER_BLOCKED_V2(redirectUrl)).start(httpService, listener);
    }

    /**
     * Typed twin of userBlockedContentV2, against the same URL.
     */
    public <GsonResponse> void userBlockedContent(String redirectUrl, Class<GsonResponse> responseClass,
                                                  INetworkRequestCallback<GsonResponse> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.USER_BLOCKED_V2(redirectUrl)).get()
                .start(httpService, callback);
    }

    /**
     * The endpoint takes no redirect parameter.
     */
    public void userBlockedContent(OnFinish listener) {
        HttpRequest.get(URL.USER_BLOCKED()).start(httpService, listener);
    }

    /**
     * Parser-based form read. getUserBlockedForm2 below decodes the same URL through Gson.
     */
    @Deprecated
    public <Response> void getUserBlockedForm(String flow, IObjectParser<Response> parser, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.USER_BLOCKED_FORM(flow)).get()
                .start(httpService, callback);
    }
    /**
     * Gson-typed read of the same flow form.
     */
    public <Response> void getUserBlockedForm2(String flow, Class<Response> responseClass, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.USER_BLOCKED_FORM(flow)).get()
                .start(httpService, callback);
    }

    /**
     * Posts the form params back to the same flow URL, with the caller's parser.
     */
    public <Response> void postUserBlockedForm(String flow, JSONObject params, IObjectParser<Response> parser, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.USER_BLOCKED_FORM(flow)).post(params)
                .start(httpService, callback);
    }

    /**
     * Sends an empty form plus one file part named "image".
     */
    public <Response> void uploadUserBlockedDoc(IFileSource fileSource, IObjectParser<Response> parser, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.USER_BLOCKED_DOC())
                .postForm(new JSONObject())
                .file("image", fileSource)
                .start(httpService, callback);
    }

    /**
     * Raw-JSON GET with no parameters.
     */
    public void catPremiumSubscriptions(OnFinish listener) {
        HttpRequest.get(URL.CAT_PREMIUM_SUBSCRIPTION()).start(httpService, listener);
    }

    /**
     * Gives callers a shared listener that ignores the result, for calls whose outcome does not
     * matter.
     */
    public OnFinish dontHandleResult() {
        return DontHandleOnFinish.INSTANCE;
    }

    /**
     * Both the advert type and id go into the URL, and the issue JSON is the body.
     */
    public void createOpinion(int advertType, long advertId, JSONObject issue, OnFinish listener) {
        HttpRequest.post(URL.CREATE_USER_OPINION(advertType, advertId), issue)
                .start(httpService, listener);
    }

    /**
     * GET of the parameters for creating an opinion, parsed by the caller.
     */
    public <Response> void getOpinionFormFields(IObjectParser<Response> parser, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.GET_CREATE_OPINION_PARAMS()).get()
                .start(httpService, callback);
    }

    /**
     * A parser-based GET against URL.OPINIONS_ADVERTS_CV().
     */
    public <Response> void getOpinionsAdvertsCV(IObjectParser<Response> parser, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.OPINIONS_ADVERTS_CV()).get()
                .start(httpService, callback);
    }

    /**
     * Posts the edited reply JSON to the reply identified by arg.
     */
    public <Response> void editReplyOpinion(long arg, JSONObject jsonParams, IObjectParser<Response> parser, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.EDIT_REPLY_OPINION(arg)).post(jsonParams)
                .start(httpService, callback);
    }

    /**
     * Raw GET of the opinion to edit.
     */
    public void getEditOpinion(long arg, OnFinish listener) {
        HttpRequest.get(URL.GET_EDIT_OPINION(arg)).start(httpService, listener);
    }

    /**
     * Both ids go to URL.POST_EDIT_OPINION, and the JSON is the body.
     */
    public void editOpinion(long arg1, long arg2, JSONObject jsonParams, OnFinish listener) {
        HttpRequest.post(URL.POST_EDIT_OPINION(arg1, arg2), jsonParams).start(httpService, listener);
    }

    /**
     * Raw form. profilePaymentsInfo reads the same URL into a typed response.
     */
    @Deprecated
    public void profilePaymentsHistory(OnFinish listener) {
        HttpRequest.get(URL.PAYMENTS_HISTORY()).start(httpService, listener);
    }

    /**
     * Typed read of the payments endpoint.
     */
    public void profilePaymentsInfo(INetworkRequestCallback<ProfilePaymentsInfoResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProfilePaymentsInfoResponse.class, gson)
                .url(URL.PAYMENTS_HISTORY()).get()
                .start(httpService, callback);
    }

    /**
     * A POST with a null body.
     */
    public void resendEmail(OnFinish listener) {
        HttpRequest.post(URL.RESEND_EMAIL(), null).start(httpService, listener);
    }

    /**
     * A POST with no body for the given saved-search id.
     */
    public void updateUserSearch(int searchId, INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.UPDATE_USER_SEARCH(searchId)).post()
                .start(httpService, callback);
    }

    /**
     * Posts the caller's JSON to the phone-change confirmation URL.
     */
    @Deprecated
    public void requestPhoneChange(JSONObject data, OnFinish listener) {
        HttpRequest.post(URL.CONFIRM_PHONE_CHANGE(), data).start(httpService, listener);
    }

    /**
     * Raw-JSON status read. The typed overload below uses the same URL.
     */
    @Deprecated
    public void getPhoneChangeStatus(OnFinish listener) {
        HttpRequest.get(URL.GET_PHONE_CHANGE_STATUS()).start(httpService, listener);
    }

    /**
     * Typed status read, decoded into PhoneChangeStatusResponse.
     */
    public void getPhoneChangeStatus(INetworkRequestCallback<PhoneChangeStatusResponse> callback) {
        HttpObjectRequest.withGsonResponse(PhoneChangeStatusResponse.class, gson)
                .url(URL.GET_PHONE_CHANGE_STATUS()).get()
                .start(httpService, callback);
    }

    /**
     * Raw form of sendConfirmCode below, against the same URL.
     */
    @Deprecated
    public void requestSMStoConfirmPhone(String phone, OnFinish listener) {
        HttpRequest.post(URL.SEND_CONFIRM_CODE(phone)).start(httpService, listener);
    }

    /**
     * Raw form of phoneCheckCallStatus.
     */
    @Deprecated
    public void checkCallStatusToConfirmPhone(String phone, OnFinish listener) {
        HttpRequest.get(URL.PHONE_CHECK_CALL_STATUS(phone)).start(httpService, listener);
    }

    /**
     * Raw form of confirmCode. It sends the caller's JSON with postAsForm.
     */
    @Deprecated
    public void verifySMSCodeToConfirmPhone(String phone, JSONObject codeJson, OnFinish listener) {
        HttpRequest.postAsForm(URL.CONFIRM_PHONE_VERIFY_SMS_CODE(phone), codeJson).start(httpService, listener);
    }

    /**
     * Raw form of confirmCall.
     */
    @Deprecated
    public void requestCallToConfirmPhone(String phone, OnFinish listener) {
        HttpRequest.post(URL.CONFIRM_PHONE_REQUEST_CALL(phone)).start(httpService, listener);
    }

    /**
     * A POST with no body. The phone goes into the URL.
     */
    public void sendConfirmCode(String phone, INetworkRequestCallback<SendConfirmCodeResponse> callback) {
        HttpObjectRequest.withGsonResponse(SendConfirmCodeResponse.class, gson)
            .url(URL.SEND_CONFIRM_CODE(phone)).post().start(httpService, callback);
    }

    /**
     * putOpt leaves out a null code. The body is sent with postForm, matching the older postAsForm
     * variant.
     */
    public void confirmCode(String phone, String code, INetworkRequestCallback<ConfirmCodeResponse> callback) {
        JSONObject params = new JSONObject();
        try {
            params.putOpt("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpObjectRequest.withGsonResponse(ConfirmCodeResponse.class, gson)
                .url(URL.CONFIRM_PHONE_VERIFY_SMS_CODE(phone)).postForm(params)
                .start(httpService, callback);
    }

    /**
     * A POST with no body to the call-request URL for the phone.
     */
    public void confirmCall(String phone, INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.CONFIRM_PHONE_REQUEST_CALL(phone)).post()
                .start(httpService, callback);
    }

    /**
     * GET of the call-confirmation status for the phone.
     */
    public void phoneCheckCallStatus(String phone, INetworkRequestCallback<PhoneCheckCallStatusResponse> callback) {
        HttpObjectRequest.withGsonResponse(PhoneCheckCallStatusResponse.class, gson)
                .url(URL.PHONE_CHECK_CALL_STATUS(phone)).get()
                .start(httpService, callback);
    }

    /**
     * All paging and filter values, including the adult flag, go into URL.ADVERT_CHAT.
     */
    public <Response> void advertChat(int advertId, int userId, int page, boolean isAdult,
                                      Class<Response> responseClass, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.ADVERT_CHAT(advertId, userId, page, isAdult)).get()
                .start(httpService, callback);
    }

    /**
     * A DELETE with a null body, addressed by message id.
     */
    public void deleteChatMessage(long messageId, OnFinish listener) {
        HttpRequest.delete(URL.DELETE_CHAT_MESSAGE(messageId), null).start(httpService, listener);
    }

    public void sendAppFeedback(String feedback, OnFinish listener) {
        try {
            // The JSON is built inline, and any exception is only printed, so nothing is sent and
            // the listener gets no call.
            HttpRequest.post(URL.FEEDBACK(), new JSONObject().put("text", feedback)).start(httpService, listener);
        } catch(Exception ex) { ex.printStackTrace(); }
    }

    /**
     * Raw archive with a null body, addressed by advert and user id.
     */
    @Deprecated
    public void advertChatArchive(int advertId, int userId, OnFinish listener) {
        HttpRequest.post(URL.ARCHIVE_CONVERSATION(advertId, userId), null).start(httpService, listener);
    }

    /**
     * One room id is wrapped in "room_ids", and putOpt leaves out a null status. For example, room
     * 5 with status "s" sends {"status":"s","room_ids":[5]}.
     */
    public <Response> void profileMessagesRoomStatus(int roomId, String status,
                                                     Class<Response> responseClass,
                                                     INetworkRequestCallback<Response> callback) {
        JSONObject postData = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(roomId);
            postData.putOpt("status", status);
            postData.put("room_ids",jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.PROFILE_MESSAGES_ROOM_STATUS()).post(postData)
                .start(httpService, callback);
    }

    /**
     * An empty pageUrl builds the first-page URL from the query. Any other pageUrl is used as is,
     * and the query is then ignored.
     */
    public <Response> void profileMessagesSearch(String query, String pageUrl, Class<Response> responseClass,
                                                 INetworkRequestCallback<Response> callback) {
        String url = pageUrl.isEmpty() ? URL.PROFILE_MESSAGES_SEARCH(query) : pageUrl;
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(url).get().start(httpService, callback);
    }

    /**
     * Raw spam report with a null body.
     */
    @Deprecated
    public void advertChatSpamUser(int userId, OnFinish listener) {
        HttpRequest.post(URL.SPAM_USER(userId), null).start(httpService, listener);
    }

    /**
     * Raw undo of the spam report with a null body.
     */
    @Deprecated
    public void advertChatNotSpamUser(int userId, OnFinish listener) {
        HttpRequest.post(URL.NOT_SPAM_USER(userId), null).start(httpService, listener);
    }

    /**
     * Raw-JSON form. The two overloads below decode the same URL into a typed response.
     */
    @Deprecated
    public void recommendedPaidServices(long advertId, String publicProfileReferrer, OnFinish listener) {
        HttpRequest.get(URL.RECOMMENDED_PAID_SERVICES(advertId, publicProfileReferrer)).start(httpService, listener);
    }

    /**
     * Note the argument order: the referrer comes first here, while URL.RECOMMENDED_PAID_SERVICES
     * takes the advert id first.
     */
    public void profileRecommendedPaidServices(
            String publicProfileReferrer, long advertId,
            INetworkRequestCallback<ProfileRecommendedPaidServicesResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProfileRecommendedPaidServicesResponse.class, gson)
                .url(URL.RECOMMENDED_PAID_SERVICES(advertId, publicProfileReferrer)).get()
                .start(httpService, callback);
    }

    /**
     * Synchronous twin of the callback overload above, with the same argument order.
     */
    public NetworkResponse<ProfileRecommendedPaidServicesResponse> profileRecommendedPaidServices(
            String publicProfileReferrer, long advertId) {
        return HttpObjectRequest.withGsonResponse(ProfileRecommendedPaidServicesResponse.class, gson)
                .url(URL.RECOMMENDED_PAID_SERVICES(advertId, publicProfileReferrer)).get()
                .execute(httpService);
    }

    /**
     * deleteAccount, deleteAccountResendEmail and getDeleteAccountReasons all use
     * URL.DELETE_ACCOUNT(): POST with params, POST without a body, and GET.
     */
    public <Response> void deleteAccount(JSONObject params, IObjectParser<Response> parser,
                                         INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.DELETE_ACCOUNT()).post(params)
                .start(httpService, callback);
    }

    /**
     * Posts the password params to the validation URL.
     */
    public <Response> void validatePassword(JSONObject params, IObjectParser<Response> parser,
                                            INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.DELETE_ACCOUNT_VALIDATE_PASSWORD()).post(params)
                .start(httpService, callback);
    }

    /**
     * Same URL as deleteAccount, but a POST with no body.
     */
    public <Response> void deleteAccountResendEmail(IObjectParser<Response> parser,
                                                   INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.DELETE_ACCOUNT()).post()
                .start(httpService, callback);
    }

    /**
     * GET on the account-deletion URL, parsed into the reasons list.
     */
    public <Response> void getDeleteAccountReasons(IObjectParser<Response> parser,
                                                   INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.DELETE_ACCOUNT()).get()
                .start(httpService, callback);
    }

    /**
     * Synchronous. The caller's parser turns the category tree into its own type.
     */
    public <Response> NetworkResponse<Response> getCategories(IObjectParser<Response> parser) {
        return HttpObjectRequest.withCustomParser(parser)
                .url(URL.CATEGORIES()).get()
                .execute(httpService);
    }

    /**
     * Synchronous region read with the caller's parser.
     */
    public <Response> NetworkResponse<Response> getRegions(IObjectParser<Response> parser) {
        return HttpObjectRequest.withCustomParser(parser)
                .url(URL.REGIONS()).get()
                .execute(httpService);
    }

    /**
     * getRemoteNotificationsSettings and postRemoteNotificationsSettings read and write the same
     * URL.
     */
    public <Response> void getRemoteNotificationsSettings(IObjectParser<Response> parser,
                                                       INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.NOTIFICATION_SETTINGS()).get()
                .start(httpService, callback);
    }

    /**
     * Posts the updated settings to the URL they were read from.
     */
    public <Response> void postRemoteNotificationsSettings(JSONObject params, IObjectParser<Response> parser,
                                                        INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.NOTIFICATION_SETTINGS()).post(params)
                .start(httpService, callback);
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////
//////////////////////////////////// Analytics /////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public JSONResponse sendFlagInteractionsBatch(JSONObject params) {
        // These IAnalyticsApi uploads all post the given batch synchronously and return the raw
        // JSONResponse. Each differs only in endpoint.
        return HttpRequest.post(URL.LOG_FLAG_INTERACTIONS(), params)
                .execute(httpService);
    }

    /**
     * Synchronous upload of a user-event batch.
     */
    @Override
    public JSONResponse sendUserEventsBatch(JSONObject params) {
        return HttpRequest.post(URL.LOG_USER_EVENTS(), params)
                .execute(httpService);
    }

    /**
     * Synchronous upload of a view-event batch.
     */
    @Override
    public JSONResponse sendViewEventsBatch(JSONObject params) {
        return HttpRequest.post(URL.LOG_VIEW_EVENTS(), params)
                .execute(httpService);
    }

    /**
     * Synchronous upload of a tag-event batch.
     */
    @Override
    public JSONResponse sendTagEventsBatch(JSONObject params) {
        return HttpRequest.post(URL.LOG_TAG_EVENTS(), params)
                .execute(httpService);
    }

    /**
     * Synchronous upload of the device JSON.
     */
    @Override
    public JSONResponse sendDeviceData(JSONObject device) {
        return HttpRequest.post(URL.LOG_DEVICE_DATA(), device)
                .execute(httpService);
    }

    /**
     * Synchronous upload of an impressions batch.
     */
    @Override
    public JSONResponse sendImpressions(JSONObject params) {
        return HttpRequest.post(URL.LOG_IMPRESSIONS(), params)
                .execute(httpService);
    }

    /**
     * The job id is concatenated onto the base string as is, with no encoding or separator added
     * here.
     */
    public JSONResponse getPushSchedule(String scheduleJobId) {
        return HttpRequest.get(URL.PUSH_SCHEDULE() + scheduleJobId).execute(httpService);
    }

    /**
     * "?gallery=1" is always appended to the base string, and the ids go in the POST body.
     */
    public JSONResponse getRecommendedAds(JSONObject ids) {
        return HttpRequest.post(URL.RECOMMENDED() + "?gallery=1", ids).execute(httpService);
    }

    /**
     * Synchronous GET with no parameters.
     */
    public JSONResponse getSubscriptionNewAds() {
        return HttpRequest.get(URL.SUBSCRIPTION_NEW_ADS()).execute(httpService);
    }

    /**
     * Synchronous GET with no parameters.
     */
    public JSONResponse getPromoCtrAds() {
        return HttpRequest.get(URL.PROMO_CTR_ADS()).execute(httpService);
    }

    /**
     * Synchronous GET with no parameters.
     */
    public JSONResponse getRecentlyClosedAds() {
        return HttpRequest.get(URL.GET_RECENTLY_CLOSED_AD()).execute(httpService);
    }

//////////////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////// Chats ///////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////////////////////////////////////////////////


    // Chat rooms
    @Deprecated
    public <Response> NetworkResponse<Response> chatRooms(String url, IObjectParser<Response> parser) {
        // Fetches whatever chat-room URL the caller passes, synchronously, with its parser.
        return HttpObjectRequest.withCustomParser(parser)
                .url(url).get()
                .execute(httpService);
    }

    /**
     * box, query and the nullable filterVerified all go to URL.CHATS. The returned ICancellable
     * lets the caller stop the load.
     */
    public <Response> ICancellable profileMessagesChats(String box, String query,
                                                        Boolean filterVerified,
                                                        Class<Response> responseClass,
                                                        INetworkRequestCallback<Response> callback) {
        return HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.CHATS(box, query, filterVerified)).get()
                .start(httpService, callback);
    }

    /**
     * Synchronous raw-JSON GET keyed by advert id.
     */
    public JSONResponse getBestFollowedUserAds(long advertId) {
        return HttpRequest.get(URL.BEST_FOLLOWED_USER_ADS(advertId)).execute(httpService);
    }

    /**
     * Synchronous raw-JSON GET of followers since the given id.
     */
    public JSONResponse getNewFollowers(long id) {
        return HttpRequest.get(URL.NEW_FOLLOWERS_SINCE(id)).execute(httpService);
    }

    /**
     * Synchronous raw form. getSearchSuggestions2 reads the same URL asynchronously into a
     * caller-chosen class.
     */
    @Deprecated
    public JSONResponse getSearchSuggestions(String query, Map<String, String> params) {
        return HttpRequest.get(URL.SEARCH_SUGGEST(query, params)).execute(httpService);
    }

    /**
     * Asynchronous, Gson-typed twin of getSearchSuggestions.
     */
    public <Response> void getSearchSuggestions2(String query, Map<String, String> params,
                                                 Class<Response> responseClass,
                                                 INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.SEARCH_SUGGEST(query, params)).get()
                .start(httpService, callback);
    }

    /**
     * A GET with no parameters, decoded into the caller's class.
     */
    public <Response> void getTopSearches(Class<Response> responseClass,
                                          INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
            .url(URL.TOP_SEARCHES()).get()
            .start(httpService, callback);
    }

    public void getLandingPage(String landingType, int userId, OnFinish callback) {
        String url = URL.LANDING_PAGE(landingType, userId);
        // A substring test: a URL already containing "gallery=1" is left alone, and any other URL
        // gets "?gallery=1" appended.
        if (!url.contains("gallery=1")) {
            url += "?gallery=1";
        }

        HttpRequest.get(url).start(httpService, callback);
    }

    /**
     * The pro-only flag goes into URL.SIMILAR_ADS, and results come back as SearchAdsResponse.
     */
    public void similarAds(long adId, boolean isProOnly, INetworkRequestCallback<SearchAdsResponse> callback) {
        HttpObjectRequest.withGsonResponse(SearchAdsResponse.class, gson)
                .url(URL.SIMILAR_ADS(adId, isProOnly)).get()
                .start(httpService, callback);
    }

    /**
     * Typed, paged read of the CVs applied to a job advert.
     */
    public void userJobAppliedCVs(long adId, int page,
                                    INetworkRequestCallback<SearchAdsResponse> callback) {
        HttpObjectRequest.withGsonResponse(SearchAdsResponse.class, gson)
                .url(URL.USER_JOB_CV_ADS(adId, page)).get()
                .start(httpService, callback);
    }

    /**
     * Raw-JSON form of userJobAppliedCVs, against the same URL builder.
     */
    public void getUserJobAppliedCVs(int adId, int page, OnFinish listener) {
        HttpRequest.get(URL.USER_JOB_CV_ADS(adId, page)).start(httpService, listener);
    }

    /**
     * Category and params go into the URL for this GET. postValuationFields uses the same URL.
     */
    public <Response> void loadValuationFields(int categoryId, Map<String, String> params,
                                               IObjectParser<Response> parser,
                                               INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.VALUATION_FIELDS(categoryId, params)).get()
                .start(httpService, callback);
    }

    /**
     * The params travel in the URL, and the POST body is an empty form.
     */
    public <Response> void postValuationFields(int categoryId, Map<String, String> params,
                                               IObjectParser<Response> parser,
                                               INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.VALUATION_FIELDS(categoryId, params)).postForm(new JSONObject())
                .start(httpService, callback);
    }

    /**
     * Cancellable GET of a caller-supplied URL, such as a next-page link.
     */
    public <Response> ICancellable profileAdverts(String url, IObjectParser<Response> parser,
                                                  INetworkRequestCallback<Response> callback) {
        return HttpObjectRequest.withCustomParser(parser)
                .url(url).get()
                .start(httpService, callback);
    }

    /**
     * Typed, paged read whose filters go through URL.PROFILE_ADVERTS.
     */
    public void profileAdverts(int page, Map<String, String> params,
                               INetworkRequestCallback<ProfileAdvertsResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProfileAdvertsResponse.class, gson)
                .url(URL.PROFILE_ADVERTS(page, params)).get()
                .start(httpService, callback);
    }

    /**
     * Blocking form of the URL-based read above.
     */
    public <Response> NetworkResponse<Response> profileAdverts(String url, IObjectParser<Response> parser) {
        return HttpObjectRequest.withCustomParser(parser)
                .url(url).get()
                .execute(httpService);
    }

    /**
     * Parser-based form. The overload below decodes the same URL through Gson.
     */
    @Deprecated
    public <Response> void profileScopes(Collection<String> actions, IObjectParser<Response> parser,
                                         INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.PROFILE(actions)).get()
                .start(httpService, callback);
    }

    /**
     * The requested actions go into URL.PROFILE, and Gson decodes the reply into the caller's
     * class.
     */
    public <Response> void profileScopes(Collection<String> actions, Class<Response> responseClass,
                                         INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.PROFILE(actions)).get()
                .start(httpService, callback);
    }

    /**
     * A GET with no parameters, decoded into the caller's class.
     */
    public <Response> void profileAlerts(Class<Response> responseClass,
                                         INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.PROFILE_ALERTS()).get()
                .start(httpService, callback);
    }


    ///pro sales
    public void proSales(String step, INetworkRequestCallback<ProSalesResponse> callback) {
        // The step name goes to URL.PRO_SALE, and the reply is decoded into ProSalesResponse.
        HttpObjectRequest.withGsonResponse(ProSalesResponse.class, gson)
                .url(URL.PRO_SALE(step)).get()
                .start(httpService, callback);
    }

    /**
     * Reads the bids. proSalesSaveBid posts to the same URL.
     */
    public void proSalesBids(INetworkRequestCallback<ProSalesBidsResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProSalesBidsResponse.class, gson)
                .url(URL.PRO_SALES_BIDS()).get()
                .start(httpService, callback);
    }

    public void proSalesSaveBid(double value, INetworkRequestCallback<BaseResponse> callback) {
        JSONObject params = new JSONObject();
        try {
            // A NaN or infinite value makes this put throw. The catch only prints it, and the
            // request goes out without "value".
            params.putOpt("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.PRO_SALES_BIDS()).post(params)
                .start(httpService, callback);
    }

    /**
     * Reads the daily budget. proSalesSaveDailyBudget posts to the same URL.
     */
    public void proSalesDailyBudget(INetworkRequestCallback<ProSalesDailyBudgetResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProSalesDailyBudgetResponse.class, gson)
                .url(URL.PRO_SALES_DAILY_BUDGET()).get()
                .start(httpService, callback);
    }

    public void proSalesSaveDailyBudget(long value, INetworkRequestCallback<BaseResponse> callback) {
        JSONObject params = new JSONObject();
        try {
            // The long is boxed and stored under "value".
            params.putOpt("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.PRO_SALES_DAILY_BUDGET()).post(params)
                .start(httpService, callback);
    }

    /**
     * A GET with no parameters, decoded into ProSalesStepsResponse.
     */
    public void proSalesSteps(INetworkRequestCallback<ProSalesStepsResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProSalesStepsResponse.class, gson)
                .url(URL.PRO_SALES_STEPS()).get()
                .start(httpService, callback);
    }

    /**
     * A GET of the seller guides.
     */
    public void proSalesGuides(INetworkRequestCallback<ProSalesGuidesResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProSalesGuidesResponse.class, gson)
                .url(URL.PRO_SALES_SELLER_GUIDE()).get()
                .start(httpService, callback);
    }

    /**
     * Passes -1 to URL.FAQ for the list read. The int overload below reads one entry.
     */
    public void faq(INetworkRequestCallback<FaqListResponse> callback) {
        HttpObjectRequest.withGsonResponse(FaqListResponse.class, gson)
                .url(URL.FAQ(-1)).get()
                .start(httpService, callback);
    }

    /**
     * Reads one FAQ entry by id into FaqResponse.
     */
    public void faq(int id, INetworkRequestCallback<FaqResponse> callback) {
        HttpObjectRequest.withGsonResponse(FaqResponse.class, gson)
                .url(URL.FAQ(id)).get()
                .start(httpService, callback);
    }

    public void proSalesCampaign(Boolean activateUserFeedbacks,
                                 INetworkRequestCallback<ProSalesCampaignResponse> callback) {
        JSONObject params = new JSONObject();
        try {
            // The flag is added only when true. For example, false sends an empty {} body.
            if (activateUserFeedbacks)
            params.putOpt("activate_user_feedbacks", activateUserFeedbacks);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpObjectRequest.withGsonResponse(ProSalesCampaignResponse.class, gson)
                .post(params).url(URL.PRO_SALES_CAMPAIGN())
                .start(httpService, callback);
    }

    /**
     * A POST with no body.
     */
    public void proSalesCampaignPause(INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .post().url(URL.PRO_SALES_CAMPAIGN_PAUSE())
                .start(httpService, callback);
    }

    /**
     * The filters go into the URL for this GET.
     */
    public void proSalesAdverts(Map<String, String> queryParams,
                                INetworkRequestCallback<ProSalesAdvertsResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProSalesAdvertsResponse.class, gson)
                .get().url(URL.PRO_SALES_CAMPAIGN_ADVERTS(queryParams))
                .start(httpService, callback);
    }

    /**
     * Both the advert id and the action name go into the URL, and the POST has no body.
     */
    public void proSalesAdvertAction(long advertId, String actionName,
                                     INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .post().url(URL.PRO_SALES_CAMPAIGN_ADVERT_ACTION(advertId, actionName))
                .start(httpService, callback);
    }

    /**
     * A POST with no body.
     */
    public void proSalesAdvertsAllEnable(INetworkRequestCallback<BaseResponse> callback) {
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .post().url(URL.PRO_SALES_CAMPAIGN_ADVERTS_ALL_ENABLE())
                .start(httpService, callback);
    }

    /**
     * The advert id and country go to URL.PRO_SALES_CAMPAIGN_ADVERT_DETAILS.
     */
    public void proSalesAdvertDetails(long id, String country,
                                      INetworkRequestCallback<ProSalesAdvertDetailsResponse> callback) {
        HttpObjectRequest.withGsonResponse(ProSalesAdvertDetailsResponse.class, gson)
                .get().url(URL.PRO_SALES_CAMPAIGN_ADVERT_DETAILS(id, country))
                .start(httpService, callback);
    }


    /**
     * Note the argument swap: URL.NEW_FOLLOWED_ADS_SINCE takes itemsCount first, then timestamp.
     */
    public JSONResponse getNewFollowedAds(long timestamp, int itemsCount) {
        return HttpRequest.get(URL.NEW_FOLLOWED_ADS_SINCE(itemsCount, timestamp)).execute(httpService);
    }

    /**
     * Synchronous close with a null body, against the same URL the callback versions use.
     */
    public JSONResponse userAdvertClose(long adId) {
        return HttpRequest.post(URL.USER_CLOSE_AD(adId), null).execute(httpService);
    }

    /**
     * Typed close with no body, decoded into the caller's class.
     */
    public <GsonResponse> void userAdvertClose(long adId, Class<GsonResponse> responseClass,
                                               INetworkRequestCallback<GsonResponse> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .post().url(URL.USER_CLOSE_AD(adId)).start(httpService, callback);
    }

    /**
     * A GET with no parameters, decoded into the caller's class.
     */
    public <GsonResponse> void userAdvertParams(Class<GsonResponse> responseClass,
                                                INetworkRequestCallback<GsonResponse> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .get().url(URL.ADVERT_NEW_PARAMS()).start(httpService, callback);
    }

    /**
     * Synchronous renew with a null body.
     */
    public JSONResponse userAdvertRenew(long adId) {
        return HttpRequest.post(URL.USER_RENEW_AD(adId), null).execute(httpService);
    }

    /**
     * Posts the recommendation JSON synchronously and returns raw JSON.
     */
    public JSONResponse getSimilarRecommendedAds(JSONObject similarRecommendation) {
        return HttpRequest.post(URL.SIMILAR_RECOMMENDED_ADS(), similarRecommendation).execute(httpService);
    }

    /**
     * Returns a string only, with no request sent.
     */
    public String createAdSearchDeepLink(String websiteLink, String categorySlug, String locationSlug,
                                         List<Pair<String, String>> queryParams) {
        StringBuilder url = new StringBuilder(websiteLink);

        // With a category, the path is "/category/location?", or "/category?" when locationSlug is
        // null. For example, base W, "c", "l" gives "W/c/l?".
        if (categorySlug != null) {
            if (locationSlug != null) {
                url.append("/").append(categorySlug).append("/").append(locationSlug).append("?");
            } else {
                url.append("/").append(categorySlug).append("?");
            }
        } else {
            // A null category always gives "/search?", even when a location slug was given.
            url.append("/search?");
        }

        // With null or empty params the URL ends in a bare '?'.
        if (queryParams != null && !queryParams.isEmpty()) {
            boolean isFirst = true;
            for (Pair<String, String> param : queryParams) {
                // The first pair gets no '&', and every later pair is preceded by one.
                if (isFirst) {
                    isFirst = false;
                } else {
                    url.append("&");
                }
                // Only the value is encoded, and the key is appended as is. For example, ("q","a
                // b") appends "q=" plus encodeParam("a b").
                url.append(param.first).append("=").append(TextUtils.encodeParam(param.second));
            }
        }

        return url.toString();
    }

    // seller orders
    public ICancellable sellerOrders(int page, OnFinish listener) {
        // Cancellable, paged raw-JSON read.
        return HttpRequest.get(URL.SELLER_ORDERS(page)).start(httpService, listener);
    }

    // buyer purchases
    public ICancellable buyerPurchases(int page, OnFinish listener) {
        // Cancellable, paged raw-JSON read, the buyer-side twin of sellerOrders.
        return HttpRequest.get(URL.BUYER_PURCHASES(page)).start(httpService, listener);
    }

    // buyer info on purchase
    public void orderAdvertDelivery(long orderId, JSONObject buyerData, OnFinish listener) {
        // Posts the buyer's data for the order.
        HttpRequest.post(URL.ADVERT_ORDER_DELIVERY_INFO(orderId), buyerData).start(httpService, listener);
    }

    /**
     * Uses a new BaseApiResponseParser rather than Gson to build the BaseApiResponse. The POST has
     * no body.
     */
    public void profileCloseAlert(long alertId,
                                  INetworkRequestCallback<BaseApiResponse> callback) {
        HttpObjectRequest.withCustomParser(new BaseApiResponseParser())
                .url(URL.PROFILE_CLOSE_ALERT(alertId)).post()
                .start(httpService, callback);
    }

    //cancel delivery
    public void cancelDeliveryOrder(int orderId, OnFinish listener) {
        // A DELETE with a null body, keyed by the int order id.
        HttpRequest.delete(URL.CANCEL_DELIVERY_ORDER(orderId), null).start(httpService, listener);
    }

    //price history
    public void priceHistory(long advertId,
                             INetworkRequestCallback<PriceHistoryResponse> callback) {
        // GET of the price history for the advert.
        HttpObjectRequest.withGsonResponse(PriceHistoryResponse.class, gson)
                .get().url(URL.PRICE_HISTORY(advertId))
                .start(httpService, callback);
    }

    /**
     * Fetches any URL synchronously with redirects followed, and returns raw JSON.
     */
    public JSONResponse getWebPage(String url) {
        return HttpRequest.get(url).followRedirects().execute(httpService);
    }

    /**
     * The given URL is passed through URL.WEB_PAYMENT_STATUS, redirects are followed, and the call
     * is synchronous.
     */
    public <Response> NetworkResponse<Response> getPaymentStatus(String url,
                                                                 Class<Response> responseClass) {
        return HttpObjectRequest.withGsonResponse(responseClass, gson)
            .url(URL.WEB_PAYMENT_STATUS(url)).followRedirects().execute(httpService);
    }

    /**
     * The lambda parser returns the raw body and ignores the headers, so the result is the page
     * text as a String.
     */
    public NetworkResponse<String> postSiteUrl(String url, JSONObject postParams) {
        return HttpObjectRequest.withCustomParser((body, headers) -> body).url(url).post(postParams).execute(httpService);
    }

    /**
     * Same raw-body parser as postSiteUrl, but a GET that follows redirects and runs
     * asynchronously.
     */
    public void getSiteUrl(String url, INetworkRequestCallback<String> callback) {
        HttpObjectRequest.withCustomParser((body, headers) -> body)
            .get().url(url).followRedirects()
            .start(httpService, callback);
    }

    /**
     * A GET of the form definition for the given form id.
     */
    public <Response> void getJijiHiringForm(String hiringFormId, IObjectParser<Response> parser,
                                                INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
            .url(URL.JIJI_HIRING(hiringFormId)).get()
            .start(httpService, callback);
    }

    /**
     * Posts the fields as a form plus one file part per map entry to the same URL the form was
     * read from.
     */
    public <Response> void applyJijiHiring(
        String hiringFormId, JSONObject fields, Map<String, IFileSource> files,
        IObjectParser<Response> parser, INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
            .url(URL.JIJI_HIRING(hiringFormId))
            .postForm(fields)
            .files(files)
            .start(httpService, callback);
    }

    // boosters
    public void moveBooster(long advertId, long boosterId,
                          INetworkRequestCallback<BaseActionApiResponse> callback) {
        // Uses a new BaseActionApiResponseParser instead of Gson. The POST has no body.
        HttpObjectRequest.withCustomParser(new BaseActionApiResponseParser())
                .url(URL.MOVE_BOOSTER(advertId, boosterId)).post()
                .start(httpService, callback);
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////////
//////////////////////////// Errors logging
/////////////////////////////////////////////////////////////////////////////////////////////////////////

    private boolean exceptionLoggedOnce = false;
    /**
     * Set when a report is sent. While exceptionLoggedOnce is true, logThrowable checks this time
     * to allow at most one report per hour.
     */
    private long exceptionLogTime = 0;

    /**
     * Counts since the last report. They feed the early-suppression thresholds and the log line,
     * and logThrowable resets them after each report.
     */
    private int errorsCount = 0, successCount = 0;
    /**
     * -1 means no successful request has been timed since the last reset.
     */
    private long minRequestTime = -1, maxRequestTime = -1;

    /**
     * Every status reaches Crashlytics except 599, which returns without a report. Well-known
     * codes map to named ImageLoadingErrors factories.
     */
    @Override
    public void logError(String url, int resultCode) {
        // The count rises before the switch, so even a 599 that is not reported raises the total
        // that logThrowable checks.
        errorsCount++;
        Throwable ex;
        switch(resultCode) {
            case 500:
                ex = ImageLoadingErrors.http500(url, resultCode);
                break;
            case 503:
                ex = ImageLoadingErrors.http503(url, resultCode);
                break;
            case 404:
                ex = ImageLoadingErrors.http404(url, resultCode);
                break;
            case 400:
                ex = ImageLoadingErrors.http400(url, resultCode);
                break;
            case 403:
                ex = ImageLoadingErrors.http403(url, resultCode);
                break;
            case 401:
                ex = ImageLoadingErrors.http401(url, resultCode);
                break;
            case 502:
                ex = ImageLoadingErrors.http502(url, resultCode);
                break;
            case 504:
                ex = ImageLoadingErrors.http504(url, resultCode);
                break;
            case 1400:
                ex = ImageLoadingErrors.http1400(url, resultCode);
                break;
            case 1500:
                ex = ImageLoadingErrors.http1500(url, resultCode);
                break;
            case 422:
                ex = ImageLoadingErrors.http422(url, resultCode);
                break;
            case 412:
                ex = ImageLoadingErrors.http412(url, resultCode);
                break;
            case 599:
                return;
            default:
                // Any unlisted code gets a generic RuntimeException. For example, 418 on URL u
                // gives "http-418: u", and Locale.US keeps the digits ASCII.
                ex = new RuntimeException(String.format(Locale.US, "http-%d: %s", resultCode, url));
                break;
        }
        FirebaseCrashlytics.getInstance().recordException(ex);
    }

    /**
     * Records the fastest and slowest request since the last report.
     */
    @Override
    public void logSuccess(String url, long requestTime) {
        successCount++;

        // The first sample sets both bounds. For example, 120, 80 and 200 ms leave min 80 and max
        // 200; a value between the bounds changes neither.
        if (minRequestTime == -1) {
            minRequestTime = requestTime;
            maxRequestTime = requestTime;
        } else if (requestTime < minRequestTime) {
            minRequestTime = requestTime;
        } else if (requestTime > maxRequestTime) {
            maxRequestTime = requestTime;
        }
    }

    /**
     * Sends a throwable to Crashlytics after suppression checks. It adds a log line with the
     * counters and then resets them, so each report covers the span since the previous one.
     */
    @Override
    public void logThrowable(String url, Throwable t) {
        // Counted before any suppression, so skipped errors still show up in the next report's
        // totals.
        errorsCount++;

        // Before the first report, early socket noise is dropped. SocketException is ignored while
        // errors plus successes are under 5 and SocketTimeoutException while they are under 3. For
        // example, the very first error has a total of 1 and is skipped.
        if (exceptionLoggedOnce) {
            // after the first report, log at most one exception per hour
            if (System.currentTimeMillis() <= exceptionLogTime + TimeUnit.HOURS.toMillis(1))
                return;
        }
        else if ((errorsCount + successCount < 5) && t instanceof SocketException) {
            return;
        }
        else if ((errorsCount + successCount < 3) && t instanceof SocketTimeoutException) {
            return;
        }
        // The window starts here, before the type checks. An ignored interruption below still
        // starts a new hour and leaves the counters as they are.
        exceptionLoggedOnce = true;
        exceptionLogTime = System.currentTimeMillis();

        Exception ex;
        // UnknownHostException and FileNotFoundException are IOException subclasses, so they must
        // be tested before the general IOException branch.
        if (t instanceof UnknownHostException) {
            ex = ImageLoadingErrors.unknownHost(url, t.getMessage());
        }
        else if (t instanceof SocketTimeoutException) {
            // SocketTimeoutException is an InterruptedIOException, so testing it here, ahead of
            // the interruption branch, is what gets timeouts reported.
            ex = ImageLoadingErrors.socketTimeout(url, t.getMessage());
        }
        else if (t instanceof SocketException) {
            ex = ImageLoadingErrors.socketException(url, t.getMessage());
        }
        else if (t instanceof SecurityException) {
            // Adds the image cache directory to the message, or "unknown" when looking it up
            // throws.
            String cacheDirPath = "unknown";
            try {
                cacheDirPath = FileCache.imageDir(JijiApp.app()).getAbsolutePath();
            }
            catch (Exception ignored) {}
            ex = ImageLoadingErrors.securityException(url, t.getMessage() + " dir: " + cacheDirPath);
        }
        else if (t instanceof FileNotFoundException) {
            String cacheDirPath = "unknown";
            try {
                cacheDirPath = FileCache.imageDir(JijiApp.app()).getAbsolutePath();
            }
            catch (Exception ignored) {}
            ex = ImageLoadingErrors.fileNotFoundException(url, t.getMessage() + " dir: " + cacheDirPath);
        }
        else if (t instanceof InterruptedException ||
                 t instanceof InterruptedIOException ||
                 t instanceof RejectedExecutionException) {
            // Interruptions and rejected executions return here with no report.
            return;
        }
        else if (t instanceof IOException) {
            // Catches any IOException that none of the earlier, more specific branches matched.
            ex = ImageLoadingErrors.ioException(url, t.getMessage());
        }
        else
            ex = ImageLoadingErrors.otherException(url, t);

        // Adds context to the report. For example, 4 errors and no timed success log "errors: 4
        // success: 0 time: -1--1ms uid: …".
        FirebaseCrashlytics.getInstance()
                .log(String.format(Locale.US, "errors: %d success: %d time: %d-%dms uid: %s",
                        errorsCount, successCount, minRequestTime, maxRequestTime, JijiApp.app().getCookieStore().getUid()));
        FirebaseCrashlytics.getInstance().recordException(ex);

        // The reset starts a fresh span, so the early socket thresholds count from zero again
        // after each report.
        errorsCount = 0;
        successCount = 0;
        minRequestTime = -1;
        maxRequestTime = -1;
    }

    /**
     * Both values go to URL.DEVICE_INFO, and the call is synchronous.
     */
    public NetworkResponse<GetDeviceInfoResponse> getDeviceInfo(String deviceId, String garbage) {
        return HttpObjectRequest.withGsonResponse(GetDeviceInfoResponse.class, gson)
                .url(URL.DEVICE_INFO(deviceId, garbage)).get()
                .execute(httpService);
    }

    /**
     * Both int flags and the params map go into URL.OPINIONS.
     */
    public void opinions(int mine, int role, Map<String, String> params, INetworkRequestCallback<OpinionsResponse> callback) {
        HttpObjectRequest.withGsonResponse(OpinionsResponse.class, gson)
                .url(URL.OPINIONS(mine, role, params)).get()
                .start(httpService, callback);
    }

    public void opinionLike(long opinionId, int like, INetworkRequestCallback<BaseResponse> callback) {
        // The body is {"value": like} built with JSON.obj.
        JSONObject params = JSON.obj("value", like);
        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.OPINION_LIKE(opinionId)).post(params)
                .start(httpService, callback);
    }

    /**
     * "text" is always set, while reply_id and image_ids are added only for positive ids. For
     * example, replyId 0 and imgId 9 send {"text":…,"image_ids":[9]}.
     */
    public void opinionReplyCreate(long opinionId, long replyId, String text, long imgId,
                                   INetworkRequestCallback<BaseResponse> callback) {
        JSONObject params = new JSONObject();
        try {
            if (replyId > 0) {
                params.put("reply_id", replyId);
            }
            params.put("text", text);
            if (imgId > 0) {
                JSONArray array = new JSONArray();
                array.put(imgId);
                params.put("image_ids", array);
            }
        } catch (Exception e) {
            // On a JSON error the method returns before sending, so the callback gets no call.
            e.printStackTrace();
            return;
        }

        HttpObjectRequest.withGsonResponse(BaseResponse.class, gson)
                .url(URL.CREATE_REPLY_OPINION(opinionId)).post(params)
                .start(httpService, callback);
    }

    // balance
    public <Response> void loadRechargeBalanceParams(IObjectParser<Response> parser,
                                                     INetworkRequestCallback<Response> callback) {
        // Reads the recharge options. rechargeBalance posts to the same URL.
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.RECHARGE_BALANCE()).get()
                .start(httpService, callback);
    }

    /**
     * Posts the chosen recharge params to the URL the options came from.
     */
    public <Response> void rechargeBalance(JSONObject params,
                                           IObjectParser<Response> parser,
                                           INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .url(URL.RECHARGE_BALANCE()).post(params)
                .start(httpService, callback);
    }

    /**
     * Posts the price params and decodes the invoice reply into the caller's class.
     */
    public <Response> void rechargeBalanceInvoicePdf(JSONObject priceParams, Class<Response> responseClass,
                                                     INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.RECHARGE_BALANCE_INVOICE()).post(priceParams)
                .start(httpService, callback);
    }

    /**
     * A POST with no body.
     */
    public void requestWithdraw(OnFinish listener) {
        HttpRequest.post(URL.REQUEST_WITHDRAW()).start(httpService, listener);
    }

    /**
     * Downloads any PDF URL into the destination.
     */
    public void downloadPdf(String pdfUrl, IFileDestination fileDestination, OnFinish listener) {
        HttpRequest.getFile(pdfUrl, fileDestination).start(httpService, listener);
    }

    // personal recommendations
    public void personalRecommendations(
            INetworkRequestCallback<PersonalRecommendationsResponse> callback) {
        // A GET with no parameters.
        HttpObjectRequest.withGsonResponse(PersonalRecommendationsResponse.class, gson)
                .url(URL.RECOMMENDED_PAGES()).get()
                .start(httpService, callback);
    }

    /**
     * A GET with no parameters.
     */
    public void banners(INetworkRequestCallback<BannersResponse> callback) {
        HttpObjectRequest.withGsonResponse(BannersResponse.class, gson)
                .get().url(URL.BANNERS())
                .start(httpService, callback);
    }

    /**
     * A GET of the invite stats, parsed by the caller.
     */
    public <Response> void getInvitedUsersInfo(IObjectParser<Response> parser,
                                               INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser).get().url(URL.INVITED_FRIENDS_INFO())
                .start(httpService, callback);
    }

    /**
     * Posts the payout request JSON.
     */
    public <Response> void inviteFriendsPayout(JSONObject payoutRequest,
                                               IObjectParser<Response> parser,
                                               INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withCustomParser(parser)
                .post(payoutRequest).url(URL.INVITE_FRIENDS_PAYOUT())
                .start(httpService, callback);
    }

    // Sends the install referral params to the server
    public NetworkResponse<BaseActionApiResponse> trackInstallParams(Map<String, String> params) {
        // The params go into the URL, and the POST has no body. The call is synchronous.
        return HttpObjectRequest.withCustomParser(new BaseActionApiResponseParser())
                .url(URL.TRACK_INSTALL_PARAMS(params))
                .post().execute(httpService);
    }

    // Auction
    public <Response> ICancellable auctionList(Class<Response> responseClass, List<Pair<String, String>> queryParams,
                                               INetworkRequestCallback<Response> callback) {
        // The query pairs go to URL.AUCTION, and the returned handle can cancel the load.
        return HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.AUCTION(queryParams))
                .get().start(httpService, callback);
    }

    public <Response> void auctionBid(String auctionId, Long bidValue, Class<Response> responseClass,
                                      INetworkRequestCallback<Response> callback) {
        // The boxed bid is unboxed to a long for the "amount" field. For example, 1500L sends
        // {"amount":1500}.
        JSONObject params = JSON.obj("amount", bidValue.longValue());
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.AUCTION_BID(auctionId))
                .post(params)
                .start(httpService, callback);
    }

    /**
     * The category slug goes into the URL for this GET.
     */
    public <Response> void postAdCategoryManualsAndGuides(String categorySlug, Class<Response> responseClass,
                                                          INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.POST_AD_CATEGORY_MANUALS_AND_GUIDES(categorySlug))
                .get().start(httpService, callback);
    }

    /**
     * A GET with no parameters.
     */
    public <Response> void loadInspectionCheckList(Class<Response> responseClass,
                                                   INetworkRequestCallback<Response> callback) {
        HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(URL.AUCTION_INSPECTION_CHECK_LIST())
                .get().start(httpService, callback);
    }

    public <Response> NetworkResponse<Response> advertFormAttributeValues(int attrId, int query, Class<Response> responseClass) {
        // A positive query picks the two-argument URL builder. Zero or below uses the attribute id
        // alone.
        String url = query > 0 ? URL.AD_ATTRIBUTE_VALUES(attrId, query) : URL.AD_ATTRIBUTE_VALUES(attrId);
        return HttpObjectRequest.withGsonResponse(responseClass, gson)
                .url(url).get()
                .execute(httpService);
    }

    /**
     * A listener with an empty onFinish, so a request can run without anyone handling its result.
     */
    private static class DontHandleOnFinish implements OnFinish {
        /**
         * A single shared instance serves every caller, since the listener holds no state.
         */
        private static final OnFinish INSTANCE = new DontHandleOnFinish();

        @Override public void onFinish(JSONObject response, Status status) { /* NO OP */ }
    }
}
