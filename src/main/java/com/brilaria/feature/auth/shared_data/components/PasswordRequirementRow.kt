/*
 * Draws one line of a password checklist: a 16dp status icon followed by a rule's text. The Int
 * overload treats its argument as a string resource id, resolves it and passes the text to the
 * String overload, which does all the layout. The row keeps no state and redraws whatever
 * passesRule it is given.
 */
package com.brilaria.feature.auth.shared_data.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Overload for callers that hold a string resource id rather than ready text.
 */
@Composable
fun PasswordRequirementRow(
    modifier: Modifier = Modifier,
    passesRule: Boolean,
    description: Int,
) {
    // Resolves the id against the current composition's resources, so the text follows the active
    // locale.
    PasswordRequirementRow(modifier, passesRule, stringResource(description))
}

@Composable
fun PasswordRequirementRow(
    modifier: Modifier = Modifier,
    passesRule: Boolean,
    description: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A passing rule shows the checkmark, and a failing rule shows a neutral dot.
        if (passesRule) {
            Image(
                painter = painterResource(id = R.drawable.ic_round_checkmark),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_password_dot),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
        // Both icons have a null contentDescription, so accessibility services read only this
        // text.
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = description,
            style = forexTypography.body1Regular14,
            color = forexColors.primaryOnLight,
        )
    }
}
