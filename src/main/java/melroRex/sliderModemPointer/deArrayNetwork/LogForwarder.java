/*
 * Implements LogSink by passing each tag and message unchanged to EventReporter.report, so log
 * calls become reported events.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import melroRex.directoryReflection.datagramEnumMethod.EventReporter;

import solvaVo.inheritanceMeHa.overProgressTe.LogSink;

public class LogForwarder implements LogSink {
    @Override
    public void log(String tag, String msg) {
        EventReporter.report(tag, msg);
    }
}
