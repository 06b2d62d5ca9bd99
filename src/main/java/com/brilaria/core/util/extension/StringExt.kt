/*
 * String helpers for input cleanup and error text, plus parsers that turn markers into styled
 * Compose text. parseStyle picks one parser: bold wins when both markers appear, so links are not
 * built then. Each parser splits on its marker and toggles per piece, so every second piece gets
 * the style.
 */
package com.brilaria.core.util.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import com.brilaria.designsystem.localization.model.Translations
import com.brilaria.designsystem.theme.forexColors

fun String.removeSlash(): String {
  return this.replace("/", "")
}

fun String.hasNumbers(): Boolean = filter { it.isDigit() }.isNotBlank()

/**
 * A null receiver falls back to the default error text; any message containing the off-quotes
 * phrase is swapped for its translation.
 */
fun String?.checkIfOffQuotes(translations: Translations): String? {
  return this?.let {
    if (it.contains("Off quotes"))
      translations["error_order_off_quotes_null"]
    else it
  } ?: translations["general_error_message_default"]
}

fun String.isValidPasscodeLength(): Boolean = this.length == 4

fun String.formatCountryCode(): String {
  val temp = this.replace("+", "")
  return if (temp.length > 2) {
    // Keeps at most the first two digits, e.g. "+371" becomes "37".
    temp.substring(0,2);
  } else {
    temp
  }
}

@Composable
fun String.parseStyle(): AnnotatedString {
  return when {
    this.contains(BOLD_SYMBOL) -> this.parseBold()
    this.contains(LINK_SYMBOL) -> this.parseLink()
    else -> AnnotatedString(this)
  }
}

fun String.parseBold(): AnnotatedString {
  val components = this.split(BOLD_SYMBOL)
  return buildAnnotatedString {
    var isBold = false
    components.forEach {
      if (isBold) {
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
          append(it)
        }
      } else {
        append(it)
      }
      // Toggling after each piece makes "a{b}c{b}d" render a, bold c, d; an unclosed marker bolds
      // the rest.
      isBold = !isBold
    }
  }
}

@Composable
fun String.parseLink(): AnnotatedString {
  val components = this.split(LINK_SYMBOL)
  return buildAnnotatedString {
    var isLink = false
    components.forEach {
      if (isLink) {
        // Every marked piece links to the same fixed URL; the piece text is only the visible
        // label.
        withLink(
          LinkAnnotation.Url(
            url = "https://www.brokerage.example/en/",
            TextLinkStyles(style = SpanStyle(color = forexColors.tertiaryButtonDefault))
          )
        ) {
          append(it)
        }
      } else {
        append(it)
      }
      isLink = !isLink
    }
  }
}

private const val BOLD_SYMBOL = "{b}"
private const val LINK_SYMBOL = "{l}"

// Replaces commas with dots as the decimal separator.
fun String.formatComma(): String {
  return this.replace(",",".")
}
