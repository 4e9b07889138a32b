package ng.jiji.app.pages.premium.packages

import android.view.View
import ng.jiji.app.R
import ng.jiji.app.adapters.premium.PremiumRecommendationViewHolder
import ng.jiji.app.fields.PostPackageViewHolder

/**
 * The premium picker right after posting an ad: the same offers in the post-ad look, with a way
 * to skip to the page the post led to.
 */
class PostAdPackagesPage : RecommendedPackagesPage(R.layout.fragment_post_ad_packages) {

    override val itemLayout: Int = PostPackageViewHolder.LAYOUT

    override val defaultOrigin: PickerOrigin = PickerOrigin.POSTAD

    override fun createHolder(view: View, listener: View.OnClickListener): PremiumRecommendationViewHolder =
        PostPackageViewHolder(view, listener)

    override fun getPageName(): String = "PostAdPackages"
}
