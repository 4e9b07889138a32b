package ng.jiji.app.api.model.response

/**
 * Reply of Api.proSalesBids; only the common status and message are read so far.
 */
class ProSalesBidsResponse : BaseResponse()
