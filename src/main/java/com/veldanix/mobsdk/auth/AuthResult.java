package com.veldanix.mobsdk.auth;

/**
 * Pairs an outcome with its payload. On ERROR the payload is null for the auth intent, or error
 * text for string results.
 */
public class AuthResult<T> {
    /**
     * Status signaling the outcome of the operation
     */
    private AuthResultStatus status;

    /**
     * Result of the operation
     */
    private T result;

    public AuthResult(AuthResultStatus status, T result) {
        this.status = status;
        this.result = result;
    }

    public AuthResultStatus getStatus() {
        return status;
    }

    public T getResult() {
        return result;
    }
}
