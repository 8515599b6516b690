/*
 * Hosts the main screen and relays Android lifecycle callbacks to LifecycleDispatcher,
 * ServiceManager, AnalyticsSession and LifecycleHooks. onCreate queues startup tasks on TaskQueue.
 * Until TaskQueue.isReady() is true, onStart, onResume, onRestart, onPause and onStop each queue a
 * task holding this activity instead of calling the dispatchers directly. The package-visible
 * flags exitRequested and inBackground carry state between callbacks. onDestroy tears down
 * services and then ends the app's processes.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.KeyEvent;

import melroRex.directoryReflection.datagramEnumMethod.LifecycleHooks;
import melroRex.directoryReflection.statusRadiEqui.ComponentRegistry;
import melroRex.pseSli.poRuntime.databaseFo.AdSession;
import melroRex.pseSli.poRuntime.inlineScOption.parallelOnlBusiness;
import melroRex.pseSli.poRuntime.tasks.TaskQueue;
import melroRex.pseSli.poRuntime.analytics.AnalyticsSession;
import sdk.core.support.util.LogReporter;
import melroRex.sliderModemPointer.scrollExPar.LifecycleDispatcher;

import solvaVo.inheritanceMeHa.overProgressTe.BaseActivity;
import solvaVo.inheritanceMeHa.overProgressTe.ActivityContext;

import vendor.sdk.ads.timing.AdSlot;

public class MainActivity extends BaseActivity
{
    /**
     * Tag for every log call in this class; it is also sent as the event name when the back key is
     * pressed.
     */
    private static final String LOG_TAG = StringDecryptor.decrypt(new byte[] {}, (byte) -124,
        new byte[] {});
    /**
     * This class only reads it, in onRestart; while it is true, onRestart skips both the restart
     * event and the service restart.
     */
    boolean exitRequested = false;
    /**
     * Set true in onStop and cleared in onRestart.
     */
    boolean inBackground = false;

    /**
     * Stops the dispatcher before ServiceManager; onStop calls it directly once TaskQueue is
     * ready.
     */
    final void stopServices()
    {
        LogReporter.logInfo(LOG_TAG,
            StringDecryptor.decryptWithKeyFirst(new byte[] {}, new byte[] {}, (byte) -124));
        LifecycleDispatcher.onStop();
        ServiceManager.onStop();
    }

    /**
     * A failure during restart is only logged, so onRestart still returns normally; the context
     * comes from ActivityContext.getCurrent() rather than from this activity.
     */
    final void restartServices()
    {
        try
        {
            LogReporter.logInfo(LOG_TAG, StringDecryptor.decrypt(new byte[] {}, (byte) -124,
                new byte[] {}));
            LifecycleDispatcher.onRestart(ActivityContext.getCurrent());
        }
        catch(Exception e)
        {
            LogReporter.logDebug(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Kills every process returned by getRunningAppProcesses except its own, then kills its own
     * last, so a call does not return in normal operation. Errors while listing or killing,
     * including a null list, are swallowed so that the self-kill still runs.
     */
    private void killAppProcesses()
    {
        try
        {
            for(ActivityManager.RunningAppProcessInfo rp : ((ActivityManager)getSystemService(
                StringDecryptor.decrypt(new byte[] {}, (byte) -124, new byte[] {}))).getRunningAppProcesses())
            {
                if(rp.pid != Process.myPid())
                    Process.killProcess(rp.pid);
            }
        }
        catch(Exception ignored)
        {
        }
        Process.killProcess(Process.myPid());
    }

    /**
     * Exposes the inherited prepare() as a package-visible final method.
     */
    final void prepareEngine()
    {
        prepare();
    }

    /**
     * Called from onCreate; both tasks receive this activity, InitTask through submit and
     * StartupTask through submitWhenReady.
     */
    public void scheduleStartupTasks()
    {
        TaskQueue.submit(new InitTask(this), 1);
        TaskQueue.submitWhenReady(new StartupTask(this), 40, true, true);
    }

    /**
     * Order here: one tracked event, then registerComponents (another event plus ComponentRegistry
     * setup), then ServiceManager.init; the AdSlot start time is stamped last, after services are
     * initialized.
     */
    protected void onSetupComplete()
    {
        LogReporter.logInfo(LOG_TAG,
            StringDecryptor.decrypt(new byte[] {}, (byte) -124, new byte[] {}));


        AdSession.getInstance().trackEvent(getApplicationContext(),
            StringDecryptor.decryptWithSeed((byte) -124, 
                new byte[] {}, new byte[] {}),
            StringDecryptor.decrypt(new byte[] {}, (byte) -124, new byte[] {}));

        registerComponents();

        ServiceManager.init(this);

        AdSlot.setStartTime(System.currentTimeMillis());
    }

    protected void registerComponents()
    {

        AdSession.getInstance().trackEvent(getApplicationContext(),
            StringDecryptor.decryptWithSeed((byte) -124,
                new byte[] {}, new byte[] {}),
            StringDecryptor.decrypt(new byte[] {}, (byte) -124, new byte[] {}));

        ComponentRegistry.initialize(this);
    }

    /**
     * super.dispatchKeyEvent is never called, so only a back-key press is acted on, by tracking,
     * logging and BackPressHandler; returning false marks every event as not consumed.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {

            AdSession.getInstance().trackEvent(getApplicationContext(),
                LOG_TAG, StringDecryptor.decryptWithSeed((byte) -124,
                    new byte[] {}, new byte[] {}));

            LogReporter.logVerbose(LOG_TAG,
                StringDecryptor.decryptWithSeed((byte) -124, 
                    new byte[] {}, new byte[] {}));

            BackPressHandler.getInstance().handleBack(this);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // parallelOnlBusiness sees every result first; super runs only when ServiceManager reports
        // that it did not handle the result.
        parallelOnlBusiness.handleActivityResult(requestCode, resultCode, data);
        if(!ServiceManager.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        LogReporter.logInfo(LOG_TAG,
            StringDecryptor.decryptWithKeyFirst(new byte[] {}, new byte[] {}, (byte) -124));
        // Runs after the first log call, so the framework's onCreate comes before any tracking,
        // analytics or hook setup.
        super.onCreate(savedInstanceState);

        AdSession.getInstance().trackEvent(getApplicationContext(),
            StringDecryptor.decryptWithSeed((byte) -124, 
                new byte[] {}, new byte[] {}),
            StringDecryptor.decrypt(new byte[] {}, (byte) -124, new byte[] {}));
        // Throwable is caught, so even an Error from analytics is logged and onCreate goes on.
        try { AnalyticsSession.onCreate(this); } catch(Throwable e) { LogReporter.logDebug(LOG_TAG, StringDecryptor.decrypt(new byte[] {}, (byte) -124, new byte[] {}) + e.getMessage()); }
        LifecycleHooks.attach(this);
        getWindow().setBackgroundDrawableResource(android.R.color.black);
        ActivityContext.setListener(new LogForwarder());
        // Task scheduling comes after the listener and hooks are in place, and the final log marks
        // the end of onCreate.
        scheduleStartupTasks();
        LogReporter.logInfo(LOG_TAG,
            StringDecryptor.decrypt(new byte[] {}, (byte) -124, new byte[] {}));
    }

    @Override
    protected void onDestroy()
    {
        LogReporter.logInfo(LOG_TAG,
            StringDecryptor.decrypt(new byte[] {}, (byte) -124, new byte[] {}));
        // super.onDestroy runs before the teardown calls; killAppProcesses comes last because it
        // ends the process.
        super.onDestroy();
        LifecycleDispatcher.onDestroy();
        ServiceManager.onDestroy();
        killAppProcesses();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the launching
        // intent.
        setIntent(intent);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        LogReporter.logInfo(LOG_TAG,
            StringDecryptor.decryptWithSeed((byte) -124, 
                new byte[] {}, new byte[] {}));
        // When the queue is not ready, LifecycleDispatcher.onPause is not called here; a
        // DeferredInitTask is queued with a delay argument of 1010 instead.
        if(TaskQueue.isReady())
        {
            LogReporter.logInfo(LOG_TAG,
                StringDecryptor.decrypt(new byte[] {}, (byte) -124, new byte[] {}));
            LifecycleDispatcher.onPause();
        }
        else
        {
            LogReporter.logInfo(LOG_TAG,
                StringDecryptor.decryptWithSeed((byte) -124, 
                    new byte[] {}, new byte[] {}));
            TaskQueue.submitDelayed(new DeferredInitTask(this), 1010, false);
        }
        // Analytics and hooks are paused in separate guarded blocks, so a failure in one does not
        // skip the other.
        try { AnalyticsSession.onPause(this); } catch(Throwable e) { LogReporter.logDebug(LOG_TAG, StringDecryptor.decryptWithSeed((byte) -124, new byte[] {}, new byte[] {}) + e.getMessage()); }
        try { LifecycleHooks.onPause(); } catch(Throwable e) { LogReporter.logDebug(LOG_TAG, StringDecryptor.decryptWithSeed((byte) -124, new byte[] {}, new byte[] {}) + e.getMessage()); }
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        LogReporter.logVerbose(LOG_TAG,
            StringDecryptor.decrypt(new byte[] {}, (byte) -124, new byte[] {}));
        // Cleared before the exitRequested check, so the flag resets even when no restart work
        // follows.
        inBackground = false;
        if(!exitRequested)
        {
            LifecycleHooks.sendEvent(StringDecryptor.decryptWithSeed((byte) -124, 
                new byte[] {}, new byte[] {}), null);
            // The restart runs at once when the queue is ready; otherwise a ResumeCheckTask waits
            // for readiness.
            if(TaskQueue.isReady())
                restartServices();
            else
                TaskQueue.submitWhenReady(new ResumeCheckTask(this), 45, false, true);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        LogReporter.logInfo(LOG_TAG,
            StringDecryptor.decrypt(new byte[] {}, (byte) -124, new byte[] {}));
        // The dispatcher resumes directly when ready; otherwise PropertyInitTask is queued until
        // the queue is ready.
        if(TaskQueue.isReady())
            LifecycleDispatcher.onResume();
        else
            TaskQueue.submitWhenReady(new PropertyInitTask(this), 80, false, true);
        try { AnalyticsSession.onResume(this); } catch(Throwable e) { LogReporter.logDebug(LOG_TAG, StringDecryptor.decrypt(new byte[] {}, (byte) -124, new byte[] {}) + e.getMessage()); }
        try { LifecycleHooks.onResume(); } catch(Throwable e) { LogReporter.logDebug(LOG_TAG, StringDecryptor.decrypt(new byte[] {}, (byte) -124, new byte[] {}) + e.getMessage()); }
    }

    @Override
    protected void onStart()
    {
        LogReporter.logInfo(LOG_TAG,
            StringDecryptor.decryptWithKeyFirst(new byte[] {}, new byte[] {}, (byte) -124));
        super.onStart();
        // LifecycleDispatcher starts before ServiceManager, the reverse of the stop order in
        // stopServices.
        if(TaskQueue.isReady())
        {
            LifecycleDispatcher.onStart();
            ServiceManager.onStart();
        }
        else
            TaskQueue.submitWhenReady(new StartTask(this), 60, false, true);
    }

    @Override
    protected void onStop()
    {
        LogReporter.logInfo(LOG_TAG,
            StringDecryptor.decryptWithKeyFirst(new byte[] {}, new byte[] {}, (byte) -124));
        super.onStop();
        // Set before the delayed task is posted; new Handler() binds to this thread's Looper, so
        // DelayedStopTask runs on it about 200 ms later.
        inBackground = true;
        new Handler().postDelayed(new DelayedStopTask(this), 200);
        // If the queue is not ready, StopServicesTask is queued with a delay argument of 2000
        // rather than stopping services now.
        if(TaskQueue.isReady())
            stopServices();
        else
            TaskQueue.submitDelayed(new StopServicesTask(this), 2000, false);
    }
}
