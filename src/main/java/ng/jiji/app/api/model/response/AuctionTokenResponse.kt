package ng.jiji.app.api.model.response

/**
 * Reply of JijiApi.auctionInitWebsocket; no field of it is read so far.
 */
class AuctionTokenResponse : BaseResponse()
