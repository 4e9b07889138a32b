package ng.jiji.app.api.model.request

/**
 * Body of JijiApi.advertChangeImagesOrder; nothing builds it yet, so it has no fields so far.
 */
class ReorderImagesRequest
