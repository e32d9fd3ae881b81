/*
 * Holds the TrackerBase given at construction, which must not be null.
 */
package app.progress;

import analytics.TrackerBase;

import kotlin.jvm.internal.Intrinsics;

public final class EventTracker {
   private final TrackerBase eventFacade;

   public EventTracker(TrackerBase eventFacade) {
      Intrinsics.checkNotNullParameter(eventFacade, "eventFacade");
      this.eventFacade = eventFacade;
   }

}
