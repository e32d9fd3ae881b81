/*
 * Builds a Retrofit implementation of BackendApi for one base URL and decodes JSON with Moshi;
 * each createApi call builds a fresh Retrofit instance.
 */
package backend;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class BackendServiceFactory {
    private final String url;

    public BackendServiceFactory(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        this.url = str;
    }

    public final BackendApi createApi() {
        // Retrofit requires the base URL to end with a slash.
        Object api = new Retrofit.Builder().baseUrl(this.url).addConverterFactory(MoshiConverterFactory.create()).build().create(BackendApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return (BackendApi) api;
    }
}
