package ng.jiji.app.api.model.response

/**
 * Reply of JijiApi.settingsPhoneAdd; only the common status and message are read so far.
 */
class SettingsPhoneAddResponse : BaseResponse()
