package com.veldanix.mobsdk.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.veldanix.mobsdk.MobSdk;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.ResponseTypeValues;

import org.json.JSONException;

/**
 * The AppAuth state is kept as JSON in the "auth" shared preferences. Each operation re-reads it
 * there instead of holding it in a field.
 */
public class AuthImpl implements Auth {
    private static final String AUTH_SHARED_PREF_NAME = "auth";
    private static final String STATE_JSON_KEY = "stateJson";
    private final String TAG = AuthImpl.class.getSimpleName();
    /**
     * Instance of AuthorizationService is shared throughout the application
     */
    private AuthorizationService mAuthService = null;

    /**
     * This constructor is intentionally made package private. Use the {@link AuthFactory} instead
     */
    AuthImpl() {
    }

    /**
     * Created lazily from the MobSdk context, so MobSdk.init must have run first. It shares this
     * object's lock with dispose.
     */
    private synchronized AuthorizationService getAuthService() {
        if (mAuthService == null) {
            mAuthService = new AuthorizationService(MobSdk.getContext());
        }
        return mAuthService;
    }

    @Override
    public synchronized void dispose() {
        // Clearing the field lets the next getAuthService call build a fresh service.
        if (mAuthService != null) {
            mAuthService.dispose();
            mAuthService = null;
        }
    }

    /**
     * The login/authentication happens in 3 steps
     * <ul>
     * <li> 1. Fetch the service configuration from the discovery url</li>
     * <li> 2. Generate an auth request</li>
     * <li> 3. Pass the auth request intent to the callback</li>
     * </ul>
     */
    @Override
    public void getAuthIntent(AuthConfig config, Callback<AuthResult<Intent>> callback) {
        // Discovery runs asynchronously. On failure only ERROR with a null intent reaches the
        // callback, so callback must not be null here.
        AuthorizationServiceConfiguration.fetchFromIssuer(Uri.parse(config.getDiscoveryUrl()),
                (serviceConfiguration, ex) -> {
                    if (serviceConfiguration != null) {
                        // Authorization code flow with prompt=login, which asks the identity
                        // provider to request credentials again even if a session exists.
                        final AuthorizationRequest authRequest = new AuthorizationRequest.Builder(
                                serviceConfiguration,
                                config.getClientId(),
                                ResponseTypeValues.CODE,
                                Uri.parse(config.getRedirectUrl()))
                                .setScopes(config.getScopes())
                                .setPrompt("login")
                                .build();

                        final Intent loginIntent = getAuthService().getAuthorizationRequestIntent(authRequest);
                        callback.onResult(new AuthResult<>(AuthResultStatus.OK, loginIntent));
                    }
                    else {
                        callback.onResult(new AuthResult<>(AuthResultStatus.ERROR, null));
                    }
                });
    }

    /**
     * Handle the result from IdP after a successful authentication
     *
     * @param intent
     */
    @Override
    public void handleAuthResult(Intent intent, Callback<AuthResult<String>> callback) {
        AuthorizationResponse authorizationResponse = AuthorizationResponse.fromIntent(intent);
        AuthorizationException authorizationException = AuthorizationException.fromIntent(intent);
        // The authorization response or error is stored before the token exchange, so the saved
        // state reflects this step even if the exchange never completes.
        AuthState authState = getState();
        authState.update(authorizationResponse, authorizationException);
        setState(authState);

        // Only a successful authorization response can be exchanged for tokens. If the intent
        // carried neither response nor error, the reported text is "null".
        if (authorizationResponse != null) {
            getAuthService().performTokenRequest(
                    authorizationResponse.createTokenExchangeRequest(),
                    getTokenResponseCallback(callback));
        } else {
            Log.w(TAG, "handleAuthResponse", authorizationException);
            if (callback != null) {
                callback.onResult(new AuthResult<>(AuthResultStatus.ERROR, String.valueOf(authorizationException)));
            }
        }
    }

    /**
     * This method will call the IdP to refresh the token and will additionally
     * get a new Access token. It will at the end store the updated auth state into the SharedPrefs
     */
    @Override
    public void refreshToken(Callback<AuthResult<String>> callback) {

        try {
            // Only a failure to build client authentication becomes an ERROR callback; any other
            // exception propagates to the caller.
            final ClientAuthentication clientAuthentication = getState().getClientAuthentication();
            getAuthService().performTokenRequest(
                    getState().createTokenRefreshRequest(),
                    clientAuthentication,
                    getTokenResponseCallback(callback));
        } catch (ClientAuthentication.UnsupportedAuthenticationMethod e) {
            Log.w(TAG, "refreshToken: Token request cannot be made, client authentication for the token endpoint could not be constructed",e);
            if (callback != null) {
                callback.onResult(new AuthResult<>(AuthResultStatus.ERROR, String.valueOf(e)));
            }
        }
    }

    /**
     * As a performActionWithFreshTokens is called inside the method, this is an asynchronous method. So
     * make sure the {@link com.veldanix.mobsdk.httpcommunication.BackendHttpFactory} is using the
     * updated tokens after the action is finished
     *
     * @param action Instance containing the code to be executed with fresh access token parameters.
     */
    @Override
    public void performWithToken(AuthState.AuthStateAction action) {
        // The action may run after a network refresh, so it completes asynchronously.
        final AuthState authState = getState();
        authState.performActionWithFreshTokens(getAuthService(), (accessToken, idToken, ex) -> {
            // Any refreshed tokens are written back before the action runs.
            setState(authState);
            action.execute(accessToken, idToken, ex);
        });
    }

    @Override
    public void logout(){
        // An empty state is written rather than the key removed, so getState afterwards returns a
        // fresh AuthState.
        setState(new AuthState());
        dispose();
    }

    /* Shared preference */

    @Override
    public AuthState getState() {
        // A missing key and unparseable JSON both end in a new empty AuthState, so callers never
        // get null.
        String stateJson = MobSdk.getContext().getSharedPreferences(AUTH_SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getString(STATE_JSON_KEY, null);

        if (stateJson != null) {
            try {
                return AuthState.jsonDeserialize(stateJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new AuthState();

    }

    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so the
     * next getState sees this value.
     */
    private void setState(AuthState authState) {
        MobSdk.getContext()
                .getSharedPreferences(AUTH_SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(STATE_JSON_KEY, authState.jsonSerializeString())
                .apply();
    }

    private AuthorizationService.TokenResponseCallback getTokenResponseCallback(Callback<AuthResult<String>> callback) {
        return (tokenResponse, tokenException) -> {
            // State is re-read when the token request completes, so writes made while it was in
            // flight are kept before the response is merged.
            final AuthState authState = getState();
            authState.update(tokenResponse, tokenException);
            setState(authState);
            if (tokenException != null) {
                Log.w(TAG, "getTokenResponseCallback.onTokenRequestCompleted", tokenException);
            }
            if (callback != null) {
                // The result is "OK" on success, otherwise the token exception's text.
                callback.onResult(tokenException != null ? new AuthResult<>(AuthResultStatus.ERROR, String.valueOf(tokenException)) : new AuthResult<>(AuthResultStatus.OK, "OK"));
            }
        };
    }
}
