/*
 * Reports a finished launch task to CastClient.handleApplicationResult under the label
 * launchApplication, using the client of the ApiCallHandler that created it.
 */
package app.cast.framework;

import tasks.CompletionListener;
import tasks.Task;

public final class LaunchCallback implements CompletionListener {
    public final ApiCallHandler owner;

    public LaunchCallback(ApiCallHandler apiCallHandler) {
        this.owner = apiCallHandler;
    }

    @Override
    public final void onComplete(Task task) {
        CastClient.handleApplicationResult(this.owner.client, "launchApplication", task);
    }
}
