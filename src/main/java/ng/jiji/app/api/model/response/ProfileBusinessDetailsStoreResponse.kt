package ng.jiji.app.api.model.response

/**
 * Reply of Api.profileBusinessDetailsStore; only the common status and message are read so far.
 */
class ProfileBusinessDetailsStoreResponse : BaseResponse()
