/*
 * Keeps a FIFO queue of distinct keys, where offering a key that is already pending only replaces
 * its value and keeps its place. Every method locks on the instance.
 */
package com.brilaria.core.util.collection

import java.util.HashMap
import java.util.LinkedList

class UpdatedQueue<K, V : Any> {
    private val queue = LinkedList<K>()
    private val map = HashMap<K,V>()

    fun offer(key: K, value: V) {
        synchronized(this) {
            if (map.containsKey(key))
                map[key] = value
            else {
                queue.offer(key)
                map[key] = value
            }
        }
    }

    fun poll(): V? {
        synchronized(this) {
            // The queue and the map hold the same keys, so requireNotNull fails only if that
            // pairing breaks.
            return queue.poll()?.let { requireNotNull(map.remove(it)) }
        }
    }

    fun clear() {
        synchronized(this) {
            queue.clear()
            map.clear()
        }
    }

    fun isEmpty() = synchronized(this) { queue.isEmpty() }
}
