/*
 * Draws a header row with a warning prompt button that takes the spare width and calls
 * completePersonalData, followed by an AccountSwitcher. Switch requests reach onChangeAccountType
 * only when isClickable is true. Otherwise a remembered counter is bumped, and because it keys the
 * switcher, the switcher is rebuilt.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.Localization
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun CompletePersonalDataHeaderBlock(
    modifier: Modifier = Modifier,
    isClickable: Boolean,
    isSelfTrading: Boolean = true,
    completePersonalData: () -> Unit,
    onChangeAccountType: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the button all width left after the switcher is measured, and the 12dp
        // end padding keeps a gap between them.
        TextButton(
            onClick = completePersonalData,
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            contentPadding = PaddingValues(4.dp),
        ) {
            Row(Modifier.padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ic_attention),
                    contentDescription = null,
                    tint = ForexTheme.colors.dangerousPrimaryButtonDefault,
                )
                Spacer(Modifier.width(8.dp))
                // weight(1f, false) lets a long label shrink and wrap so the chevron stays
                // visible, without stretching a short label and pushing the chevron to the far
                // edge.
                Text(
                    modifier = Modifier.weight(1f, false),
                    text = stringResource(Localization.Key.HOME_COMPLETE_PROFILE_HEADER),
                    style = ForexTheme.typography.body1Medium14.copy(textAlign = TextAlign.Start),
                    color = ForexTheme.colors.dangerousPrimaryButtonDefault,
                )
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                    tint = ForexTheme.colors.dangerousPrimaryButtonDefault,
                )
            }
        }
        // The value matters only as a key. It survives recomposition but restarts at 0 if this
        // block leaves composition.
        val switcherResetKey = remember { mutableStateOf(0) }
        // A changed key, for example 0 to 1 after a rejected tap, makes Compose dispose this
        // content and compose it anew. Any state remembered inside AccountSwitcher is dropped, and
        // it is built again from isSelfTrading.
        key(switcherResetKey.value) {
            AccountSwitcher(
                isSelfTrading = isSelfTrading,
                onChangeAccountType = {
                    if (isClickable) onChangeAccountType() else switcherResetKey.value++
                },
            )
        }
    }
}
