package video

import io.reactivex.Flowable

/**
 * Downloads a list of the server's videos, every emission listing all of them.
 */
abstract class VideoSource {
    abstract fun observe(): Flowable<VideoBatchResult>
}
