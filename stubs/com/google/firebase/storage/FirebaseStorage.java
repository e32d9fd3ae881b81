package com.google.firebase.storage;

import java.io.File;

/**
 * Stand-in for Firebase Storage (firebase-storage is not on Maven Central), only the members the
 * app calls. The bucket is a local folder: the system property "firebase.storage.dir" names it
 * (default: the folder "firebase-storage" in java.io.tmpdir), and an object's path is its path
 * below that folder.
 */
public class FirebaseStorage {
    public static final String ROOT_PROPERTY = "firebase.storage.dir";

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        String root = System.getProperty(ROOT_PROPERTY,
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath());
        return new StorageReference(new File(root));
    }
}
