package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import sdk.core.support.util.LogReporter;

import java.util.concurrent.CountDownLatch;

class PendingRequestsTask implements Runnable
{
    @Override
    public void run()
    {
        if(ServiceManager.client == null || !ServiceManager.connected)
        {
            ServiceManager.notifyError(-1, StringDecryptor.decryptWithSeed((byte) 24, 
                new byte[] {}, new byte[] {}));
            ServiceManager.running = false;
            return;
        }

        LogReporter.logVerbose(ServiceManager.getTag(),
            StringDecryptor.decryptWithSeed((byte) 24, 
                new byte[] {}, new byte[] {}));

        if(ServiceManager.client != null)
        {

            int asynchronousOperationsCount = 0;
            if(ServiceManager.primaryRequests.size() > 0)
            {
                ServiceManager.processPrimaryRequests(ServiceManager.currentContext);
                ++asynchronousOperationsCount;
            }
            else
                ServiceManager.primaryDone = true;

            if(ServiceManager.secondaryRequests.size() > 0)
            {
                ServiceManager.processSecondaryRequests(ServiceManager.currentContext);
                ++asynchronousOperationsCount;
            }
            else
                ServiceManager.secondaryDone = true;

            LogReporter.logVerbose(ServiceManager.getTag(),
                StringDecryptor.decryptWithKeyFirst(new byte[] {}, new byte[] {}, (byte) 24) + asynchronousOperationsCount);


            ServiceManager.requestLatch = new CountDownLatch(asynchronousOperationsCount);
            try
            {
                new Thread(new ThreadTask(this)).start();
            }
            catch(Exception ex)
            {
                ServiceManager.notifyError(-1, ex.getMessage());
                LogReporter.logDebug(ServiceManager.getTag(), ex.getMessage());
            }
        }
    }
}
