/*
 * Renders a tappable card for one account type: a background image, a title, an optional colored
 * "POPULAR" badge, a chevron, a description and one row per benefit. AccountTypeCard creates one
 * MutableInteractionSource that both takes the click and reports whether the card is pressed. That
 * press flag goes to animatedPadding, whose result sets the bottom padding and the gaps between
 * benefit rows. PopularTag picks the badge color from the account type, and the preview shows the
 * plain cent standard card inside the theme.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.animatedPadding
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.ChooseAccountType
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.ChooseAccountType.Companion.getDescription
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.ChooseAccountType.Companion.getTitle

@Composable
internal fun AccountTypeCard(
    modifier: Modifier = Modifier,
    chooseAccountType: ChooseAccountType,
    isPopular: Boolean = false,
    onCardClicked: () -> Unit = {},
) {
    // remember keeps one interaction source across recompositions; a fresh one each time would
    // stop isPressed from seeing the presses delivered by the clickable.
    val interactionSource = remember { MutableInteractionSource() }
    // Delegated state, so any change in press state recomposes the two places below that read
    // isPressed.
    val isPressed by interactionSource.collectIsPressedAsState()

    Card(
        modifier = modifier
            .fillMaxWidth()
            .noIndicationClickable(interactionSource, onClick = onCardClicked),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(
            containerColor = forexColors.primarySurface,
        ),
    ) {
        Box {
            // matchParentSize sizes the background to the Box as set by the Column, so the image
            // adds no size of its own; Crop fills that area and clips whatever overflows.
            // isPopular picks cardBgPopular, otherwise cardBgDefault.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .paint(
                        painter = painterResource(
                            if (isPopular) chooseAccountType.cardBgPopular else chooseAccountType.cardBgDefault
                        ),
                        contentScale = ContentScale.Crop
                    )
            )

            // The start padding is set here and the end padding on the inner description Column,
            // so the title row can run nearer the right edge than the text below it.
            Column(
                modifier = Modifier.padding(
                    start = 20.dp,
                    bottom = animatedPadding(8, isPressed).dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(top = 16.dp, bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = chooseAccountType.getTitle(), modifier = Modifier.padding(end = 10.dp),
                        style = forexTypography.headingSemiBold22.copy(color = forexColors.primaryOnLight)
                    )

                    if (isPopular) {
                        PopularTag(chooseAccountType = chooseAccountType)
                    }

                    // Takes all width left after the title and badge, pushing the chevron to the
                    // row's end whatever the title length.
                    Spacer(modifier = Modifier.weight(1f))

                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right_32),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .size(32.dp),
                        tint = forexColors.primaryOnLight
                    )
                }

                Column(
                    modifier = Modifier.padding(end = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = chooseAccountType.getDescription(),
                        modifier = Modifier.padding(bottom = 16.dp),
                        style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight)
                    )
                    // Each benefit gets a row followed by a spacer, so the last benefit also has a
                    // trailing gap that adds to the Column's bottom padding; with an empty list
                    // only the description shows.
                    chooseAccountType.benefits.forEach {
                        AccountCreationIconText(it)
                        Spacer(
                            modifier = Modifier.height(
                                animatedPadding(
                                    8,
                                    isPressed
                                ).dp
                            )
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun PopularTag(
    chooseAccountType: ChooseAccountType
) {
    // The when has no else branch, so it must name every ChooseAccountType constant and a new one
    // will not compile until it gets a color here; CENT_PRO and DEMO share the same color.
    val containerColor = when (chooseAccountType) {
        ChooseAccountType.CLASSIC_PRO -> forexColors.successButtonDefault
        ChooseAccountType.CENT_PRO -> forexColors.secondary
        ChooseAccountType.CLASSIC_STANDARD -> forexColors.warning
        ChooseAccountType.CENT_STANDARD -> forexColors.purpleText
        ChooseAccountType.DEMO -> forexColors.secondary
    }

    Card(
        shape = RoundedCornerShape(32.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor),
    ) {
        // Text color stays primary10 whichever container color was chosen above.
        Text(
            text = "POPULAR",
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 2.dp),
            style = forexTypography.caption2Medium12.copy(color = forexColors.primary10)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    ForexTheme {
        // isPopular is left at its default of false, so this preview shows the default background
        // and no badge.
        AccountTypeCard(
            chooseAccountType = ChooseAccountType.CENT_STANDARD,
            onCardClicked = {})
    }
}
