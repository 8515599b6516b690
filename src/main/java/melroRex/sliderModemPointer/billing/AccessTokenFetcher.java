/*
 * Turns a JSON credential string into a scoped Google OAuth access token when run, and reports
 * either the token value or the failure message through the TokenCallback given at construction.
 */
package melroRex.sliderModemPointer.billing;

import app.buildinfo.StringDecryptor;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;

import sdk.core.support.util.LogReporter;

import java.io.ByteArrayInputStream;
import java.io.IOException;

class AccessTokenFetcher implements Runnable {
    final BillingHelper manager;
    final String credentialsJson;
    final TokenCallback callback;

    AccessTokenFetcher(BillingHelper manager, String credentialsJson, TokenCallback callback) {
        this.manager = manager;
        this.credentialsJson = credentialsJson;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // getBytes() uses the platform default charset, and malformed credential JSON makes
            // fromStream throw an IOException, which the catch below handles.
            GoogleCredentials credentials = GoogleCredentials.fromStream(new ByteArrayInputStream(this.credentialsJson.getBytes()))
                    .createScoped(StringDecryptor.decryptWithLeadingKey((byte)70, new byte[]{}, new byte[]{}));
            credentials.refreshIfExpired();
            // refreshAccessToken is called unconditionally after refreshIfExpired, so every run
            // requests a fresh token.
            AccessToken token = credentials.refreshAccessToken();
            this.callback.onSuccess(token.getTokenValue());
        } catch (IOException | IllegalArgumentException e) {
            LogReporter.logDebug(StringDecryptor.decryptWithKeyFirst((new byte[]{}), new byte[]{}, (byte)70), e.getMessage());
            this.callback.onError(e.getMessage());
        }

    }
}
