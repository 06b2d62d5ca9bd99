/*
 * Builds a complete HTML page that loads an external widget script and places one widget element,
 * named by the type's htmlTag, inside a padded container. The token, symbol and colors are written
 * into the markup exactly as passed, and the page text is returned ready for a web view to load.
 * JvmName fixes the class name Java callers see for these top-level functions.
 */
@file:JvmName("InstrumentWidgetConfigurationKt")

package com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model

/**
 * Colors fill both the body CSS and the element attributes. Bullish, index and news reuse
 * primaryColor, social reuses warningColor, and web reuses instrumentColor. With the default
 * padding, the container rule reads "padding: 0px 16px 16px 16px" in top, right, bottom, left
 * order. Since the markup starts at column zero, trimIndent only drops the blank first and last
 * lines.
 */
internal fun prepareWidgetHtml(
  token: String,
  widgetType: InstrumentWidgetWebViewType,
  tcWidgetSymbol: String,
  textColor: String,
  backgroundColor: String,
  primaryColor: String,
  bearishColor: String,
  surfaceColor: String,
  warningColor: String,
  instrumentColor: String,
  topPaddingPx: Int = 0,
  rightPaddingPx: Int = 16,
  bottomPaddingPx: Int = 16,
  leftPaddingPx: Int = 16,
) = """
<!DOCTYPE html>
<html>
<head>
<meta name="viewport" content="width=device-width, initial-scale=1.0" />
<script language="javascript" src="https://global.tradingcentral.com/widgets/client/253/20250910163939077/package.js"></script>
<style>
    body {
        font-family: "SF Pro", -apple-system, BlinkMacSystemFont, "Segoe UI", Roboto, "Helvetica Neue", Arial, sans-serif;
        margin: 0;
        padding: 0;
        font-size: 14px;
        line-height: 20px;
        color: $textColor;
    }
    .widget-container {
        padding: ${topPaddingPx}px ${rightPaddingPx}px ${bottomPaddingPx}px ${leftPaddingPx}px;
        background: $backgroundColor;
    }
</style>
</head>
<body>
<div class="widget-container">
    <${widgetType.htmlTag}
        token="$token"
        lang="en"
        instrument="$tcWidgetSymbol"
        base-color="$textColor"
        background-color="$backgroundColor"
        surface-color="$surfaceColor"
        primary-color="$primaryColor"
        bearish-color="$bearishColor"
        bullish-color="$primaryColor"
        neutral-color="$warningColor"
        instrument-color="$instrumentColor"
        index-color="$primaryColor"
        enable-factor-details="true"
        news-color="$primaryColor"
        social-color="$warningColor"
        web-color="$instrumentColor"
        display-inside="false"
    >
    </${widgetType.htmlTag}>
</div>
</body>
</html>
""".trimIndent()
