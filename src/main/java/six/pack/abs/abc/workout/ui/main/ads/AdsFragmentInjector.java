package six.pack.abs.abc.workout.ui.main.ads;

public interface AdsFragmentInjector {
    /**
     * Hilt_AdsFragment casts its component to this to fill an AdsFragment.
     */
    void injectAdsFragment(AdsFragment fragment);
}
