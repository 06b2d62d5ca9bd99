/*
 * Keeps two in-memory lists of orders, one for opened and one for pending, each held in a state
 * flow and keyed by order id. Writers go through a per-list mutex that turns each add or remove
 * into a copy-and-replace of the whole list, while readers take the current snapshot without
 * locking. The select methods return flows that re-emit whenever a list is replaced, even when the
 * orders themselves are unchanged.
 */
package com.brilaria.data.orders.model

import com.brilaria.core.domain.orders.model.OrderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class OrdersModel {
    /**
     * Each list holds at most one wrapper per order id, since every add first filters out the old
     * entry.
     */
    private val openedOrdersState = MutableStateFlow<List<OrderWrapper>>(emptyList())
    private val pendingOrdersState = MutableStateFlow<List<OrderWrapper>>(emptyList())

    /**
     * Without these locks, two concurrent adds could read the same old list and one write would be
     * lost.
     */
    private val openedOrdersMutex = Mutex()
    private val pendingOrdersMutex = Mutex()

    /**
     * Any state other than opened or pending is ignored here, whereas the query methods throw for
     * it. The old entry is dropped and the new one appended, so an update moves the order to the
     * end: [A, B] plus a newer A gives [B, A'].
     */
    suspend fun addOrderByState(state: Int, orderInfo: OrderInfo) {
        when (state) {
            OrderInfo.STATE_OPENED -> openedOrdersMutex.withLock {
                openedOrdersState.value = (openedOrdersState.value.filterNot { it.order.id == orderInfo.id } + OrderWrapper(orderInfo))
            }
            OrderInfo.STATE_PENDING -> pendingOrdersMutex.withLock {
                pendingOrdersState.value = (pendingOrdersState.value.filterNot { it.order.id == orderInfo.id } + OrderWrapper(orderInfo))
            }
        }
    }

    /**
     * Removing an id that is absent still replaces the list, so collectors of a non-empty list
     * receive a new emission.
     */
    suspend fun removeOrderByState(state: Int, orderInfo: OrderInfo) {
        when (state) {
            OrderInfo.STATE_OPENED -> openedOrdersMutex.withLock {
                openedOrdersState.value = (openedOrdersState.value.filterNot { it.order.id == orderInfo.id })
            }
            OrderInfo.STATE_PENDING -> pendingOrdersMutex.withLock {
                pendingOrdersState.value = (pendingOrdersState.value.filterNot { it.order.id == orderInfo.id })
            }
        }
    }

    fun containsOrderByState(state: Int, orderInfo: OrderInfo): Boolean {
        return when (state) {
            OrderInfo.STATE_OPENED -> openedOrdersState.value.any { it.order.id == orderInfo.id }
            OrderInfo.STATE_PENDING -> pendingOrdersState.value.any { it.order.id == orderInfo.id }
            else -> throw IllegalArgumentException("State $state is not supported")
        }
    }

    /**
     * Returns false when no order with that id is stored; true only when a stored order has the
     * same id and fullEquals reports it as different.
     */
    fun isUpdatedOrderByState(state: Int, orderInfo: OrderInfo): Boolean {
        return when (state) {
            OrderInfo.STATE_OPENED -> openedOrdersState.value.any {
                it.order.id == orderInfo.id && it.order.fullEquals(orderInfo).not()
            }
            OrderInfo.STATE_PENDING -> pendingOrdersState.value.any {
                it.order.id == orderInfo.id && it.order.fullEquals(orderInfo).not()
            }
            else -> throw IllegalArgumentException("State $state is not supported")
        }
    }

    fun isEmptyOrdersByState(state: Int): Boolean {
        return when (state) {
            OrderInfo.STATE_OPENED -> openedOrdersState.value.isEmpty()
            OrderInfo.STATE_PENDING -> pendingOrdersState.value.isEmpty()
            else -> throw IllegalArgumentException("State $state is not supported")
        }
    }

    fun countOrdersByStateAndSymbol(state: Int, symbol: String): Int {
        return when (state) {
            OrderInfo.STATE_OPENED -> openedOrdersState.value.count { it.order.symbol == symbol }
            OrderInfo.STATE_PENDING -> pendingOrdersState.value.count { it.order.symbol == symbol }
            else -> throw IllegalArgumentException("State $state is not supported")
        }
    }

    /**
     * Each list is cleared under its own lock, one after the other, so a reader can briefly see
     * opened empty while pending still holds orders.
     */
    suspend fun clear() {
        openedOrdersMutex.withLock { openedOrdersState.value = emptyList() }
        pendingOrdersMutex.withLock { pendingOrdersState.value = emptyList() }
    }

    fun ordersByStateAndSymbol(state: Int, symbol: String): Collection<OrderInfo> {
        return when (state) {
            OrderInfo.STATE_OPENED -> openedOrdersState.value.filter { it.order.symbol == symbol }.map { it.order }
            OrderInfo.STATE_PENDING -> pendingOrdersState.value.filter { it.order.symbol == symbol }.map { it.order }
            else -> throw IllegalArgumentException("State $state is not supported")
        }
    }

    /**
     * The returned flow emits the current list when collected, then every replacement.
     */
    fun selectAllOrdersByState(state: Int): Flow<Collection<OrderInfo>> {
        return when (state) {
            OrderInfo.STATE_OPENED -> openedOrdersState.map { it.map { item -> item.order } }
            OrderInfo.STATE_PENDING -> pendingOrdersState.map { it.map { item -> item.order } }
            else -> throw IllegalArgumentException("State $state is not supported")
        }
    }

    /**
     * The filter runs after every replacement, so changes to other symbols also cause an emission.
     */
    fun selectOrdersByStateAndSymbol(state: Int, symbol: String): Flow<Collection<OrderInfo>> {
        return when (state) {
            OrderInfo.STATE_OPENED -> openedOrdersState.map { it.filter { item -> item.order.symbol == symbol }.map { order -> order.order } }
            OrderInfo.STATE_PENDING -> pendingOrdersState.map { it.filter { item -> item.order.symbol == symbol }.map { order -> order.order } }
            else -> throw IllegalArgumentException("State $state is not supported")
        }
    }

    // Wrappers never compare equal, so every non-empty list update is emitted by the state flows.
    private data class OrderWrapper(val order: OrderInfo) {
        override fun equals(other: Any?): Boolean = false

        override fun hashCode(): Int = System.identityHashCode(this)
    }
}
