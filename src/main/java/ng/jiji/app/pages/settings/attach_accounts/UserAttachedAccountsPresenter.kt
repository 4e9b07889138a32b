/*
 * Shows and changes which Facebook, Truecaller and Google sign-in accounts are linked to the
 * user's profile. present reads the profile held by ProfileManager, and refresh asks the model for
 * a remote profile; both push three linked/unlinked flags to the view. Each attach or detach
 * method sends its request through the model. Its callback first hands the status and error body
 * to handleError, then on an "ok" status flips the matching view state, and otherwise shows the
 * response's result text. The view is looked up through view() each time, and every update is
 * skipped when it returns null.
 */
package ng.jiji.app.pages.settings.attach_accounts

import javax.inject.Inject
import ng.jiji.app.api.PageRequest
import ng.jiji.app.common.page.base.view.IBasePageView
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.mvp.presenter.BasePresenter
import ng.jiji.bl_entities.response.ApiStatusResponse
import ng.jiji.networking.base.INetworkRequestCallback

class UserAttachedAccountsPresenter @Inject constructor(
    view: UserAttachedAccountsPresenter.IView,
    private val profileManager: ProfileManager,
    private val model: IUserAttachedAccountsModel
) : BasePresenter<UserAttachedAccountsPresenter.IView>(view) {

    fun present() {
        // With no profile held, the method returns before touching the view, so the view keeps
        // whatever state it already shows.
        val profile = profileManager.profile ?: return
        view()?.let {
            // Comparing with true turns a null flag into false, so an unknown state shows as
            // detached; for example, hasFacebookAuth null gives showFacebookState(false).
            it.showFacebookState(profile.hasFacebookAuth == true)
            it.showTruecallerState(profile.hasTruecallerAuth == true)
            it.showGoogleState(profile.hasGoogleAuth == true)
        }
    }

    fun refresh() {
        // Performs the same three updates as present, using the fetched profile instead of the one
        // held by ProfileManager, and only when response.isSuccess; otherwise the view is left
        // unchanged.
        model.loadRemoteProfile(INetworkRequestCallback { response ->
            if (response.isSuccess) {
                val profile = response.result
                view()?.let {
                    it.showFacebookState(profile.hasFacebookAuth == true)
                    it.showTruecallerState(profile.hasTruecallerAuth == true)
                    it.showGoogleState(profile.hasGoogleAuth == true)
                }
            }
        })
    }

    fun attachTruecaller(payload: String, signature: String, signatureAlgorithm: String) {
        model.attachTruecallerAccount(
            payload, signature, signatureAlgorithm,
            INetworkRequestCallback { response ->
                if (handleError(response.status, response.getErrorBody())) {
                    return@INetworkRequestCallback
                }
                // Only the exact string "ok" counts as success. Any other status with a non-null
                // result shows that result as an instant message, and a null result leaves the
                // view unchanged. For example, status "fail" with result text gives a message,
                // while status "fail" with a null result gives nothing.
                if (response.getResult()?.status == "ok") {
                    view()?.showTruecallerState(true)
                } else if (response.getResult()?.result != null) {
                    view()?.showInstantMessage(
                        1000,
                        response.getResult()?.result
                    )
                }
            })
    }

    fun detachTruecaller() {
        model.detachTruecallerAccount(
            INetworkRequestCallback { response ->
                if (handleError(response.status, response.getErrorBody())) {
                    return@INetworkRequestCallback
                }
                if (response.getResult()?.status == "ok") {
                    // Same flow as attach, except that success marks Truecaller as detached.
                    view()?.showTruecallerState(false)
                } else if (response.getResult()?.result != null) {
                    view()?.showInstantMessage(
                        1000,
                        response.getResult()?.result
                    )
                }
            })
    }

    fun attachFacebook(token: String) {
        // The callback is typed ApiStatusResponse?, so status and result are read through safe
        // calls and a null result falls through both branches.
        model.attachFacebookAccount(token,
            INetworkRequestCallback<ApiStatusResponse?> { response ->
                if (handleError(response.status, response.getErrorBody())) {
                    return@INetworkRequestCallback
                }
                if (response.getResult()?.status == "ok") {
                    view()?.showFacebookState(true)
                } else if (response.getResult()?.result != null) {
                    view()?.showInstantMessage(
                        1000,
                        response.getResult()?.result
                    )
                }
            })
    }

    fun detachFacebook() {
        model.detachFacebookAccount(
            INetworkRequestCallback<ApiStatusResponse?> { response ->
                if (handleError(response.status, response.getErrorBody())) {
                    return@INetworkRequestCallback
                }
                if (response.getResult()?.status == "ok") {
                    // Success here clears the Facebook state; the message path matches the other
                    // handlers.
                    view()?.showFacebookState(false)
                } else if (response.getResult()?.result != null) {
                    view()?.showInstantMessage(
                        1000,
                        response.getResult()?.result
                    )
                }
            })
    }

    fun attachGoogle(token: String) {
        model.attachGoogleAccount(token,
            INetworkRequestCallback<ApiStatusResponse?> { response ->
                if (handleError(response.status, response.getErrorBody())) {
                    return@INetworkRequestCallback
                }
                if (response.getResult()?.status == "ok") {
                    view()?.showGoogleState(true)
                } else if (response.getResult()?.result != null) {
                    view()?.showInstantMessage(
                        1000,
                        response.getResult()?.result
                    )
                }
            })
    }

    fun detachGoogle() {
        model.detachGoogleAccount(
            INetworkRequestCallback<ApiStatusResponse?> { response ->
                if (handleError(response.status, response.getErrorBody())) {
                    return@INetworkRequestCallback
                }
                if (response.getResult()?.status == "ok") {
                    // The Google handlers mirror the Facebook ones, with only the provider and the
                    // boolean sent on success changed.
                    view()?.showGoogleState(false)
                } else if (response.getResult()?.result != null) {
                    view()?.showInstantMessage(
                        1000,
                        response.getResult()?.result
                    )
                }
            })
    }

    fun saveState(request: PageRequest) {
    }

    fun setInitialState(request: PageRequest) {
    }

    /**
     * The view contract adds one setter per provider to IBasePageView, which supplies the
     * showInstantMessage used for non-ok replies.
     */
    interface IView : IBasePageView {
        fun showFacebookState(attached: Boolean)
        fun showTruecallerState(attached: Boolean)
        fun showGoogleState(attached: Boolean)
    }
}
