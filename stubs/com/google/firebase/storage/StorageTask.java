package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Storage's StorageTask (see FirebaseStorage). Listeners are called on the
 * task's worker thread; one added after the task ended is called at once with its outcome, one
 * added while it runs hears the latest progress at once.
 */
public abstract class StorageTask<ResultT> {
    private final Object lock = new Object();
    private final List<OnProgressListener<? super ResultT>> progressListeners = new ArrayList<>();
    private final List<OnSuccessListener<? super ResultT>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private ResultT lastSnapshot;
    private ResultT result;
    private Exception failure;
    private volatile boolean cancelled;

    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        ResultT snapshot;
        synchronized (lock) {
            progressListeners.add(listener);
            snapshot = (result == null && failure == null) ? lastSnapshot : null;
        }
        if (snapshot != null) listener.onProgress(snapshot);
        return this;
    }

    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        ResultT done;
        synchronized (lock) {
            successListeners.add(listener);
            done = result;
        }
        if (done != null) listener.onSuccess(done);
        return this;
    }

    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        Exception done;
        synchronized (lock) {
            failureListeners.add(listener);
            done = failure;
        }
        if (done != null) listener.onFailure(done);
        return this;
    }

    /**
     * Stops the transfer at its next chunk; the task then fails. False once it has ended.
     */
    public boolean cancel() {
        synchronized (lock) {
            if (result != null || failure != null) return false;
            cancelled = true;
            return true;
        }
    }

    boolean isCancelRequested() {
        return cancelled;
    }

    void reportProgress(ResultT snapshot) {
        List<OnProgressListener<? super ResultT>> listeners;
        synchronized (lock) {
            lastSnapshot = snapshot;
            listeners = new ArrayList<>(progressListeners);
        }
        for (OnProgressListener<? super ResultT> listener : listeners) listener.onProgress(snapshot);
    }

    void reportSuccess(ResultT snapshot) {
        List<OnSuccessListener<? super ResultT>> listeners;
        synchronized (lock) {
            result = snapshot;
            listeners = new ArrayList<>(successListeners);
        }
        for (OnSuccessListener<? super ResultT> listener : listeners) listener.onSuccess(snapshot);
    }

    void reportFailure(Exception exception) {
        List<OnFailureListener> listeners;
        synchronized (lock) {
            failure = exception;
            listeners = new ArrayList<>(failureListeners);
        }
        for (OnFailureListener listener : listeners) listener.onFailure(exception);
    }
}
