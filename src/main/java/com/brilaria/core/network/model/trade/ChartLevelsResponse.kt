/*
 * Maps the three child texts of a chartlevels XML element to nullable strings, also usable with
 * kotlinx serialization.
 */
package com.brilaria.core.network.model.trade

import kotlinx.serialization.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * strict = false skips unknown children, but each listed child element stays required by the
 * Simple XML default.
 */
@Serializable
@Root(strict = false, name = "chartlevels")
data class ChartLevelsResponse(
    @field:Element(name = "resistance1")
    var resistance1: String? = null,

    @field:Element(name = "last")
    var last: String? = null,

    @field:Element(name = "support1")
    var support1: String? = null
)
