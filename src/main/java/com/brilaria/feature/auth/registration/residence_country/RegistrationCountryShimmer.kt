/*
 * Draws a placeholder layout for the country-of-residence registration screen. The title and
 * subtitle are real localized text, and below them grey shapes stand in for the rest of the
 * content. All of those shapes sit inside one inner column that carries `forexShimmer` with
 * `showShimmer` set to true, so a single shimmer covers every block at once. Two previews render
 * the layout in light and dark mode.
 */
package com.brilaria.feature.auth.registration.residence_country

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.shimmer.CircleShimmerElement
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
internal fun RegistrationCountryShimmer(
    modifier: Modifier = Modifier
) {
    // `fillMaxHeight` gives the column a bounded height, so the weighted spacer further down has
    // leftover space to take.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxHeight(),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(
                top = 4.dp,
                bottom = 12.dp
            ),
            text = stringResource("verify_country_of_residence"),
            style = ForexTheme.typography.largeTitleSemiBold34,
            color = ForexTheme.colors.primaryOnLight
        )

        Text(
            modifier = Modifier.padding(
                bottom = 32.dp
            ),
            text = stringResource("auth_select_real_information_subtitle"),
            style = ForexTheme.typography.body1Regular14,
            color = ForexTheme.colors.secondaryOnLight
        )
        // The shimmer is applied at this level, so it animates every block below while the two
        // texts above stay static.
        Column(
            modifier = Modifier
                .forexShimmer(showShimmer = true),
            horizontalAlignment = Alignment.Start
        ) {
            // The row is 64 dp high and centres its children vertically: a 28 dp circle followed
            // by a stack of two bars.
            Row(
                modifier = Modifier
                    .height(64.dp)
                    .fillMaxWidth()
                    .background(
                        color = ForexTheme.colors.primarySurface,
                        shape = RoundedCornerShape(12.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // `padding` comes before `height` and `width`, so the 16 dp start inset sits
                // outside the 28 by 28 dp circle, making the element 44 dp wide.
                CircleShimmerElement(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .height(28.dp)
                        .width(28.dp)
                )
                Column(
                    modifier = Modifier.padding(start = 12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Two 16 dp bars with a 6 dp gap make a 38 dp stack, which centring in the 64
                    // dp row leaves 13 dp above and below.
                    ShimmerElement(
                        modifier = Modifier
                            .height(16.dp)
                            .width(219.dp)
                    )
                    Spacer(Modifier.height(6.dp))
                    ShimmerElement(
                        modifier = Modifier
                            .height(16.dp)
                            .width(136.dp)
                    )
                }
            }
            // The weighted spacer absorbs the inner column's spare height, pushing the text-line
            // block and the bar box toward the bottom.
            Spacer(Modifier.weight(1f))
            // `background` is applied before `padding`, so the rounded 12 dp surface also covers
            // the padded area around the lines.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = ForexTheme.colors.primarySurface,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ),
                horizontalAlignment = Alignment.Start
            ) {
                // Three 311 dp lines and then two 247 dp lines, each followed by an 8 dp gap.
                // Content height is 5 × 16 + 5 × 8 = 120 dp, plus 24 dp of padding, giving 144 dp.
                // The last gap plus the 8 dp bottom padding matches the 16 dp top padding.
                repeat(3) {
                    ShimmerElement(
                        modifier = Modifier
                            .height(16.dp)
                            .width(311.dp)
                    )
                    Spacer(Modifier.height(8.dp))
                }
                repeat(2) {
                    ShimmerElement(
                        modifier = Modifier
                            .height(16.dp)
                            .width(247.dp)
                    )
                    Spacer(Modifier.height(8.dp))
                }
            }
            Spacer(Modifier.height(16.dp))
            // A 56 dp rounded box with one 219 dp bar centred both ways.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = ForexTheme.colors.primarySurface,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .height(56.dp),
                contentAlignment = Alignment.Center
            ) {
                ShimmerElement(
                    modifier = Modifier
                        .height(16.dp)
                        .width(219.dp),
                )
            }
            // Keeps a 16 dp gap below the box at the end of the inner column.
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
@Preview
private fun RegistrationCountryShimmerPreview() {
    RegistrationCountryShimmer()
}

@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun RegistrationCountryShimmerPreviewDark() {
    // The dark preview wraps the layout in `ForexTheme(darkTheme = true)`, so the colors come from
    // the dark palette.
    ForexTheme(darkTheme = true) {
        RegistrationCountryShimmer()
    }
}
