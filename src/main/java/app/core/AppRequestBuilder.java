/*
 * Narrows Glide's RequestBuilder so that every chained option call returns the app's own builder
 * type. Each override calls the library method unchanged and casts the result, so callers can keep
 * chaining on AppRequestBuilder without casting themselves. Each cast only succeeds while the
 * library returns this builder or a copy of it; a builder of any other class would throw
 * ClassCastException. New instances come only from AppRequestManager.as.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder extends RequestBuilder {
    /**
     * Package-private, so builders are created by AppRequestManager.as, which passes itself as the
     * request manager.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public AppRequestBuilder addListener(RequestListener listener) {
        return (AppRequestBuilder) super.addListener(listener);
    }

    /**
     * Merges the given options into this builder's options. Settings present in the argument
     * replace earlier ones.
     */
    @Override
    public AppRequestBuilder apply(BaseRequestOptions requestOptions) {
        return (AppRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public AppRequestBuilder centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    /**
     * The cast relies on the library copy keeping this subclass's runtime type. The copy can then
     * be changed without affecting the original.
     */
    @Override
    public AppRequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder decode(Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder diskCacheStrategy(DiskCacheStrategy value) {
        return (AppRequestBuilder) super.diskCacheStrategy(value);
    }

    @Override
    public AppRequestBuilder downsample(DownsampleStrategy value) {
        return (AppRequestBuilder) super.downsample(value);
    }

    /**
     * The resource id given here is drawn when the load fails.
     */
    @Override
    public AppRequestBuilder error(int value) {
        return (AppRequestBuilder) super.error(value);
    }

    /**
     * The Integer overload treats the value as a resource id.
     */
    @Override
    public AppRequestBuilder load(Integer integer) {
        return (AppRequestBuilder) super.load(integer);
    }

    /**
     * Java picks this overload when the model's static type is Object, even if it holds a String
     * or Integer at run time.
     */
    @Override
    public AppRequestBuilder load(Object o) {
        return (AppRequestBuilder) super.load(o);
    }

    @Override
    public AppRequestBuilder load(String string) {
        return (AppRequestBuilder) super.load(string);
    }

    /**
     * The optional transforms skip resource types they cannot handle instead of failing the load.
     */
    @Override
    public AppRequestBuilder optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder optionalCircleCrop() {
        return (AppRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public AppRequestBuilder optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    /**
     * Fixes the target size in pixels. For example, override(200, 100) decodes to fit 200 by 100
     * instead of the view's size.
     */
    @Override
    public AppRequestBuilder override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    /**
     * The resource id given here is shown while the load is in progress.
     */
    @Override
    public AppRequestBuilder placeholder(int value) {
        return (AppRequestBuilder) super.placeholder(value);
    }

    @Override
    public AppRequestBuilder priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public AppRequestBuilder set(Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    /**
     * The key is mixed into cache keys, so changing it forces a fresh load of the same model.
     */
    @Override
    public AppRequestBuilder signature(Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    /**
     * Scales the target size, and the value must lie between 0 and 1. For example, 0.5 on a
     * 400-pixel-wide view requests a 200-pixel-wide image.
     */
    @Override
    public AppRequestBuilder sizeMultiplier(float value) {
        return (AppRequestBuilder) super.sizeMultiplier(value);
    }

    /**
     * Passing true bypasses the memory cache for this load only; disk caching is set separately
     * through diskCacheStrategy.
     */
    @Override
    public AppRequestBuilder skipMemoryCache(boolean value) {
        return (AppRequestBuilder) super.skipMemoryCache(value);
    }

    @Override
    public AppRequestBuilder theme(Resources.Theme theme) {
        return (AppRequestBuilder) super.theme(theme);
    }

    @Override
    public AppRequestBuilder transform(Transformation transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    public AppRequestBuilder transition(TransitionOptions transition) {
        return (AppRequestBuilder) super.transition(transition);
    }

    @Override
    public AppRequestBuilder useAnimationPool(boolean value) {
        return (AppRequestBuilder) super.useAnimationPool(value);
    }
}
