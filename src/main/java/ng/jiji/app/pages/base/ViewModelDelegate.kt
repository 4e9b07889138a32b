package ng.jiji.app.pages.base

import androidx.lifecycle.ViewModelProvider
import ng.jiji.app.JijiApp
import ng.jiji.app.common.page.base.view.BasePage

/**
 * `override val viewModel: XViewModel by viewModel()`: the page's view model, kept in the activity
 * under the request's viewModelTag (the class name when there is none), made by the app's
 * ViewModelFactory. The router gives each request it shows a tag of its own and clears the view
 * model once no request with that tag is left in its history.
 */
inline fun <reified VM : BaseViewModel> BasePage.viewModel(): Lazy<VM> = lazy {
    ViewModelProvider(requireActivity(), JijiApp.app().viewModelFactory)
        .get(request?.viewModelTag ?: VM::class.java.canonicalName!!, VM::class.java)
}
