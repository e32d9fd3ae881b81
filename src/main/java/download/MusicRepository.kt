package download

import app.download.DownloadRequest
import app.network.XiFetchFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

/**
 * Files of the download server fetched into the cache in the background, so that a later observer
 * of the same file joins the running download or finds it done.
 */
class MusicRepository(private val fetchFactory: XiFetchFactory) {
    private val running = CompositeDisposable()

    fun add(request: DownloadRequest) {
        val task = AtomicReference<Disposable>()
        val subscription = fetchFactory.fetch(request).subscribeOn(Schedulers.io())
            .doFinally { task.get()?.let { running.delete(it) } }.subscribe({}, {})
        task.set(subscription)
        running.add(subscription)
        if (subscription.isDisposed) running.delete(subscription)
    }
}
