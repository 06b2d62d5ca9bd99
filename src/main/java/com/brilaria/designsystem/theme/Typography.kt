/*
 * Defines the type scale. Every style uses the Roboto family and is built by style(), which sets
 * the weight, the size and the line height. Each entry in defaultForexTypography passes an
 * explicit line height, so none of them uses the computed default.
 */
package com.brilaria.designsystem.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.brilaria.designsystem.R

/**
 * Each face is registered under its weight, so a style's fontWeight selects the matching font
 * file.
 */
val RobotoFontFamily = FontFamily(
    Font(R.font.roboto, FontWeight.Normal),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.roboto_semibold, FontWeight.SemiBold),
    Font(R.font.roboto_bold, FontWeight.Bold),
)

/**
 * The default line height is one and a half times the size, using integer division: size 14 gives
 * 14 + 7 = 21sp, and size 17 gives 17 + 8 = 25sp.
 */
private fun style(size: Int, weight: FontWeight, lineHeight: TextUnit = (size + size / 2).sp) =
    TextStyle(fontFamily = RobotoFontFamily, fontWeight = weight, fontSize = size.sp, lineHeight = lineHeight)

/** The type scale every [ForexTheme] provides; each style's name gives its weight and size. */
val defaultForexTypography = ForexTypography(
    largeTitleSemiBold34 = style(34, FontWeight.SemiBold, 41.sp),
    headingSemiBold22 = style(22, FontWeight.SemiBold, 28.sp),
    heading1Medium20 = style(20, FontWeight.Medium, 26.sp),
    heading1Bold20 = style(20, FontWeight.Bold, 26.sp),
    title1Medium28 = style(28, FontWeight.Medium, 34.sp),
    title2Bold18 = style(18, FontWeight.Bold, 24.sp),
    title2SemiBold18 = style(18, FontWeight.SemiBold, 24.sp),
    title2Medium18 = style(18, FontWeight.Medium, 24.sp),
    title3SemiBold16 = style(16, FontWeight.SemiBold, 22.sp),
    title3Medium16 = style(16, FontWeight.Medium, 22.sp),
    title4SemiBold14 = style(14, FontWeight.SemiBold, 20.sp),
    subtitle1Bold16 = style(16, FontWeight.Bold, 22.sp),
    subtitle1SemiBold16 = style(16, FontWeight.SemiBold, 22.sp),
    subtitle1Regular16 = style(16, FontWeight.Normal, 22.sp),
    subtitle2Medium14 = style(14, FontWeight.Medium, 20.sp),
    body1Regular14 = style(14, FontWeight.Normal, 20.sp),
    body1Medium14 = style(14, FontWeight.Medium, 20.sp),
    body2Medium12 = style(12, FontWeight.Medium, 16.sp),
    buttonLargeMedium14 = style(14, FontWeight.Medium, 20.sp),
    buttonSmallMedium12 = style(12, FontWeight.Medium, 16.sp),
    buttonLargeBold14 = style(14, FontWeight.Bold, 20.sp),
    caption1Regular14 = style(14, FontWeight.Normal, 18.sp),
    caption2Regular12 = style(12, FontWeight.Normal, 16.sp),
    caption2Medium12 = style(12, FontWeight.Medium, 16.sp),
    overlineMedium10 = style(10, FontWeight.Medium, 14.sp),
    overlineBold10 = style(10, FontWeight.Bold, 14.sp),
    alertDialogTitle17 = style(17, FontWeight.SemiBold, 22.sp),
    alertDialogText14 = style(14, FontWeight.Normal, 20.sp),
    alertDialogOption14 = style(14, FontWeight.Medium, 20.sp),
    m3HeadlineSmall = style(24, FontWeight.Normal, 32.sp),
    m3BodyMedium = style(14, FontWeight.Normal, 20.sp),
    m3LabelLarge = style(14, FontWeight.Medium, 20.sp),
    bannerSemiBold22 = style(22, FontWeight.SemiBold, 28.sp),
)
