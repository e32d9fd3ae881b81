/*
 * Adapts String models, either Uri strings or file paths, to a Uri-keyed loader. Each of three
 * nested factories picks that loader for ParcelFileDescriptor, AssetFileDescriptor or InputStream
 * output. buildStringLoadData converts the string with toUri, asks the wrapped loader whether it
 * handles the result, and delegates to it. handles() itself accepts every string, so a rejection
 * shows up later as a null LoadData.
 */
package app.loader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;


/**
 * A wrapper ModelLoader for supporting string model types that are uris or file paths.
 */
public class StringUriLoader implements ModelLoader {

    private final ModelLoader uriLoader;

    public StringUriLoader(ModelLoader concreteLoader) {
        uriLoader = concreteLoader;
    }

    private static Uri toUri(String model) {
        if (TextUtils.isEmpty(model)) {
            return null;
        } else if (model.charAt(0) == '/') {
            return toFileUri(model);
        }

        Uri uri = Uri.parse(model);
        if (uri.getScheme() == null) {
            uri = toFileUri(model);
        }
        return uri;
    }

    private static Uri toFileUri(String model) {
        File file = new File(model);
        return Uri.fromFile(file);
    }

    @Override
    public boolean handles(Object model) {
        // Casts without a check, so a model that is not a String throws ClassCastException.
        return canHandleString((String) model);
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildStringLoadData((String) model, width, height, options);
    }

    public boolean canHandleString(String model) {
        return true;
    }

    public LoadData buildStringLoadData(String model, int width, int height,
            Options options) {
        // A null result means no load data, both for an empty string and for a Uri the wrapped
        // loader declines.
        Uri uri = toUri(model);
        if (uri != null) {
            if (uriLoader.handles(uri)) {
                return uriLoader.buildLoadData(uri, width, height, options);
            }
        }
        return null;
    }

    /**
     * Factory for producing ParcelFileDescriptor models from String models.
     */
    public static class StringParcelFileDescriptorFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader(
                    multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for producing AssetFileDescriptor resource models from String models.
     */
    public static final class StringAssetFileDescriptorFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader(
                    multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Factory for producing streams from String models.
     */
    public static class StringStreamFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader(multiFactory.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
