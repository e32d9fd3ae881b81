/*
 * Function that takes five untyped arguments and returns one untyped result.
 */
package app.util;

public interface QuintFunction {
    Object apply(Object a, Object b, Object c, Object d, Object e);
}
