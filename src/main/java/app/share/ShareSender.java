/*
 * Holds a prepared Branch content object and the context it needs. share lists that object for
 * Google Search through the Branch SDK, using the stored context.
 */
package app.share;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import io.branch.indexing.BranchUniversalObject;

public final class ShareSender {

    private final Context context;
    private final BranchUniversalObject universalObject;

    public ShareSender(Context context, BranchUniversalObject branchUniversalObject) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(branchUniversalObject, "branchUniversalObject");
        this.context = context;
        this.universalObject = branchUniversalObject;
    }

    public final void share() {
        // This uses the same object on every call; nothing here resets it or consumes it.
        this.universalObject.listOnGoogleSearch(this.context);
    }
}
