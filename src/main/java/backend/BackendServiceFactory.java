package backend;

import kc.KotlinIntrinsics;

import vd.Retrofit;

import wd.JsonConverterFactory;

public final class BackendServiceFactory {
    private final String url;

    public BackendServiceFactory(String str) {
        KotlinIntrinsics.checkNotNullParameter(str, "url");
        this.url = str;
    }

    /**
     * Builds a new Retrofit client on every call. Retrofit rejects a base URL whose path does not
     * end in '/'.
     */
    public final BackendApi createApi() {
        Object api = new Retrofit.Builder().baseUrl(this.url).addConverterFactory(JsonConverterFactory.create()).build().create(BackendApi.class);
        KotlinIntrinsics.checkNotNullExpressionValue(api, "create(...)");
        return (BackendApi) api;
    }
}
