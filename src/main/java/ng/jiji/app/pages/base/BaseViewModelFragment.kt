package ng.jiji.app.pages.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.common.page.base.view.BasePage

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

    /**
     * `override val viewModel: XViewModel by fragmentViewModel<XViewModel>()`: a view model kept by
     * this fragment (cleared with it, unlike viewModel() kept in the activity), made by the app's
     * ViewModelFactory.
     */
    protected inline fun <reified T : BaseViewModel> fragmentViewModel(): Lazy<T> = lazy {
        ViewModelProvider(this, JijiApp.app().viewModelFactory)[T::class.java]
    }
}
