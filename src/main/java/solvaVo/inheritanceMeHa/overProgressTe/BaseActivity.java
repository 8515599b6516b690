package solvaVo.inheritanceMeHa.overProgressTe;

import android.os.Bundle;

import melroRex.pseSli.poRuntime.tasks.TaskQueue;
import sdk.core.support.util.LogReporter;

/**
 * The app's base activity: starts the app's log, and holds the startup tasks that may wait
 * (TaskQueue) while the activity is not in front.
 */
public class BaseActivity extends GameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogReporter.init(this, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TaskQueue.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TaskQueue.pause();
    }
}
