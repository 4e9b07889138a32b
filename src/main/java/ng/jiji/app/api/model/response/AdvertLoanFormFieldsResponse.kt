package ng.jiji.app.api.model.response

/**
 * Reply of Api.advertLoanForm. Only the common status and message are read so far.
 */
class AdvertLoanFormFieldsResponse : BaseResponse()
