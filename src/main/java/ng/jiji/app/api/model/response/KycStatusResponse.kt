package ng.jiji.app.api.model.response

/**
 * Reply of JijiApi.kycStatus; only the common status and message are read so far.
 */
class KycStatusResponse : BaseResponse()
