package ng.jiji.app.api.model.response

/**
 * Reply of Api.profileBusinessDetailsDeliveries. DeliveryOption is the option picked while posting
 * an ad; no field of it is read so far.
 */
class ProfileBusinessDetailsDeliveriesResponse : BaseResponse() {

    class DeliveryOption
}
