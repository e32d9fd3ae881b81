package video

/**
 * One snapshot of a video list, in the list's order.
 */
class VideoBatchResult(val results: List<VideoBatchItem>)
