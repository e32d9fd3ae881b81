/*
 * Declares the contract for a batch download whose progress is observed as an RxJava Flowable.
 */
package download;

import io.reactivex.Flowable;

public abstract class BatchDownload {

    public abstract Flowable observe();
}
