/*
 * Lets the image loader fetch Uri models whose scheme is http or https. It turns each such Uri
 * into a GlideUrl and passes it to a GlideUrl-to-InputStream loader. The nested factory gets that
 * inner loader from the MultiModelLoaderFactory and wraps it. handles() gates on the scheme, then
 * buildLoadData() converts the Uri and delegates.
 */
package app.loader;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;


/**
 * A wrapper ModelLoader for supporting Uris pointing to files hosted over http.
 */
public class HttpUrlLoader implements ModelLoader {

    /**
     * The lookup is case-sensitive, so a scheme of "HTTP" is not accepted. A Uri with no scheme
     * yields null, which is not in the set.
     */
    private static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "http", "https")));

    private final ModelLoader httpLoader;

    public HttpUrlLoader(ModelLoader httpLoader) {
        this.httpLoader = httpLoader;
    }

    @Override
    public boolean handles(Object model) {
        // The cast means a model that is not a Uri throws ClassCastException instead of returning
        // false.
        return isSupportedUri((Uri) model);
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildUrlLoadData((Uri) model, width, height, options);
    }

    public boolean isSupportedUri(Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    public LoadData buildUrlLoadData(Uri model, int width, int height,
            Options options) {
        // The whole Uri string is passed as-is, so its query part travels with it to the inner
        // loader.
        GlideUrl url = new GlideUrl(model.toString());
        return httpLoader.buildLoadData(url, width, height, options);
    }

    /**
     * Factory for producing {@link InputStream}s from {@link Uri}s over http/https.
     */
    public static class HttpUrlStreamFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
