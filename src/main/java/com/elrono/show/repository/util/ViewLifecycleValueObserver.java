/*
 * Ties a ViewLifecycleValue to a fragment's view lifecycle so that its value is cleared whenever a
 * view is destroyed. When the observed owner reaches onCreate, this observer subscribes to the
 * fragment's view-lifecycle-owner LiveData. For each view owner it receives, it registers another
 * observer on that view's lifecycle that sets the held value to null in onDestroy. The fragment
 * and outerHolder fields must be assigned before onCreate runs, and every other callback keeps the
 * empty default behaviour.
 */
package com.elrono.show.repository.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ViewLifecycleValueObserver implements DefaultLifecycleObserver {
    Fragment fragment;
    ViewLifecycleValue outerHolder;

    /**
     * Each call adds a fresh observer, so a fragment that recreates its view gets one clearing
     * observer per view lifecycle.
     */
    private static final void clearOnViewDestroy(ViewLifecycleValue delegate, LifecycleOwner viewLifecycleOwner) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        // Clear the held value once the fragment's view is destroyed.
        viewLifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
            }

            @Override
            public void onCreate(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                ViewLifecycleValue.setValue(delegate, null);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
            }
        });
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        ViewLifecycleValue delegate = outerHolder;
        // The holder is copied to a local first, so each lambda clears the holder current at this
        // onCreate even if outerHolder changes later. Passing the fragment as the LiveData owner
        // bounds the subscription by the fragment's own lifecycle.
        fragment.getViewLifecycleOwnerLiveData().observe(fragment, viewOwner -> clearOnViewDestroy(delegate, viewOwner));
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
