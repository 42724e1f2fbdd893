/*
 * Adapts an LruCache to Cacheable, so size-bounded caches such as BitmapLruCache can be passed
 * wherever a Cacheable is expected.
 */
package com.veldanix.bikeapp.util.impl

import androidx.collection.LruCache
import com.veldanix.bikeapp.util.Cacheable

fun <K : Any, V : Any> LruCache<K, V>.toCacheable() = object : Cacheable<K, V> {

    override fun load(key: K): V? = this@toCacheable[key]

    override fun store(key: K, anyObject: V): V = anyObject.also { this@toCacheable.put(key, it) }

    override fun invalidate(key: K) {
        this@toCacheable.remove(key)
    }

    // snapshot() copies the entries, so callers can invalidate keys while walking this set.
    override fun keys(): Set<K> = this@toCacheable.snapshot().keys
}
