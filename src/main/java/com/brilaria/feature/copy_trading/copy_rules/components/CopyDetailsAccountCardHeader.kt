/*
 * Draws the header of an account card: a localized title line, then a row with the account number,
 * the upper-cased account type label and a bordered badge holding an MT4 or MT5 icon. It holds no
 * state of its own, so every shown value comes from the three parameters on each recomposition.
 */
package com.brilaria.feature.copy_trading.copy_rules.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.account.model.ClientTypes
import com.brilaria.core.domain.filters.model.AccountType
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.copy_rules.utils.getAccountTypeColor
import java.util.Locale

/**
 * Stateless header composable; a null accountType or clientTypes still renders the row, with an
 * empty type label or the MT5 icon.
 */
@Composable
fun CopyDetailsAccountCardHeader(
    accountNumber: String,
    accountType: AccountType?,
    clientTypes: ClientTypes?
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The title is looked up by string key through the design system's localization, not
            // through an Android resource id.
            Text(
                text = stringResource("copy_rule_my_account_title"),
                style = ForexTheme.typography.caption1Regular14.copy(
                    color = ForexTheme.colors.secondaryOnLight
                )
            )

        }
        Spacer(modifier = Modifier.height(4.dp))

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = accountNumber,
                style = ForexTheme.typography.subtitle1Bold16.copy(
                    color = ForexTheme.colors.primaryOnLight
                )
            )

            Spacer(modifier = Modifier.width(16.dp))

            // Upper-casing with Locale.ROOT keeps the label independent of the device language. A
            // null accountType gives an empty text, but both 16dp spacers remain, so the number
            // and badge sit 32dp apart.
            Text(
                text = accountType?.let { stringResource(it.displayTextKey).uppercase(Locale.ROOT) } ?: "",
                style = ForexTheme.typography.overlineMedium10.copy(
                    color = getAccountTypeColor(accountType)
                )
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Padding is applied after the border in the chain, so the icon sits 7dp horizontally
            // and 5dp vertically inside the rounded outline.
            Box(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = ForexTheme.colors.textIconDisabled,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 7.dp, vertical = 5.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Only a value equal to ClientTypes.MT4.value picks the MT4 icon; every other
                // value falls through to the MT5 icon. With a null contentDescription,
                // accessibility services treat the icon as decorative.
                Image(
                    painter = painterResource(
                        id = if (clientTypes?.value == ClientTypes.MT4.value) R.drawable.ic_account_service_type_mt4_24
                        else R.drawable.ic_account_service_type_mt5_24
                    ),
                    contentDescription = null
                )
            }
        }


    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
    }
}
