package com.brilaria.core.network.model.trade

import kotlinx.serialization.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Story Response Model Class
 */
@Serializable
@Root(name = "story", strict = false)
data class StoryResponse(
    @field:Element(name = "keywords")
    var keywords: String? = "",
    @field:Element(name = "title")
    var intraday: String? = "",
    @field:Element(name = "summary")
    var summary: String? = null,
    @field:ElementList(name = "paragraph", entry = "paragraph", inline = true)
    var paragraph: List<String>? = null
)
