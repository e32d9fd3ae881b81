package app.fit;

import android.content.Context;

import analytics.AnalyticsManager;

import java.util.Map;

import app.work.ResultSink;

public final class AnalyticsTokenListener extends ResultSink {
    private final AnalyticsManager analyticsModule;

    public AnalyticsTokenListener(Context context, AnalyticsManager analyticsModule) {
        super(context);
        kc.l_2.f(context, "context");
        kc.l_2.f(analyticsModule, "analyticsModule");
        this.analyticsModule = analyticsModule;
    }

    @Override
    public void onData(Map data) {
        // Incoming data is accepted and then ignored.
        kc.l_2.f(data, "data");
    }

    @Override
    public void onNewToken(String fcmToken) {
        kc.l_2.f(fcmToken, "fcmToken");
        // Every new token is passed to identify, so the analytics identity follows the latest
        // token.
        this.analyticsModule.identify(fcmToken);
    }
}
