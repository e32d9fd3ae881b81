/*
 * Lets Glide load images from Firebase Storage references. buildLoadData pairs a disk cache key
 * derived from the reference with a fetcher that downloads its stream. The fetcher keeps the
 * running download task and the opened stream as state, so cancel and cleanup act on what loadData
 * started. Glide calls cleanup once it is done with the delivered data. The factory creates a new
 * loader on each build call and holds no state.
 */
package ru.lannera.trainer.fit.core;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import app.loader.ModelLoader;
import app.loader.ModelLoaderFactory;
import app.loader.MultiModelLoaderFactory;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StreamDownloadTask;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Loads an image from a Firebase reference.
 */
public class FirebaseImageModelLoader implements ModelLoader<StorageReference, InputStream> {

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(
            StorageReference model,
            int width,
            int height,
            Options options
    ) {
        return new ModelLoader.LoadData<>(
                new FirebaseImageKey(model),
                new FirebaseImageFetcher(model)
        );
    }

    @Override
    public boolean handles(StorageReference model) {
        // Every reference is accepted, so Glide sends all StorageReference models to this loader
        // regardless of size or options.
        return true;
    }

    private static class FirebaseImageKey implements Key {
        private final StorageReference dataRef;

        public FirebaseImageKey(StorageReference dataRef) {
            this.dataRef = dataRef;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The digest is fed the bytes of the string returned by f(), encoded in the platform
            // default charset, so two references share a disk cache entry whenever those strings
            // match.
            messageDigest.update(dataRef.f().getBytes(Charset.defaultCharset()));
        }
    }

    private static class FirebaseImageFetcher implements DataFetcher {
        private final StorageReference storageRef;
        private InputStream stream;
        private StreamDownloadTask downloadTask;

        public FirebaseImageFetcher(StorageReference storageRef) {
            this.storageRef = storageRef;
        }

        private void loadStream(DataFetcher.DataCallback callback, StreamDownloadTask.TaskSnapshot snapshot) {
            // Keeping the stream in a field lets cleanup close it after Glide has read it.
            stream = snapshot.getStream();
            callback.onDataReady(stream);
        }

        @Override
        public Class getDataClass() {
            return InputStream.class;
        }

        @Override
        public void cleanup() {
            // stream is set to null only after a successful close; if close throws, a warning is
            // logged and the field keeps its value.
            if (stream != null) {
                try {
                    stream.close();
                    stream = null;
                } catch (IOException e) {
                    Log.w("FirebaseImageLoader", "Could not close stream", e);
                }
            }
        }

        @Override
        public void cancel() {
            // Does nothing before loadData has created a task; otherwise L() is called only when
            // Y() returns true.
            if (downloadTask != null && downloadTask.Y()) {
                downloadTask.L();
            }
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback callback) {
            // Overwrites any earlier task reference; on success the snapshot's stream reaches the
            // callback through loadStream, and on failure the exception goes to onLoadFailed.
            downloadTask = storageRef.getStream();
            downloadTask
                    .h(snapshot -> loadStream(callback, (StreamDownloadTask.TaskSnapshot) snapshot))
                    .addOnFailureListener(callback::onLoadFailed);
        }
    }

    public static class Factory implements ModelLoaderFactory {
        @Override
        public void teardown() {}

        @Override
        public ModelLoader<StorageReference, InputStream> build(
                MultiModelLoaderFactory multiFactory
        ) {
            return new FirebaseImageModelLoader();
        }
    }
}
