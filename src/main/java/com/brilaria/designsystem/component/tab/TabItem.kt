/*
 * Tab entry holding only its localisable UiText label.
 */
package com.brilaria.designsystem.component.tab

import com.brilaria.designsystem.UiText

data class TabItem(
    val text: UiText,
)
