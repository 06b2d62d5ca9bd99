/*
 * Holds a composable lambda that draws the header of the account selection list: a localized title
 * inset 16dp from the start, then a 16dp spacer before the first account row. As a val on an
 * object, the same lambda instance is reused by every caller.
 */
package com.brilaria.feature.profile.transaction_history.filters.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Lambdas kept here are created once, so passing them to a lazy list does not allocate a new one
 * on each recomposition.
 */
object ComposableSingletonsFilterAccountBottomSheetKt {

    // Header item of the account selection list: title followed by a spacer.
    internal val selectAccountHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "profile_select_account".stringResource(),
            modifier = Modifier.padding(start = 16.dp),
            color = forexColors.primaryOnLight,
            textAlign = TextAlign.Start,
            style = forexTypography.title3SemiBold16
        )
        Spacer(Modifier.height(16.dp))
    }
}
