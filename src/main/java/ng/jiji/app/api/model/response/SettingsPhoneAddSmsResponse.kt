package ng.jiji.app.api.model.response

/**
 * Reply of JijiApi.settingsPhoneAddSms; only the common status and message are read so far.
 */
class SettingsPhoneAddSmsResponse : BaseResponse()
