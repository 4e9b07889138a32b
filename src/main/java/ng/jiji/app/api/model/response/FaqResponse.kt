package ng.jiji.app.api.model.response

/**
 * Reply of Api.faq; only the common status and message are read so far.
 */
class FaqResponse : BaseResponse()
