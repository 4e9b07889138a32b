/*
 * Subscribes or unsubscribes the current search, depending on whether currentId is positive. A
 * non-positive id means there is no subscription yet, so it posts a subscribe request; otherwise
 * it removes that id. After a success it stores the new id (or -1) on request, flips isBookmarked
 * in the UI state, runs the matching callback on the main dispatcher and emits ShowSubscribed with
 * the saved-ad count.
 */
package ng.jiji.app.ui.adverts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ng.jiji.app.config.BadgePrefs
import ng.jiji.app.net.retrofit.NetworkResult

internal suspend fun AdvertsViewModel.toggleSubscribeClicked(currentId: Int, scope: CoroutineScope) {
    if (currentId <= 0) {
        // subscribe
        val subscribeReq = converter.toSubscribeRequest(request)
        val response = handleErrors(
            api.addSearchToFavorites(subscribeReq),
            errorHandler = onSubscribeAddError(this)
        )
        if (response is NetworkResult.Success) {
            // A success whose searchId is null changes nothing, so the bookmark stays off.
            response.result.searchId?.let { searchId ->
                request.subscriptionId = searchId
                _uiState.update { it.copy(isBookmarked = true) }
                scope.launch(Dispatchers.Main) { onSubscribed(this@toggleSubscribeClicked) }
                event(AdvertsViewModel.ShowSubscribed(true, BadgePrefs.getSavedFavAdIds().size))
            }
        }
    } else {
        // unsubscribe
        val response = handleErrors(
            api.removeSearchFromFavorites(currentId.toLong()),
            errorHandler = onSubscribeRemoveError(this)
        )
        if (response is NetworkResult.Success) {
            // -1 is non-positive, so the next toggle takes the subscribe branch again.
            request.subscriptionId = -1
            _uiState.update { it.copy(isBookmarked = false) }
            scope.launch(Dispatchers.Main) { onUnsubscribed(this@toggleSubscribeClicked) }
            event(AdvertsViewModel.ShowSubscribed(false, BadgePrefs.getSavedFavAdIds().size))
        }
    }
}
