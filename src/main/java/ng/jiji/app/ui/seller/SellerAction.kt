/*
 * Lists the user interactions on the seller screen as one sealed hierarchy, so a handler can match
 * all of them in an exhaustive when. Actions without parameters are singleton objects. The call
 * and follow clicks carry whether they came from a dialog, and the remaining classes carry the
 * chosen style, the sponsored ad or the advert involved.
 */
package ng.jiji.app.ui.seller

import ng.jiji.app.pages.base.adapter.advert.AdvertItem
import ng.jiji.app.pages.base.adapter.sponsored_ads.SponsoredAdItem
import ng.jiji.app.ui.base.adapter.Action

sealed class SellerAction : Action {

    object WhatsAppClick : SellerAction()

    object ShareClick : SellerAction()

    class CallClick(val fromDialog: Boolean) : SellerAction()

    class FollowClick(val fromDialog: Boolean) : SellerAction()

    object WebSiteClick : SellerAction()

    object CategoryFilterClick : SellerAction()

    object SortFilterClick : SellerAction()

    object ViewFeedbackClick : SellerAction()

    object LeaveFeedbackClick : SellerAction()

    object DescriptionClick : SellerAction()

    class ListStyleClick(val style: String) : SellerAction()

    class SponsoredAdWatched(val item: SponsoredAdItem) : SellerAction()

    class AdvertClick(val ad: AdvertItem) : SellerAction()

    object WebSiteLongClick : SellerAction()

}
