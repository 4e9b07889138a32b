package ng.jiji.app.api.model.response

/**
 * Reply of Api.proSalesDailyBudget; only the common status and message are read so far.
 */
class ProSalesDailyBudgetResponse : BaseResponse()
