/*
 * Main-thread-only publish/subscribe hub, reached through one lazily created instance, where
 * observers register under int event ids and postNotification calls each registered Observer in
 * order. While a dispatch is running (postDepth above zero), add and remove requests are parked in
 * pending maps. The outermost post applies them once it finishes, so the list being walked never
 * changes under the loop. When deferring is set, posts whose id is not in immediateIds are stored
 * in queuedNotifications instead of being delivered.
 */
package app.core2;

import android.util.SparseArray;

import java.util.ArrayList;

import app.core.App;

public class NotificationCenter {

    public interface Observer {
        void onNotification(int eventId, Object... args);
    }

    /**
     * Volatile so that the double-checked read in getInstance never sees a reference to an
     * instance whose construction another thread has not finished.
     */
    private static volatile NotificationCenter instance = null;

    /**
     * Event ids that still go out while deferring is on; null means none are exempt.
     */
    private int[] immediateIds;

    /**
     * When true, posts not listed in immediateIds are queued rather than dispatched.
     */
    private boolean deferring;

    /**
     * Maps an event id to an ArrayList of observers in registration order. Dispatch casts each
     * entry to Observer, so registering an object that does not implement it fails with
     * ClassCastException at post time, not at add time.
     */
    private final SparseArray observersById = new SparseArray<>();

    /**
     * Event id to observers whose removal was asked for during a dispatch. The list is replayed
     * through removeObserver once postDepth is back at zero.
     */
    private final SparseArray pendingRemovals = new SparseArray<>();
    /**
     * Event id to observers whose registration was asked for during a dispatch. The list is
     * replayed through addObserver, which then applies the duplicate check.
     */
    private final SparseArray pendingAdditions = new SparseArray<>();

    /**
     * Posts held back while deferring, kept with their id and arguments.
     */
    private final ArrayList queuedNotifications = new ArrayList<>(10);

    /**
     * Reads the volatile field once into a local and locks only when it is still null. Checking
     * again inside the lock keeps two racing threads from each creating an instance.
     */
    public static NotificationCenter getInstance() {
        NotificationCenter localInst = instance;
        if (localInst == null) {
            synchronized (NotificationCenter.class) {
                localInst = instance;
                if (localInst == null) {
                    instance = localInst = new NotificationCenter();
                }
            }
        }
        return localInst;
    }

    /**
     * Counter for the ids below. Static initializers run in textual order, so EVENT_1 gets 1 and
     * EVENT_10 gets 10; this field must stay declared before them.
     */
    private static int nextEventId = 1;

    public final static int EVENT_1 = nextEventId++;
    public final static int EVENT_2 = nextEventId++;
    public final static int EVENT_3 = nextEventId++;
    public final static int EVENT_4 = nextEventId++;
    public final static int EVENT_5 = nextEventId++;
    public final static int EVENT_6 = nextEventId++;
    public final static int EVENT_7 = nextEventId++;
    public final static int EVENT_8 = nextEventId++;
    public final static int EVENT_9 = nextEventId++;
    public final static int EVENT_10 = nextEventId++;

    /** The names MainActivity listens under: titles after a language change, a weight logged, the main screen. */
    public final static int EVENT_REFRESH_TITLES = EVENT_2;
    /**
     * An alias shares its numbered constant's id, so posting EVENT_10 reaches observers registered
     * under EVENT_WEIGHT_ADDED, and the other way round.
     */
    public final static int EVENT_WEIGHT_ADDED = EVENT_10;
    public final static int EVENT_MAIN_OBSERVED = EVENT_3;

    /**
     * Throws unless called on the main looper's thread. Outside a dispatch, the list is created on
     * first use, and adding an observer that is already present by equals is ignored.
     */
    public void addObserver(Object observer, int eventId) {
        if (Thread.currentThread() != App.INSTANCE.getMainHandler().getLooper().getThread()) {
            throw new RuntimeException("addObserver allowed only from MAIN thread");
        }
        // Inside a dispatch the request is only recorded, with no duplicate check yet, because
        // changing the list would shift the indices the loop is walking.
        if (postDepth != 0) {
            ArrayList ids = (ArrayList) pendingAdditions.get(eventId);
            if (ids == null) {
                ids = new ArrayList<>();
                pendingAdditions.put(eventId, ids);
            }
            ids.add(observer);
            return;
        }
        ArrayList objects = (ArrayList) observersById.get(eventId);
        if (objects == null) {
            observersById.put(eventId, objects = new ArrayList<>());
        }
        if (objects.contains(observer)) {
            return;
        }
        objects.add(observer);
    }

    /**
     * Scans immediateIds for id and lets a match through even while deferring. For example, with
     * immediateIds {3, 7}, posting 7 is delivered at once and posting 4 is queued.
     */
    public void postNotification(int id, Object... args) {
        boolean allowDuringAnimation = false;
        int[] allowedNotifications = immediateIds;
        if (null != allowedNotifications) {
            for (int allowedNotification : allowedNotifications) {
                if (allowedNotification == id) {
                    allowDuringAnimation = true;
                    break;
                }
            }
        }
        postNotificationInternal(id, allowDuringAnimation, args);
    }

    private int postDepth = 0;

    /**
     * Main-thread only. postDepth counts nested posts, so an observer that posts another event
     * during its callback does not trigger the pending flush until the outermost post returns.
     */
    public void postNotificationInternal(int id, boolean allowDuringAnimation, Object... args) {
        if (Thread.currentThread() != App.INSTANCE.getMainHandler().getLooper().getThread()) {
            throw new RuntimeException("postNotificationName allowed only from MAIN thread");
        }

        if (!allowDuringAnimation && deferring) {
            QueuedNotification info = new QueuedNotification(id, args);
            queuedNotifications.add(info);
            return;
        }
        postDepth++;

        ArrayList currentObservers = (ArrayList) observersById.get(id);
        if (currentObservers != null && !currentObservers.isEmpty()) {
            // Index-based loop with size read on each pass; the list stays unchanged during the
            // loop because add and remove are diverted to the pending maps.
            for (int a = 0; a < currentObservers.size(); a++) {
                Observer observer = (Observer) currentObservers.get(a);
                observer.onNotification(id, args);
            }
        }
        postDepth--;

        // Removals are applied before additions. An observer both removed and added during one
        // dispatch, in either order, therefore ends up registered.
        if (postDepth == 0) {
            if (pendingRemovals.size() != 0) {
                for (int a = 0; a < pendingRemovals.size(); a++) {
                    int key = pendingRemovals.keyAt(a);
                    ArrayList arrayList = (ArrayList) pendingRemovals.get(key);
                    for (int index = 0; index < arrayList.size(); index++) {
                        // postDepth is zero here, so this call removes directly instead of parking
                        // the request again.
                        removeObserver(arrayList.get(index), key);
                    }
                }
                pendingRemovals.clear();
            }
            if (pendingAdditions.size() != 0) {
                for (int a = 0; a < pendingAdditions.size(); a++) {
                    int key = pendingAdditions.keyAt(a);
                    ArrayList arrayList = (ArrayList) pendingAdditions.get(key);
                    for (int index = 0; index < arrayList.size(); index++) {
                        addObserver(arrayList.get(index), key);
                    }
                }
                pendingAdditions.clear();
            }
        }
    }

    /**
     * Main-thread only and deferred during a dispatch like addObserver. Otherwise it removes the
     * first equal entry, and an unknown id or observer changes nothing.
     */
    public void removeObserver(Object observer, int id) {
        if (Thread.currentThread() != App.INSTANCE.getMainHandler().getLooper().getThread()) {
            throw new RuntimeException("removeObserver allowed only from MAIN thread");
        }

        if (postDepth != 0) {
            ArrayList ids = (ArrayList) pendingRemovals.get(id);
            if (ids == null) {
                ids = new ArrayList<>();
                pendingRemovals.put(id, ids);
            }
            ids.add(observer);
            return;
        }
        ArrayList<Object> objects = (ArrayList<Object>) observersById.get(id);
        if (objects != null) {
            objects.remove(observer);
        }
    }

    /**
     * Holds a post that was held back while deferring; the args array is stored as given, not
     * copied.
     */
    private static class QueuedNotification {
        private final int id;
        private final Object[] args;

        private QueuedNotification(int id, Object[] args) {
            this.id = id;
            this.args = args;
        }
    }
}
