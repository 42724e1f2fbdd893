/*
 * An LRU cache of bitmaps whose capacity is counted in bytes, logging each entry that leaves it.
 */
package com.veldanix.bikeapp.util.impl

import android.graphics.Bitmap
import androidx.collection.LruCache
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.util.MiBFromByteCount

class BitmapLruCache<K : Any>(
    maxByteCount: Int,
    private val logger: Logger? = null
) : LruCache<K, Bitmap>(maxByteCount) {

    init {
        logger?.tag = this::class.java.simpleName
        logger?.verbose("init")
    }

    /**
     * Weighing each bitmap by its allocation size makes maxByteCount a byte budget rather than an
     * entry count.
     */
    override fun sizeOf(key: K, value: Bitmap): Int = value.allocationByteCount

    /**
     * Runs on eviction (evicted true) and on remove or put replacement (evicted false); newValue
     * is non-null only for a replacement.
     */
    override fun entryRemoved(evicted: Boolean, key: K, oldValue: Bitmap, newValue: Bitmap?) {
        super.entryRemoved(evicted, key, oldValue, newValue)

        logger?.verbose(
            "evicted: $evicted, " +
                    "key: $key, " +
                    "oldValue.sizeOf: ${oldValue.allocationByteCount.MiBFromByteCount}MiB, " +
                    "newValue.sizeOf: ${newValue?.let { "${it.allocationByteCount.MiBFromByteCount}MiB" }}"
        )
    }
}
