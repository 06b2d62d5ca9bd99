/*
 * Renders a small statistic block: a muted caption above a row that holds a tinted icon in a
 * filled circle and a larger value text. The caller supplies both strings as UiText, which are
 * resolved during composition, plus a drawable resource id. All colors and text styles are read
 * from ForexTheme, and the preview wraps the card in it.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The modifier applies only to the outer Column, while the inner spacing and sizes are fixed in
 * dp.
 */
@Composable
fun ForexTradeStatsCard(
    modifier: Modifier = Modifier,
    titleText: UiText,
    statsText: UiText,
    iconDrawable: Int, ) {

   Column (
       modifier = modifier,
       verticalArrangement = Arrangement.Top,
       horizontalAlignment = Alignment.Start,
   ) {
       Text(
           text = titleText.asString(),
           color = ForexTheme.colors.secondaryOnLight,
           style = ForexTheme.typography.body1Regular14,
       )
       Spacer(Modifier.height(2.dp))
       Row(
           horizontalArrangement = Arrangement.Start,
           verticalAlignment = Alignment.CenterVertically

       ) {
          // Padding comes before background, so the circle fill covers the 24 by 20 dp area left
          // under the 4 dp top inset rather than the full 24 dp square.
          Box(
              modifier = Modifier
                  .size(24.dp)
                  .padding(top = 4.dp)
                  .background(
                      color = ForexTheme.colors.secondarySurface,
                      shape = CircleShape,
                  ),
              contentAlignment = Alignment.Center
          )
          {
              // A null contentDescription leaves the icon out of accessibility services, and the
              // tint recolors any drawable to primaryOnLight.
              Image(
                  painter = painterResource(id = iconDrawable),
                  contentDescription = null,
                  modifier = Modifier
                      .size(16.dp),
                  colorFilter = ColorFilter.tint(color = ForexTheme.colors.primaryOnLight),
              )
          }


           // The 4 dp top padding matches the Box's inset, so both children shift down by the same
           // amount before the Row centers them vertically.
           Text(
               text = statsText.asString(),
               color = ForexTheme.colors.primaryOnLight,
               style = ForexTheme.typography.title2Medium18,
               modifier = Modifier.padding(start = 4.dp, top = 4.dp)
           )
       }
   }

}

@Preview(
    showBackground = true,
    name = "Light Theme"
)
@Composable
private fun PreviewForexTradeStatsCard() {
    // darkTheme = false selects the light palette named in the preview annotation.
    ForexTheme(darkTheme = false) {
        ForexTradeStatsCard(
            titleText = "Total Invested Amount".asUiText,
            statsText = "$ 240 000".asUiText,
            iconDrawable = R.drawable.ic_info
        )
    }
}
