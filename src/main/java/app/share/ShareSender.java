package app.share;

import android.content.Context;

import io.branch.indexing.BranchUniversalObject;

/**
 * Holds one prepared share object together with the context it is shown from. share() passes that
 * context each time.
 */
public final class ShareSender {

    private final Context context;
    private final BranchUniversalObject universalObject;

    public ShareSender(Context context, BranchUniversalObject branchUniversalObject) {
        kc.l_2.f(context, "context");
        kc.l_2.f(branchUniversalObject, "branchUniversalObject");
        this.context = context;
        this.universalObject = branchUniversalObject;
    }

    public final void share() {
        this.universalObject.i(this.context);
    }
}
