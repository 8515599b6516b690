package solvaVo.inheritanceMeHa.overProgressTe;

/** Takes the log lines that the app hands on through ActivityContext. */
public interface LogSink {
    void log(String TAG, String msg);
}
