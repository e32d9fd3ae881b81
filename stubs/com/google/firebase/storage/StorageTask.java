package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Storage's StorageTask (see FirebaseStorage). Listeners are called one at a
 * time, in order, on the task's worker thread; one added after the task ended is called at once
 * with its outcome, and a progress listener added late hears the latest progress at once (unless
 * the task failed), so a fast task still reports its progress.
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
        synchronized (lock) {
            progressListeners.add(listener);
            if (failure == null && lastSnapshot != null) listener.onProgress(lastSnapshot);
        }
        return this;
    }

    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        synchronized (lock) {
            successListeners.add(listener);
            if (result != null) listener.onSuccess(result);
        }
        return this;
    }

    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        synchronized (lock) {
            failureListeners.add(listener);
            if (failure != null) listener.onFailure(failure);
        }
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
        synchronized (lock) {
            lastSnapshot = snapshot;
            for (OnProgressListener<? super ResultT> listener : new ArrayList<>(progressListeners)) listener.onProgress(snapshot);
        }
    }

    void reportSuccess(ResultT snapshot) {
        synchronized (lock) {
            result = snapshot;
            for (OnSuccessListener<? super ResultT> listener : new ArrayList<>(successListeners)) listener.onSuccess(snapshot);
        }
    }

    void reportFailure(Exception exception) {
        synchronized (lock) {
            failure = exception;
            for (OnFailureListener listener : new ArrayList<>(failureListeners)) listener.onFailure(exception);
        }
    }
}
