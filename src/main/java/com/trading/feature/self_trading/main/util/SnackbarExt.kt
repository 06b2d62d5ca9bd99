/*
 * Maps each notification snackbar type onto the icon type used by ForexSnackbarVisuals.
 */
package com.trading.feature.self_trading.main.util

import com.brilaria.core.domain.notificator.model.SnackbarType
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals

/**
 * The when has no else branch, so as an expression it compiles only while every SnackbarType value
 * is listed here; DEFAULT is the one case that maps to no icon.
 */
fun SnackbarType.toSnackbarIconType(): ForexSnackbarVisuals.IconType = when(this) {
    SnackbarType.DEFAULT -> ForexSnackbarVisuals.IconType.NO_ICON
    SnackbarType.SUCCESS -> ForexSnackbarVisuals.IconType.SUCCESS
    SnackbarType.UPDATED -> ForexSnackbarVisuals.IconType.UPDATED
    SnackbarType.UNFOLLOWED -> ForexSnackbarVisuals.IconType.UNFOLLOWED
    SnackbarType.FOLLOWED -> ForexSnackbarVisuals.IconType.FOLLOWED
    SnackbarType.COPIED -> ForexSnackbarVisuals.IconType.COPIED
}
