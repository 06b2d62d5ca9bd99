/*
 * Draws a full-width, rounded button for creating a demo account, with a stretched background
 * image and either a bold label or a progress spinner in the centre. The isLoading flag drives the
 * whole button: it disables the click and picks which of the two animated children is shown. The
 * caller owns both the flag and the createDemoAccount action. Two previews render the idle and
 * loading states together in the light and dark themes.
 */
package com.brilaria.feature.self_trading.home.component

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.AlwaysWhiteTextColor
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.PortfolioTrade

@Composable
fun HomeCreateDemoAccount(isLoading: Boolean, createDemoAccount: () -> Unit, modifier: Modifier = Modifier) {
    // The clip comes before clickable so the press ripple is cut to the 20dp rounded corners.
    // While isLoading is true the click is disabled, so taps during loading never reach
    // createDemoAccount.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clip(RoundedCornerShape(20.dp))
            .clickable(enabled = !isLoading, onClick = createDemoAccount),
        contentAlignment = Alignment.Center
    ) {
        // matchParentSize makes the image take the size set by the centre content and the 48dp
        // minimum instead of its own drawable size. FillBounds stretches it without keeping the
        // aspect ratio.
        Image(
            painter = painterResource(R.drawable.bg_home_demo_account),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.matchParentSize()
        )

        // The label and the spinner sit in two AnimatedVisibility blocks with opposite flags. On
        // each change one animates out while the other animates in, both centred in the Box, so
        // they briefly overlap.
        AnimatedVisibility(visible = !isLoading) {
            Text(
                text = stringResource(Res.string.create),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = AlwaysWhiteTextColor,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 14.dp)
            )
        }
        AnimatedVisibility(visible = isLoading) {
            // Padding of 14dp on each side of a 24dp spinner gives 52dp of height, which is above
            // the Box's 48dp minimum.
            CircularProgressIndicator(modifier = Modifier
                .padding(14.dp)
                .size(24.dp), strokeWidth = 2.dp, color = PortfolioTrade
            )
        }
    }
}

@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
private fun PreviewLight() {
    ForexTheme {
        // Stacks the idle and loading states 12dp apart so both can be compared in one preview.
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            HomeCreateDemoAccount(isLoading = false, {}, Modifier.padding(horizontal = 20.dp))
            HomeCreateDemoAccount(isLoading = true, {}, Modifier.padding(horizontal = 20.dp))
        }
    }
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            HomeCreateDemoAccount(isLoading = false, {}, Modifier.padding(horizontal = 20.dp))
            HomeCreateDemoAccount(isLoading = true, {}, Modifier.padding(horizontal = 20.dp))
        }
    }
}
