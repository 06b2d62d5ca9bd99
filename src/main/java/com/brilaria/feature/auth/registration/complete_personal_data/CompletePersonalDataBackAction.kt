/*
 * Draws the close icon that stands for leaving the complete-profile screen, tinted with the
 * theme's primary-on-light colour.
 */
package com.brilaria.feature.auth.registration.complete_personal_data

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.forexColors

/**
 * The icon of the button that leaves the complete-profile screen.
 */
@Suppress("FunctionNaming")
@Composable
internal fun back_action_user_profile() {
    // contentDescription is null, so accessibility services treat this icon as decorative.
    Icon(
        painter = painterResource(R.drawable.ic_close_24),
        contentDescription = null,
        tint = forexColors.primaryOnLight,
    )
}
