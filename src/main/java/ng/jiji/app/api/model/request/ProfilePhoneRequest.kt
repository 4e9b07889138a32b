package ng.jiji.app.api.model.request

/**
 * Body of Api.editProfilePhone; nothing builds it yet, so it has no fields so far.
 */
class ProfilePhoneRequest
