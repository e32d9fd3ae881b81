package analytics;

/**
 * Fluent configuration contract: each setter returns a ConfigBuilder so calls can be chained, and
 * build ends the chain by producing an AnalyticsManager.
 */
public abstract class ConfigBuilder {
    public abstract ConfigBuilder setApiKey(String apiKey);

    public abstract ConfigBuilder setDebug(boolean debug);

    public abstract ConfigBuilder reset();

    public abstract ConfigBuilder setUserId(String userId);

    public abstract ConfigBuilder setProperty(String name, String value);

    public abstract AnalyticsManager build();

    public abstract ConfigBuilder setImportant(boolean important);
}
