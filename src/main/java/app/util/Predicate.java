/*
 * Yes-or-no test on a single untyped item, returning true when the item matches.
 */
package app.util;

public interface Predicate {
    boolean test(Object item);
}
