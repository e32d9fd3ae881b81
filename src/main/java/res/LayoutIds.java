/*
 * Holds one integer layout resource identifier as a compile-time constant.
 */
package res;

public abstract class LayoutIds {
    public static final int layoutId = 2131362750;
}
