/*
 * Collapses a header by consuming vertical scroll before the scrolling child gets it. The offset
 * is kept in Compose state, so anything that reads it recomposes as the header moves.
 */
package com.brilaria.designsystem.component.collapse

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class CollapsableHeaderConnector(private val headerMaxHeight: Int): NestedScrollConnection {
    var headerOffset by mutableIntStateOf(0)
        private set

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // The conversion truncates the delta, so a fractional delta such as -0.7 becomes 0 and
        // nothing is consumed.
        val delta = available.y.toInt()
        val newOffset = headerOffset + delta
        val previousHeaderOffset = headerOffset
        // The offset stays within -headerMaxHeight to 0; with a maximum of 200, an offset of -150
        // and a delta of -80 give -200.
        headerOffset = newOffset.coerceIn(-headerMaxHeight, 0)
        // Only the part the header absorbed is reported as consumed; in that example it is -50, so
        // the remaining -30 passes on to the child.
        val consumed = headerOffset - previousHeaderOffset
        return Offset(0f, consumed.toFloat())
    }
}
