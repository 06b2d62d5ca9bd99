/*
 * Renders the accounts list header row: a title looked up by the key accounts_list_title, plus a
 * drop-down button on the right only when showFilter is true. The button shows value as text and
 * forwards taps to onClick. The row has a background colour and a 56.dp minimum height, matching
 * the loading placeholder's fixed height.
 */
package com.brilaria.feature.profile.accounts.accounts_shared.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.buttons.ForexDropDownButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun MyAccountsStickyHeader(
    modifier: Modifier = Modifier,
    value: UiText,
    showFilter: Boolean,
    onClick: () -> Unit = {},
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .background(ForexTheme.colors.primaryBackground),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource("accounts_list_title"),
            style = ForexTheme.typography.title2SemiBold18.copy(
                color = ForexTheme.colors.primaryOnLight,
            )
        )

        // When showFilter is false, neither the spacer nor the button is composed, so value is
        // never read and onClick cannot fire.
        if (showFilter) {
            Spacer(modifier = Modifier.weight(1f))
            ForexDropDownButton(
                title = value.asString(),
                onClick = onClick
            )
        }
    }
}
