package ng.jiji.app.api.model.response

/**
 * Reply of Api.calculateLoanValues and Api.submitLoan. Only the common status and message are read
 * so far.
 */
class CalculateLoanValuesResponse : BaseResponse()
