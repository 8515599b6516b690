/*
 * Checks that an event posted and a message sent through qualParallelAss reach the message
 * listener in the order they were issued. An event arrives as its tag with an empty message.
 */
package melroRex.pseSli.poRuntime;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineMessagesTest {

    @Test
    public void eventsAndMessagesReachTheEngineInOrder() throws Exception {
        List<String> received = new ArrayList<>();
        qualParallelAss.messageListener = (tag, message) -> received.add(tag + "=" + message);
        qualParallelAss.postEvent("attributed");
        qualParallelAss.sendMessage("level", "3");
        // Waiting on an empty engine task lets the queued deliveries run before the list is read.
        qualParallelAss.engine.submit(() -> { }).get();
        assertEquals(Arrays.asList("attributed=", "level=3"), received);
    }
}
