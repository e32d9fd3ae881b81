package com.elrono.show.repository.util;

import androidx.lifecycle.LifecycleObserver;

public final class ViewLifecycleKt$viewLifecycle$1 implements LifecycleObserver {
    private Object value;

    /**
     * Static access used by the view-destroy observer, which passes null.
     */
    public static final void setValue(ViewLifecycleKt$viewLifecycle$1 delegate, Object value) {
        delegate.value = value;
    }
}
