/*
 * Single-method callback through which asynchronous auth operations deliver their results.
 */
package com.veldanix.mobsdk.auth;

public interface Callback<T> {
    void onResult(T result);
}
