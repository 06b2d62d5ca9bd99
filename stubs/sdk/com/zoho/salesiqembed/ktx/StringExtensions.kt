// Stand-in for Zoho SalesIQ Mobilisten (not served here): the SDK's String extensions in com.zoho.salesiqembed.ktx that the fragments call.
package com.zoho.salesiqembed.ktx

fun String?.isNotNullAndEmpty(): Boolean = !isNullOrEmpty()

/** Whether the text holds an emoji (a code point in the Unicode symbol-and-pictograph blocks). */
fun String.containsReactions(): Boolean = codePoints().anyMatch { it in 0x1F000..0x1FAFF || it in 0x2600..0x27BF }
