/*
 * Draws one full-width, tappable list row with a title on the left and an arrow icon on the right,
 * on a rounded surface. The caller supplies the title as a UiText, resolved during composition,
 * and a click callback passed to forexClickable together with the pressed colour.
 */
package com.brilaria.designsystem.component.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable

@Composable
fun ForexListTextItem(modifier: Modifier = Modifier, title: UiText, onClicked: () -> Unit = {}) {
    // The clip comes before forexClickable, so the pressed colour stays inside the 20dp rounded
    // corners. The 56dp is only a minimum height, so a wrapped title makes the row taller.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .background(forexColors.primarySurface, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .forexClickable(colorPressed = forexColors.primaryBackground, onClick = onClicked),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the text whatever width the icon leaves. In a 300dp row the icon slot
        // takes 36dp, so the text slot gets 264dp, and 248dp after its start padding.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            text = title.asString(),
            style = forexTypography.subtitle2Medium14,
            color = forexColors.primaryOnLight,
        )
        // The null content description marks the arrow as decorative, so accessibility services
        // skip it.
        Image(
            modifier = Modifier
                .padding(end = 12.dp)
                .size(24.dp),
            painter = painterResource(R.drawable.ic_profile_option_arrow),
            contentDescription = null
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The row reads forexColors and forexTypography, so the preview wraps it in ForexTheme.
    ForexTheme {
        ForexListTextItem(title = UiText.DynamicString("Subtitle"))
    }
}
