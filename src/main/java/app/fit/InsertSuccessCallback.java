package app.fit;

import android.util.Log;

import wb.t_2;

final class InsertSuccessCallback extends kc.m_2 implements jc.l_2 {
    /**
     * A stateless shared instance. invoke casts the result to Void, so a non-null, non-Void result
     * throws ClassCastException.
     */
    public static final InsertSuccessCallback INSTANCE = new InsertSuccessCallback();

    InsertSuccessCallback() {
        super(1);
    }

    public final void logSuccess(Void result) {
        Log.i("getSessionsClient", "Session insert was successful!");
    }

    @Override
    public Object invoke(Object result) {
        logSuccess((Void)result);
        return t_2.a;
    }
}
