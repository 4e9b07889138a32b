/*
 * Settings page where the user links or unlinks Facebook, Google and Truecaller accounts, rendered
 * in passive-view style from a presenter. The flow is: onAttach injects the presenter,
 * onViewCreated restores presenter state from the page request, binds the views, builds the
 * Truecaller manager and finally calls present(). The presenter then pushes each provider's state
 * back through the show*State methods. Attaching goes through a provider client that yields a
 * token (or Truecaller payload) handed to the presenter; detaching calls the presenter directly.
 * saveViewState writes presenter state back into the same request, so a recreated page can resume
 * it.
 */
package ng.jiji.app.pages.settings.attach_accounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ng.jiji.app.NavigateCallbacks
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.pages.auth_dialog.ITruecallerDelegate
import ng.jiji.app.pages.auth_dialog.TruecallerManager
import ng.jiji.app.views.bars.BarAppearance

class UserAttachedAccountsPage : BasePage(R.layout.fragment_user_settings_social), UserAttachedAccountsPresenter.IView {
    /**
     * Assigned by AndroidSupportInjection in onAttach, so it is unusable before the fragment is
     * attached.
     */
    @field:Inject lateinit var presenter: UserAttachedAccountsPresenter

    private lateinit var facebookHint: TextView
    private lateinit var facebookAttach: View
    private lateinit var facebookDetach: View
    private lateinit var facebookBlock: View
    private lateinit var facebookSplitter: View
    private lateinit var googleHint: TextView
    private lateinit var googleAttach: View
    private lateinit var googleDetach: View

    private lateinit var truecallerHint: TextView
    private lateinit var truecallerAttach: View
    private lateinit var truecallerDetach: View
    private lateinit var truecallerSplitter: View
    private lateinit var truecallerBlock: View
    private lateinit var truecallerManager: TruecallerManager

    private lateinit var swipe: SwipeRefreshLayout

    /**
     * Lazy, so each client is built on first use: a login tap, or for Google also an incoming
     * activity result on a recreated page.
     */
    private val facebookClient by lazy { FacebookClient() }
    private val googleClient by lazy { GoogleClient() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the page was opened without a request, since state is both read from it here
        // and written to it in saveViewState.
        presenter.setInitialState(request!!)
        setupUI(view)
        // This must be assigned before present(), because showTruecallerState calls isAvailable()
        // on it; the click listener set in setupUI reads it only at tap time, so building it after
        // setupUI is fine.
        truecallerManager = TruecallerManager(object : ITruecallerDelegate {
            override fun loginTruecaller(payload: String, signature: String, signatureAlgorithm: String) {
                presenter.attachTruecaller(payload, signature, signatureAlgorithm)
            }

            override fun onError(resId: Int) {
                showInstantMessage(-1, getString(resId))
            }
        })
        presenter.present()
    }

    override fun saveViewState() {
        super.saveViewState()
        presenter.saveState(request!!)
    }

    private fun setupUI(view: View) {
        facebookAttach = view.findViewById(R.id.fb_login)
        facebookAttach.setOnClickListener { attachFacebook() }
        facebookDetach = view.findViewById(R.id.fb_detach)
        facebookDetach.setOnClickListener { presenter.detachFacebook() }
        facebookHint = view.findViewById(R.id.connect_fb_hint)
        facebookBlock = view.findViewById(R.id.facebook_block)
        facebookSplitter = view.findViewById(R.id.facebook_splitter)
        googleAttach = view.findViewById(R.id.gplus_login)
        googleAttach.setOnClickListener { attachGoogle() }
        googleDetach = view.findViewById(R.id.gplus_detach)
        googleDetach.setOnClickListener { presenter.detachGoogle() }
        googleHint = view.findViewById(R.id.connect_gplus_hint)

        truecallerAttach = view.findViewById(R.id.truecaller_login)
        // Truecaller results reach the delegate above rather than onModalActivityResult.
        truecallerAttach.setOnClickListener {
            truecallerManager.startAuthorization(requireActivity())
        }
        truecallerDetach = view.findViewById(R.id.truecaller_detach)
        truecallerDetach.setOnClickListener { presenter.detachTruecaller() }
        truecallerHint = view.findViewById(R.id.connect_truecaller_hint)
        truecallerSplitter = view.findViewById(R.id.truecaller_splitter)
        truecallerBlock = view.findViewById(R.id.truecaller_block)

        swipe = view.findViewById(R.id.swipe)
        swipe.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.green50))
        // The spinner is stopped at once rather than when the refresh finishes, so it only
        // acknowledges the gesture.
        swipe.setOnRefreshListener {
            presenter.refresh()
            swipe.isRefreshing = false
        }
    }

    override fun onModalActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onModalActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            // Google sign-in result
            298 -> {
                // The returned intent is parsed by googleClient, which reports either a token or
                // an error through the callback.
                googleClient.handleLoginResult(intent, object : GoogleClient.IGoogleLoginCallbacks {
                    override fun onResult(token: String?, error: Exception?) {
                        // Any exception from hiding the progress is swallowed so that the token or
                        // error handling below still runs.
                        try {
                            callbacks?.progressHide()
                        } catch (ignored: Exception) {
                        }
                        if (token != null) {
                            presenter.attachGoogle(token)
                        } else {
                            error?.printStackTrace()
                            // Failures stay silent when the page is finishing, when no error is
                            // given, or when the error has no localized message; the stack trace
                            // is still printed first.
                            if (isFinishing) return
                            if (error == null) return
                            val message = error.localizedMessage
                            if (message != null) showInstantMessage(1000, message)
                        }
                    }
                })
            }
        }
    }

    private fun attachGoogle() {
        // The progress shown here is hidden only in the Google result callback in
        // onModalActivityResult.
        callbacks?.progressShow(R.string.gplus_auth)
        googleClient.login(requireActivity() as Activity)
    }

    private fun attachFacebook() {
        callbacks?.progressShow(R.string.fb_auth)
        // The cast throws if the host activity is not an ActivityResultRegistryOwner.
        facebookClient.login(requireActivity() as ActivityResultRegistryOwner, object : FacebookClient.IFacebookLoginCallback {
            override fun onResult(token: String?, error: Exception?, isCancelled: Boolean) {
                try {
                    callbacks?.progressHide()
                } catch (ignored: Exception) {
                }
                when {
                    token != null -> presenter.attachFacebook(token)
                    isFinishing -> return
                    isCancelled -> showInstantMessage(1000, R.string.facebook_canceled)
                    error != null -> showInstantMessage(2000,
                            getString(R.string.facebook_error, error.localizedMessage))
                }
            }
        })
    }

    override fun showFacebookState(attached: Boolean) {
        if (attached) facebookHint.setText(R.string.fb_hint_connected)
        else facebookHint.setText(R.string.fb_hint_disconnected)
        facebookAttach.visibility = if (attached) View.GONE else View.VISIBLE
        facebookDetach.visibility = if (attached) View.VISIBLE else View.GONE
        // The Facebook block and splitter are forced visible on every state update and are never
        // hidden in this class.
        facebookBlock.visibility = View.VISIBLE
        facebookSplitter.visibility = View.VISIBLE
    }

    override fun showGoogleState(attached: Boolean) {
        if (attached) googleHint.setText(R.string.gplus_hint_connected)
        else googleHint.setText(R.string.gplus_hint_disconnected)
        googleAttach.visibility = if (attached) View.GONE else View.VISIBLE
        googleDetach.visibility = if (attached) View.VISIBLE else View.GONE
    }

    override fun showTruecallerState(attached: Boolean) {
        val available = truecallerManager.isAvailable()
        // The block appears if the account is attached or Truecaller is available. For example,
        // attached=true and available=false shows the block with only Detach; attached=false and
        // available=true shows only Attach; both false hides the block and splitter.
        if (attached || available) {
            truecallerBlock.visibility = View.VISIBLE
            truecallerSplitter.visibility = View.VISIBLE
            if (attached) {
                truecallerHint.setText(R.string.truecaller_hint_connected)
            } else {
                truecallerHint.setText(R.string.truecaller_hint_disconnected)
            }
            // Within this branch, Attach is visible only when the account is not attached and
            // Truecaller is available.
            truecallerAttach.visibility = if (attached || !available) View.GONE else View.VISIBLE
            truecallerDetach.visibility = if (attached) View.VISIBLE else View.GONE
        } else {
            truecallerBlock.visibility = View.GONE
            truecallerSplitter.visibility = View.GONE
        }
    }

    override fun getBottomBarAppearance(): BarAppearance {
        // The bottom bar is hidden while this page is shown.
        return BarAppearance.HIDDEN
    }

    override fun getTitle(): String {
        return getString(R.string.social_networks)
    }

    override fun getPageName(): String {
        // Unlike getTitle, this is a fixed string that does not depend on resources or locale.
        return "SocialSettings"
    }

}
