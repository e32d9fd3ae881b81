/*
 * Turns stop, join and launch requests into task calls on the client's CastApiClient, and passes a
 * stopped notification to CastClient's disconnect handling. Each request checks that the client
 * exists and is connected, builds a TaskApiCall whose body runs the matching CastApiClientImpl
 * method, and submits it with doWrite. Join and launch results return through JoinCallback and
 * LaunchCallback. Stop attaches no listener, so this class does not report its outcome.
 */
package app.cast.framework;

import cast.CastApiClient;
import cast.CastApiClientImpl;
import cast.JoinApplicationCall;
import castinternal.RemoteCastClient;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;

import tasks.TaskSource;

final class ApiCallHandler extends ApiCallbackBase {
    /**
     * The owning client. JoinCallback and LaunchCallback read it through their owner field to
     * report results.
     */
    final CastClient client;

    ApiCallHandler(CastClient castClient, ApiCallHandlerAccess access) {
        this.client = castClient;
    }

    @Override
    public final void onStopped(int i) {
        // The stop code is passed unchanged to the same disconnect handling that
        // CastCallbackBroadcaster.onDisconnected runs first.
        CastClient.handleDisconnect(this.client, i);
    }

    @Override
    public final void stopApplication(String str) {
        // With no client or no live connection, the request is dropped. No task is built and no
        // callback fires, so the caller gets no sign of it.
        if (CastClient.getApiClient(this.client) == null) {
            return;
        }
        if (!CastClient.getApiClient(this.client).isConnected()) {
            return;
        }
        CastApiClient apiClient = CastClient.getApiClient(this.client);
        TaskApiCall.Builder builder = TaskApiCall.builder();
        // Requires the implementation class; any other CastApiClient fails here with
        // ClassCastException.
        CastApiClientImpl apiClientImpl = (CastApiClientImpl) apiClient;
        apiClientImpl.doWrite(builder.run((RemoteCall<RemoteCastClient, TaskSource>) (remoteClient, source) -> apiClientImpl.runStopApplication(str, remoteClient, source))
                .setMethodKey(8409).build());
    }

    @Override
    public final void joinApplication(String str, String str2) {
        if (CastClient.getApiClient(this.client) == null) {
            return;
        }
        if (!CastClient.getApiClient(this.client).isConnected()) {
            return;
        }
        CastApiClient apiClient = CastClient.getApiClient(this.client);
        TaskApiCall.Builder builder = TaskApiCall.builder();
        CastApiClientImpl apiClientImpl = (CastApiClientImpl) apiClient;
        apiClientImpl.doWrite(builder.run(new JoinApplicationCall(apiClientImpl, str, str2, null)).setMethodKey(8407).build())
                .addCompletionListener(new JoinCallback(this));
    }

    @Override
    public final void launchApplication(String str, LaunchOptions launchOptions) {
        if (CastClient.getApiClient(this.client) == null) {
            return;
        }
        if (!CastClient.getApiClient(this.client).isConnected()) {
            return;
        }
        CastApiClient apiClient = CastClient.getApiClient(this.client);
        TaskApiCall.Builder builder = TaskApiCall.builder();
        CastApiClientImpl apiClientImpl = (CastApiClientImpl) apiClient;
        apiClientImpl.doWrite(builder.run((RemoteCall<RemoteCastClient, TaskSource>) (remoteClient, source) -> apiClientImpl.runLaunchApplication(str, launchOptions, remoteClient, source))
                .setMethodKey(8406).build()).addCompletionListener(new LaunchCallback(this));
    }
}
