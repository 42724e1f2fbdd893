/*
 * Lazily creates and returns one shared AuthImpl; synchronized so concurrent first calls build
 * only one.
 */
package com.veldanix.mobsdk.auth;

public class AuthFactory {
    private static AuthImpl instance;

    public synchronized static Auth getAuth() {
        if (instance == null) {
            instance = new AuthImpl();
        }
        return instance;
    }

}
