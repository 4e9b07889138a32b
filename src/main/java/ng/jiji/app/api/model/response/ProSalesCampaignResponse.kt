package ng.jiji.app.api.model.response

/**
 * Reply of Api.proSalesCampaign; only the common status and message are read so far.
 */
class ProSalesCampaignResponse : BaseResponse()
