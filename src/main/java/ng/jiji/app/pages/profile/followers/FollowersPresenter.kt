/*
 * Pages through a user's followers, the users they follow, or a user search. Each page of JSON
 * results is appended into the shared PageRequest data list that the adapter reads. fetchMore runs
 * at most one request at a time, guarded by fetching, and onFinish clears that guard, appends the
 * results, updates the view and advances the page. refresh and search cancel any pending call and
 * reset paging before fetching again. setInitialData must come before present or fetchMore, since
 * both dereference request with !!.
 */
package ng.jiji.app.pages.profile.followers

import ng.jiji.app.JijiApp
import ng.jiji.app.api.Api
import ng.jiji.app.api.PageRequest
import ng.jiji.app.common.entities.adlist.ListInfo.State
import ng.jiji.app.mvp.presenter.BasePresenter
import ng.jiji.networking.base.OnFinish
import ng.jiji.utils.interfaces.ICancellable
import ng.jiji.utils.interfaces.Status
import ng.jiji.utils.json.JSON

import org.json.JSONObject

class FollowersPresenter(view: FollowersView) : BasePresenter<FollowersView>(view), OnFinish {

    private val api: Api = JijiApp.app().api
    private var currentNetworkRequest: ICancellable? = null
    private var request: PageRequest? = null
    /**
     * True from the start of a fetch until onFinish runs or the call is cancelled.
     */
    private var fetching: Boolean = false

    fun setInitialData(request: PageRequest?) {
        this.request = request
    }

    fun refresh() {
        // Clearing the guard here keeps the fetchMore call at the end from returning early.
        if (fetching) {
            try { currentNetworkRequest?.cancel() } catch (e: Exception) { e.printStackTrace() }
            currentNetworkRequest = null
            fetching = false
        }
        // page 0 and an empty list start paging over; fetchMore turns page 0 into 1.
        request?.run {
            page = 0
            data = ArrayList()
            dataCount = -1
        }
        // The emptied list is redrawn before fetchMore switches the state to LOADING_DATA.
        view()?.setFetchState(State.NO_MORE_DATA)
        view()?.updateList(false)
        request?.setCanFetchMore(true)

        fetchMore()
    }

    fun present() {
        fetchMore()
    }

    fun canFetchMore(): Boolean {
        return request!!.canFetchMore()
    }

    fun fetchMore() {
        if (fetching)
            return
        if (!canFetchMore()) {
            view()?.setFetchState(State.NO_MORE_DATA)
            return
        }

        fetching = true
        view()?.setFetchState(State.LOADING_DATA)
        with(request!!) {
            if (page < 1) page = 1
            // A non-empty userExtra selects the search endpoint. Otherwise fetchRegion 0 means
            // followers and any other value means following.
            currentNetworkRequest = if (userExtra != null && userExtra.length > 0) {
                api.findUsers(request!!.userExtra, page, this@FollowersPresenter)
            } else {
                if (fetchRegion == 0) {
                    api.userFollowers(id, page, this@FollowersPresenter)
                } else {
                    api.userFollowing(id, page, this@FollowersPresenter)
                }
            }
        }
    }

    override fun onFinish(result: JSONObject?, status: Status?) {
        fetching = false
        currentNetworkRequest = null
        try {
            if (request == null) return
            // When the view's callbacks handle the error, nothing else changes; the fetching flag
            // was already cleared above.
            if (view()?.callbacks()?.handleError(status, result) == true) {
                return
            }
        } catch (ignored: Exception) {
            return
        }

        if (status == Status.S_OK) {
            with(request!!) {
                if (data == null) data = ArrayList()
                val arr = result?.optJSONArray("results")
                try {
                    // More pages are assumed only when a page has more than 10 results: 11 allows
                    // another fetch, while exactly 10 stops paging.
                    setCanFetchMore(arr != null && arr.length() > 10)
                    if (arr != null && arr.length() > 0) {
                        data.addAll(JSON.extractArray(arr))
                    } else if (page <= 1) {
                        view()?.setListTitle("")
                    }
                    setDataReady(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    view()?.setFetchState(if (canFetchMore())
                        State.CAN_FETCH_MORE
                    else
                        State.NO_MORE_DATA)
                    view()?.updateList(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The page advances after every successful response, including an empty one.
                page++
            }

        }
    }

    fun search(inputText: String) {
        // The text is stored before refresh so fetchMore chooses findUsers; an empty string
        // returns to followers or following.
        request!!.userExtra = inputText
        if (fetching) {
            try {
                currentNetworkRequest?.run { cancel() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            currentNetworkRequest = null
            fetching = false
        }
        view()?.setListTitle(inputText)
        refresh()
    }

}
