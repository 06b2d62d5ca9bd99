/*
 * Draws the compact filter button for the transaction history screen. Tapping it passes the
 * currently selected tab to the navigation callback, so filters open for that tab. A filter icon
 * and a localized label are always shown. A divider and the caller's filter summary are added only
 * when that summary is non-empty.
 */
package com.brilaria.feature.profile.transaction_history.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.transaction_history.model.TransactionTab
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun FilterFloatingButton(
    navigateToFilters: (TransactionTab) -> Unit,
    selectedTab: TransactionTab,
    filterTitle: UiText
) {
    // The click lambda reads selectedTab from this composition, so after a tab change,
    // recomposition supplies the new tab. Elevation is zeroed, and the height is fixed at 40dp and
    // clipped to 12dp corners.
    ExtendedFloatingActionButton(
        onClick = { navigateToFilters(selectedTab) },
        modifier = Modifier
            .height(40.dp)
            .clip(shape = RoundedCornerShape(12.dp)),
        containerColor = ForexTheme.colors.primary,
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp)
    ) {
        // With a null content description, accessibility services read only the text beside the
        // icon; the 6dp end padding separates the two.
        Icon(
            painter = painterResource(R.drawable.ic_filters_16px),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 6.dp)
                .size(16.dp),
            tint = forexColors.primaryOnDark
        )
        // The label is looked up by string key through the design system's stringResource, not by
        // an Android resource id.
        Text(
            text = stringResource("profile_filters"),
            color = forexColors.primaryOnDark,
            style = forexTypography.body2Medium12
        )
        // The divider and the active filter summary appear only when a filter is set
        if (filterTitle.isNotEmpty) {
            // The 1dp by 12dp line gets 8dp padding on each side, separating the fixed label from
            // the summary.
            VerticalDivider(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .width(1.dp)
                    .height(12.dp),
                color = forexColors.primaryOnDark
            )
            // asString resolves the UiText into display text here, during composition.
            Text(
                text = filterTitle.asString(),
                color = forexColors.primaryOnDark,
                style = forexTypography.body2Medium12
            )
        }
    }
}
