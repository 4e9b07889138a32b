/*
 * Loads the users who saved an advert and lists their names, each row opening that user's seller
 * page. onViewCreated binds the views first, since load writes to the empty-state label. load then
 * calls the API with the request's id, rebuilds the followers list from the answer's "results" and
 * refreshes the adapter, which reads that same list. Errors go to handleError with load as the
 * retry, and a generic connection message appears only when handleError did not take the error.
 */
package ng.jiji.app.pages.profile.ad_followers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.ui.seller.SellerFragment
import ng.jiji.networking.base.INetworkRequestCallback
import org.json.JSONObject

/**
 * The users who saved one of the user's adverts (the request's id); a tap opens that user's seller
 * page.
 */
class AdvertFollowersPage : BasePage(R.layout.fragment_ad_followers) {

    /**
     * One row: the id opened on tap and the name shown.
     */
    private class Follower(val userId: Long, val name: String)

    /**
     * The adapter's backing list; it is refilled in place after each successful load.
     */
    private val followers = mutableListOf<Follower>()
    private lateinit var empty: TextView

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = followers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
            // The root of simple_list_item_1 is a TextView, which is why onBindViewHolder casts
            // itemView.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val follower = followers[position]
            (holder.itemView as TextView).text = follower.name
            // The listener is set on every bind, so a reused row opens the follower now at its
            // position.
            holder.itemView.setOnClickListener { open(SellerFragment.makePageRequest(follower.userId)) }
        }
    }

    private fun bindSubviews(view: View) {
        empty = view.findViewById(R.id.ad_followers_empty)
        val list = view.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSubviews(view)
        load()
    }

    private fun load() {
        // A missing request or id loads nothing and shows no progress.
        val advertId = request?.id?.toLong() ?: return
        callbacks?.progressShow(R.string.loading)
        JijiApp.app().api.getAdvertFavoriteUsers(advertId, { body, _ -> JSONObject(body) },
            INetworkRequestCallback<JSONObject> { response ->
                if (isFinishing) return@INetworkRequestCallback
                callbacks?.progressHide()
                val json = response.result
                if (!response.isSuccess || json == null) {
                    // load itself is passed as the retry action.
                    if (!handleError(response.status, response.errorBody) { load() }) {
                        showInstantMessage(1000, R.string.connection_error)
                    }
                    return@INetworkRequestCallback
                }
                // The list is cleared only after a successful answer, so a failed reload keeps the
                // previous rows.
                followers.clear()
                val results = json.optJSONArray("results")
                // A missing "results" gives zero iterations, so results!! is reached only when the
                // array exists.
                for (i in 0 until (results?.length() ?: 0)) {
                    val user = results!!.optJSONObject(i) ?: continue
                    // A missing user_id reads as 0 and a missing name as an empty string.
                    followers += Follower(user.optLong("user_id"), user.optString("user_name"))
                }
                adapter.notifyDataSetChanged()
                empty.visibility = if (followers.isEmpty()) View.VISIBLE else View.GONE
            })
    }

    override fun getTitle(): CharSequence = getString(R.string.ad_followers)

    override fun getPageName(): String = "Advert followers"
}
