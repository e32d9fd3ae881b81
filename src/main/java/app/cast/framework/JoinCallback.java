/*
 * Reports a finished join task to CastClient.handleApplicationResult under the label
 * joinApplication, using the client of the ApiCallHandler that created it.
 */
package app.cast.framework;

import tasks.CompletionListener;
import tasks.Task;

public final class JoinCallback implements CompletionListener {
    public final ApiCallHandler owner;

    public JoinCallback(ApiCallHandler apiCallHandler) {
        this.owner = apiCallHandler;
    }

    @Override
    public final void onComplete(Task task) {
        CastClient.handleApplicationResult(this.owner.client, "joinApplication", task);
    }
}
