package com.veldanix.mobsdk.auth;

import java.util.List;

/**
 * The configuration necessary to configure a request for authorization with an Identity Provider
 */
public class AuthConfig {
    /**
     * App specific information
     */
    private String clientId;

    /**
     * User specific information
     */
    private String tenantName;

    /**
     * Auth backend url for discovery
     * {@link net.openid.appauth.AuthorizationServiceConfiguration#fetchFromIssuer(Uri, AuthorizationServiceConfiguration.RetrieveConfigurationCallback)}
     */
    private String discoveryUrl;
    /**
     * Parsed into a Uri and sent as the redirect target of the authorization request.
     */
    private String redirectUrl;
    /**
     * Passed as given to the authorization request's scopes.
     */
    private List<String> scopes;

    /**
     * Stores every argument by reference. The scopes list is not copied, so later changes to it
     * are visible here.
     */
    public AuthConfig(String clientId, String tenantName, String redirectUrl,
                      String discoveryUrl, List<String> scopes) {
        this.clientId = clientId;
        this.tenantName = tenantName;
        this.redirectUrl = redirectUrl;
        this.discoveryUrl = discoveryUrl;
        this.scopes = scopes;
    }

    public String getClientId() {
        return clientId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getDiscoveryUrl() {
        return discoveryUrl;
    }

    public List<String> getScopes() {
        return scopes;
    }
}
