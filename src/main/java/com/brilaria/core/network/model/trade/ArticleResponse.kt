/*
 * One article element with id and status attributes and an optional analysis child.
 */
package com.brilaria.core.network.model.trade

import kotlinx.serialization.Serializable
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Serializable
@Root(name = "article", strict = false)
data class ArticleResponse(
    @field:Attribute(name = "id", required = false)
    var id: Int = 0,
    @field:Attribute(name = "status", required = false)
    var status: String = "",
    @field:Element(name = "analysis", required = false)
    var analysis: AnalysisResponse? = null
)
