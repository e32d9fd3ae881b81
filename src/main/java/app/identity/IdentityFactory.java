package app.identity;

import android.content.Context;

import components.ComponentDef;
import components.ComponentLookup;
import components.Requirement;

/**
 * Factories for {@link MusicRepository} components: a constant name/value entry
 * via {@link #createSimple}, or one whose value is resolved from a
 * {@link Context} via {@link #createWithContext}.
 */
public abstract class IdentityFactory {

    /** Function turning an Android {@link Context} into the entry's value. */
    public interface Resolver {
        /**
         * The argument is the Context taken from the container, passed as Object.
         */
        String resolve(Object context);
    }

    /** Constant entry with fixed name and value. */
    public static ComponentDef createSimple(String name, String value) {
        return ComponentDef.intoSet(MusicRepository.of(name, value), MusicRepository.class);
    }

    /** Entry whose value is resolved from the required {@link Context}. */
    public static ComponentDef createWithContext(final String name, final Resolver resolver) {
        // Context is declared as required, so the container must supply it before the factory
        // runs. The result is added to the MusicRepository set.
        return ComponentDef.intoSetBuilder(MusicRepository.class)
                .add(Requirement.required(Context.class))
                .factory(container -> buildFromContext(name, resolver, container))
                .build();
    }

    private static MusicRepository buildFromContext(String name, Resolver resolver, ComponentLookup container) {
        // The value is resolved when the container calls the factory, not when the definition is
        // created.
        Context context = (Context) container.get(Context.class);
        String value = resolver.resolve(context);
        return MusicRepository.of(name, value);
    }

}
