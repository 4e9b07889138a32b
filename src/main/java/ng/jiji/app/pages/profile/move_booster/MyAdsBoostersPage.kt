package ng.jiji.app.pages.profile.move_booster

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.navigation.NavigationParams
import ng.jiji.app.ui.my_ads.MyAdsViewModel

/**
 * Moves the booster of one of the user's ads (the request's params: that ad) onto another of the
 * user's active ads, picked from the list. Done, the user's ads open again and refresh.
 */
class MyAdsBoostersPage : BasePage(R.layout.fragment_my_ads_boosters) {

    private var adverts: List<AdvertResponse.Advert>? = null

    private val sourceId: Long get() = request?.params?.optLong("id") ?: 0L

    override fun getTitle(): CharSequence = getString(R.string.my_ads_action_move_booster)

    override fun getPageName(): String = "MyAdsBoosters"

    override fun bindSubviews(view: View) {
        view.findViewById<TextView>(R.id.tvHint).text =
            getString(R.string.my_ads_boosters_hint, request?.params?.optString("title").orEmpty())
        val loaded = adverts
        if (loaded == null) {
            load(view)
        } else {
            showAdverts(view, loaded)
        }
    }

    private fun load(view: View) {
        view.findViewById<ProgressBar>(R.id.pbLoading).isVisible = true
        JijiApp.app().api.profileAdverts(1, mapOf(MyAdsViewModel.PARAM_STATUS to MyAdsViewModel.TAB_ACTIVE)) { response ->
            if (isFinishing) return@profileAdverts
            view.findViewById<ProgressBar>(R.id.pbLoading).isVisible = false
            if (response.isSuccess && response.result != null) {
                val list = response.result.adverts.filter { it.id != sourceId }
                adverts = list
                showAdverts(view, list)
            } else {
                handleError(response.status, response.errorBody) { load(view) }
            }
        }
    }

    private fun showAdverts(view: View, list: List<AdvertResponse.Advert>) {
        val container = view.findViewById<LinearLayout>(R.id.llAdverts)
        container.removeAllViews()
        view.findViewById<TextView>(R.id.tvEmpty).isVisible = list.isEmpty()
        val pad = (16 * resources.displayMetrics.density).toInt()
        list.forEach { advert ->
            container.addView(TextView(view.context).apply {
                text = listOfNotNull(advert.title, advert.formattedPrice).joinToString("\n")
                setPadding(pad, pad, pad, pad)
                setOnClickListener { confirmMove(advert) }
            })
        }
    }

    private fun confirmMove(target: AdvertResponse.Advert) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.my_ads_boosters_confirm, target.title.orEmpty()))
            .setPositiveButton(R.string.ok_upper) { _, _ -> move(target) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun move(target: AdvertResponse.Advert) {
        callbacks?.progressShow(R.string.loading)
        JijiApp.app().api.moveBooster(target.id, sourceId) { response ->
            callbacks?.progressHide()
            if (isFinishing) return@moveBooster
            if (response.isSuccess && response.result?.status == "ok") {
                response.result.message?.takeIf { it.isNotEmpty() }?.let { showInstantMessage(2000, it) }
                val page = RequestBuilder.makeUserAds().apply { addArgument("RESULT_BOOSTED", "true") }
                callbacks?.router?.openWithAnim(page, NavigationParams.REPLACE())
            } else if (!handleError(response.status, response.errorBody)) {
                showInstantMessage(2000, response.result?.message ?: getString(R.string.bad_request))
            }
        }
    }
}
