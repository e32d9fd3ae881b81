package com.google.firebase.storage;

import java.io.File;

/**
 * Stand-in for Firebase Storage's StorageReference (see FirebaseStorage): a file below the
 * bucket folder.
 */
public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(new File(this.file, pathString));
    }

    /**
     * Copies the object into destinationFile on a background thread, reporting progress.
     */
    public FileDownloadTask getFile(File destinationFile) {
        FileDownloadTask task = new FileDownloadTask(this.file, destinationFile);
        task.start();
        return task;
    }
}
