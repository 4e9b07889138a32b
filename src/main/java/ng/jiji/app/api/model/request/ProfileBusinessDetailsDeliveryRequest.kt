package ng.jiji.app.api.model.request

/**
 * Body of Api.profileBusinessDetailsDelivery; nothing builds it yet, so it has no fields so far.
 */
class ProfileBusinessDetailsDeliveryRequest
