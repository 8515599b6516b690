package melroRex.sliderModemPointer.deArrayNetwork;

import melroRex.directoryReflection.datagramEnumMethod.hardMechanismChild;

import solvaVo.inheritanceMeHa.overProgressTe.LogSink;

public class LogForwarder implements LogSink {
    @Override
    public void log(String TAG, String msg) {
        hardMechanismChild.forwardingOperator(TAG, msg);
    }
}
