package six.pack.abs.abc.workout.ui.harmful;

final class HarmfulProductsActivity$ErrorConsumer implements io.reactivex.functions.Consumer {
    /**
     * The consumer holds no state, so one shared instance serves every subscription.
     */
    public static final HarmfulProductsActivity$ErrorConsumer INSTANCE = new HarmfulProductsActivity$ErrorConsumer();

    @Override
    public void accept(Object obj) {
        onError((Throwable) obj);
    }

    public final void onError(Throwable it) {
        // Errors are ignored
    }
}
