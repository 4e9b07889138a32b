package ng.jiji.app.api.model.response

/**
 * Reply of Api.searchFavorites; only the common status and message are read so far.
 */
class SearchFavoritesResponse : BaseResponse()
