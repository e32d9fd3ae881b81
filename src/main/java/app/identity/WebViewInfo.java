package app.identity;

import base.UserAgentHolder;

/**
 * Returns the current {@link UserAgentHolder} value as text, or null when that
 * class cannot be loaded at runtime.
 */
public abstract class WebViewInfo {

    public static String getUserAgent() {
        // Returns null instead of failing when UserAgentHolder is missing at runtime.
        try {
            return UserAgentHolder.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
