package ng.jiji.app.api.model.response

/**
 * Reply of JijiApi.postAdvert; only the common status and message are read so far.
 */
class PostAdResponse : BaseResponse()
