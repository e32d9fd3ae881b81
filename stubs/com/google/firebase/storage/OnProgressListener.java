package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage's OnProgressListener (see FirebaseStorage).
 */
public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
