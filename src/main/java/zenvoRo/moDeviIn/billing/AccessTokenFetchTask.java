/*
 * Runs off the caller's thread and turns a service-account JSON string into an OAuth access token.
 * The JSON is parsed into Google credentials and scoped with a string from StringDecoder. The
 * credentials are then refreshed, and the token value goes to the TokenCallback. On an IOException
 * the message is logged through CryptoLogger and passed to onError instead.
 */
package zenvoRo.moDeviIn.billing;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.auth.oauth2.OAuth2Credentials;

import priveTro.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import zenvoRo.moDeviIn.util.crypto.CryptoLogger;

class AccessTokenFetchTask implements Runnable {
    final BillingManager owner;
    final String credentialsJson;
    final TokenCallback callback;

    AccessTokenFetchTask(BillingManager billingManager, String credentialsJson, TokenCallback tokenCallback) {
        this.owner = billingManager;
        this.credentialsJson = credentialsJson;
        this.callback = tokenCallback;
    }

    @Override
    public void run() {
        // Only IOException is caught, so a runtime exception from parsing or refreshing escapes
        // run() and neither callback fires.
        try {
            // Load service account credentials from JSON
            OAuth2Credentials credentials = GoogleCredentials
                    .fromStream(new ByteArrayInputStream(credentialsJson.getBytes()))
                    .createScoped(StringDecoder.decodeKeyed((byte) 127, new byte[]{}, new byte[]{}));

            // Refresh credentials if necessary
            credentials.refreshIfExpired();

            // Get the access token
            AccessToken accessToken = credentials.refreshAccessToken();

            // Return the access token via the callback
            callback.onSuccess(accessToken.getTokenValue());

        } catch (IOException e) {
            // Log the error and return it via the callback
            CryptoLogger.log(StringDecoder.decodeKeyed((byte) 127, new byte[]{}, new byte[]{}), e.getMessage());
            // IOException.getMessage() can be null, so onError must cope with a null message.
            callback.onError(e.getMessage());
        }
    }
}
