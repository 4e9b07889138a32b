package ng.jiji.app.api.model.request

/**
 * Body of Api.profileBusinessDetailsStore and Api.profileBusinessDetailsCompany; nothing builds it yet, so it has no fields so far.
 */
class ProfileBusinessDetailsStoreRequest
