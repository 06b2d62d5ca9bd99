/*
 * Keeps an in-memory table of orders grouped by numeric state and announces order lifecycle events
 * through the notificator. Three sources feed one action stream: session snapshots from the
 * session repository, live order messages from the socket, and fetched open orders passed in
 * through addOpenOrders. A single collector started in the constructor applies those actions one
 * after another, so every change to the model happens inside one coroutine. The query methods read
 * from the same model, either as flows or as one-off snapshots.
 */
package com.brilaria.data.orders.repository

import com.brilaria.common.di.ApplicationScope
import com.brilaria.core.domain.notificator.Notificator
import com.brilaria.core.domain.orders.model.OrderInfo
import com.brilaria.core.domain.orders.repository.OrdersRepository
import com.brilaria.core.domain.session.model.SessionInfo
import com.brilaria.core.domain.session.model.SessionStatus
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.network.socket.model.TradeSocketData
import com.brilaria.core.sockets.SocketRepository
import com.brilaria.data.orders.model.OrdersModel
import com.brilaria.data.utils.extension.toModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.reactive.asFlow

class OrdersRepositoryImpl @Inject constructor(
    val sessionRepository: SessionRepository,
    private val notificator: Notificator,
    socketClient: SocketRepository,
    @ApplicationScope private val appScope: CoroutineScope,
) : OrdersRepository {

    /**
     * Funnel for every change to the model. It has no replay, so an action emitted before the
     * collector in init subscribes is not delivered. The extra buffer of 64 lets tryEmit succeed
     * while the collector is busy.
     */
    private val actionFlow = MutableSharedFlow<Action>(extraBufferCapacity = 64)

    private val ordersModel = OrdersModel()

    /**
     * Keeps only order-info socket messages and drops those whose conversion yields null; each
     * collector, including the one in init, runs these operators separately.
     */
    private val orderInfoDataFlow = socketClient.observe().filterIsInstance<TradeSocketData.OrderInfoMessageData>()
        .mapNotNull { message ->
            message.data.toModel()
        }

    /**
     * Set from outside to suppress the created notification for exactly one new opened order
     * coming from the socket; it is cleared the first time it takes effect.
     */
    @Volatile
    private var skipNextOpenedOrderNotification: Boolean = false

    override fun orderInfoData(): Flow<OrderInfo> = orderInfoDataFlow

    init {
        // The three children share one parent job, so an exception in any of them, such as from
        // requireNotNull below, cancels the other two.
        appScope.launch {
            launch {
                // Sole consumer of actionFlow; actions are handled one at a time in emission
                // order.
                actionFlow.collect { action ->
                    when (action) {
                        is Action.FromSession -> when (action) {
                            is Action.FromSession.Active -> {
                                // A session snapshot replaces the whole table. Everything is
                                // cleared and only orders resolving to state 0 or 2 are reloaded,
                                // so closed or cancelled orders in the snapshot are dropped.
                                ordersModel.clear()
                                action.orders.forEach { order ->
                                    when (TradeFormatter.resolveOrderState(order)) {
                                        OrderInfo.STATE_OPENED -> ordersModel.addOrderByState(
                                            OrderInfo.STATE_OPENED,
                                            order
                                        )

                                        OrderInfo.STATE_PENDING -> ordersModel.addOrderByState(
                                            OrderInfo.STATE_PENDING,
                                            order
                                        )

                                        else -> {
                                            /* nothing */
                                        }
                                    }
                                }
                            }

                            is Action.FromSession.Inactive -> {
                                ordersModel.clear()
                            }
                        }

                        is Action.FromSocket -> {
                            val order = action.order
                            val state = TradeFormatter.resolveOrderState(order)
                            // Order states: 0 opened, 1 closed, 2 pending, 3 cancelled
                            when (state) {
                                // An order already held as opened is announced as changed only
                                // when the model reports a difference. A new one is announced as
                                // created unless the skip flag is set; in that case the flag is
                                // consumed instead. For example, with the flag set, the first
                                // unseen opened order produces no notification and the second
                                // does.
                                OrderInfo.STATE_OPENED -> {
                                    if (ordersModel.containsOrderByState(
                                            OrderInfo.STATE_OPENED,
                                            order
                                        )
                                    ) {
                                        if (ordersModel.isUpdatedOrderByState(
                                                OrderInfo.STATE_OPENED,
                                                order
                                            )
                                        ) {
                                            notificator.notifyOrderChanged(order)
                                        }
                                    } else if (skipNextOpenedOrderNotification) {
                                        skipNextOpenedOrderNotification = false
                                    } else {
                                        notificator.notifyOrderCreated(
                                            order,
                                            isPending = false
                                        )
                                    }
                                }

                                // A close is announced only for an order the table held as opened,
                                // so a closed message for an unknown order stays silent.
                                OrderInfo.STATE_CLOSED -> {
                                    if (ordersModel.containsOrderByState(
                                            OrderInfo.STATE_OPENED,
                                            order
                                        )
                                    ) {
                                        notificator.notifyOrderClosed(order, 1000L)
                                    }
                                }

                                // Mirrors the opened case for pending orders, except that no skip
                                // flag applies.
                                OrderInfo.STATE_PENDING -> {
                                    if (ordersModel.containsOrderByState(
                                            OrderInfo.STATE_PENDING,
                                            order
                                        )
                                    ) {
                                        if (ordersModel.isUpdatedOrderByState(
                                                OrderInfo.STATE_PENDING,
                                                order
                                            )
                                        ) {
                                            notificator.notifyOrderChanged(order)
                                        }
                                    } else {
                                        notificator.notifyOrderCreated(
                                            order,
                                            isPending = true
                                        )
                                    }
                                }

                                // Cancellation is announced only when the order was held as
                                // pending.
                                OrderInfo.STATE_CANCELED -> {
                                    if (ordersModel.containsOrderByState(
                                            OrderInfo.STATE_PENDING,
                                            order
                                        )
                                    ) {
                                        notificator.notifyOrderCancelled(order, 1000L)
                                    }
                                }
                            }

                            // Runs after the checks above because they compare the incoming order
                            // with the stored copy; updating first would make every order look
                            // already known and unchanged.
                            updateOrder(state, order)
                        }

                        is Action.FromFetch -> {
                            // Fetched orders are added under their resolved state without clearing
                            // or removing earlier copies, and no notification is sent.
                            action.orders.forEach { order ->
                                saveOrder(TradeFormatter.resolveOrderState(order), order)
                            }
                        }
                    }
                }
            }
            // Socket updates go through actionFlow rather than being handled here, so they are
            // applied in order with session and fetch actions.
            launch {
                orderInfoDataFlow.collect { order ->
                    actionFlow.emit(
                        Action.FromSocket(
                            order
                        )
                    )
                }
            }
            launch {
                // Consecutive snapshots are collapsed only when both are active with equal order
                // lists; see withSameOrders.
                sessionRepository.observeSession().asFlow()
                    .distinctUntilChanged { old, new -> old.withSameOrders(new) }
                    .collect { sessionInfo ->
                        when (sessionInfo.sessionStatus) {
                            is SessionStatus.Active -> {
                                // An active status is expected to carry a session. If it is null,
                                // requireNotNull throws and, as noted above, stops all three
                                // collectors.
                                val session = requireNotNull(sessionInfo.session)
                                val sessionOrders = session.marketplaceSession.active.orders
                                actionFlow.emit(
                                    Action.FromSession.Active(
                                        sessionOrders
                                    )
                                )
                            }

                            is SessionStatus.Inactive -> actionFlow.emit(Action.FromSession.Inactive)
                        }
                    }
            }
        }
    }


    /**
     * Maps the selection to the opened (0) or pending (2) bucket; Active has no single bucket here
     * and throws IllegalArgumentException.
     */
    override fun queryAll(selection: OrdersRepository.Selection): Flow<Collection<OrderInfo>> = when (selection) {
        is OrdersRepository.Selection.Opened -> ordersModel.selectAllOrdersByState(OrderInfo.STATE_OPENED)
        is OrdersRepository.Selection.Pending -> ordersModel.selectAllOrdersByState(OrderInfo.STATE_PENDING)
        else -> throw IllegalArgumentException("Selection $selection is not supported")
    }

    override fun queryAllByName(
        selection: OrdersRepository.Selection,
        name: String
    ): Flow<Collection<OrderInfo>> = when (selection) {
        is OrdersRepository.Selection.Opened -> ordersModel.selectOrdersByStateAndSymbol(
            OrderInfo.STATE_OPENED,
            name
        )

        is OrdersRepository.Selection.Pending -> ordersModel.selectOrdersByStateAndSymbol(
            OrderInfo.STATE_PENDING,
            name
        )

        else -> throw IllegalArgumentException("Selection $selection is not supported")
    }

    /**
     * Active concatenates opened and pending matches, opened first, so the result is a list; this
     * query returns the current contents once instead of a flow.
     */
    override suspend fun ordersForInstrument(
        selection: OrdersRepository.Selection,
        name: String
    ): Collection<OrderInfo> = when (selection) {
        is OrdersRepository.Selection.Active -> ordersModel.ordersByStateAndSymbol(
            OrderInfo.STATE_OPENED,
            name
        ) + ordersModel.ordersByStateAndSymbol(OrderInfo.STATE_PENDING, name)

        is OrdersRepository.Selection.Opened -> ordersModel.ordersByStateAndSymbol(
            OrderInfo.STATE_OPENED,
            name
        )

        is OrdersRepository.Selection.Pending -> ordersModel.ordersByStateAndSymbol(
            OrderInfo.STATE_PENDING,
            name
        )
    }

    /**
     * Cold flow that emits a single count per collection and then completes, so collectors see a
     * snapshot and not later changes. Example: with two opened orders and one pending order for
     * the name, it emits 3 when includePending is true and 2 when it is false.
     */
    override fun getOrdersForInstrumentCount(
        name: String,
        includePending: Boolean
    ): Flow<Int> = flow {
        var totalCount = 0
        // The emptiness checks skip counting a bucket that has no orders at all.
        if (queryHasOrders(OrdersRepository.Selection.Opened)) {
            totalCount += ordersModel.countOrdersByStateAndSymbol(
                OrderInfo.STATE_OPENED,
                name
            )
        }
        if (includePending && queryHasOrders(OrdersRepository.Selection.Pending)) {
            totalCount += ordersModel.countOrdersByStateAndSymbol(
                OrderInfo.STATE_PENDING,
                name
            )
        }
        emit(totalCount)
    }

    /**
     * Non-suspending entry point for fetched orders. When the 64-slot buffer is full, tryEmit
     * returns false without suspending, and the batch is then emitted from a coroutine in appScope.
     */
    override fun addOpenOrders(openOrders: List<OrderInfo>) {
        val action = Action.FromFetch(openOrders)
        if (!actionFlow.tryEmit(action)) {
            appScope.launch { actionFlow.emit(action) }
        }
    }

    /**
     * Active is true when either the opened or the pending bucket is non-empty; the other two
     * selections check a single bucket.
     */
    private fun queryHasOrders(selection: OrdersRepository.Selection): Boolean {
        return when (selection) {
            is OrdersRepository.Selection.Active -> queryHasOrders(OrdersRepository.Selection.Opened) || queryHasOrders(
                OrdersRepository.Selection.Pending
            )

            is OrdersRepository.Selection.Opened -> !ordersModel.isEmptyOrdersByState(OrderInfo.STATE_OPENED)
            is OrdersRepository.Selection.Pending -> !ordersModel.isEmptyOrdersByState(OrderInfo.STATE_PENDING)
        }
    }

    /**
     * Takes effect on the next opened-order socket message handled by the collector, not on
     * fetched or session orders.
     */
    override fun setNextOpenedOrderNotificationSkipped(skip: Boolean) {
        skipNextOpenedOrderNotification = skip
    }

    /**
     * Removes the order from both live buckets before adding it under its new state. An order
     * moving from pending to opened therefore ends up in one bucket only, and closed or cancelled
     * orders are added under state 1 or 3.
     */
    private suspend fun updateOrder(state: Int, order: OrderInfo) {
        ordersModel.removeOrderByState(OrderInfo.STATE_OPENED, order)
        ordersModel.removeOrderByState(OrderInfo.STATE_PENDING, order)
        ordersModel.addOrderByState(state, order)
    }

    /**
     * Adds without removing the order from other buckets, unlike updateOrder.
     */
    private suspend fun saveOrder(state: Int, order: OrderInfo) {
        ordersModel.addOrderByState(state, order)
    }

    /**
     * Messages processed by the collector in init. FromSession replaces the table, FromSocket
     * updates one order and sends notifications, and FromFetch adds orders silently.
     */
    sealed class Action {

        data class FromSocket(val order: OrderInfo) : Action()

        data class FromFetch(val orders: List<OrderInfo>) : Action()

        sealed class FromSession : Action() {

            data class Active(val orders: ArrayList<OrderInfo>) : FromSession()

            data object Inactive : FromSession()
        }
    }

    /**
     * Equality test for distinctUntilChanged: true only when both snapshots are active and their
     * order lists are equal. Example: Active with orders A,B followed by Active with A,B is
     * dropped. Inactive followed by Inactive returns false, so every inactive snapshot passes
     * through and clears the table again.
     */
    private fun SessionInfo.withSameOrders(other: SessionInfo): Boolean {
        return if (sessionStatus is SessionStatus.Active) {
            if (other.sessionStatus !is SessionStatus.Active) return false

            val orders = session?.marketplaceSession?.active?.orders
            val otherOrders = other.session?.marketplaceSession?.active?.orders

            // Uses list equality, so the same orders in a different sequence count as a change.
            return orders == otherOrders
        } else false
    }
}
