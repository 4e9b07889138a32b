package ng.jiji.app.api.model.response

/**
 * Reply of JijiApi.rechargeBalanceInvoice; only the common status and message are read so far.
 */
class RechargeBalanceInvoiceResponse : BaseResponse()
