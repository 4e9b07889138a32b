package ng.jiji.app.common.page.base.view

import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.viewModel as pageViewModel

/**
 * Same as ng.jiji.app.pages.base.viewModel, under the name some pages import.
 */
inline fun <reified VM : BaseViewModel> BasePage.viewModel(): Lazy<VM> = pageViewModel<VM>()
