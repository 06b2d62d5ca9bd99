package com.brilaria.feature.profile.transaction_history.filters

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * The filter screen's app bar action: clears every filter back to its default.
 */
@Composable
internal fun TransactionFilterActions(vm: TransactionFilterViewModel) {
    TextButton(onClick = vm::onClear, modifier = Modifier.padding(end = 8.dp)) {
        Text(
            text = stringResource("profile_clear"),
            style = forexTypography.body1Medium14.copy(color = forexColors.primaryOnLight),
        )
    }
}

/**
 * The filter screen's close icon, which leaves the screen.
 */
@Composable
internal fun TransactionFilterNavigation(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        ComposableSingletons.TransactionFilterScreenKt.closeIcon()
    }
}
