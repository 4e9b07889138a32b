package ng.jiji.analytics.events

/**
 * An events logger that also knows the signed-in user; every value is null when unknown or when
 * the user has signed out.
 */
interface IEventsManager : IEventsLogger {

    fun setUserParams(
        email: String?,
        firstName: String?,
        lastName: String?,
        phone: String?,
        dateOfBirth: String?,
    )
}
