package ng.jiji.app.api.model.response

/**
 * Reply of JijiApi.loadExtendFields; only the common status and message are read so far.
 */
class ExtendedFormFieldsResponse : BaseResponse()
