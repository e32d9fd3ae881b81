/*
 * Holds one value, which ViewLifecycleValueObserver sets to null when a fragment's view is
 * destroyed.
 */
package com.elrono.show.repository.util;

import androidx.lifecycle.LifecycleObserver;

public final class ViewLifecycleValue implements LifecycleObserver {
    private Object value;

    public static final void setValue(ViewLifecycleValue delegate, Object value) {
        delegate.value = value;
    }
}
