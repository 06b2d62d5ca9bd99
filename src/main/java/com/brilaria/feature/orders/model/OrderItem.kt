/*
 * Wraps order data in one sealed row type with three cases: a loaded order, a closed order, or a
 * placeholder known only by an integer id. The companion extensions turn whole lists of domain
 * orders into lists of the matching case.
 */
package com.brilaria.feature.orders.model

import com.brilaria.core.domain.orders.model.ClosedOrderItem
import com.brilaria.core.domain.orders.model.FormattedOrderItem

sealed class OrderItem {
    data class OrderLoadedItem(val order: FormattedOrderItem) : OrderItem() {
        companion object {
            /**
             * Builds a loaded item around the empty value that FormattedOrderItem supplies.
             */
            fun empty() = OrderLoadedItem(FormattedOrderItem.empty())
        }
    }
    data class OrderClosedItem(val order: ClosedOrderItem) : OrderItem()
    data class OrderPlaceholderItem(val id: Int) : OrderItem()

    companion object {
        private fun FormattedOrderItem.toOrderLoadedItem() = OrderLoadedItem(this)
        fun List<FormattedOrderItem>.toOrderLoadedItemList(): List<OrderLoadedItem> =
            map { order -> order.toOrderLoadedItem() }

        private fun ClosedOrderItem.toOrderClosedItem() = OrderClosedItem(this)
        fun List<ClosedOrderItem>.toOrderClosedItemList(): List<OrderClosedItem> =
            map { order -> order.toOrderClosedItem() }
    }
}
