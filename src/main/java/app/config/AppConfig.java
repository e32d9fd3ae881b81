/*
 * Holds a profile store, a token and a cached id that starts as null; the context argument is not
 * kept.
 */
package app.config;

import android.content.Context;

import app.data.ProfileStore;

public class AppConfig {

    private final ProfileStore repository;
    private final String token;
    /**
     * Only the constructor assigns it, and only to null.
     */
    private Integer cachedId;

    public AppConfig(Context context, ProfileStore repository, String token) {
        this.repository = repository;
        this.token = token;
        cachedId = null;
    }
}
