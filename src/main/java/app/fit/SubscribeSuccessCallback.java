package app.fit;

import android.util.Log;

import wb.t_2;

final class SubscribeSuccessCallback extends kc.m_2 implements jc.l_2 {
    /**
     * A stateless shared instance. The Void cast throws ClassCastException for any non-null,
     * non-Void result.
     */
    public static final SubscribeSuccessCallback INSTANCE = new SubscribeSuccessCallback();

    SubscribeSuccessCallback() {
        super(1);
    }

    public final void logSuccess(Void result) {
        Log.i("GoogleFitConnection", "Successfully subscribed!");
    }

    @Override
    public Object invoke(Object result) {
        logSuccess((Void)result);
        return t_2.a;
    }
}
