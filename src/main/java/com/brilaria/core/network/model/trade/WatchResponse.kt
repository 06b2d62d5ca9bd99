/*
 * Maps an XML watch element to its optional type attribute and text body, leaving either null when
 * absent.
 */
package com.brilaria.core.network.model.trade

import kotlinx.serialization.Serializable
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "watch", strict = false)
@Serializable
data class WatchResponse(
    @field:Attribute(name = "type", required = false) var type: String? = null,
    @field:Text(required = false) var value: String? = null,
)
