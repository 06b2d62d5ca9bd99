/*
 * Maps a code XML element's optional type attribute and its text body, each left null when absent.
 */
package com.brilaria.core.network.model.trade

import kotlinx.serialization.Serializable
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

/**
 * strict = false lets other attributes or children pass without failing parsing.
 */
@Serializable
@Root(strict = false, name = "code")
data class CodeResponse(
    @field:Attribute(name = "type", required = false)
    var type: String? = null,

    @field:Text(required = false)
    var value: String? = null
)
