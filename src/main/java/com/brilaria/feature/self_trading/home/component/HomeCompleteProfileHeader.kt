/*
 * Draws a one-row home header that pairs a complete-profile prompt with the account-type switcher.
 * The prompt forwards taps straight to completeProfileSetup. The switcher reaches
 * changeAccountType only through the isClickable check. A preview shows the header inside the
 * theme with empty callbacks.
 */
package com.brilaria.feature.self_trading.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.AccountSwitcher
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.self_trading.home.R

/**
 * The header holds no state. The caller owns both callbacks, and the modifier styles only the
 * outer Row.
 */
@Composable
fun HomeCompleteProfileHeader(
    isClickable: Boolean,
    changeAccountType: () -> Unit,
    completeProfileSetup: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the prompt all the width the switcher leaves free, and the 12dp end
        // padding keeps its text off the switcher.
        TextButton(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            onClick = completeProfileSetup,
            contentPadding = PaddingValues(4.dp),
            content = {
                Text(
                    text = stringResource(id = R.string.complete_profile_header),
                    style = ForexTheme.typography.title3Medium16.copy(
                        color = ForexTheme.colors.alertColor,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        )
        // isSelfTrading is always true here; isClickable gates only the switcher's tap, so when
        // false it still renders but never calls changeAccountType.
        AccountSwitcher(
            isSelfTrading = true,
            onChangeAccountType = {
                if (isClickable) changeAccountType()
            }
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The header reads ForexTheme typography and colors, so the preview wraps it in the theme.
    ForexTheme {
        // isClickable is true so switcher taps pass the check, but the empty lambdas do nothing.
        HomeCompleteProfileHeader(
            isClickable = true,
            changeAccountType = { },
            completeProfileSetup = { },
        )
    }
}
