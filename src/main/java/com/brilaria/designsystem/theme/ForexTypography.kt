/*
 * Bundles a fixed set of Compose text styles into one immutable value, so callers can pass every
 * style around as a single object and read each one by property name.
 */
package com.brilaria.designsystem.theme

import androidx.compose.ui.text.TextStyle

/**
 * Each property is a non-null val with no default, so every instance must supply all styles when
 * it is built; being a data class, it gets structural equality and copy(), which derives a variant
 * overriding only some styles.
 */
data class ForexTypography(
    val largeTitleSemiBold34: TextStyle,
    val headingSemiBold22: TextStyle,
    val heading1Medium20: TextStyle,
    val heading1Bold20: TextStyle,
    val title1Medium28: TextStyle,
    val title2Bold18: TextStyle,
    val title2SemiBold18: TextStyle,
    val title2Medium18: TextStyle,
    val title3SemiBold16: TextStyle,
    val title3Medium16: TextStyle,
    val title4SemiBold14: TextStyle,
    val subtitle1Bold16: TextStyle,
    val subtitle1SemiBold16: TextStyle,
    val subtitle1Regular16: TextStyle,
    val subtitle2Medium14: TextStyle,
    val body1Regular14: TextStyle,
    val body1Medium14: TextStyle,
    val body2Medium12: TextStyle,
    val buttonLargeMedium14: TextStyle,
    val buttonSmallMedium12: TextStyle,
    val buttonLargeBold14: TextStyle,
    val caption1Regular14: TextStyle,
    val caption2Regular12: TextStyle,
    val caption2Medium12: TextStyle,
    val overlineMedium10: TextStyle,
    val overlineBold10: TextStyle,
    val alertDialogTitle17: TextStyle,
    val alertDialogText14: TextStyle,
    val alertDialogOption14: TextStyle,
    val m3HeadlineSmall: TextStyle,
    val m3BodyMedium: TextStyle,
    val m3LabelLarge: TextStyle,
    val bannerSemiBold22: TextStyle,
)
