/*
 * Loads local Uris with the file, content or android.resource scheme by pairing a Uri-based cache
 * key with a fetcher from a pluggable UriFetcherFactory. Each nested factory is both the
 * ModelLoaderFactory and the UriFetcherFactory. Its build() passes itself into a new UriLoader, so
 * the loader calls back into that factory's createFetcher. That method opens the Uri through the
 * held ContentResolver as a file descriptor, an asset file descriptor or a stream.
 */
package app.loader;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;


/**
 * A ModelLoader for Uris with the file, content or android.resource scheme, whose data
 * fetchers come from a {@link UriFetcherFactory}.
 */
public class UriLoader implements ModelLoader {

    /**
     * Matched by exact, case-sensitive comparison with the Uri's scheme. A Uri with no scheme
     * gives null and is rejected.
     */
    private static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_CONTENT,
            ContentResolver.SCHEME_ANDROID_RESOURCE)));

    private final UriFetcherFactory fetcherFactory;

    public UriLoader(UriFetcherFactory factory) {
        this.fetcherFactory = factory;
    }

    @Override
    public boolean handles(Object model) {
        // Throws ClassCastException for a model that is not a Uri.
        return isSupportedUri((Uri) model);
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildUriLoadData((Uri) model, width, height, options);
    }

    public boolean isSupportedUri(Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    public LoadData buildUriLoadData(Uri model, int width, int height, Options options) {
        // The key is the Uri itself, so loads of equal Uris share a cache key. A new fetcher is
        // made on each call.
        return new LoadData(new ObjectKey(model), fetcherFactory.createFetcher(model));
    }

    public static class ContentResolverUriFactory implements ModelLoaderFactory, UriFetcherFactory {
        private final ContentResolver resolver;

        public ContentResolverUriFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher createFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(resolver, uri);
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            // Each build returns a new loader that calls back into this factory for its fetchers.
            return new UriLoader(this);
        }

        @Override
        public void teardown() {
        }
    }

    public static final class ContentResolverAssetFactory implements ModelLoaderFactory,
            UriFetcherFactory {
        private final ContentResolver resolver;

        public ContentResolverAssetFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher createFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher(resolver, uri);
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(this);
        }

        @Override
        public void teardown() {
        }
    }

    public static class ContentResolverStreamFactory implements ModelLoaderFactory, UriFetcherFactory {
        private final ContentResolver resolver;

        public ContentResolverStreamFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher createFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.StreamLocalUriFetcher(resolver, uri);
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * The single method supplies the fetcher for a Uri, and each implementation decides what kind
     * of data the load yields.
     */
    public interface UriFetcherFactory {
        DataFetcher createFetcher(Uri uri);
    }
}
