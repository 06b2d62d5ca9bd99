/*
 * Three modes a widget holder can take: display, add and edit.
 */
package com.brilaria.feature.self_trading.home.widgets.model

enum class WidgetHolderType {
    DISPLAY,
    ADD,
    EDIT
}
