/*
 * Receives angle messages with code 888 from a sensor listener and turns them into requested
 * screen orientations for one activity. A reading between 45 and 135 degrees, or between 225 and
 * 315, must stay on that side across messages for more than 500 ms. Only then is the activity set
 * to reverse or normal landscape. Any other reading, or a message whose arg2 is nonzero, clears
 * the held side. The side and the time it began are kept as instance state between messages.
 */
package melroRex.pseSli.poRuntime.canSu;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

import melroRex.pseSli.poRuntime.qualParallelAss;
import sdk.core.support.util.LogReporter;

public class OrientationHandler extends Handler {

    /**
     * Side currently held: NO_SIDE, SIDE_LEFT or SIDE_RIGHT. Each change restarts the debounce
     * clock in lastChangeTime.
     */
    private int sideState = NO_SIDE;
    private long lastChangeTime = 0L;
    private static final int DEBOUNCE_MS = 500;
    private static final int NO_SIDE = -1;
    private static final int SIDE_LEFT = 0;
    private static final int SIDE_RIGHT = 1;
    private static final String LOG_TAG = "";

    private Activity activity;

    public OrientationHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // While the static suspended flag is set, the message is dropped and super.handleMessage
        // is not reached.
        if (qualParallelAss.suspended) {
            return;
        }
        if (message.what == 888) {
            int angle = message.arg1;
            // arg2 is 0 when the listener's landscape flag is set, so side readings are acted on
            // only then.
            int portrait = message.arg2;
            // A side must be held longer than the debounce time before the activity is rotated
            if (portrait == 0) {
                // Example: a first reading of 90 only sets SIDE_RIGHT and the time. A later 90
                // reading more than 500 ms on requests reverse landscape, and so does every
                // further one while the side holds.
                if (angle > 45 && angle < 135) {
                    if (sideState != SIDE_RIGHT) {
                        sideState = SIDE_RIGHT;
                        lastChangeTime = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - lastChangeTime > DEBOUNCE_MS) {
                        try {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        } catch (Exception e) {
                            LogReporter.logDebug(LOG_TAG, e.getMessage());
                        }
                    }
                } else if (angle > 225 && angle < 315) {
                    // Mirrors the right side: 270 held past the debounce time requests normal
                    // landscape.
                    if (sideState != SIDE_LEFT) {
                        sideState = SIDE_LEFT;
                        lastChangeTime = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - lastChangeTime > DEBOUNCE_MS) {
                        try {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } catch (Exception e) {
                            LogReporter.logDebug(LOG_TAG, e.getMessage());
                        }
                    }
                } else {
                    // Readings outside both ranges, including the listener's -1 for a flat device,
                    // clear the side, so a return to a side must be timed again.
                    if (sideState != NO_SIDE) {
                        sideState = NO_SIDE;
                        lastChangeTime = System.currentTimeMillis();
                    }
                }
            } else {
                if (sideState != NO_SIDE) {
                    sideState = NO_SIDE;
                    lastChangeTime = System.currentTimeMillis();
                }
            }
        }
        super.handleMessage(message);
    }
}
