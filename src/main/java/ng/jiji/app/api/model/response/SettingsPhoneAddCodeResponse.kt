package ng.jiji.app.api.model.response

/**
 * Reply of JijiApi.settingsPhoneAddCode; only the common status and message are read so far.
 */
class SettingsPhoneAddCodeResponse : BaseResponse()
