package ng.jiji.app.api.model.request

/**
 * A form sent as a JSON object: each entry becomes a key of the body.
 */
class MapRequest(params: Map<String, Any?>) : HashMap<String, Any?>(params)
