package app.state;

/**
 * <p>
 * Callback notified of ad events.
 * </p>
 */
public interface AdEventListener {

    /**
     * Ad event occurrence notify.
     *
     * @param eventName event name
     * @param value     numeric value
     * @param message   message
     */
    void onEvent(String eventName, Integer value, String message);
}
