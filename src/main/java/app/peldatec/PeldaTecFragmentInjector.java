package app.peldatec;

/**
 * Injects dependencies into a PeldaTecFragment.
 */
public interface PeldaTecFragmentInjector {
    void injectPeldaTecFragment(PeldaTecFragment peldaTecFragment);
}
