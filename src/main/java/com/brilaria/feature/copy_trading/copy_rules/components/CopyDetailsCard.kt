/*
 * Renders a rounded card that summarizes one copy rule from a CopyRuleDetailsState: a leader
 * header, a notice shown only while paused, a divider, a stats row and a pause button shown only
 * while running. The state is only read here, and all five callbacks are handed straight to the
 * child that fires them. The whole card follows isPaused, which picks between the notice and the
 * button.
 */
package com.brilaria.feature.copy_trading.copy_rules.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.copy_rules.CopyRuleDetailsViewModel
import com.brilaria.feature.copy_trading.copy_rules.StatColor

/**
 * Every parameter has a default, including an empty state from the no-argument constructor, so the
 * preview annotation can render this composable without arguments.
 */
@PreviewLightDark
@Composable
fun CopyDetailsCard(
    modifier: Modifier = Modifier,
    uiState: CopyRuleDetailsViewModel.CopyRuleDetailsState = CopyRuleDetailsViewModel.CopyRuleDetailsState(),
    onEdit: () -> Unit = {},
    onShare: () -> Unit = {},
    onAvatarClicked: () -> Unit = {},
    onPauseClicked: () -> Unit = {}
) {
    // The caller's modifier is applied to the outer Card only; inner layout uses fresh modifiers.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = ForexTheme.colors.primarySurface)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The header also receives isPaused, so the paused state can change the header as well
            // as the body below.
            CopyDetailsCardHeader(
                avatarUrl = uiState.leader.avatar,
                leaderTitle = uiState.leader.name,
                leaderTag = uiState.settings.name,
                isPaused = uiState.isPaused,
                onEdit = onEdit,
                onShare = onShare,
                onAvatarClicked = onAvatarClicked
            )

            // The notice and the pause button are mutually exclusive: a paused rule shows this
            // warning row and no button, a running one shows the button and no warning.
            if (uiState.isPaused){
                Spacer(modifier = Modifier.height(16.dp))
                Row(verticalAlignment = Alignment.Top) {
                    // Color.Unspecified as tint draws the drawable with its own colors instead of
                    // a single tint.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_attention),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = stringResource("copy_rule_stopped_description"),
                        style = ForexTheme.typography.caption2Regular12.copy(color = ForexTheme.colors.primaryOnLight),
                    )
                }
            }

            // The vertical padding puts 16dp above and below the divider, so it needs no extra
            // Spacer.
            HorizontalDivider(
                thickness = 1.dp,
                color = ForexTheme.colors.dividerOnSurfacePrimary,
                modifier = Modifier.padding(vertical = 16.dp)
            )
            // profitColor is mapped to a display color through StatColor.getStatColor, and the
            // open trade count is turned into text with toString.
            CopyDetailsCardStats(
                copyResultValue = uiState.profitFormatted,
                copyResultColor = StatColor.getStatColor(uiState.profitColor),
                multiplierValue = uiState.settings.scale,
                openTradesValue = uiState.general.openTrades.toString(),
            )
            // This spacer is outside the isPaused check, so a paused card still ends with 16dp of
            // blank space below the stats.
            Spacer(modifier = Modifier.height(16.dp))
            if (!uiState.isPaused){
                // enabled is fixed at true; since the button exists only while not paused,
                // onPauseClicked can fire only from the running state.
                ForexButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = true,
                    buttonSize = ButtonSize.LARGE,
                    colorVariant = ColorVariant.SECONDARY,
                    onClick = onPauseClicked
                ) {
                    Text(text = stringResource("pause_copy_rule"))
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun CopyRuleDetailsCardPreview() {
    // The preview is wrapped in ForexTheme because the card reads ForexTheme colors and
    // typography.
    ForexTheme {
        CopyDetailsCard()
    }
}
