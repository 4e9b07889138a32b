package ng.jiji.app.api.model.response

/**
 * Reply of Api.profilePaymentsInfo; only the common status and message are read so far.
 */
class ProfilePaymentsInfoResponse : BaseResponse()
