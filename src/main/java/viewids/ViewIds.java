/*
 * Holds three view ids, assigned in a static block, so callers read them at run time instead of
 * inlining them.
 */
package viewids;

public abstract class ViewIds {
    public static final int headerId, footerId, counterId;

    static {
        headerId = 2131362203;
        footerId = 2131362628;
        counterId = 2131362755;
    }
}
