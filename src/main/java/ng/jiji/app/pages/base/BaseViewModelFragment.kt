package ng.jiji.app.pages.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ng.jiji.app.R
import ng.jiji.app.api.DeepLinkSource
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.utils.interfaces.Status

/**
 * A page driven by a [BaseViewModel]: creates the view model with the request's arguments, tells
 * it when the page is shown, shows its blocking loading state, and delivers its events (common
 * ones handled here, the rest passed to [onEvent]) while the page is started.
 */
abstract class BaseViewModelFragment<VM : BaseViewModel>(layout: Int) : BasePage(layout) {

    abstract val viewModel: VM

    /**
     * Looks up the page's views and sets their listeners.
     */
    open fun onInitView(view: View) {
    }

    /**
     * Subscribes to the view model's state.
     */
    open fun onInitData(savedInstanceState: Bundle?) {
    }

    /**
     * Events of this page's own kinds.
     */
    open fun onEvent(event: BaseViewModel.Event) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            viewModel.onCreateViewModel(request?.arguments)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitView(view)
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            if (state.loading == BaseViewModel.Loading.BLOCKING) onShowBlocking() else onHideLoading()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { consumeEvent(it) }
        }
        onInitData(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShow()
    }

    override fun onDestroyView() {
        onHideLoading()
        super.onDestroyView()
    }

    open fun onShowBlocking() {
        if (!isFinishing) callbacks?.progressShow(R.string.loading)
    }

    open fun onHideLoading() {
        callbacks?.progressHide()
    }

    private fun consumeEvent(event: BaseViewModel.Event) {
        if (isFinishing) return
        when (event) {
            is BaseViewModel.ShowMessage -> showMessage(event.message, event.iconRes)
            is BaseViewModel.ShowMessageRes -> showMessage(getString(event.resId), event.iconRes)
            is BaseViewModel.ShowToastMessage -> {
                val text = event.message ?: if (event.resId != 0) getString(event.resId) else null
                if (!text.isNullOrEmpty()) Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
            }
            is BaseViewModel.OpenPage -> open(event.pageRequest)
            is BaseViewModel.OpenLink -> openLink(event.url)
            is BaseViewModel.ShareLink -> {
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, event.link)
                startActivity(Intent.createChooser(intent, null))
            }
            is BaseViewModel.ResolveAuthErrorForRequest -> {
                // An expired session goes through the activity's 401 handling, which also drops
                // the stored profile; otherwise the user is only asked to sign in.
                if (event.clearProfile) {
                    callbacks?.handleError(Status.S_UNAUTHORIZED, null)
                } else {
                    callbacks?.resolveAuthErrorForRequest(event.userAction, request)
                }
            }
            is BaseViewModel.GoHome -> callbacks?.tabbar()?.findViewById<View>(R.id.tab_home)?.performClick()
            is BaseViewModel.Close -> back()
            else -> onEvent(event)
        }
    }

    private fun showMessage(message: String, iconRes: Int) {
        val manager = callbacks?.instantMessageManager ?: return
        manager.newMessage(message)
            .duration(2000)
            .apply { if (iconRes != 0) icon(iconRes) }
            .show()
    }

    private fun openLink(url: String) {
        val page = callbacks?.parseDeepLink(url, DeepLinkSource.IN_APP_PAGE)
        if (page != null) {
            callbacks?.openDeeplinkRequest(page)
        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                showInstantMessage(1000, R.string.link_cannot_be_opened)
            }
        }
    }
}
