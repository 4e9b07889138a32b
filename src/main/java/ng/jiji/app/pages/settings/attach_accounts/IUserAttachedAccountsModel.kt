/*
 * Contract for refreshing the remote profile and for linking or unlinking Facebook, Google and
 * Truecaller sign-ins. Each attach or detach answers through a callback typed to a nullable
 * ApiStatusResponse.
 */
package ng.jiji.app.pages.settings.attach_accounts

import ng.jiji.app.model.Profile
import ng.jiji.bl_entities.response.ApiStatusResponse
import ng.jiji.networking.base.INetworkRequestCallback

interface IUserAttachedAccountsModel {

	fun loadRemoteProfile(callback: INetworkRequestCallback<Profile>)

	fun attachFacebookAccount(token: String, callback: INetworkRequestCallback<ApiStatusResponse?>)
	fun detachFacebookAccount(callback: INetworkRequestCallback<ApiStatusResponse?>)

	fun attachGoogleAccount(token: String, callback: INetworkRequestCallback<ApiStatusResponse?>)
	fun detachGoogleAccount(callback: INetworkRequestCallback<ApiStatusResponse?>)

	/**
	 * Truecaller takes a signed payload with its signature and algorithm instead of a single
	 * token.
	 */
	fun attachTruecallerAccount(payload: String, signature: String, signatureAlgorithm: String, callback: INetworkRequestCallback<ApiStatusResponse?>)
	fun detachTruecallerAccount(callback: INetworkRequestCallback<ApiStatusResponse?>)
}
