package ng.jiji.app.api.model.response

/**
 * Reply of JijiApi.withdrawBalance; only the common status and message are read so far.
 */
class WithdrawResponse : BaseResponse()
