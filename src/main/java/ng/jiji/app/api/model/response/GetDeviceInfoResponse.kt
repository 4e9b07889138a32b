package ng.jiji.app.api.model.response

/**
 * Reply of Api.getDeviceInfo; only the common status and message are read so far.
 */
class GetDeviceInfoResponse : BaseResponse()
