package reactive.operators;

import app.util.g_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import ud.b_2;

import xa.c_2;
import xa.f_2;
import xa.i_2;
import xa.k_2;

import ya.d_2;

/**
 * Subscribes to source and, for the value passed to onSuccess, subscribes to the publisher that
 * mapper returns. Other signals go straight to the subscriber.
 */
public final class FlatMapOperator extends c_2 {
    final k_2 source;
    final g_2 mapper;

    public FlatMapOperator(k_2 source, g_2 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void O(b_2 subscriber) {
        this.source.a(new FlatMapSubscriber(subscriber, mapper));
    }

    static final class FlatMapSubscriber extends AtomicReference implements f_2, i_2, ud.c_2 {
        d_2 upstream;
        final b_2 downstream;
        final g_2 mapper;
        final AtomicLong requested;

        FlatMapSubscriber(b_2 actual, g_2 mapper) {
            this.downstream = actual;
            this.mapper = mapper;
            this.requested = new AtomicLong();
        }

        @Override
        public void a(d_2 d) {
            // Only when cb.b_2.j returns true is d stored and this object handed to downstream.h.
            if (cb.b_2.j(this.upstream, d)) {
                this.upstream = d;
                this.downstream.h(this);
            }
        }

        @Override
        public void c(Throwable e) {
            this.downstream.c(e);
        }

        @Override
        public void cancel() {
            // Acts on the upstream first and then on the reference this object holds, so both
            // sides are dealt with.
            this.upstream.e();
            ob.g_2.a(this);
        }

        @Override
        public void f(Object object) {
            this.downstream.f(object);
        }

        @Override
        public void h(ud.c_2 d) {
            // h and l both go through the shared requested counter, so demand and the inner
            // subscription meet in one place.
            ob.g_2.c(this, this.requested, d);
        }

        @Override
        public void l(long n) {
            ob.g_2.b(this, this.requested, n);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onSuccess(Object t) {
            ud.a_2 o;
            try {
                // A null mapper result becomes a NullPointerException, which the catch below
                // reports downstream instead of throwing.
                Object v = Objects.requireNonNull(
                        this.mapper.apply(t),
                        "The mapper returned a null Publisher"
                );
                // A result that is not a ud.a_2 throws ClassCastException here and takes the same
                // error path.
                o = (ud.a_2) v;
            } catch (Throwable ex) {
                // The return stops any subscription to a publisher after its creation failed.
                za.a_2.b(ex);
                this.downstream.c(ex);
                return;
            }

            // If the held reference already equals CANCELLED, o is never subscribed to.
            if (this.get() != ob.g_2.CANCELLED) {
                o.a(this);
            }

        }
    }
}
