package ng.jiji.app.api.model.response

/**
 * Reply of JijiApi.getPaymentStatus; only the common status and message are read so far.
 */
class PaymentStatusResponse : BaseResponse()
