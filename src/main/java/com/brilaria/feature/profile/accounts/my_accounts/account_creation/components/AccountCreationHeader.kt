/*
 * Renders a left-aligned title above a description, turning both UiText values into strings during
 * composition and drawing them in the theme's primary-on-light colour.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun AccountCreationHeader(
   title: UiText,
   description: UiText
) {
   Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
   ) {
      Text(
         title.asString(),
         style = ForexTheme.typography.largeTitleSemiBold34.copy(
            color = ForexTheme.colors.primaryOnLight
         )
      )
      // This fixed 12dp spacer is the only gap between title and description, because a Column
      // arranged at Top adds no spacing of its own.
      Spacer(modifier = Modifier.height(12.dp))
      Text(
         description.asString(),
         style = ForexTheme.typography.body1Regular14.copy(
            color = ForexTheme.colors.primaryOnLight
         )
      )
   }
}
