package com.veldanix.mobsdk.auth;

import android.content.Intent;

import net.openid.appauth.AuthState;

/**
 * Interface for authorization with and Identity provider
 */
public interface Auth {

    /**
     * The URL for discovery is taken from the given {@link AuthConfig}.
     * The {@link Intent} for the authorization request is passed to the callback,
     * to be further passed into the next activity
     */
    public void getAuthIntent(AuthConfig authConfig, Callback<AuthResult<Intent>> callback);

    /**
     * After a successful call to {@link Auth#getAuthIntent(AuthConfig, Callback)}
     * application will be in a different Activity where you need to handle the new intent
     */
    public void handleAuthResult(Intent intent, Callback<AuthResult<String>> callback);

    /**
     * This method will call the IdP to refresh the token and will additionally
     * get a new Access token. It will at the end store the updated auth state into the SharedPrefs
     * and report the outcome to the callback
     */
    public void refreshToken(Callback<AuthResult<String>> callback);

    /**
     * Replaces the stored auth state with an empty one and releases the authorization service.
     */
    public void logout();

    /**
     * As a performActionWithFreshTokens is called inside the method, this is an asynchronous method. So
     * make sure the {@link com.veldanix.mobsdk.httpcommunication.BackendHttpFactory} is using the
     * updated tokens after the action is finished
     *
     * @param action Instance containing the code to be executed with fresh access token parameters.
     */
    public void performWithToken(AuthState.AuthStateAction action);

    /**
     * Get the authentication state, which describes the current tokens, whether they
     * have expired, and what actions can be performed (refresh, logout, etc)...
     */
    public AuthState getState();

    /**
     * Releases the authorization service. A later request creates a new one, so the instance can
     * still be used after this call.
     */
    public void dispose();
}
