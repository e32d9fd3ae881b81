/*
 * Builds a header string of space-separated name/value items. The registered MusicRepository set
 * is joined once at construction, and the entries held by the AudioController are joined again on
 * each getHeader call and appended. create() registers the factory that supplies both inputs.
 */
package app.identity;

import components.ComponentDef;
import components.ComponentLookup;
import components.Requirement;

import java.util.Iterator;
import java.util.Set;

/**
 * Joins the registered entries into one space-separated string of "name/value"
 * items and appends the entries currently held by the source, if there are any.
 */
public class HeaderProvider implements EventFacade {

    private final String pairs;
    private final AudioController source;

    HeaderProvider(Set set, AudioController source) {
        this.pairs = joinPairs(set);
        this.source = source;
    }

    public static ComponentDef create() {
        return ComponentDef.builder(EventFacade.class)
                .add(Requirement.setOf(MusicRepository.class))
                .factory(container -> createInstance(container))
                .build();
    }

    private static EventFacade createInstance(ComponentLookup container) {
        Set set = container.getAll(MusicRepository.class);
        return new HeaderProvider(set, AudioController.getInstance());
    }

    @Override
    public String getHeader() {
        // For example, a set {a/1, b/2} with entries {c/3} gives "a/1 b/2 c/3"; with no entries
        // the result is just "a/1 b/2"; an empty set with entries gives a leading space.
        if (source.getEntries().isEmpty()) {
            return pairs;
        }
        return pairs + " " + joinPairs(source.getEntries());
    }

    private static String joinPairs(Set set) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            // Every element must be a MusicRepository, otherwise the cast throws
            // ClassCastException; item order follows the set's iterator.
            MusicRepository pair = (MusicRepository) iterator.next();
            builder.append(pair.getName());
            builder.append('/');
            builder.append(pair.getValue());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
