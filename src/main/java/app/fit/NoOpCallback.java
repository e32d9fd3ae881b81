package app.fit;

import wb.t_2;

final class NoOpCallback extends kc.m_2 implements jc.l_2 {
    /**
     * Used on unsubscribe success, where the Void cast is its only effect.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    NoOpCallback() {
        super(1);
    }

    public final void ignore(Void result) {
        // no-op
    }

    @Override
    public Object invoke(Object result) {
        ignore((Void)result);
        return t_2.a;
    }
}
