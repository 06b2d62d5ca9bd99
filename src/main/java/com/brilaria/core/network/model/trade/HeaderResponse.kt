/*
 * Header of an analysis: date, hour, author, name, media and term as text elements, an option
 * child, and a list of code entries.
 */
package com.brilaria.core.network.model.trade

import kotlinx.serialization.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Because code is inline, repeated code elements sit directly under header with no wrapper
 * element. If none appear, the list stays null. strict = false skips any other children.
 */
@Serializable
@Root(name = "header", strict = false)
data class HeaderResponse(
    @field:Element(name = "date", required = false)
    var date: String? = null,
    @field:Element(name = "hour", required = false)
    var hour: String? = null,
    @field:Element(name = "author", required = false)
    var author: String? = null,
    @field:Element(name = "name", required = false)
    var name: String? = null,
    @field:Element(name = "media", required = false)
    var media: String? = null,
    @field:Element(name = "term", required = false)
    var term: String? = null,
    @field:Element(name = "option", required = false)
    var option: OptionResponse? = null,
    @field:ElementList(entry = "code", inline = true, required = false)
    var code: List<CodeResponse>? = null
)
