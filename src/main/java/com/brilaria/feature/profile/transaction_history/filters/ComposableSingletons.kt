/*
 * Holds one composable lambda for a 24dp close-cross icon tinted for light backgrounds, created
 * once when the object is initialized.
 */
package com.brilaria.feature.profile.transaction_history.filters

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.forexColors

internal object ComposableSingletons {

    object TransactionFilterScreenKt {
        /**
         * The icon has no content description, so any accessible label must come from its
         * container.
         */
        internal val closeIcon: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_close_cross),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = forexColors.primaryOnLight
            )
        }
    }
}
