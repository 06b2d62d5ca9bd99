/*
 * Analysis element of an XML answer read with Simple XML: a type attribute plus an optional
 * content child. strict = false lets the reader skip elements this class doesn't map.
 */
package com.brilaria.core.network.model.trade

import kotlinx.serialization.Serializable
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Serializable
@Root(name = "analysis", strict = false)
data class AnalysisResponse(
    @field:Attribute(name = "type", required = false)
    var type: String = "",
    @field:Element(name = "content", required = false)
    var content: ContentResponse? = null
)
