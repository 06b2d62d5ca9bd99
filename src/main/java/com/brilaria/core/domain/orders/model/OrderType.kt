/*
 * Defines the three order tabs, each with string keys for its tab title and empty-state title; all
 * three use the default empty-state image and description key.
 */
package com.brilaria.core.domain.orders.model

import androidx.annotation.DrawableRes
import com.brilaria.designsystem.R

enum class OrderType(
    val tabNameKey: String,
    @DrawableRes val emptyStateImage: Int = R.drawable.ic_empty_orders,
    val emptyStateTitleKey: String,
    val emptyStateDescriptionKey: String = "orders_empty_description"
) {
    OPEN_ORDER(tabNameKey = "orders_tab_open", emptyStateTitleKey = "orders_open_empty_title"),
    PENDING_ORDER(tabNameKey = "orders_tab_pending", emptyStateTitleKey = "orders_pending_empty_title"),
    CLOSED_ORDER(tabNameKey = "orders_tab_closed", emptyStateTitleKey = "orders_closed_empty_title"),
}
