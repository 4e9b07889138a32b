package ng.jiji.app.api.model.response

/**
 * Reply of Api.proSalesAdvertDetails; only the common status and message are read so far.
 */
class ProSalesAdvertDetailsResponse : BaseResponse()
