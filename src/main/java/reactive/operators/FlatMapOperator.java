/*
 * Turns a Maybe into a Flowable. When the Maybe succeeds, its value is mapped to a Publisher, and
 * that Publisher's items, completion or error go downstream. A single FlatMapSubscriber serves
 * both stages: it observes the source Maybe, subscribes to the inner Publisher, and is also the
 * Subscription that downstream requests from and cancels. An empty Maybe completes downstream with
 * no items. Demand requested before the inner Publisher subscribes is kept in requested and passed
 * on once it does.
 */
package reactive.operators;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlatMapOperator extends Flowable {
    final MaybeSource source;
    final Function mapper;

    public FlatMapOperator(MaybeSource source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Subscriber subscriber) {
        // A new FlatMapSubscriber is created for each subscription, so no state is shared between
        // subscribers.
        this.source.subscribe(new FlatMapSubscriber(subscriber, mapper));
    }

    /**
     * The AtomicReference slot holds the inner Publisher's Subscription, or
     * SubscriptionHelper.CANCELLED after cancel.
     */
    static final class FlatMapSubscriber extends AtomicReference implements FlowableSubscriber, MaybeObserver, Subscription {
        Disposable upstream;
        final Subscriber downstream;
        final Function mapper;
        /**
         * Demand that builds up before the inner Subscription arrives.
         */
        final AtomicLong requested;

        FlatMapSubscriber(Subscriber actual, Function mapper) {
            this.downstream = actual;
            this.mapper = mapper;
            this.requested = new AtomicLong();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only when DisposableHelper.validate returns true is d stored and this object handed to
            // downstream.onSubscribe.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // downstream sees this object as its Subscription only after upstream is stored,
                // so cancel never finds upstream null.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Handles both the Maybe's error and the inner Publisher's error.
            this.downstream.onError(e);
        }

        @Override
        public void cancel() {
            // Disposing the Maybe first stops onSuccess if it has not arrived yet. The next line
            // then marks the slot CANCELLED and cancels any inner Subscription.
            this.upstream.dispose();
            SubscriptionHelper.cancel(this);
        }

        @Override
        public void onNext(Object object) {
            this.downstream.onNext(object);
        }

        @Override
        public void onSubscribe(Subscription d) {
            // onSubscribe and request both go through the shared requested counter, so demand and the inner
            // subscription meet in one place.
            SubscriptionHelper.deferredSetOnce(this, this.requested, d);
        }

        @Override
        public void request(long n) {
            SubscriptionHelper.deferredRequest(this, this.requested, n);
        }

        @Override
        public void onComplete() {
            // Called for an empty Maybe and when the inner Publisher completes.
            this.downstream.onComplete();
        }

        @Override
        public void onSuccess(Object t) {
            Publisher o;
            try {
                Object v = Objects.requireNonNull(
                        this.mapper.apply(t),
                        "The mapper returned a null Publisher"
                );
                // A result that is not a Publisher throws ClassCastException here and takes the same
                // error path.
                o = (Publisher) v;
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Others, including a null or non-Publisher mapper
                // result, go to downstream.onError, and the inner Publisher is never subscribed.
                Exceptions.throwIfFatal(ex);
                this.downstream.onError(ex);
                return;
            }

            // Skips subscribing if downstream cancelled while the mapper was running.
            if (this.get() != SubscriptionHelper.CANCELLED) {
                o.subscribe(this);
            }

        }
    }
}
