/*
 * Wraps a list of articles and reads display text from their Header and Story. Story paragraphs
 * sit at fixed indices: 0 pivot, 1 preference, 2 alternative, 3 comment, and 5 to 11 supports and
 * resistances. A title is the text before the first colon, and a body is the text after it with
 * its first letter capitalised.
 */
package com.brilaria.core.domain.trade

import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Trading Central's articles for a product type.
 */
@Parcelize
@Serializable
data class TradeArticles(
    var articles: List<Article> = emptyList()
) : Parcelable

/**
 * Value of the first code entry typed TICKER, or empty when none matches.
 */
val Header.tickerCode: String get() = this.code?.find { it.type == "TICKER" }?.value ?: ""
val Story.pivot: String get() = paragraphBody(0)
val Story.preferenceTitle: String get() = paragraphTitle(1)

fun Story.intradayContentColons(): String =
	intraday?.replace("""\s+:""".toRegex(), ":")?:""

/**
 * For "Trend: up" this returns "Up"; without a colon the whole trimmed text is kept.
 */
fun Story.intradayContent(): String =
	intraday?.substringAfter(":")?.trim()
		?.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() } ?: ""
val Story.preference: String get() = paragraphBody(1)

val Story.alternativeTitle: String get() = paragraphTitle(2)
val Story.alternative: String get() = paragraphBody(2)

val Story.commentTitle: String get() = paragraphTitle(3)
val Story.comment: String get() = paragraphBody(3)

val Story.supportsAndResistances: String
	get() {
		val p = paragraph
		// Paragraphs 5 to 11 each end with a newline. A missing paragraph leaves its slot empty.
		return (5..11).joinToString("") { "${p?.getOrNull(it) ?: ""}\n" }
	}

private fun Story.paragraphTitle(index: Int): String =
	paragraph?.getOrNull(index)?.substringBefore(':') ?: ""

private fun Story.paragraphBody(index: Int): String =
	paragraph?.getOrNull(index).fieldBody()

private fun String?.fieldBody(): String =
	this?.substringAfter(':')?.trimStart()
		?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString() } ?: ""
