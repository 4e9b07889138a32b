package ng.jiji.bl_entities.profile

/**
 * The account status kept in the profile; UNKNOWN until the server tells it again.
 */
enum class ProfileStatus(val key: String) {
    UNKNOWN("unknown")
}
