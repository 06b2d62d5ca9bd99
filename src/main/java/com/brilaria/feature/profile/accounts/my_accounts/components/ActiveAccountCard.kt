/*
 * Draws an account summary card and the label/value rows used inside it. ActiveAccountCard
 * supplies only the rounded card container and passes every field and callback on to
 * ActiveAccountCardColumnContent, which builds the actual content. RowItem and RowItemClickable
 * are rows with a fixed 36dp height. Each puts its title at the start and pushes its value to the
 * end edge.
 */
package com.brilaria.feature.profile.accounts.my_accounts.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.accounts.accounts_shared.model.ActionType
import com.brilaria.feature.profile.accounts.accounts_shared.model.MyAccountType

/**
 * Every value arrives as a preformatted String, so this composable does no number formatting. It
 * only forwards data and callbacks without reading any of them. The callbacks default to no-ops,
 * so a caller can omit any action it does not support.
 */
@Composable
fun ActiveAccountCard(
    modifier: Modifier = Modifier,
    accountName: String,
    leverage: String,
    stopLoss: String,
    serverType: String,
    clientType: String,
    isActiveAccount: Boolean = false,
    isFavourite: Boolean = false,
    isFavouriteLoading: Boolean = false,
    isDemo: Boolean = false,
    activeMyAccountType: MyAccountType,
    equity: String,
    balance: String,
    daysUntilArchived: String,
    expandableActions: List<ActionType> = emptyList(),
    onActionClicked: (ActionType) -> Unit = {},
    onChangeLeverage: () -> Unit = {},
    onSetEquityStopLoss: () -> Unit = {},
    onNumberCopy: () -> Unit = {},
    accountNumber: String
) {
    // The 20dp corner radius and the primarySurface container colour are fixed here, so callers
    // can change only placement and size through modifier.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = forexColors.primarySurface
        )
    ) {
        // ActiveAccountCardColumnContent returns a function, and that function is invoked with
        // this. In a Material3 Card, this is the content's ColumnScope, so the returned content
        // lays out inside the card's column and can use column-scoped modifiers.
        ActiveAccountCardColumnContent(
            activeMyAccountType = activeMyAccountType,
            isDemo = isDemo,
            clientType = clientType,
            accountName = accountName,
            serverType = serverType,
            isActiveAccount = isActiveAccount,
            isFavourite = isFavourite,
            isFavouriteLoading = isFavouriteLoading,
            onActionClicked = onActionClicked,
            accountNumber = accountNumber,
            onNumberCopy = onNumberCopy,
            equity = equity,
            balance = balance,
            leverage = leverage,
            onChangeLeverage = onChangeLeverage,
            stopLoss = stopLoss,
            onSetEquityStopLoss = onSetEquityStopLoss,
            expandableActions = expandableActions,
            daysUntilArchived = daysUntilArchived
        )(this)
    }
}

/**
 * A read-only row. The title uses the secondary text colour and the value uses the primary text
 * colour, so the value stands out.
 */
@Composable
internal fun RowItem(title: String, value: String) {
    Row(
        modifier = Modifier.height(36.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight)
        )
        // The weight(1f) spacer takes all leftover width and pushes the value to the end edge.
        // Because of this, Arrangement.Start has no visible effect. An empty title or value still
        // keeps the row at full width.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            style = forexTypography.body1Medium14.copy(color = forexColors.primaryOnLight)
        )
    }
}

/**
 * The color parameter tints both the value text and the icon, so they always match. icon is a
 * drawable resource id that defaults to a right chevron.
 */
@Composable
internal fun RowItemClickable(
    title: String,
    value: String,
    onClick: () -> Unit = {},
    color: Color = forexColors.secondary,
    size: Dp? = null,
    icon: Int = R.drawable.ic_chevron_right
) {
    Row(
        modifier = Modifier.height(36.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = ForexTheme.typography.body1Regular14.copy(color = forexColors.secondaryOnLight)
        )
        Spacer(modifier = Modifier.weight(1f))
        // Only this inner row, holding the value and the icon, receives clicks. Taps on the title
        // or on the spacer do nothing.
        Row(
            modifier = Modifier.noIndicationClickable(
                onClick = { onClick() }
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = value,
                style = ForexTheme.typography.body1Medium14.copy(color = color)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The icon has a null contentDescription, so the value text alone describes the row. A
            // null size adds no size modifier and leaves the dimensions to Icon's own default.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = if (size != null) Modifier.size(size) else Modifier,
                tint = color
            )
        }
    }

}
