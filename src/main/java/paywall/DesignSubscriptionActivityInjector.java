package paywall;

import six.pack.abs.abc.workout.subscription.DesignSubscriptionActivity;

public interface DesignSubscriptionActivityInjector {
    /**
     * GeneratedDesignSubscriptionActivity casts its component to this to fill a
     * DesignSubscriptionActivity.
     */
    void inject(DesignSubscriptionActivity activity);
}
