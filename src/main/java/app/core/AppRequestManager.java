/*
 * Glide request manager that hands out AppRequestBuilder instances and stores its default options
 * as AppRequestOptions. The as override is the single place where builders are made. The casts in
 * asBitmap and asDrawable rely on the library building those requests through as.
 */
package app.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide,
            Lifecycle lifecycle, RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public AppRequestBuilder as(Class resourceClass) {
        // Passes this manager and the inherited glide and context fields, so each builder is tied
        // to this manager's lifecycle.
        return new AppRequestBuilder(glide, this, resourceClass, context);
    }

    @Override
    public AppRequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public AppRequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Options that are already AppRequestOptions are stored as given. Any other options are
        // copied onto a fresh AppRequestOptions, so the stored defaults always have the app type.
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(options));
        }
    }

}
