/*
 * Receives the outcome of an access token fetch: either the token string or an error message,
 * which may be null.
 */
package zenvoRo.moDeviIn.billing;

public interface TokenCallback {
    void onSuccess(String accessToken);
    void onError(String errorMessage);
}
