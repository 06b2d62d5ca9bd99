/*
 * Draws a single benefit row: the benefit's icon at 24dp, then its text, centred vertically
 * against each other. Both the icon resource and the text come from the AccountBenefit passed in.
 * The text comes through an extension that is only in scope inside with(AccountBenefit).
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.AccountBenefit

@Composable
fun AccountCreationIconText(
   benefit: AccountBenefit
) {
   Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
   ) {
      // A null contentDescription makes accessibility services skip the icon, so only the text
      // beside it is read.
      Icon(
         painter = painterResource(benefit.iconRes),
         contentDescription = null,
         modifier = Modifier.size(24.dp)
      )
      Text(
         // getText is an extension declared in AccountBenefit's companion object
         with(AccountBenefit) { benefit.getText() }.asString(),
         modifier = Modifier.padding(start = 10.dp),
         style = ForexTheme.typography.body1Medium14.copy(
            color = ForexTheme.colors.primaryOnLight
         )
      )
   }
}
