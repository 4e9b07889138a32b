/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit builds the
 * implementation. Each suspend method maps to one request: @Path arguments fill the path, @Query
 * and @QueryMap build the query string, @Header adds headers, and @Body or @Field supply the body.
 * Every method returns a NetworkResult wrapping its parsed response type, so callers read the
 * outcome from the return value. Methods with a bare @GET take the whole target URL at call time
 * instead of a fixed path. The interface holds no state of its own.
 */
package ng.jiji.app.api

import ng.jiji.app.api.model.request.ApplyCVForJobRequest
import ng.jiji.app.api.model.request.ApplyDeliveriesRequest
import ng.jiji.app.api.model.request.AuctionBidRequest
import ng.jiji.app.api.model.request.AuctionFavoriteSaveRequest
import ng.jiji.app.api.model.request.AuctionSubscribeRequest
import ng.jiji.app.api.model.request.AuctionsSubscribeFiltersResultsRequest
import ng.jiji.app.api.model.request.HideUserContentRequest
import ng.jiji.app.api.model.request.MapRequest
import ng.jiji.app.api.model.request.QueryParams
import ng.jiji.app.api.model.request.ReorderImagesRequest
import ng.jiji.app.api.model.request.ReportSellerRequest
import ng.jiji.app.api.model.request.SetLanguageRequest
import ng.jiji.app.api.model.request.SettingsPhoneAddSmsRequest
import ng.jiji.app.api.model.request.SettingsPhoneChangeRequest
import ng.jiji.app.api.model.request.SubscribeToSearchResultsRequest
import ng.jiji.app.api.model.response.AbuseTypesResponse
import ng.jiji.app.api.model.response.AdvertFormFieldsResponse
import ng.jiji.app.api.model.response.AdvertTopResponse
import ng.jiji.app.api.model.response.ApplyCVForJobResponse
import ng.jiji.app.api.model.response.AuctionBidResponse
import ng.jiji.app.api.model.response.AuctionDetailsResponse
import ng.jiji.app.api.model.response.AuctionFavoriteResponse
import ng.jiji.app.api.model.response.AuctionFavoriteSaveResponse
import ng.jiji.app.api.model.response.AuctionFilterValuesResponse
import ng.jiji.app.api.model.response.AuctionFiltersResponse
import ng.jiji.app.api.model.response.AuctionListResponse
import ng.jiji.app.api.model.response.AuctionLotStateApiResponse
import ng.jiji.app.api.model.response.AuctionSettingsResponse
import ng.jiji.app.api.model.response.AuctionSubscribeResponse
import ng.jiji.app.api.model.response.AuctionTokenResponse
import ng.jiji.app.api.model.response.AuctionsSubscribeFiltersResponse
import ng.jiji.app.api.model.response.BalanceResponse
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.api.model.response.EditAdvertFormValuesResponse
import ng.jiji.app.api.model.response.ExtendedFormFieldsResponse
import ng.jiji.app.api.model.response.FindRegionResponse
import ng.jiji.app.api.model.response.KycStatusResponse
import ng.jiji.app.api.model.response.LanguagesResponse
import ng.jiji.app.api.model.response.PaymentStatusResponse
import ng.jiji.app.api.model.response.PostAdResponse
import ng.jiji.app.api.model.response.ProfileInfoResponse
import ng.jiji.app.api.model.response.ProfileRecommendedPaidServicesResponse
import ng.jiji.app.api.model.response.ProfileUserSettingsResponse
import ng.jiji.app.api.model.response.RechargeBalanceInvoiceResponse
import ng.jiji.app.api.model.response.RechargeBalanceParamsResponse
import ng.jiji.app.api.model.response.RechargeBalanceResponse
import ng.jiji.app.api.model.response.ReportSellerResponse
import ng.jiji.app.api.model.response.SearchAdsResponse
import ng.jiji.app.api.model.response.SearchSuggestResponse
import ng.jiji.app.api.model.response.SendConfirmCodeResponse
import ng.jiji.app.api.model.response.SettingsPhoneAddCodeResponse
import ng.jiji.app.api.model.response.SettingsPhoneAddResponse
import ng.jiji.app.api.model.response.SettingsPhoneAddSmsResponse
import ng.jiji.app.api.model.response.SettingsPhoneChangeResponse
import ng.jiji.app.api.model.response.SettingsPhonesResponse
import ng.jiji.app.api.model.response.UserAdsResponse
import ng.jiji.app.api.model.response.WithdrawResponse
import ng.jiji.app.api.response.SubscribeToSearchResultsResponse
import ng.jiji.app.net.retrofit.NetworkResult
import ng.jiji.app.pages.post_ad_guides.model.data.PostAdGuidesResponse
import ng.jiji.bl_entities.response.ApiStatusResponse

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Every fixed path here is relative, so Retrofit resolves it against the base URL the instance is
 * built with; a leading slash would instead replace that base's own path.
 */
interface JijiApi {

    @GET("api/v1/docs/smileid-status")
    suspend fun kycStatus(): NetworkResult<KycStatusResponse>

    @GET("api/v1/auction-notifications/popup-filter")
    suspend fun auctionSubscriptionFilters(): NetworkResult<AuctionFavoriteResponse>

    /**
     * The request object is serialized into the body by the Retrofit converter;
     * auctionAdSubscribeToSimilars sends the same request type.
     */
    @POST("api/v1/auction-notifications/save-car")
    suspend fun subscribeToAuctionUpdates(
        @Body request: AuctionSubscribeRequest
    ): NetworkResult<AuctionSubscribeResponse>

    @POST("api/v1/auction-notifications/save-filter")
    suspend fun subscribeToFilterResults(
        @Body request: AuctionsSubscribeFiltersResultsRequest
    ): NetworkResult<AuctionsSubscribeFiltersResponse>

    /**
     * The guid goes into the path and is URL-encoded by Retrofit, so the subscription is removed
     * by its identifier with no request body.
     */
    @DELETE("api/v1/auction-notifications/delete-car/{guid}")
    suspend fun unsubscribeFromAuctionUpdates(
        @Path("guid") guid: String
    ): NetworkResult<AuctionSubscribeResponse>

    /**
     * Hits the same save-car endpoint as subscribeToAuctionUpdates, with the fixed query
     * similar=true written into the path string; Retrofit keeps that literal query and sends it on
     * every call.
     */
    @POST("api/v1/auction-notifications/save-car?similar=true")
    suspend fun auctionAdSubscribeToSimilars(
        @Body body: AuctionSubscribeRequest
    ): NetworkResult<AuctionSubscribeResponse>

    @POST("api/v1/auction-notifications/popup-filter-save")
    suspend fun auctionSaveToFavorite(
        @Body request: AuctionFavoriteSaveRequest
    ): NetworkResult<AuctionFavoriteSaveResponse>

    /**
     * All scopes go in one scope parameter, so a caller wanting several must join them into a
     * single string before the call.
     */
    @GET("api/v1/profile/info")
    suspend fun profileScopes(
        @Query("scope") scopes: String
    ): NetworkResult<ProfileInfoResponse>

    @GET("api/v2/languages.json")
    suspend fun languages(): NetworkResult<LanguagesResponse>

    @GET("api/v1/auctions/ws/params")
    suspend fun auctionInitWebsocket(): NetworkResult<AuctionTokenResponse>

    @GET("api/v1/auctions/settings")
    suspend fun auctionSettings(): NetworkResult<AuctionSettingsResponse>

    @GET("api/v1/auctions/{guid}/info")
    suspend fun auctionAd(
        @Path("guid") guid: String
    ): NetworkResult<AuctionDetailsResponse>

    /**
     * Uses the same guid as auctionAd but reads a separate state resource, so lot state can be
     * refreshed without fetching the details again.
     */
    @GET("api/v1/auctions/{guid}/state")
    suspend fun auctionAdState(
        @Path("guid") guid: String
    ): NetworkResult<AuctionLotStateApiResponse>

    /**
     * guid selects the lot in the path, while the bid itself travels in the request body.
     */
    @POST("api/v1/auctions/{guid}/bid")
    suspend fun auctionBid(
        @Path("guid") guid: String,
        @Body bidRequest: AuctionBidRequest
    ): NetworkResult<AuctionBidResponse>

    @GET("api/v1/seller_abuse_types.json")
    suspend fun sellerAbuseTypes(): NetworkResult<AbuseTypesResponse>

    @POST("api/v1/report-seller")
    suspend fun reportSeller(
        @Body request: ReportSellerRequest
    ): NetworkResult<ReportSellerResponse>

    @FormUrlEncoded
    @POST("api/v1/profile/request-help")
    suspend fun requestHelp(
        @Field("phone") phone: String,
        @Field("reason") reason: String
    ): NetworkResult<BaseResponse>

    @POST("api/v1/advert/update-delivery")
    suspend fun applyDeliveriesToAds(
        @Body request: ApplyDeliveriesRequest
    ): NetworkResult<BaseResponse>

    /**
     * advertId is a Long placed straight into the path; closing is a POST with no body.
     */
    @POST("api/v1/advert/close/{advertId}")
    suspend fun advertClose(
        @Path("advertId") advertId: Long
    ): NetworkResult<BaseResponse>

    @POST("api/v1/profile/top/{advertId}")
    suspend fun advertTop(
        @Path("advertId") advertId: Long
    ): NetworkResult<AdvertTopResponse>

    @GET("api/v1/profile/balance")
    suspend fun balance(): NetworkResult<BalanceResponse>

    @POST("api/v1/profile/my-balance/withdraw")
    suspend fun withdrawBalance(): NetworkResult<WithdrawResponse>

    /**
     * origin is always sent, while a null advertId drops advert_id from the query, so one call
     * serves requests with and without an advert.
     */
    @GET("api/v1/profile/recommended_paid_services.json")
    suspend fun recommendedPaidServices(
        @Query("origin") origin: String,
        @Query("advert_id") advertId: Long?
    ): NetworkResult<ProfileRecommendedPaidServicesResponse>

    @GET("api/v1/settings/phones")
    suspend fun settingsPhones(): NetworkResult<SettingsPhonesResponse>

    @POST("api/v1/settings/phone/add/{phone}")
    suspend fun settingsPhoneAdd(
        @Path("phone") phone: String
    ): NetworkResult<SettingsPhoneAddResponse>

    /**
     * Needs both the phone in the path and a request body; the other phone settings calls send
     * either a path value or a body, never both.
     */
    @POST("api/v1/settings/phone/add-code/{phone}")
    suspend fun settingsPhoneAddCode(
        @Path("phone") phone: String,
        @Body request: SettingsPhoneAddSmsRequest
    ): NetworkResult<SettingsPhoneAddCodeResponse>

    /**
     * withHashInSms defaults to the literal string true, so callers that omit it still send
     * android_hash=true; passing another string replaces that value.
     */
    @POST("api/v1/settings/phone/add-sms/{phone}")
    suspend fun settingsPhoneAddSms(
        @Path("phone") phone: String,
        @Query("android_hash") withHashInSms: String = "true"
    ): NetworkResult<SettingsPhoneAddSmsResponse>

    @POST("api/v1/settings/phone/change")
    suspend fun settingsPhoneChange(
        @Body request: SettingsPhoneChangeRequest
    ): NetworkResult<SettingsPhoneChangeResponse>

    /**
     * Deletes by the numeric phoneId rather than by the phone string that the other phone calls
     * put in their paths.
     */
    @DELETE("api/v1/settings/phone/delete/{phone_id}")
    suspend fun settingsPhoneDelete(
        @Path("phone_id") phoneId: Int
    ): NetworkResult<BaseResponse>

    @POST("api/v1/settings/phone/preferred/{phone}")
    suspend fun settingsPhonePreferred(
        @Path("phone") phone: String
    ): NetworkResult<BaseResponse>

    /**
     * Same default as settingsPhoneAddSms: android_hash=true is sent unless the caller passes
     * another value.
     */
    @POST("api/v1/send-confirm-code/{phone}")
    suspend fun sendConfirmCode(
        @Path("phone") phone: String,
        @Query("android_hash") withHashInSms: String = "true"
    ): NetworkResult<SendConfirmCodeResponse>

    /**
     * Shares its path with rechargeBalanceParams: this POST submits the MapRequest body, while the
     * GET only reads.
     */
    @POST("api/v1/profile/recharge_balance")
    suspend fun rechargeBalance(
        @Body body: MapRequest
    ): NetworkResult<RechargeBalanceResponse>

    /**
     * A null cars45 leaves cars45_account out of the query; true or false is sent as that word.
     */
    @GET("api/v1/profile/recharge_balance")
    suspend fun rechargeBalanceParams(
        @Query("cars45_account") cars45: Boolean?,
    ): NetworkResult<RechargeBalanceParamsResponse>

    @POST("api/v1/profile/recharge_invoice")
    suspend fun rechargeBalanceInvoice(
        @Body body: MapRequest
    ): NetworkResult<RechargeBalanceInvoiceResponse>

    @GET
    suspend fun downloadInvoicePdf(
        @Url invoiceUrl: String
    ): NetworkResult<ResponseBody>

    @GET
    suspend fun advertList(
        @Url url: String,
        @Header("X-Listing-ID") listingId: String?
    ): NetworkResult<SearchAdsResponse>

    /**
     * Same pattern as advertList, but the response is parsed as an auction list.
     */
    @GET
    suspend fun auctionList(
        @Url url: String,
        @Header("X-Listing-ID") listingId: String?
    ): NetworkResult<AuctionListResponse>

    /**
     * Each entry of params becomes its own query parameter beside the categoryId path value.
     */
    @GET("api/v1/auctions/filters/{categoryId}")
    suspend fun auctionFilters(
        @Path("categoryId") categoryId: Int,
        @QueryMap params: QueryParams,
    ): NetworkResult<AuctionFiltersResponse>

    /**
     * filterName is a path segment that Retrofit URL-encodes, so a slash in it stays inside one
     * segment.
     */
    @GET("api/v1/auctions/get_filter_values/{categoryId}/{filterName}")
    suspend fun auctionFilterValues(
        @Path("categoryId") categoryId: Int,
        @Path("filterName") filterName: String,
        @QueryMap params: QueryParams,
    ): NetworkResult<AuctionFilterValuesResponse>

    /**
     * page is glued straight after userId with no separator, so it must carry its own separator or
     * be empty. For example, userId 42 and page "" give api/v2/user_ads_42.json. A null sort,
     * date or listing id is left out of the request.
     */
    @GET("api/v2/user_ads_{userId}{page}.json")
    suspend fun sellerAds(
        @Path("userId") userId: Long,
        @Path("page") page: String,
        @Query("category_id") categoryId: Int?,
        @Query("sort_by") sortBy: String?,
        @Query("new_ads_from_date") newAdsFromDate: String?,
        @Header("X-Listing-ID") listingId: String?,
    ): NetworkResult<UserAdsResponse>

    @POST("api/v1/search_favorites.json")
    suspend fun addSearchToFavorites(
        @Body request: SubscribeToSearchResultsRequest
    ): NetworkResult<SubscribeToSearchResultsResponse>

    @DELETE("api/v1/search_favorites/{id}.json")
    suspend fun removeSearchFromFavorites(
        @Path("id") searchId: Long
    ): NetworkResult<BaseResponse>

    /**
     * Both coordinates are required decimal query values, so a lookup always sends a full
     * position.
     */
    @GET("api/v2/find_region")
    suspend fun findRegion(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): NetworkResult<FindRegionResponse>

    @GET("api/v1/suggest")
    suspend fun searchSuggestions(
        @QueryMap params: QueryParams,
    ): NetworkResult<SearchSuggestResponse>

    /**
     * Hits the same suggest endpoint as searchSuggestions but sends only term, with no other
     * parameters.
     */
    @GET("api/v1/suggest")
    suspend fun auctionSearchSuggestions(
        @Query("term") query: String,
    ): NetworkResult<SearchSuggestResponse>

    @GET("api/v1/advert/new")
    suspend fun advertNew(): NetworkResult<EditAdvertFormValuesResponse.PostAdvert>

    /**
     * Returns the same PostAdvert form type as advertNew; a null jobIdToApply omits apply_job_id.
     */
    @GET("api/v1/advert/quick_cv")
    suspend fun advertNewCV(
        @Query("apply_job_id") jobIdToApply: Long?,
    ): NetworkResult<EditAdvertFormValuesResponse.PostAdvert>

    /**
     * Unlike the other X-Listing-ID users, listingId is non-null here, so the header is sent on
     * every call.
     */
    @POST("api/v1/user/apply_cv/{jobId}.json")
    suspend fun applyForJob(
        @Path("jobId") applyJobId: Long,
        @Header("X-Listing-ID") listingId: String,
        @Body body: ApplyCVForJobRequest
    ): NetworkResult<ApplyCVForJobResponse>

    /**
     * Returns the outer EditAdvertFormValuesResponse, whereas advertNew and advertNewCV return its
     * nested PostAdvert type.
     */
    @GET("api/v1/advert/{advertId}")
    suspend fun advertFormValues(
        @Path("advertId") id: Long,
    ): NetworkResult<EditAdvertFormValuesResponse>

    /**
     * title is always sent, even when empty, while a null advertId is left out of the query.
     */
    @GET("api/v1/advert/form_fields/{categoryId}.json")
    suspend fun advertFormFields(
        @Path("categoryId") categoryId: Int,
        @Query("advert_id") advertId: Long?,
        @Query("title") title: String,
    ): NetworkResult<AdvertFormFieldsResponse>

    @GET("api/v1/advert/category_manuals/{categoryId}.json")
    suspend fun postAdCategoryManualsAndGuides(
        @Path("categoryId") categoryId: Int,
    ): NetworkResult<PostAdGuidesResponse>

    /**
     * Every path and query value here is non-null, so advertId and valueId are sent on each call.
     */
    @GET("api/v1/attributes/form_extra_fields/{categoryId}/{parentFieldSlug}.json")
    suspend fun loadExtendFields(
        @Path("categoryId") categoryId: Int,
        @Path("parentFieldSlug") parentFieldSlug: String,
        @Query("advert_id") advertId: Long,
        @Query("value_id") valueId: String,
    ): NetworkResult<ExtendedFormFieldsResponse>

    @DELETE("api/v1/advert/image/{imageId}")
    suspend fun deleteAdvertImage(
        @Path("imageId") imageId: Long,
    ): NetworkResult<ApiStatusResponse>

    /**
     * advertId picks the advert in the path, and the new image order travels in the body.
     */
    @POST("api/v1/change_images_order/{advertId}.json")
    suspend fun advertChangeImagesOrder(
        @Path("advertId") advertId: Long,
        @Body request: ReorderImagesRequest,
    ): NetworkResult<ApiStatusResponse>

    /**
     * Sends the form as a MapRequest body with the X-Screen header, which is always present
     * because screenHeader is non-null.
     */
    @POST("api/v1/advert/{advertId}")
    suspend fun postAdvert(
        @Path("advertId") advertId: Long,
        @Header("X-Screen") screenHeader: String,
        @Body params: MapRequest,
    ): NetworkResult<PostAdResponse>

    /**
     * url replaces the path entirely, so the caller supplies the full status address.
     */
    @GET
    suspend fun getPaymentStatus(
        @Url url: String,
    ): NetworkResult<PaymentStatusResponse>

    @GET("api/v1/profile/settings.json")
    suspend fun getSettings(): NetworkResult<ProfileUserSettingsResponse>

    @POST("api/v1/hide-seller")
    suspend fun hideUserContent(
        @Body request: HideUserContentRequest,
    ): NetworkResult<BaseResponse>

    /**
     * followUser and unfollowUser differ only in their path; both POST with no body.
     */
    @POST("api/v1/profile/follow_user/{userId}")
    suspend fun followUser(
        @Path("userId") userId: Long,
    ): NetworkResult<BaseResponse>

    @POST("api/v1/profile/unfollow_user/{userId}")
    suspend fun unfollowUser(
        @Path("userId") userId: Long,
    ): NetworkResult<BaseResponse>

    @POST("api/v1/profile/language")
    suspend fun setLanguage(
        @Body request: SetLanguageRequest
    ): NetworkResult<BaseResponse>
}
