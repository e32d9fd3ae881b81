/*
 * Plugs into ResultSink and passes each received token to the analytics manager as the user
 * identity. Message data is only checked for null and then ignored.
 */
package app.fit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import analytics.AnalyticsManager;

import java.util.Map;

import app.work.ResultSink;

public final class AnalyticsTokenListener extends ResultSink {
    private final AnalyticsManager analyticsModule;

    public AnalyticsTokenListener(Context context, AnalyticsManager analyticsModule) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        this.analyticsModule = analyticsModule;
    }

    @Override
    public void handleMessage(Map data) {
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void handleToken(String fcmToken) {
        Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
        // identify runs on every call, with no check against a token seen before.
        this.analyticsModule.identify(fcmToken);
    }
}
