/*
 * Injection entry point: ComponentFragment casts its generated component to this type and calls it
 * once, passing itself.
 */
package app.ui2;

public interface FragmentInjector {
    void inject(ExecutingFragment executingFragment);
}
