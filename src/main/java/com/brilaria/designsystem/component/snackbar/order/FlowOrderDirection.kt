/*
 * Two-value order side, with an extension flagging the SELL side.
 */
package com.brilaria.designsystem.component.snackbar.order

enum class FlowOrderDirection {
    BUY,
    SELL;

    companion object {
        val FlowOrderDirection.isSellType get() = this == SELL
    }
}
