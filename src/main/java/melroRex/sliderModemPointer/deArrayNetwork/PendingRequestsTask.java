/*
 * Starts pending billing requests held in ServiceManager's static state, then moves the waiting
 * onto a new thread. If billing is missing or not ready, it reports error -1, clears
 * ServiceManager.running and stops. Otherwise each non-empty product id list starts one request
 * batch and counts one asynchronous operation, while an empty list marks its side done at once.
 * For example, three direct ids and no token ids give a count of 1 with secondaryDone set true. A
 * CountDownLatch of that count (0, 1 or 2) is stored in ServiceManager.latch before
 * PendingRequestsWaitTask starts.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import sdk.core.support.util.LogReporter;

import java.util.concurrent.CountDownLatch;

class PendingRequestsTask implements Runnable
{
    @Override
    public void run()
    {
        // Both a null billing object and a not-ready flag take this early exit, so no request is
        // issued and no latch is created.
        if(ServiceManager.billing == null || !ServiceManager.billingReady)
        {
            ServiceManager.notifyError(-1, StringDecryptor.decryptWithSeed((byte) 24, 
                new byte[] {}, new byte[] {}));
            ServiceManager.running = false;
            return;
        }

        LogReporter.logVerbose(ServiceManager.logTag(),
            StringDecryptor.decryptWithSeed((byte) 24, 
                new byte[] {}, new byte[] {}));

        if(ServiceManager.billing != null)
        {

            int asynchronousOperationsCount = 0;
            if(ServiceManager.directProductIds.size() > 0)
            {
                ServiceManager.processPrimaryRequests(ServiceManager.activity);
                ++asynchronousOperationsCount;
            }
            else
                ServiceManager.primaryDone = true;

            if(ServiceManager.tokenProductIds.size() > 0)
            {
                ServiceManager.processSecondaryRequests(ServiceManager.activity);
                ++asynchronousOperationsCount;
            }
            else
                ServiceManager.secondaryDone = true;

            LogReporter.logVerbose(ServiceManager.logTag(),
                StringDecryptor.decryptWithKeyFirst(new byte[] {}, new byte[] {}, (byte) 24) + asynchronousOperationsCount);


            // Assigned before the wait thread starts, so that thread sees this latch; with a count
            // of 0 an await on it returns at once.
            ServiceManager.latch = new CountDownLatch(asynchronousOperationsCount);
            try
            {
                // A failure to start the thread is reported to ServiceManager as error -1 and
                // logged.
                new Thread(new PendingRequestsWaitTask(this)).start();
            }
            catch(Exception ex)
            {
                ServiceManager.notifyError(-1, ex.getMessage());
                LogReporter.logDebug(ServiceManager.logTag(), ex.getMessage());
            }
        }
    }
}
