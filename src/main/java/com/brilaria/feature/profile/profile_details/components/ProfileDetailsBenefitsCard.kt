/*
 * Draws a rounded card that stacks the verification banner, a heading and five icon-and-text
 * benefit rows. The single isVerified flag drives both the banner and the choice of heading key,
 * while the five benefit rows stay the same in both states. The click callback is only forwarded
 * to ProfileDetailsVerifyBanner, and its default is a no-op. IconBenefitRow is the private helper
 * that lays out each benefit line.
 */
package com.brilaria.feature.profile.profile_details.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Called with no arguments, it renders the unverified heading and passes an empty callback to the
 * banner.
 */
@Composable
fun ProfileDetailsBenefitsCard(
    modifier: Modifier = Modifier,
    onVerifyClicked: () -> Unit = {},
    isVerified: Boolean = false,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = ForexTheme.colors.primarySurface),
    ) {
        // Bottom padding is 6dp. With the 10dp each IconBenefitRow adds below itself, the last row
        // ends 16dp above the card edge.
        Column(
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ProfileDetailsVerifyBanner(
                onVerifyClicked = onVerifyClicked,
                isVerified = isVerified,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The 8dp horizontal padding adds to the Column's 8dp, so the heading starts 16dp in
            // from the card edge, while the benefit icons start at 24dp.
            Text(
                text = if (isVerified) stringResource("verification_premium_benefits_verified_title") else stringResource("verification_premium_benefits_unverified_title"),
                modifier = Modifier.padding(horizontal = 8.dp),
                style = ForexTheme.typography.caption1Regular14.copy(color = ForexTheme.colors.secondaryOnLight),
            )

            Spacer(modifier = Modifier.height(12.dp))

            // These rows appear in this fixed order whether or not the user is verified.
            IconBenefitRow(
                icon = com.brilaria.designsystem.R.drawable.ic_coins,
                text = stringResource("verification_premium_benefits_deposit"),
            )
            IconBenefitRow(
                icon = com.brilaria.designsystem.R.drawable.ic_check_benefits,
                text = stringResource("verification_premium_benefits_instant_transfers"),
            )
            IconBenefitRow(
                icon = com.brilaria.designsystem.R.drawable.ic_deposit_benefit,
                text = stringResource("verification_premium_benefits_deposit_bonus"),
            )
            IconBenefitRow(
                icon = com.brilaria.designsystem.R.drawable.ic_promotion_benefit,
                text = stringResource("verification_premium_benefits_exclusive_promos"),
            )
            IconBenefitRow(
                icon = com.brilaria.designsystem.R.drawable.ic_world,
                text = stringResource("verification_premium_benefits_bank_transfers"),
            )
        }
    }

}

/**
 * The 10dp bottom padding on each row is the only vertical space between consecutive rows. icon is
 * a drawable resource id.
 */
@Composable
private fun IconBenefitRow(icon: Int, text: String) {
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the label beside it.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        // The 10dp start padding is the gap between the 24dp icon and the label.
        Text(
            text = text,
            modifier = Modifier.padding(start = 10.dp),
            style = ForexTheme.typography.body1Regular14.copy(color = ForexTheme.colors.primaryOnLight)
        )
    }

}
