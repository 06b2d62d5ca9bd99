/*
 * Loads one page of closed orders from the orders service using the paging and filter fields in
 * ClosedOrdersParams. Each returned order is paired with its instrument from the instruments
 * repository and mapped to a ClosedOrderItem. The page is wrapped in a PaginatorResult whose
 * metadata counts the items shown so far and carries the server's flag saying whether more pages
 * exist.
 */
package com.brilaria.core.domain.orders.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import com.brilaria.core.domain.orders.mapper.ClosedOrderMapper
import com.brilaria.core.domain.orders.model.ClosedOrderItem
import com.brilaria.core.domain.orders.model.ClosedOrders
import com.brilaria.core.domain.orders.model.ClosedOrdersParams
import com.brilaria.core.domain.orders.model.OrderInfo
import com.brilaria.core.domain.orders.service.OrdersService
import com.brilaria.core.domain.pagination.PaginatorResult
import com.brilaria.core.domain.pagination.model.Meta
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class GetClosedOrdersUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val ordersService: OrdersService,
    private val instrumentsRepository: InstrumentsRepository,
    private val closedOrderMapper: ClosedOrderMapper
) : UseCase<ClosedOrdersParams, PaginatorResult<ClosedOrderItem, Meta>>(dispatcher) {

    override suspend fun execute(
        parameters: ClosedOrdersParams
    ): PaginatorResult<ClosedOrderItem, Meta> {
        // Count, account, symbol, starting id and sort direction are passed straight through; this
        // code does no filtering of its own.
        val closedOrders = ordersService.getClosedOrdersList(
            count = parameters.count,
            accno = parameters.accno,
            symbol = parameters.symbol,
            fromId = parameters.fromId,
            asc = parameters.asc
        ).await().let {
            ClosedOrders(
                orders = it.orders.toOrderItems(),
                hasMore = it.hasMoreItems
            )
        }
        // totalCount adds this page to what the caller already shows, e.g. currentListSize 40 plus
        // 20 returned orders gives 60; canLoadMore comes only from the server's hasMoreItems.
        return PaginatorResult(
            items = closedOrders.orders,
            meta = Meta(
                totalCount = parameters.currentListSize + closedOrders.orders.size,
                canLoadMore = closedOrders.hasMore
            )
        )
    }

    /**
     * Instruments are looked up one at a time in a suspending loop, once per order even when
     * symbols repeat, and map keeps the server's ordering.
     */
    private suspend fun List<OrderInfo>.toOrderItems(): List<ClosedOrderItem> {
        return this.map {
            val instrument = instrumentsRepository.getInstrument(it.symbol)
            closedOrderMapper.map(it, instrument)
        }
    }
}
