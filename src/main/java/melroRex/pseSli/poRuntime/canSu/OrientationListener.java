/*
 * Turns the x, y and z values of each sensor event into a screen angle from 0 to 359 degrees, or
 * -1 when the device lies nearly flat. It posts each result as message 888 to the given handler,
 * along with the landscape flag. setLandscape may be called at any time, because the flag is read
 * on every event.
 */
package melroRex.pseSli.poRuntime.canSu;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

public class OrientationListener implements SensorEventListener {

    private static final int FLAG_ONE = 1;
    private static final String EMPTY_TEXT = "";

    private static final int FLAG_ZERO = 0;
    private static final int SENSOR_DELAY_UI = 2;
    private Handler handler;
    public static final int NO_ORIENTATION = -1;

    /**
     * Sent as arg2: 0 when true, 1 when false.
     */
    private boolean landscape;

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public OrientationListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // All three axes are negated before the angle is taken.
        float valueX = -event.values[0];
        float valueY = -event.values[1];
        float valueZ = -event.values[2];

        int orientation;
        // Only derive an angle when the device is not lying close to flat
        if (4 * (valueX * valueX + valueY * valueY) >= valueZ * valueZ) {
            // The test above passes when the horizontal magnitude is at least half of |z|. For
            // example, event x 9.8 and y 0 give atan2(0, -9.8) = 180 degrees, then 90 - 180 = -90,
            // which the loop below turns into 270.
            orientation = 90 - Math.round((float) Math.atan2(-valueY, valueX) * 57.29578F);
            while (orientation >= 360) {
                orientation -= 360;
            }
            while (orientation < 0) {
                orientation += 360;
            }
        } else {
            orientation = NO_ORIENTATION;
        }
        // With no handler, each reading is discarded.
        if (handler != null) {
            handler.obtainMessage(888, orientation, landscape ? 0 : 1).sendToTarget();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
