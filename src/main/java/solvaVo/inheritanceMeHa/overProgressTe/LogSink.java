package solvaVo.inheritanceMeHa.overProgressTe;

/** Takes the log lines that the app hands on through ActivityContext. */
public interface LogSink {
    void log(String tag, String msg);
}
