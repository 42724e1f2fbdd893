/*
 * Outcome flag carried by AuthResult: OK on success, ERROR on failure.
 */
package com.veldanix.mobsdk.auth;

public enum AuthResultStatus {
    OK,
    ERROR
}
