/*
 * Enumerates four Bluetooth connection states, in declaration order: unsupported, supported,
 * claimed, connected.
 */
package com.veldanix.bikeapp.util

enum class BluetoothConnectionState {
    UNSUPPORTED,
    SUPPORTED,
    CLAIMED,
    CONNECTED
}
