/*
 * Draws a clickable, rounded card that shows a title followed by a small downward chevron, with
 * colors and text style taken from ForexTheme. The whole card surface sends taps to onClick, which
 * does nothing by default, and the chevron is decorative only.
 */
package com.brilaria.designsystem.component.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ForexDropDownButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit = {},
) {
    // Passing onClick to Card makes the entire surface respond to taps, not just the text or the
    // icon.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(25.dp),
        colors = CardDefaults.cardColors(
            containerColor = ForexTheme.colors.primarySurface
        )
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                style = ForexTheme.typography.body2Medium12.copy(
                    ForexTheme.colors.primaryOnLight
                )
            )
            Spacer(modifier = Modifier.width(4.dp))
            // A null contentDescription keeps screen readers from announcing the icon, and the
            // 24dp drawable is scaled down to 16dp here.
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.ic_chevron_down_24),
                contentDescription = null,
                tint = ForexTheme.colors.primary
            )
        }
    }
}

@Preview(name = "PRIMARY")
@Composable
private fun Preview() {
    // The preview is wrapped in ForexTheme so that the button has theme values to draw with.
    ForexTheme {
        ForexDropDownButton(
            title = "Title"
        )
    }
}
