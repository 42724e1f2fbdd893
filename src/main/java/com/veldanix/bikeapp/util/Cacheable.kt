/*
 * Declares a keyed cache contract, where load may return null and keys lists the cached entries.
 */
package com.veldanix.bikeapp.util

interface Cacheable<K,V> {
    fun load(key: K) : V?
    fun store(key: K, anyObject: V) : V
    fun invalidate(key: K)
    fun keys(): Set<K>
}
