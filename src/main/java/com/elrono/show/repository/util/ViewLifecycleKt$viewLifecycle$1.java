package com.elrono.show.repository.util;

import androidx.lifecycle.p_2;

public final class ViewLifecycleKt$viewLifecycle$1 implements p_2 {
    private Object value;

    /**
     * Static access used by the view-destroy observer, which passes null.
     */
    public static final void setValue(ViewLifecycleKt$viewLifecycle$1 delegate, Object value) {
        delegate.value = value;
    }
}
