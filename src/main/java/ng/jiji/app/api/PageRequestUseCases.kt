/*
 * Classifies a page request by the layout resource in its layout_2 field. One check says whether
 * the page needs a signed-in user, the other whether it is an auction screen. Both are pure
 * lookups with no state, so they can run in any order.
 */
package ng.jiji.app.api

import ng.jiji.app.R

object PageRequestUseCases {

    /**
     * Checks whether the requested page needs a logged in user.
     */
    fun requiresAuthorization(request: PageRequest): Boolean =
        when (request.layout_2) {
            // A layout not listed here falls to else and returns false, so any new screen that
            // needs sign-in must be added to this list.
            R.layout.fragment_inspection_booking,
            R.layout.fragment_inspections,
            R.layout.fragment_inspection_booking_summary,
            R.layout.fragment_inspection_checklist,

            R.layout.fragment_post_ad,
            R.layout.fragment_post_ad_premium_services,
            R.layout.fragment_post_ad_packages,
            R.layout.fragment_premium_packages,
            R.layout.fragment_premium_web_page,

            R.layout.fragment_balance,

            R.layout.fragment_profile_home_v2,
            R.layout.fragment_profile_stats,
            R.layout.fragment_delete_account_v2,
            R.layout.fragment_whats_app_settings,
            R.layout.fragment_user_settings_email,
            R.layout.fragment_user_settings_change_pw_v2,
            R.layout.fragment_user_settings_chat_v2,
            R.layout.fragment_user_settings_company_v2,
            R.layout.fragment_settings,
            R.layout.fragment_user_settings_phone_v2,
            R.layout.fragment_user_settings_phone_waypoints_menu_v2,
            R.layout.fragment_user_settings_social,

            R.layout.fragment_user_settings_v2,

            R.layout.fragment_submit_documents_v2,

            R.layout.fragment_user_advert_chat,
            R.layout.fragment_my_ads,
            R.layout.fragment_my_ads_boosters,
            R.layout.fragment_auctions,
            R.layout.fragment_auction,
            R.layout.fragment_auction_verify_docs,
            R.layout.fragment_leave_feedback
                -> true
            else -> false
        }

    /**
     * Checks whether the requested page is one of the auction screens.
     */
    fun requiresAuctionAccess(request: PageRequest): Boolean {
        // Both auction layouts are also listed in requiresAuthorization, so every request that
        // this returns true for also requires sign-in.
        val layout = request.layout_2
        return layout == R.layout.fragment_auction ||
            layout == R.layout.fragment_auctions
    }
}
