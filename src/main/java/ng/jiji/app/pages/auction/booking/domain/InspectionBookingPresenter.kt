/*
 * Keeps the chosen region, centre and time slot as presenter state and redraws the form through
 * showSelection after each change. Each click handler fetches its list through load, which toggles
 * the loading indicator and routes failures to handleError, then offers the list with showChoice;
 * the picked index maps back into the same list. A handler whose earlier step is unset falls back
 * to that step's handler instead. present must run first, as it records the extra info and the
 * edited reservation id that onBookClick later uses.
 */
package ng.jiji.app.pages.auction.booking.domain

import javax.inject.Inject
import ng.jiji.app.R
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.mvp.presenter.BasePresenter
import ng.jiji.app.pages.auction.booking.model.InspectionBookingConverter
import ng.jiji.app.pages.auction.booking.model.InspectionBookingModel
import ng.jiji.app.pages.auction.booking.model.InspectionCenter
import ng.jiji.app.pages.auction.booking.model.InspectionRegion
import ng.jiji.app.pages.auction.booking.model.InspectionTimeSlot
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.networking.base.NetworkResponse
import timber.log.Timber

/**
 * Booking an inspection: region, then a centre of it, then a free time of the centre. Changing a
 * step clears the later ones. When the page edits a booking, the old one is cancelled once the new
 * one is made. The summary of the booking is opened in its place.
 */
class InspectionBookingPresenter @Inject constructor(
    view: IInspectionBookingView,
    private val model: InspectionBookingModel,
    converter: InspectionBookingConverter,
    private val profileManager: ProfileManager,
) : BasePresenter<IInspectionBookingView>(view) {

    private var info: String? = null
    private var editedReservationId = 0

    private var region: InspectionRegion? = null
    private var center: InspectionCenter? = null
    private var slot: InspectionTimeSlot? = null

    fun present(info: String?, editedReservationId: Int) {
        this.info = info
        this.editedReservationId = editedReservationId
        // Seeds from the remembered region only when none is held yet, so a region picked in this
        // presenter survives another present call; centre and slot start unset.
        if (region == null) region = model.lastRegion
        showSelection()
    }

    fun onRegionClick() = load(model::loadRegions) { regions ->
        view.showChoice(R.string.inspection_choose_region, regions.map { it.name }) { i ->
            region = regions[i]
            // Also stored through the model, so the next booking starts from this region.
            model.lastRegion = regions[i]
            center = null
            slot = null
            showSelection()
        }
    }

    fun onCenterClick() {
        // With no region chosen, the tap opens the region choice instead of loading centres.
        val regionId = region?.id ?: return onRegionClick()
        load({ cb: INetworkRequestCallback<List<InspectionCenter>> -> model.loadCenters(regionId, cb) }) { centers ->
            view.showChoice(R.string.inspection_choose_center, centers.map { listOfNotNull(it.name, it.address).joinToString("\n") }) { i ->
                center = centers[i]
                slot = null
                showSelection()
            }
        }
    }

    fun onTimeClick() {
        val centerId = center?.id ?: return onCenterClick()
        load({ cb: INetworkRequestCallback<List<InspectionTimeSlot>> -> model.loadTimeSlots(centerId, cb) }) { slots ->
            if (slots.isEmpty()) {
                // An empty slot list shows a message instead of an empty dialog.
                view.showInstantMessage(2000, R.string.inspection_no_free_time)
            } else {
                view.showChoice(R.string.inspection_choose_time, slots.map { it.title }) { i ->
                    slot = slots[i]
                    showSelection()
                }
            }
        }
    }

    fun onBookClick() {
        // Does nothing while no slot is chosen; showSelection also keeps the button disabled then.
        val slot = slot ?: return
        if (!profileManager.hasProfile()) {
            view.showInstantMessage(2000, R.string.inspection_sign_in_first)
            return
        }
        view.showLoadingState(true)
        model.reserve(slot.id, info, INetworkRequestCallback { response ->
            if (isFinishing) return@INetworkRequestCallback
            view.showLoadingState(false)
            val reserved = response.result
            if (!response.isSuccess || reserved == null) {
                handleError(response.status, response.errorBody)
                return@INetworkRequestCallback
            }
            // Runs only after the new booking succeeded, so a failed booking leaves the old one in
            // place; the cancel is not awaited, and its failure is only logged while the page
            // moves on.
            if (editedReservationId > 0) {
                model.cancel(editedReservationId, INetworkRequestCallback { cancelled ->
                    if (!cancelled.isSuccess) Timber.w("old inspection booking $editedReservationId was not cancelled")
                })
            }
            // reserved.first is the new reservation id and reserved.second the centre's message,
            // and both are passed to the summary page.
            view.callbacks()?.router?.openWithAnim(
                RequestBuilder.makeInspectionReservationSummary(reserved.first, reserved.second),
                ng.jiji.app.navigation.NavigationParams.REPLACE(),
            )
        })
    }

    private fun showSelection() {
        view.showSelection(region?.name, center?.name, slot?.title, slot != null)
    }

    private fun <T> load(request: (INetworkRequestCallback<List<T>>) -> Unit, onLoaded: (List<T>) -> Unit) {
        view.showLoadingState(true)
        request(INetworkRequestCallback { response: NetworkResponse<List<T>> ->
            if (isFinishing) return@INetworkRequestCallback
            view.showLoadingState(false)
            val items = response.result
            if (response.isSuccess && items != null) onLoaded(items) else handleError(response.status, response.errorBody)
        })
    }
}
