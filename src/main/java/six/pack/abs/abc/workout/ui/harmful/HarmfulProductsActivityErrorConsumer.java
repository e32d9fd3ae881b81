/*
 * A stateless singleton error callback for the recommendations subscription. accept casts its
 * argument to Throwable and hands it to onError. Because an error consumer is supplied, RxJava
 * does not raise OnErrorNotImplementedException.
 */
package six.pack.abs.abc.workout.ui.harmful;

final class HarmfulProductsActivityErrorConsumer implements io.reactivex.functions.Consumer {
    public static final HarmfulProductsActivityErrorConsumer INSTANCE = new HarmfulProductsActivityErrorConsumer();

    @Override
    public void accept(Object obj) {
        onError((Throwable) obj);
    }

    public final void onError(Throwable it) {
        // Errors are ignored
    }
}
