package ng.jiji.app.api.model

/**
 * A premium package offered when an action on an advert needs one. No field of it is read so far;
 * the packages are handed on as JSON to the premium picker.
 */
class Package
