package ng.jiji.app.api.model.response

/**
 * Reply of JijiApi.findRegion; only the common status and message are read so far.
 */
class FindRegionResponse : BaseResponse()
