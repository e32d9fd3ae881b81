/*
 * Lets Glide build each request manager as the app's AppRequestManager, passing Glide, the
 * lifecycle, the tree node and the context through unchanged. The factory keeps no state of its
 * own.
 */
package com.bumptech.glide;

import android.content.Context;

import app.core.AppRequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Glide's generated request manager factory (see GeneratedAppGlideModuleImpl): builds the app's
 * AppRequestManager.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        return new AppRequestManager(glide, lifecycle, treeNode, context);
    }
}
