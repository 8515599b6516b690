/*
 * Receives either an access token value or an error message.
 */
package melroRex.sliderModemPointer.billing;

public interface TokenCallback {
    void onSuccess(String token);

    void onError(String error);
}
