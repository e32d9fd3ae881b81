package com.elrono.show.repository.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.e_2;
import androidx.lifecycle.f_2;

import kc.l_2;

/**
 * Fragment observer that hooks the holder into the view lifecycle, so the held value does not
 * outlive the fragment's view.
 */
public final class ViewLifecycleKt$viewLifecycle$1$1 implements f_2 {
    Fragment fragment;
    ViewLifecycleKt$viewLifecycle$1 outerHolder;

    /**
     * Every emission of a view lifecycle owner adds a new observer. Each one clears the same
     * holder when its view is destroyed.
     */
    private static final void addLifecycleObserver$lambda$0(ViewLifecycleKt$viewLifecycle$1 delegate, LifecycleOwner viewLifecycleOwner) {
        l_2.f(delegate, "this$0");
        // Clear the held value once the fragment's view is destroyed.
        viewLifecycleOwner.getLifecycle().a(new f_2() {
            @Override
            public void a(LifecycleOwner owner) {
                e_2.d(this, owner);
            }

            @Override
            public void b(LifecycleOwner owner) {
                e_2.a(this, owner);
            }

            @Override
            public void d(LifecycleOwner owner) {
                e_2.c(this, owner);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                l_2.f(owner, "owner");
                // Clears the value so nothing tied to the destroyed view stays referenced until
                // the next view exists.
                ViewLifecycleKt$viewLifecycle$1.setValue(delegate, null);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                e_2.e(this, owner);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                e_2.f(this, owner);
            }
        });
    }

    @Override
    public void a(LifecycleOwner owner) {
        e_2.d(this, owner);
    }

    @Override
    public void b(LifecycleOwner owner) {
        l_2.f(owner, "owner");
        LiveData<LifecycleOwner> viewLifecycleOwnerLiveData = fragment.getViewLifecycleOwnerLiveData();
        Fragment host = fragment;
        ViewLifecycleKt$viewLifecycle$1 delegate = outerHolder;
        // The fragment itself is the LiveData owner, so observation stops when the fragment is
        // destroyed, not when its view is.
        viewLifecycleOwnerLiveData.observe(host, viewOwner -> addLifecycleObserver$lambda$0(delegate, (LifecycleOwner) viewOwner));
    }

    @Override
    public void d(LifecycleOwner owner) {
        e_2.c(this, owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        e_2.b(this, owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        e_2.e(this, owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        e_2.f(this, owner);
    }
}
