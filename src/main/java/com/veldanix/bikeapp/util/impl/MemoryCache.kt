/*
 * An unbounded map-backed cache: entries stay until invalidated, and keys() returns the map's live
 * key view rather than a copy.
 */
package com.veldanix.bikeapp.util.impl

import com.veldanix.bikeapp.util.Cacheable

class MemoryCache<K, V : Any> : Cacheable<K, V> {

    private val map = mutableMapOf<K, V>()

    override fun load(key: K): V? = map[key]

    override fun store(key: K, anyObject: V): V = anyObject.also { map[key] = it }

    override fun invalidate(key: K): Unit = run { map.remove(key) }

    override fun keys(): Set<K> = map.keys
}
