package ng.jiji.app.api.model.response

/**
 * Reply of Api.sendTokenToBackend; only the common status and message are read so far.
 */
class SavePushTokenResponse : BaseResponse()
