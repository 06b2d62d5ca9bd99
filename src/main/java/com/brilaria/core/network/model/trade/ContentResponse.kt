/*
 * The content element, holding an optional header child and an optional story child.
 */
package com.brilaria.core.network.model.trade

import kotlinx.serialization.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Because required is false, a missing header or story stays null rather than failing the read.
 */
@Serializable
@Root(name = "content", strict = false)
data class ContentResponse(
    @field:Element(name = "header", required = false)
    var header: HeaderResponse? = null,
    @field:Element(name = "story", required = false)
    var story: StoryResponse? = null
)
