/*
 * Builds the two-factor setup screen, which shows the user a secret key to copy and a link that
 * hands a URL to an authenticator app, then moves on to a verification step. TwoFASetupRoute gets
 * the Hilt view model and wraps the content in a Scaffold with an app bar. It passes the view
 * model's state, its openAuthApp method and the navigation callback down to TwoFASetupScreen.
 * TwoFASetupScreen holds no view model reference and works only from those parameters, so user
 * actions leave it through its callbacks, the snackbar delegate and the clipboard.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.core.util.copyToClipboard
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.composable.LocalTranslations
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.privacy_security.two_f_a.model.VerificationType

/**
 * Acts as the entry point, wiring the Hilt view model and the app-wide snackbar delegate into the
 * screen. The Scaffold's innerPadding goes to the screen's modifier so the content starts below
 * the app bar. Both callbacks default to no-ops, so a caller that passes neither gets a screen
 * whose back and continue actions do nothing.
 */
@Composable
fun TwoFASetupRoute(
    onBack: () -> Unit = {},
    navigateToVerification: (VerificationType) -> Unit = {},
){
    val vm: TwoFAViewModel = hiltViewModel()
    // This one state object feeds both the secret shown on screen and the URL later handed to
    // openAuthApp.
    val uiState = vm.uiState
    val snackbarDelegate = LocalForexSnackbarDelegate.current

    Scaffold(
        topBar = {
            ForexAppBar(
                title = stringResource("privacy_security_2FA_setup").asUiText,
                onNavigateClicked = onBack
            )
        },
        containerColor = forexColors.primaryBackground
    ) { innerPadding ->
        TwoFASetupScreen(
            modifier = Modifier
                .padding(innerPadding),
            snacbarDelegate = snackbarDelegate,
            uiState = uiState,
            openAuthApp = vm::openAuthApp,
            navigateToVerification = navigateToVerification
        )
    }
}

/**
 * Lays out two numbered instruction cards stacked from the top, with a notice and a continue
 * button pinned to the bottom. Every callback has a default, but the snackbar delegate and state
 * must always be supplied.
 */
@Composable
fun TwoFASetupScreen(
    modifier: Modifier = Modifier,
    snacbarDelegate: ForexSnackbarDelegate,
    uiState: TwoFAState,
    openAuthApp: (Context, String) -> Unit = { _, _ ->},
    navigateToVerification: (VerificationType) -> Unit = {}
) {
    val clipboard = LocalClipboard.current
    // The secret is turned into a plain string once per composition. The displayed text and the
    // clipboard copy both use this value, so what the user copies always matches what they see.
    val secret = uiState.secret.asString()
    // Composition locals can only be read during composition, so the context and the translations
    // are captured here. The click handlers below use them later, and those handlers run outside
    // composition.
    val context = LocalContext.current
    val translations = LocalTranslations.current

    // The top column and the bottom column are siblings in this Box. The steps stack from the top
    // edge, while the notice and button are aligned to the bottom edge independently of the steps'
    // height.
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .background(
                        color = forexColors.primarySurface,
                        shape = RoundedCornerShape(20.dp)
                    )
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "1. ",
                            color = forexColors.secondaryOnLight,
                            style = forexTypography.body1Regular14
                        )
                        Text(
                            text = stringResource("privacy_security_enter_key"),
                            color = forexColors.secondaryOnLight,
                            style = forexTypography.body1Regular14
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // Tapping anywhere on this rounded row copies the key, not just tapping the
                    // icon. The handler clears visible snackbars and then shows the copied
                    // confirmation. It copies the composition-time secret last.
                    Row(
                        modifier = Modifier
                            .background(
                                color = forexColors.secondarySurface,
                                shape = RoundedCornerShape(20.dp)
                            )
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 16.dp)
                            .noIndicationClickable(
                                onClick = {
                                    snacbarDelegate.hideVisibleSnackbars()
                                    snacbarDelegate.showSnackbar(
                                        ForexSnackbarVisuals.GenericVisuals(
                                            iconType = ForexSnackbarVisuals.IconType.COPIED,
                                            message = translations.get("privacy_security_2FA_copied").asUiText,
                                        )
                                    )
                                    copyToClipboard(textToCopy = secret, clipboardManager = clipboard)
                                }
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ){
                        // The key text takes a fixed fraction of the row's width. For example, on
                        // a 296dp row content width it measures about 272dp, which leaves 24dp for
                        // the spacer and the 16dp icon.
                        Text(
                            text = secret,
                            modifier = Modifier.fillMaxWidth(0.9189189f),
                            color = forexColors.primaryOnLight,
                            style = forexTypography.title3Medium16
                        )
                        // The Row measures the weighted Spacer after the unweighted text and icon,
                        // so it takes whatever width they leave. That pushes the copy icon to the
                        // end of the row. In the 296dp example the spacer ends up 8dp wide.
                        Spacer(modifier = Modifier.weight(1f))
                        Icon(
                            painter = painterResource(R.drawable.ic_copy),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = forexColors.secondary
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // uiState.url is read when the tap happens, not during composition. The view
                    // model receives the captured context along with that URL and decides how to
                    // launch the authenticator.
                    Text(
                        text = stringResource("privacy_security_open_in_2FA_app"),
                        modifier = Modifier.noIndicationClickable(
                            onClick = {
                                openAuthApp(context, uiState.url)
                            }
                        ),
                        color = forexColors.tertiaryButtonDefault,
                        style = forexTypography.buttonLargeMedium14
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The second card repeats the first card's layout, a numbered heading over a secondary
            // surface. Here the surface holds a static example illustration instead of the key.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = forexColors.primarySurface,
                        shape = RoundedCornerShape(20.dp)
                    )
                    .padding(16.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally ,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "2. ",
                            color = forexColors.secondaryOnLight,
                            style = forexTypography.body1Regular14
                        )
                        Text(
                            text = stringResource("privacy_security_open_auth_app"),
                            color = forexColors.secondaryOnLight,
                            style = forexTypography.body1Regular14
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Box(
                        modifier = Modifier.fillMaxWidth()
                            .background(
                                color = forexColors.secondarySurface,
                                shape = RoundedCornerShape(20.dp)
                            ),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        // ContentScale.Crop scales the illustration to fill its bounds and trims
                        // whatever overflows, instead of letterboxing it.
                        Image(
                            painter = painterResource(R.drawable.ic_2fa_example),
                            contentDescription = null,
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
        // Padding is applied before alignment inside the parent Box, so the button keeps a 16dp
        // margin from the bottom and side edges.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource("privacy_security_2FA_disable"),
                modifier = Modifier.align(Alignment.Start),
                color = forexColors.primaryOnLight,
                style = forexTypography.body1Regular14
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The button only navigates, passing FINALIZE_TWO_FACTOR_AUTH as the verification
            // type. Nothing on this screen calls the view model to complete setup, so that work
            // belongs to the verification destination.
            ForexButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(),
                onClick = { navigateToVerification(VerificationType.FINALIZE_TWO_FACTOR_AUTH) },
            ) {
                Text(text = stringResource("privacy_security_continue"))
            }
        }
    }
}
