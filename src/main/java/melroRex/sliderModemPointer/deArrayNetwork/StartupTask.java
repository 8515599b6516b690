/*
 * Runs startup in a fixed order: prepare the engine, attach the activity to GameActivityState,
 * then prepare and start ads, recording an AdSession event after each ad step. The first two steps
 * each catch any Throwable, log it at debug level and report it through EventReporter with the
 * exception message. Because of that, a failure there does not stop the later steps. The ad steps
 * are not guarded, so an exception from them ends the task.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import melroRex.directoryReflection.datagramEnumMethod.EventReporter;
import melroRex.pseSli.poRuntime.databaseFo.AdSession;
import sdk.core.support.util.LogReporter;
import melroRex.sliderModemPointer.scrollExPar.GameAds;
import melroRex.sliderModemPointer.scrollExPar.GameActivityState;

class StartupTask implements Runnable {
        final MainActivity activity;

        StartupTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Catching Throwable covers Errors as well as Exceptions, so the attach step still
            // runs.
            try {
                activity.prepareEngine();
            } catch (Throwable e) {
                LogReporter.logDebug(StringDecryptor.decryptWithSeed((byte) 48, new byte[]{},  new byte[]{}), StringDecryptor.decryptWithSeed((byte) 48, new byte[]{},  new byte[]{}) + e.getMessage());
                EventReporter.report(StringDecryptor.decryptWithSeed((byte) 48, new byte[]{},  new byte[]{}), StringDecryptor.decryptWithSeed((byte) 48, new byte[]{},  new byte[]{}) + e.getMessage());
            }

            try {
                LogReporter.logInfo(StringDecryptor.decryptWithSeed((byte) 48, new byte[]{},  new byte[]{}), StringDecryptor.decrypt(new byte[]{},   (byte) 48, new byte[]{}));
                GameActivityState.attach(activity);
            } catch (Throwable e) {
                LogReporter.logDebug(StringDecryptor.decryptWithSeed((byte) 48, new byte[]{},  new byte[]{}), StringDecryptor.decrypt(new byte[]{},   (byte) 48, new byte[]{}) + e.getMessage());
                EventReporter.report(StringDecryptor.decryptWithSeed((byte) 48, new byte[]{},  new byte[]{}), StringDecryptor.decrypt(new byte[]{},   (byte) 48, new byte[]{}) + e.getMessage());
            }

            LogReporter.logInfo(StringDecryptor.decryptWithSeed((byte) 48, new byte[]{},  new byte[]{}), StringDecryptor.decryptWithSeed((byte) 48, new byte[]{},  new byte[]{}));
            // Prepare comes before start, and each recordEvent uses the application context. An
            // event is recorded only if the step before it returned without throwing.
            GameAds.prepare(activity);
            AdSession.getInstance().recordEvent(activity.getApplicationContext(), StringDecryptor.decryptWithSeed((byte) 48, new byte[]{},  new byte[]{}), StringDecryptor.decryptWithKeyFirst(new byte[]{},   new byte[]{}, (byte) 48));
            GameAds.start(activity);
            AdSession.getInstance().recordEvent(activity.getApplicationContext(), StringDecryptor.decryptWithSeed((byte) 48, new byte[]{},  new byte[]{}), StringDecryptor.decrypt(new byte[]{},   (byte) 48, new byte[]{}));
        }
    }
