package ng.jiji.app.api.model.response

/**
 * Reply of Api.favoritesAds(userId); only the common status and message are read so far.
 */
class FavoritesAdsResponse : BaseResponse()
