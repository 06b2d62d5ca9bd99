/*
 * Draws the top part of an account card: on the left the account name and a grey subtitle, and on
 * the right the rename and favourite icon buttons. The subtitle row starts with a type tag and is
 * followed by text built from the server type, the uppercased client type and, for inactive
 * accounts, the stats string. The function holds no state of its own. The caller supplies the
 * favourite and loading flags and changes them through the three callbacks, so the favourite icon
 * only changes when the caller recomposes with new flags. Archived accounts show the text only,
 * with no buttons.
 */
package com.brilaria.feature.profile.accounts.accounts_shared.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.core.util.limitedText
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.buttons.ForexBasicIconButton
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.accounts.accounts_shared.model.MyAccountType
import com.brilaria.feature.profile.accounts.accounts_shared.utils.getAccountTradeTypeText
import com.valentinilk.shimmer.shimmer

/**
 * Callbacks default to no-ops, so an archived card, which never shows the buttons, can be built
 * without passing them.
 */
@Composable
fun AccountCardHeader(
    modifier: Modifier = Modifier,
    accountName: String,
    accountStats: String = "",
    serverType: String,
    clientType: String,
    isActiveAccount: Boolean = false,
    isFavourite: Boolean = false,
    isFavouriteLoading: Boolean = false,
    myAccountType: MyAccountType,
    onFavoriteClicked: () -> Unit = {},
    onRemoveFavoriteClicked: () -> Unit = {},
    onRenameClicked: () -> Unit = {}
) {
    Row(
        modifier = modifier,
    ) {
        Column {
            // The name goes through limitedText with a limit of 16, so long names are held to that
            // limit rather than wrapping.
            Text(
                text = limitedText(accountName, 16),
                style = forexTypography.title3SemiBold16.copy(
                    color = forexColors.primaryOnLight,
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row {
                // COPY accounts get no tag. The 4dp gap sits inside the same branch, so the
                // subtitle text then starts flush left with no leading space.
                if (myAccountType != MyAccountType.COPY) {
                    AccountCardTag(myAccountType)
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Text(
                    text = buildAnnotatedString {
                        // Example from the previews: a TRADER account that is not active, with
                        // "REAL", "Web Terminal" and "114505 HUF", renders as the trade-type text,
                        // then ", WEB TERMINAL, 114505 HUF". An active DEMO account shows only
                        // "WEB TERMINAL".
                        if (myAccountType != MyAccountType.DEMO) {
                            append(getAccountTradeTypeText(serverType).asString())
                            append(", ")
                        }
                        append(clientType.uppercase())
                        // With the default empty accountStats, an inactive account's line ends in
                        // ", ".
                        if (!isActiveAccount) {
                            append(", ")
                            append(accountStats)
                        }
                    },
                    style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight)
                )
            }
        }
        // The weighted spacer takes the leftover width, pushing the buttons to the end of the row.
        // That only spreads them out when the row is given a width, as the previews do with
        // fillMaxWidth.
        Spacer(modifier = Modifier.weight(1f))
        // NOTE: hide interaction buttons for archived accounts
        if (myAccountType != MyAccountType.ARCHIVED) {
            Row {
                ForexBasicIconButton(
                    modifier = Modifier.size(24.dp),
                    icon = R.drawable.ic_edit_line,
                    contentDescription = null,
                    tintColor = forexColors.primaryOnLight,
                    onClick = onRenameClicked,
                )

                Spacer(modifier = Modifier.width(16.dp))

                // While the favourite request is pending, a shimmering filled heart with an empty
                // click handler replaces both states, so taps do nothing until the caller clears
                // the flag.
                if (isFavouriteLoading) {
                    ForexBasicIconButton(
                        modifier = Modifier.shimmer(),
                        icon = R.drawable.ic_favourite_24,
                        contentDescription = null,
                        tintColor = forexColors.primaryOnLight,
                        onClick = {},
                    )
                } else {
                    // A filled heart in the danger colour means the account is already a
                    // favourite, so tapping it calls the remove callback. The outlined heart calls
                    // the add callback.
                    if (isFavourite) {
                        ForexBasicIconButton(
                            icon = R.drawable.ic_favourite_24,
                            contentDescription = null,
                            tintColor = forexColors.dangerousPrimaryButtonDefault,
                            onClick = onRemoveFavoriteClicked,
                        )
                    } else {
                        ForexBasicIconButton(
                            icon = R.drawable.ic_favorite_outlined,
                            contentDescription = null,
                            tintColor = forexColors.primaryOnLight,
                            onClick = onFavoriteClicked,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Light-theme sample: an inactive, non-favourite TRADER account, which shows the tag, the full
 * three-part subtitle and the outlined heart.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        AccountCardHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            accountName = "Basic 1",
            accountStats = "114505 HUF",
            serverType = "REAL",
            clientType = "Web Terminal",
            isActiveAccount = false,
            isFavourite = false,
            myAccountType = MyAccountType.TRADER,
            onFavoriteClicked = {},
            onRemoveFavoriteClicked = {},
            onRenameClicked = {},
        )
    }
}

/**
 * Same data as the light preview, rendered in the dark theme to check the colour tokens.
 */
@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        AccountCardHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            accountName = "Basic 1",
            accountStats = "114505 HUF",
            serverType = "REAL",
            clientType = "Web Terminal",
            isActiveAccount = false,
            isFavourite = false,
            myAccountType = MyAccountType.TRADER,
            onFavoriteClicked = {},
            onRemoveFavoriteClicked = {},
            onRenameClicked = {},
        )
    }
}
