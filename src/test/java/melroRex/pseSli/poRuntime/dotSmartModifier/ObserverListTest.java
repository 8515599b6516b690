/*
 * Checks that ObserverList, used through its Notifier interface, calls each observer added to it
 * on every notifyObservers call and stops calling an observer once it is removed.
 */
package melroRex.pseSli.poRuntime.dotSmartModifier;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ObserverListTest {

    @Test
    public void notifiesObserversStillAdded() {
        List<String> seen = new ArrayList<>();
        Observer first = message -> seen.add("first");
        Observer second = message -> seen.add("second");
        Notifier notifier = new ObserverList();
        notifier.addObserver(first);
        notifier.addObserver(second);
        notifier.notifyObservers();
        notifier.removeObserver(first);
        notifier.notifyObservers();
        // The first round calls both observers in the order they were added, and the second calls
        // only the one still added, so "second" appears twice.
        assertEquals(List.of("first", "second", "second"), seen);
    }
}
