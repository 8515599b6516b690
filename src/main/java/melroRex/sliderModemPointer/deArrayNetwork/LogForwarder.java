package melroRex.sliderModemPointer.deArrayNetwork;

import melroRex.directoryReflection.datagramEnumMethod.EventReporter;

import solvaVo.inheritanceMeHa.overProgressTe.LogSink;

public class LogForwarder implements LogSink {
    @Override
    public void log(String TAG, String msg) {
        EventReporter.report(TAG, msg);
    }
}
