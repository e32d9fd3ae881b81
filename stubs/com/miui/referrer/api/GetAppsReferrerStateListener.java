/*
 * STAND-IN for the listener type of Xiaomi's GetApps install-referrer library
 * (com.miui.referrer:homereferrer), which Maven Central does not serve. The AppsFlyer SDK
 * (af-android-sdk) names this type in a class that the JVM's verifier checks when the SDK starts, so
 * the app's analytics can't start without it. Only the type stands in: there is no GetAppsReferrerClient,
 * so AppsFlyer finds no GetApps store on this host and skips that referrer, as on any phone without it.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
