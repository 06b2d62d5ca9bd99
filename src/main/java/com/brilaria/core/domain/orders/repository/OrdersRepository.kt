/*
 * Declares how order data is read and fed: a suspend lookup for one instrument, Flow streams of
 * order collections filtered by a Selection, a per-instrument count stream, and setters for
 * incoming open orders and notification skipping.
 */
package com.brilaria.core.domain.orders.repository

import com.brilaria.core.domain.orders.model.OrderInfo
import kotlinx.coroutines.flow.Flow

interface OrdersRepository {

    suspend fun ordersForInstrument(selection: Selection, name: String): Collection<OrderInfo>

    fun queryAll(selection: Selection): Flow<Collection<OrderInfo>>

    fun queryAllByName(selection: Selection, name: String): Flow<Collection<OrderInfo>>

    fun orderInfoData(): Flow<OrderInfo>

    fun addOpenOrders(openOrders: List<OrderInfo>)

    fun getOrdersForInstrumentCount(name: String, includePending: Boolean): Flow<Int>

    fun setNextOpenedOrderNotificationSkipped(skip: Boolean)

    /**
     * A closed set of three filters for the query methods, so a `when` over it needs no else
     * branch.
     */
    sealed class Selection {
        data object Active : Selection()
        data object Pending : Selection()
        data object Opened : Selection()
    }
}
