/*
 * Checks the shared MessageDispatcher's listener set and how it delivers messages. postMessage
 * hands the state code and payload to each listener through the main looper, not on the caller's
 * stack, and a removed listener gets nothing more.
 */
package melroRex.pseSli.poRuntime.forwardingOperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {

    @Test
    public void postsToListenersOnMainLooper() {
        MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        List<Object> seen = new ArrayList<>();
        MessageListener listener = (what, dto) -> seen.add(what + ":" + dto);
        // addListener returns true only for a new listener that is not null; a repeat or a null
        // listener is refused with false.
        assertTrue(dispatcher.addListener(listener));
        assertFalse(dispatcher.addListener(listener));
        assertFalse(dispatcher.addListener(null));

        dispatcher.postMessage(JobState.STATE_DONE, "job");
        // Nothing arrives until the main looper is idled, so delivery is posted rather than made
        // on the caller's stack.
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The listener's what is STATE_DONE's number, which the expected "5:job" shows is 5.
        assertEquals(List.of("5:job"), seen);

        assertTrue(dispatcher.removeListener(listener));
        dispatcher.postMessage(JobState.STATE_FAILED, "job");
        shadowOf(Looper.getMainLooper()).idle();
        // The size stays 1 because the STATE_FAILED message, posted after removal, reaches no
        // listener.
        assertEquals(1, seen.size());
    }
}
