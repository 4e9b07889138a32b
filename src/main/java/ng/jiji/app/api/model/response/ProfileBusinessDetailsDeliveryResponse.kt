package ng.jiji.app.api.model.response

/**
 * Reply of the business details delivery, store and company calls of Api; only the common status and message are read so far.
 */
class ProfileBusinessDetailsDeliveryResponse : BaseResponse()
