/*
 * Tests the shared NotificationCenter instance. Posting an id reaches only the observers
 * registered for that id and passes them the posted arguments. Adding an observer twice still
 * gives one call per post, and an observer that removes itself during a post does not stop the
 * others. Each test removes its observers at the end, because the instance outlives the test.
 */
package app.core2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

    @Test
    public void postReachesObserversOfThatIdOnlyWithItsArguments() {
        NotificationCenter center = NotificationCenter.getInstance();
        List<Object[]> levelEvents = new ArrayList<>();
        List<Object[]> otherEvents = new ArrayList<>();
        NotificationCenter.Observer level = (id, args) -> levelEvents.add(args);
        NotificationCenter.Observer other = (id, args) -> otherEvents.add(args);
        center.addObserver(level, NotificationCenter.EVENT_1);
        // The observer is added twice, yet the single post below gives one call.
        center.addObserver(level, NotificationCenter.EVENT_1);
        center.addObserver(other, NotificationCenter.EVENT_2);

        center.postNotification(NotificationCenter.EVENT_1, 2);

        assertEquals(1, levelEvents.size());
        assertArrayEquals(new Object[]{2}, levelEvents.get(0));
        assertEquals(0, otherEvents.size());
        // These removals clean up, because the instance is shared across tests.
        center.removeObserver(level, NotificationCenter.EVENT_1);
        center.removeObserver(other, NotificationCenter.EVENT_2);
    }

    @Test
    public void observerRemovedDuringPostStillLetsTheOthersRunAndIsGoneAfter() {
        NotificationCenter center = NotificationCenter.getInstance();
        List<String> calls = new ArrayList<>();
        // A one-slot array lets the lambda refer to itself, which a local variable cannot do in
        // its own initializer.
        NotificationCenter.Observer[] once = new NotificationCenter.Observer[1];
        once[0] = (id, args) -> {
            calls.add("once");
            center.removeObserver(once[0], id);
        };
        NotificationCenter.Observer always = (id, args) -> calls.add("always");
        center.addObserver(once[0], NotificationCenter.EVENT_3);
        center.addObserver(always, NotificationCenter.EVENT_3);

        center.postNotification(NotificationCenter.EVENT_3);
        center.postNotification(NotificationCenter.EVENT_3);

        // "once" runs on the first post only, and "always" still runs after it on both posts.
        assertEquals(List.of("once", "always", "always"), calls);
        center.removeObserver(always, NotificationCenter.EVENT_3);
    }
}
