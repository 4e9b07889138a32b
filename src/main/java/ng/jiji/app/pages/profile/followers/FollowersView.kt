/*
 * Screen methods the presenter calls: error-handling callbacks, list redraws after data changes,
 * fetch-state display and the list title.
 */
package ng.jiji.app.pages.profile.followers

import ng.jiji.app.NavigateCallbacks
import ng.jiji.app.common.entities.adlist.ListInfo.State
import ng.jiji.app.mvp.view.IBaseView

interface FollowersView : IBaseView {

    fun callbacks(): NavigateCallbacks?
    fun updateList(loaded: Boolean)
    fun setFetchState(state: State)
    fun setListTitle(title: String)

}
