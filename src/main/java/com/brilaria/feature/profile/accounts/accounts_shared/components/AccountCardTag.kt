/*
 * Draws a small pill-shaped label that shows an account type's enum name in colours chosen for
 * that type. AccountCardTag builds an 18dp-high row and gets its fill and text colour from two
 * separate when-mappings on the same MyAccountType. The two mappings must stay in step so each
 * type gets a matching background and text pair. Any type not listed in a mapping gets
 * Color.Unspecified.
 */
package com.brilaria.feature.profile.accounts.accounts_shared.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.profile.accounts.accounts_shared.model.MyAccountType

@Composable
fun AccountCardTag(myAccountType: MyAccountType) {
    Row(
        modifier = Modifier
            .height(18.dp)
            .clip(RoundedCornerShape(360.dp))
            .background(color = getAccountBgColor(myAccountType))
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = myAccountType.name,
            style = ForexTheme.typography.overlineMedium10.copy(
                color = getTextColor(myAccountType)
            )
        )
    }
}

@Composable
private fun getAccountBgColor(myAccountType: MyAccountType): Color {
    return when (myAccountType) {
        MyAccountType.DEMO -> forexColors.greenBackground
        MyAccountType.LEADER -> forexColors.yellowBackground
        MyAccountType.PARTNER -> forexColors.purpleBackground
        MyAccountType.ARCHIVED -> forexColors.secondarySurface
        MyAccountType.TRADER -> forexColors.blueBackground
        else -> Color.Unspecified
    }
}

@Composable
private fun getTextColor(myAccountType: MyAccountType): Color {
    return when (myAccountType) {
        MyAccountType.DEMO -> forexColors.successButtonDefault
        MyAccountType.LEADER -> forexColors.warning
        MyAccountType.PARTNER -> forexColors.purpleText
        MyAccountType.ARCHIVED -> forexColors.secondaryOnLight
        MyAccountType.TRADER -> forexColors.secondary
        else -> Color.Unspecified
    }
}
