/*
 * Binds an XML option element into an optional inline list of watch entries plus a chart levels
 * element.
 */
package com.brilaria.core.network.model.trade

import kotlinx.serialization.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * The non-strict root skips unknown children, and watch is optional, but chartlevels keeps Simple
 * XML's default of being required.
 */
@Serializable
@Root(name = "option", strict = false)
data class OptionResponse(
    @field:ElementList(entry = "watch", inline = true, name = "watch", required = false)
    var watch: List<WatchResponse>? = null,
    @field:Element(name = "chartlevels")
    var chartLevels: ChartLevelsResponse? = null
)
