package solvaVo.inheritanceMeHa.overProgressTe;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import melroRex.pseSli.poRuntime.qualParallelAss;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity that hosts the game engine. Work for the engine is queued as events: they run on
 * the activity's thread, in the order they came, while the engine is prepared; until then they wait.
 */
public class EngineHostActivity extends Activity {
    private static final List<Runnable> pendingEvents = new ArrayList<>();
    private static boolean prepared = false;

    /** The activity now hosting the engine. */
    public static Activity getInstance() {
        return ActivityContext.getCurrent();
    }

    public static void queueEvent(Runnable event) {
        synchronized (pendingEvents) {
            if (!prepared) {
                pendingEvents.add(event);
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(event);
    }

    /** The engine is ready: the events that waited run, and those to come run as they come. */
    public static void prepare() {
        synchronized (pendingEvents) {
            prepared = true;
            Handler handler = new Handler(Looper.getMainLooper());
            for (Runnable event : pendingEvents) {
                handler.post(event);
            }
            pendingEvents.clear();
        }
    }

    /** The engine is paused: events wait until it is prepared again. */
    public static void hold() {
        synchronized (pendingEvents) {
            prepared = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContext.setCurrent(this);
        qualParallelAss.setActivity(this);
        qualParallelAss.refreshable = new StartupLogger();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hold();
        if (ActivityContext.getCurrent() == this) {
            ActivityContext.setCurrent(null);
        }
    }
}
