package texts

import six.pack.abs.abc.workout.R

/**
 * The paywall's heading ("Go Pro Now"), which DesignSubscriptionActivity breaks after its first
 * word.
 */
val SubscriptionTextKey: Int
    get() = R.string.paywall_heading
