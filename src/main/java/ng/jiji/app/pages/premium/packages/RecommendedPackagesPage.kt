/*
 * Shows premium offers as selectable cards and leads on to payment. onViewCreated picks one of
 * three sources: packages passed in the request arguments, recommendations already stored in the
 * request params, or a server call whose answer is then stored in those params. Every source ends
 * in setGroups, which fills the shared group list, preselects a group and enables Continue.
 * Adapter clicks then change the chosen group. For a TOP on a real advert, Continue asks check_top
 * and either activates the TOP or opens the payment sheet; every other item goes straight to the
 * payment sheet.
 */
package ng.jiji.app.pages.premium.packages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.adapters.premium.PremiumRecommendationViewHolder
import ng.jiji.app.adapters.premium.PremiumServiceGroup
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.databinding.DialogPayWithCashBinding
import ng.jiji.app.managers.DialogManager
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.views.bars.BarAppearance
import ng.jiji.bl_entities.premium_services.PremiumParser
import ng.jiji.bl_entities.premium_services.PremiumServiceItem
import ng.jiji.bl_entities.premium_services.PremiumServiceType
import ng.jiji.networking.base.OnFinish
import ng.jiji.utils.interfaces.Status
import org.json.JSONArray
import org.json.JSONObject

/**
 * The premium picker: the packages the server recommends for an advert (or the account), one
 * chosen, then a TOP already paid for in a package is applied, or the user pays online or by
 * cash. Whether a TOP is paid for is the server's answer (check_top), never decided here.
 */
open class RecommendedPackagesPage @JvmOverloads constructor(layout: Int = R.layout.fragment_premium_packages) : BasePage(layout) {

    private lateinit var rvList: RecyclerView
    private lateinit var tvTitle: TextView
    private lateinit var bContinue: Button
    /**
     * Groups in display order. The adapter reads this list directly, so every change must be
     * followed by notifyDataSetChanged.
     */
    private val groups = ArrayList<PremiumServiceGroup>()
    /**
     * Payment links for parsed items; only items that came with a non-empty payment_url get an
     * entry.
     */
    private val paymentUrls = HashMap<PremiumServiceItem, String>()
    /**
     * The group Continue acts on. It is null before any groups are set or when there are none,
     * which keeps Continue disabled.
     */
    private var chosen: PremiumServiceGroup? = null

    protected open val itemLayout: Int = PremiumRecommendationViewHolder.LAYOUT

    protected open fun createHolder(view: View, listener: View.OnClickListener): PremiumRecommendationViewHolder =
        PremiumRecommendationViewHolder(view, listener)

    protected open val defaultOrigin: PickerOrigin = PickerOrigin.PREMIUM_PACKAGES

    /**
     * Matches the ARG_ORIGIN argument by exact enum name, for example "POSTAD"; an unknown or
     * missing name falls back to defaultOrigin.
     */
    protected val origin: PickerOrigin
        get() = request?.arguments?.get("ARG_ORIGIN")
            ?.let { name -> PickerOrigin.values().firstOrNull { it.name == name } } ?: defaultOrigin

    /**
     * Without a request this is 0, which also keeps onContinueClick from taking the check_top
     * path.
     */
    protected val advertId: Long
        get() = request?.id?.toLong() ?: 0L

    override fun getTitle(): CharSequence = getString(R.string.profile_premium_services)

    override fun getPageName(): String = "PremiumPackages"

    override fun getBottomBarAppearance(): BarAppearance = BarAppearance.HIDDEN

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle = view.findViewById(R.id.tvTitle)
        bContinue = view.findViewById(R.id.bContinue)
        rvList = view.findViewById(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.adapter = Adapter()
        bContinue.setOnClick { onContinueClick() }
        view.findViewById<Button>(R.id.bSkip)?.let { skip ->
            skip.isVisible = request?.extraData is PageRequest
            skip.setOnClick { openReturnPage() }
        }

        val request = request ?: return
        val packagesJson = request.arguments["ARG_JSON_PACKAGES"]
        val params = request.params
        // Given packages take priority over stored params, and stored params over a fresh load.
        // Because loadRecommended stores its answer in params, a later onViewCreated with the same
        // request shows it without loading again.
        when {
            !packagesJson.isNullOrEmpty() -> showGivenPackages(packagesJson)
            params != null -> showRecommended(params)
            else -> loadRecommended()
        }
    }

    /**
     * Packages the advert's action answer named, in the order it gave.
     */
    private fun showGivenPackages(packagesJson: String) {
        try {
            val packages = JSONObject(packagesJson)
            val order = request?.arguments?.get("ARG_JSON_PACKAGES_ORDER")?.let { JSONArray(it) }
            // Keys come from ARG_JSON_PACKAGES_ORDER when it is present, otherwise in the object's
            // own key order. An order entry with no matching object is dropped by mapNotNull.
            val keys = if (order != null) (0 until order.length()).map { order.optString(it) } else packages.keys().asSequence().toList()
            val items = keys.mapNotNull { key -> packages.optJSONObject(key)?.let { readItem(it) } }
            // Each given package becomes a group of one item.
            setGroups(items.map { PremiumServiceGroup(listOf(it)) })
            request?.arguments?.get("ARG_MESSAGES")?.let { JSONObject(it).optString("title") }
                ?.takeIf { it.isNotEmpty() }?.let { tvTitle.text = it }
        } catch (e: Exception) {
            e.printStackTrace()
            // Malformed JSON in any of these arguments falls back to asking the server, even if
            // groups were already set from the packages.
            loadRecommended()
        }
    }

    private fun loadRecommended() {
        JijiApp.app().api.recommendedPaidServices(advertId, origin.name.lowercase(), OnFinish { response, status ->
            if (isFinishing) return@OnFinish
            // A body whose status field is "error" counts as a failure even when the network
            // status is OK; a missing status field is read as ok.
            if (status == Status.S_OK && response != null && response.optString("status", "ok") != "error") {
                request?.params = response
                showRecommended(response)
            } else if (!handleError(status, response)) {
                showInstantMessage(2000, R.string.bad_request)
            }
        })
    }

    /**
     * "groups" hold one service in several durations; plain "packages" are one-item groups.
     */
    private fun showRecommended(params: JSONObject) {
        tvTitle.text = params.optString("title").takeIf { it.isNotEmpty() } ?: getTitle()
        val result = ArrayList<PremiumServiceGroup>()
        params.optJSONArray("groups")?.let { array ->
            for (i in 0 until array.length()) {
                // Entries without a packages array, or with no readable items, are left out, so no
                // empty card appears.
                val packages = array.optJSONObject(i)?.optJSONArray("packages") ?: continue
                val items = (0 until packages.length()).mapNotNull { packages.optJSONObject(it)?.let { json -> readItem(json) } }
                if (items.isNotEmpty()) result += PremiumServiceGroup(items)
            }
        }
        // Plain packages come after all groups, whatever their order in the answer.
        params.optJSONArray("packages")?.let { array ->
            for (i in 0 until array.length()) {
                array.optJSONObject(i)?.let { result += PremiumServiceGroup(listOf(readItem(it))) }
            }
        }
        setGroups(result)
    }

    private fun readItem(json: JSONObject): PremiumServiceItem {
        val item = PremiumParser.parse(json)
        // An empty or missing payment_url adds no entry, which later hides the pay online button.
        json.optString("payment_url").takeIf { it.isNotEmpty() }?.let { paymentUrls[item] = it }
        return item
    }

    private fun setGroups(newGroups: List<PremiumServiceGroup>) {
        groups.clear()
        groups.addAll(newGroups)
        // The recommended offer is chosen at first.
        chosen = groups.firstOrNull { group -> group.packages.any { it.isRecommended } } ?: groups.firstOrNull()
        rvList.adapter?.notifyDataSetChanged()
        bContinue.isEnabled = chosen != null
    }

    private fun onContinueClick() {
        // Nothing happens until a group has a selected package.
        val item = chosen?.selectedPackage ?: return
        // Only a TOP for an actual advert (id above 0) is checked. Every other item goes straight
        // to the payment choice.
        if (item.type == PremiumServiceType.TOP && advertId > 0) {
            // A TOP already paid for in a package is applied without paying again.
            JijiApp.app().api.profileCheckTop(advertId) { response ->
                if (isFinishing) return@profileCheckTop
                // A failed check or a missing result leads to payment rather than activation.
                if (response.isSuccess && response.result?.canActivate == true) {
                    activateTop(item)
                } else {
                    showPaymentChoice(item)
                }
            }
        } else {
            showPaymentChoice(item)
        }
    }

    private fun activateTop(item: PremiumServiceItem) {
        JijiApp.app().api.advertTop(advertId) { response ->
            if (isFinishing) return@advertTop
            val result = response.result
            if (response.isSuccess && result != null && result.isSuccess) {
                // The success dialog needs the host callbacks; without them nothing is shown.
                callbacks?.let { DialogManager(it).showTopPaymentSuccessful(item, origin, advertId.toInt()) }
            } else if (!handleError(response.status, response.errorBody)) {
                showInstantMessage(2000, result?.message ?: getString(R.string.bad_request))
            }
        }
    }

    private fun showPaymentChoice(item: PremiumServiceItem) {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomDialogTheme)
        val binding = DialogPayWithCashBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        val paymentUrl = paymentUrls[item]
        // Without a stored link the sheet offers cash only.
        binding.payOnlineButton.isVisible = paymentUrl != null
        binding.payOnlineButton.setOnClick {
            dialog.dismiss()
            open(RequestBuilder.makeBuyPackageOnAdvert(item, origin, advertId, paymentUrl))
        }
        binding.payWithCashButton.setOnClick {
            dialog.dismiss()
            open(RequestBuilder.makePayCash(item, origin, advertId, null, null))
        }
        binding.close.setOnClick { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Opens the page carried in extraData, or simply goes back when there is none.
     */
    private fun openReturnPage() {
        (request?.extraData as? PageRequest)?.let { open(it) } ?: back()
    }

    private inner class Adapter : RecyclerView.Adapter<PremiumRecommendationViewHolder>() {

        private val listener = View.OnClickListener { v ->
            // The card carries its group; a duration chip carries its item (the holder has
            // already made it the group's selected package).
            val group = (v.tag as? PremiumServiceGroup)
                ?: groups.firstOrNull { g -> g.packages.any { it === v.tag } }
            // A tag that matches no group is ignored, and the choice stays as it was.
            if (group != null) {
                chosen = group
                // All rows are redrawn so that the previously chosen card loses its mark.
                notifyDataSetChanged()
                bContinue.isEnabled = true
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumRecommendationViewHolder =
            createHolder(LayoutInflater.from(parent.context).inflate(itemLayout, parent, false), listener)

        override fun getItemCount(): Int = groups.size

        override fun onBindViewHolder(holder: PremiumRecommendationViewHolder, position: Int) {
            val group = groups[position]
            // A group with no selected package is not filled, so a recycled holder keeps its
            // previous content.
            val item = group.selectedPackage ?: return
            holder.fill(item)
            holder.fillGroup(group, item)
            // A card is marked chosen only if its group is the same instance as chosen, not merely
            // an equal one.
            holder.setChosen(item, group === chosen, false)
        }
    }
}
