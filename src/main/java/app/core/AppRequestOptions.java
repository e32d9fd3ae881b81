package app.core;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import app.glide.engine.DiskCacheStrategy;
import app.glide.load.Key;
import app.glide.load.Option;
import app.glide.load.Transformation;
import app.glide.request.BaseRequestOptions;
import app.glide.request.RequestOptions;

/**
 * Narrows every chaining method's return type to AppRequestOptions, so calls can chain without
 * casts. Each override only casts the superclass result, and that cast holds only while the
 * superclass method returns this instance or a copy of the same class.
 */
public final class AppRequestOptions extends RequestOptions {
    @Override
    public AppRequestOptions apply(BaseRequestOptions requestOptions) {
        return (AppRequestOptions) super.apply(requestOptions);
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    /**
     * The superclass clone must produce an AppRequestOptions for this cast to succeed.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions decode(Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (AppRequestOptions) super.diskCacheStrategy(value);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy value) {
        return (AppRequestOptions) super.downsample(value);
    }

    /**
     * Overrides with short names follow the same cast-only pattern. A chaining method added to
     * RequestOptions needs a matching override here, or callers get the base type back.
     */
    @Override
    public AppRequestOptions i(int value) {
        return (AppRequestOptions) super.i(value);
    }

    @Override
    public AppRequestOptions k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public AppRequestOptions W() {
        return (AppRequestOptions) super.W();
    }

    @Override
    public AppRequestOptions X() {
        return (AppRequestOptions) super.X();
    }

    @Override
    public AppRequestOptions Y() {
        return (AppRequestOptions) super.Y();
    }

    @Override
    public AppRequestOptions Z() {
        return (AppRequestOptions) super.Z();
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public AppRequestOptions e0(int value) {
        return (AppRequestOptions) super.e0(value);
    }

    @Override
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public AppRequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions p0(boolean value) {
        return (AppRequestOptions) super.p0(value);
    }

    @Override
    public AppRequestOptions theme(Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @Override
    public AppRequestOptions t0(Transformation transformation) {
        return (AppRequestOptions) super.t0(transformation);
    }

    @Override
    public AppRequestOptions v0(boolean value) {
        return (AppRequestOptions) super.v0(value);
    }
}
