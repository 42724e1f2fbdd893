/*
 * Converts between byte counts and mebibytes using integer arithmetic.
 */
package com.veldanix.bikeapp.util

private const val ByteCountMiBCoefficient: Int = 1024 * 1024

val Int.MiBFromByteCount: Int
    get()  {
        // Integer division truncates, so 1,572,864 bytes gives 1.
        return this / ByteCountMiBCoefficient
    }

val Int.MiBToByteCount: Int
    get() {
        return this * ByteCountMiBCoefficient
    }
