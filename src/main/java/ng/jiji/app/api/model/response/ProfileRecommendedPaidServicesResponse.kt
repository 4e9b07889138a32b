package ng.jiji.app.api.model.response

/**
 * Reply of the recommended paid services calls; only the common status and message are read so
 * far.
 */
class ProfileRecommendedPaidServicesResponse : BaseResponse()
