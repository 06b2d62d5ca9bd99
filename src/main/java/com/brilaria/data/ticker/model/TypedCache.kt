/*
 * Holds, per string key, only the latest maxSize values and evicts the oldest first.
 */
package com.brilaria.data.ticker.model

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class TypedCache<T>(private val maxSize: Int = SIZE_DEFAULT) {

    private val cache = ConcurrentHashMap<String, MutableList<T>>()

    fun put(key: String, value: T) {
        val list = cache.computeIfAbsent(key) { Collections.synchronizedList(mutableListOf()) }
        synchronized(list) {
            list.add(value)
            // With maxSize 10, an 11th put removes index 0, which is the oldest value.
            while (list.size > maxSize) {
                list.removeAt(0)
            }
        }
    }

    /**
     * Returns a copy made under the list lock, or an empty list for an unknown key.
     */
    fun get(key: String): List<T> = cache[key]?.let { synchronized(it) { it.toList() } }.orEmpty()

    fun clear() = cache.clear()

    companion object {
        const val SIZE_DEFAULT = 10
    }
}
