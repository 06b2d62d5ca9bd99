/*
 * Builds the help screen shown when a verification step does not succeed. A route wraps the screen
 * in a Scaffold with a back-navigating app bar and hands the scaffold padding down. The screen
 * scrolls vertically and shows a rounded card with two help sections, where the first description
 * switches between phone and email text by isPhone. Below the card come a heading and a tappable
 * live chat row. All text is resolved from string keys through the design system's stringResource.
 */
package com.brilaria.feature.profile.verification.email

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.auth.shared_data.components.EmailVerificationHelpSection
import com.brilaria.feature.auth.shared_data.components.EmailVerificationHelpSectionTitle

/**
 * Route entry point: the caller supplies isPhone and both callbacks, and onBack is wired only to
 * the app bar's navigation button.
 */
@Composable
internal fun VerificationHelpRoute(
    isPhone: Boolean,
    onBack: () -> Unit,
    navigateToLiveChat: () -> Unit,
) {
    // The Scaffold's paddingValues reserve room for the top bar, so passing them as the screen
    // modifier keeps the first card from being drawn underneath it.
    Scaffold(
        modifier = Modifier,
        topBar = {
            ForexAppBar(
                onNavigateClicked = onBack,
            )
        },
        containerColor = ForexTheme.colors.primaryBackground,
    ) { paddingValues ->
        VerificationHelpScreen(
            modifier = Modifier.padding(paddingValues),
            navigateToLiveChat = navigateToLiveChat,
            isPhone = isPhone
        )
    }
}

@Composable
fun VerificationHelpScreen(
    isPhone: Boolean,
    modifier: Modifier = Modifier,
    navigateToLiveChat: () -> Unit = {},
) {
    // The caller's modifier comes first, so the Scaffold padding sits outside the scroll area, the
    // background and the inner 16 dp padding. verticalScroll lets the content grow taller than the
    // screen on small devices.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .verticalScroll(state = rememberScrollState())
            .background(color = ForexTheme.colors.primaryBackground)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .background(color = ForexTheme.colors.primarySurface, RoundedCornerShape(20.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only this description depends on isPhone: true selects the phone verification text
            // and false the email one, while the title stays the same either way.
            EmailVerificationHelpSection(
                title = stringResource("auth_register_help_first_title").asUiText,
                description =if(isPhone) stringResource("auth_help_phone_verification_title").asUiText else stringResource(
                    "auth_help_email_verification_title"
                ).asUiText,
            )

            Spacer(modifier = Modifier.height(24.dp))

            EmailVerificationHelpSection(
                title = stringResource("auth_register_help_second_title").asUiText,
                description = stringResource("auth_register_help_second_subtitle").asUiText
            )

        }

        // The larger 40 dp gap separates the help card from the live chat block below it.
        Spacer(modifier = Modifier.height(40.dp))

        EmailVerificationHelpSectionTitle(
            text = stringResource("verification_didnt_solve_problem_title").asUiText
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Because clickable follows padding in the chain, touches and the ripple register only
        // inside the 16 dp inset, not on the card's padded rim.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = ForexTheme.colors.primarySurface,
                    RoundedCornerShape(20.dp)
                )
                .padding(16.dp)
                .clickable {
                    navigateToLiveChat()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription makes the icon decorative, so accessibility services read
            // only the Text label beside it.
            Image(
                painter = painterResource(R.drawable.ic_live_chat),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )

            Spacer(modifier = Modifier.width(12.dp))

            // The colour is applied by copying the body style rather than through Text's colour
            // parameter.
            Text(
                text = stringResource("auth_login_help_live_chat"),
                style = forexTypography.body1Medium14.copy(
                    color = forexColors.primaryOnLight
                ),
            )
        }
    }
}

/**
 * The light and dark previews differ only in the darkTheme flag passed to ForexTheme.
 */
@Composable
private fun PreviewLight() {
    ForexTheme {
    }
}

@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
    }
}
