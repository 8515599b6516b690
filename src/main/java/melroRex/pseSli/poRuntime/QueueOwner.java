package melroRex.pseSli.poRuntime;

import android.app.Activity;

/**
 * Takes the engine's requests to drop the views it placed under a reference (their tag) and
 * hands each to the UI thread, in the order given.
 */
public class QueueOwner {

    public void dereference(String reference) {
        Activity activity = qualParallelAss.getActivity();
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new DereferenceTask(this, reference));
    }
}
