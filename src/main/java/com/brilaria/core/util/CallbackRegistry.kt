package com.brilaria.core.util

import androidx.collection.ArraySet
import io.reactivex.functions.Cancellable
import io.reactivex.functions.Consumer

/**
 * A registry of callbacks, with optional hooks run when a callback is added or removed.
 */
class CallbackRegistry<C>(
    /** Optional hook run when a callback is newly added. */
    private val onAdded: Consumer<C>? = null,
    /** Optional hook run when a callback is removed by [remove], by canceling the [Cancellable] from [add], or by [clear]. */
    private val onRemoved: Consumer<C>? = null,
) : Iterable<C> {
    /**
     * ArraySet keeps entries unique. Adding the same callback twice fires onAdded once, and one
     * removal drops it.
     */
    private val callbacks = ArraySet<C>()

    /** Add a callback to this registry. Returns an object that will remove the callback from the registry when canceled. */
    fun add(callback: C): Cancellable = synchronized(callbacks) {
        if (callbacks.add(callback)) {
            onAdded?.accept(callback)
        }

        // Removal works by equality. Canceling after a manual remove, or canceling twice, fires
        // onRemoved at most once.
        Cancellable { remove(callback) }
    }

    /** Remove the given callback. */
    fun remove(callback: C) = synchronized(callbacks) {
        if (callbacks.remove(callback)) {
            onRemoved?.accept(callback)
        }
    }

    /** Are there any callbacks registered? */
    fun hasCallbacks(): Boolean {
        return callbacks.isNotEmpty()
    }

    /** Clear all callbacks, notifying [onRemoved] as appropriate. */
    fun clear(): Unit = synchronized(callbacks) {
        // Shortcut to avoid copying the list if we don't need to
        val removed = if (onRemoved != null) callbacks.toList() else null

        // The snapshot is taken first, so onRemoved sees each former entry only after the set is
        // already empty.
        callbacks.clear()

        // Notify onRemoved for each removed callback
        removed?.forEach { onRemoved?.accept(it) }
    }

    override fun iterator(): Iterator<C> {
        return callbacks.iterator()
    }
}
