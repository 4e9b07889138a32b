package ng.jiji.app.api.model.response

/**
 * Values of an advert being edited. PostAdvert is the same form for a new advert or CV; no field
 * of either is read so far.
 */
class EditAdvertFormValuesResponse : BaseResponse() {

    class PostAdvert : BaseResponse()
}
