package ng.jiji.app.api.model.response

/**
 * Reply of JijiApi.balance; only the common status and message are read so far.
 */
class BalanceResponse : BaseResponse()
