package app.progress;

import analytics.TrackerBase;

import kc.Intrinsics;

/**
 * Holds the tracker facade; no methods are declared here.
 */
public final class EventTracker {
   private final TrackerBase eventFacade;

   public EventTracker(TrackerBase eventFacade) {
      Intrinsics.f(eventFacade, "eventFacade");
      this.eventFacade = eventFacade;
   }

}
