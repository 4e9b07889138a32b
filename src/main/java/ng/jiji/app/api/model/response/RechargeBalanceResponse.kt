package ng.jiji.app.api.model.response

/**
 * Reply of JijiApi.rechargeBalance; only the common status and message are read so far.
 */
class RechargeBalanceResponse : BaseResponse()
