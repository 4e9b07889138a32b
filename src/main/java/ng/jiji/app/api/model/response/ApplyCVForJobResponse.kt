package ng.jiji.app.api.model.response

/**
 * Reply of JijiApi.applyForJob; only the common status and message are read so far.
 */
class ApplyCVForJobResponse : BaseResponse()
