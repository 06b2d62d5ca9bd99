/*
 * Looks up values by key, and fromOrDefault falls back to default, which is the map's first value.
 */
package com.brilaria.core.util

open class EnumCompanion<K : Any, V : Any>(private val valueMap: Map<K, V>) {
    open fun default(): V = valueMap.values.first()

    fun from(key: K?): V? = key?.let { valueMap[it] }

    fun fromOrDefault(key: K?): V = from(key) ?: default()
}
