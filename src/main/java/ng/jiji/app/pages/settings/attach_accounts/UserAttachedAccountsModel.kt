/*
 * Links and unlinks social sign-ins through Api endpoints and keeps the cached profile in
 * ProfileManager in step with the server. Each attach or detach wraps the caller's callback. When
 * the request succeeds and the body's status is "ok", it first sets the matching auth flag on the
 * cached profile, then forwards the untouched result. Any other outcome leaves the flag as it was
 * but is still forwarded, so the caller always hears back exactly once per request.
 */
package ng.jiji.app.pages.settings.attach_accounts

import javax.inject.Inject
import ng.jiji.app.api.Api
import ng.jiji.app.config.identity.IDeviceIDProvider
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.model.Profile
import ng.jiji.bl_entities.response.ApiStatusResponse
import ng.jiji.networking.base.INetworkRequestCallback

/**
 * Dependencies come from Dagger; deviceIDProvider only supplies the push token sent with the
 * Facebook and Google attach calls.
 */
class UserAttachedAccountsModel @Inject constructor(
    private val profileManager: ProfileManager,
    private val api: Api,
    private val deviceIDProvider: IDeviceIDProvider
): IUserAttachedAccountsModel {

    override fun loadRemoteProfile(callback: INetworkRequestCallback<Profile>) {
        profileManager.refreshRemoteProfile(callback)
    }

    override fun attachFacebookAccount(token: String, callback: INetworkRequestCallback<ApiStatusResponse?>) {
        api.profileAttachFacebook(
            token, deviceIDProvider.pushToken,
            ApiStatusResponse::class.java,
            INetworkRequestCallback<ApiStatusResponse> { result ->
                if (result.isSuccess && result.result?.status == "ok") {
                    // Both checks matter: a successful request whose body is null or whose status
                    // is not "ok" leaves the flag unchanged. With no cached profile, the update is
                    // skipped.
                    profileManager.profile?.hasFacebookAuth = true
                }
                // Runs on every outcome and after the flag update, so a caller that reads the
                // profile here sees the new value.
                callback.onResult(result)
            }
        )
    }

    override fun detachFacebookAccount(callback: INetworkRequestCallback<ApiStatusResponse?>) {
        api.profileDetachFacebook(
            ApiStatusResponse::class.java,
            INetworkRequestCallback<ApiStatusResponse> { result ->
                if (result.isSuccess && result.result?.status == "ok") {
                    // Cleared only on a confirmed "ok"; for example, a failed request leaves
                    // hasFacebookAuth true.
                    profileManager.profile?.hasFacebookAuth = false
                }
                callback.onResult(result)
            }
        )
    }

    override fun attachGoogleAccount(
        token: String,
        callback: INetworkRequestCallback<ApiStatusResponse?>
    ) {
        // Same flow as Facebook: the token and push token are sent, and hasGoogleAuth is set only
        // on "ok".
        api.profileAttachGoogle(token, deviceIDProvider.pushToken,
            ApiStatusResponse::class.java,
            INetworkRequestCallback<ApiStatusResponse> { result ->
                if (result.isSuccess && result.result?.status == "ok") {
                    profileManager.profile?.hasGoogleAuth = true
                }
                callback.onResult(result)
            })
    }

    override fun detachGoogleAccount(callback: INetworkRequestCallback<ApiStatusResponse?>) {
        api.profileDetachGoogle(
            ApiStatusResponse::class.java,
            INetworkRequestCallback<ApiStatusResponse> { result ->
                if (result.isSuccess && result.result?.status == "ok") {
                    // Cleared only on a confirmed "ok".
                    profileManager.profile?.hasGoogleAuth = false
                }
                callback.onResult(result)
            }
        )
    }

    override fun attachTruecallerAccount(
        payload: String,
        signature: String,
        signatureAlgorithm: String,
        callback: INetworkRequestCallback<ApiStatusResponse?>
    ) {
        // Unlike Facebook and Google, no push token is sent.
        api.profileAttachTruecaller(payload, signature, signatureAlgorithm,
            ApiStatusResponse::class.java,
            INetworkRequestCallback<ApiStatusResponse> { result ->
                if (result.isSuccess && result.result?.status == "ok") {
                    profileManager.profile?.hasTruecallerAuth = true
                }
                callback.onResult(result)
            })
    }

    override fun detachTruecallerAccount(callback: INetworkRequestCallback<ApiStatusResponse?>) {
        api.profileDetachTruecaller(
            ApiStatusResponse::class.java,
            INetworkRequestCallback<ApiStatusResponse> { result ->
                if (result.isSuccess && result.result?.status == "ok") {
                    // Cleared only on a confirmed "ok".
                    profileManager.profile?.hasTruecallerAuth = false
                }
                callback.onResult(result)
            })
    }
}
