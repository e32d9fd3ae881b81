package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for Firebase Storage's FileDownloadTask (see FirebaseStorage): copies the object's
 * bytes into the destination file in chunks on its own thread, a progress snapshot per chunk.
 * A missing object or a cancel fails the task and leaves no destination file.
 */
public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    private static final int CHUNK = 64 * 1024;

    private final File source;
    private final File destination;

    FileDownloadTask(File source, File destination) {
        this.source = source;
        this.destination = destination;
    }

    void start() {
        Thread worker = new Thread(this::copy, "firebase-storage-stand-in");
        worker.setDaemon(true);
        worker.start();
    }

    private void copy() {
        long total = source.length();
        long transferred = 0;
        try {
            if (!source.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + source);
            }
            try (InputStream in = new FileInputStream(source);
                 OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[CHUNK];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (isCancelRequested()) throw new IOException("The operation was cancelled.");
                    out.write(buffer, 0, read);
                    transferred += read;
                    reportProgress(new TaskSnapshot(transferred, total));
                }
            }
        } catch (Exception e) {
            destination.delete();
            reportFailure(e);
            return;
        }
        reportSuccess(new TaskSnapshot(transferred, total));
    }

    /**
     * Bytes copied so far and the object's size.
     */
    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
