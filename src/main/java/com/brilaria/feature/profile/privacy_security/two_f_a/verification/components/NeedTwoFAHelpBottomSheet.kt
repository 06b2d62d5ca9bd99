/*
 * Shows a scrollable help sheet for two-factor verification: a header row, a card of four bullet
 * tips, an email-verification help card and a tappable live-chat row. The outer composable decides
 * whether anything is drawn, owns an error flag and passes the content a chat callback. Tapping
 * the chat row runs that callback, which opens chat if the helper reports it initialised and
 * otherwise raises the flag so a dialog appears over the content. Confirming the dialog clears the
 * flag, sets up the helper again and recreates the activity.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a.verification.components

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.live_chat.LiveChatHelper
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.auth.shared_data.components.EmailVerificationHelpSection

/**
 * Draws nothing while show is false; the sheet's hide callback is passed straight through as
 * onHide, so the caller must set show back to false to remove it. The default sheet state is
 * remembered even when show is false, because default arguments are evaluated on every call.
 */
@Composable
fun NeedTwoFAHelpBottomSheet(
    show: Boolean,
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    appVersion: String,
    liveChatHelper: LiveChatHelper,
    onHide: () -> Unit = {}
) {
    if (show) {
        // May be null if no activity hosts this composition; the safe call on recreate then skips
        // the restart while the helper is still set up again.
        val activity = LocalActivity.current
        // Remembered inside the show branch, so the flag leaves composition when show turns false
        // and always starts as false each time the sheet reappears.
        var showError = remember { mutableStateOf(false) }
        ForexBottomSheet(
            content = {
                if (showError.value) {
                    // Drawn inside the sheet content whenever the flag is set, and stays until
                    // confirmed, because only onConfirm clears the flag.
                    ForexDialog(
                        title = stringResource("profile_support_is_unavailable_title").asUiText,
                        message = stringResource("profile_support_is_unavailable_description").asUiText,
                        confirmText = stringResource("general_ok").asUiText,
                        onConfirm = {
                            // Live chat was not ready: set it up again and restart the activity
                            showError.value = false
                            liveChatHelper.setUp()
                            activity?.recreate()
                        }
                    )
                }
                NeedTwoFAHelpBottomSheetContent(
                    appVersion = appVersion,
                    navigateToLiveChat = {
                        if (liveChatHelper.isLiveChatInitialised()) {
                            // Chat opens only once the helper reports it is initialised; nothing
                            // else in the sheet changes in this branch.
                            liveChatHelper.openChat()
                        } else {
                            // Flipping the flag recomposes the content lambda, which then draws
                            // the unavailable dialog above the help content.
                            showError.value = true
                        }
                    },
                )
            },
            containerColor = forexColors.primaryBackground,
            onHide = onHide,
            modalSheetState = modalSheetState
        )
    }
}

@Composable
fun NeedTwoFAHelpBottomSheetContent(
    appVersion: String,
    navigateToLiveChat: () -> Unit = {}
) {
    // fillMaxHeight with verticalScroll lets content taller than the sheet scroll; padding has no
    // top inset, so the header sits at the sheet's top edge.
    Column(
        Modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .background(forexColors.primaryBackground)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // Three equal-weight columns split the row into thirds, so the title stays centred
        // whatever the version text's width.
        Row(
            modifier = Modifier.padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Left empty to balance the version column, keeping the title in the exact middle
            // third.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource("auth_help_page_title"),
                    color = forexColors.primaryOnLight,
                    style = forexTypography.subtitle1Bold16
                )
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The version string is shown verbatim and aligned to the row's end.
                Text(
                    text = appVersion,
                    color = forexColors.secondaryOnLight,
                    style = forexTypography.body1Regular14
                )
            }
        }

        Spacer(Modifier.height(16.dp))

        // Tips card: 8dp under the title, then 6dp between each of the four bullets.
        Column(
            modifier = Modifier
                .background(forexColors.primarySurface, RoundedCornerShape(20.dp))
                .padding(16.dp)
        ) {
            Text(
                stringResource("two_factor_auth_help_title"),
                style = forexTypography.title3SemiBold16.copy(color = forexColors.primaryOnLight)
            )
            Spacer(Modifier.height(8.dp))
            BulletText(stringResource("two_factor_auth_help_description_point_first").asUiText)
            Spacer(Modifier.height(6.dp))
            BulletText(stringResource("two_factor_auth_help_description_point_second").asUiText)
            Spacer(Modifier.height(6.dp))
            BulletText(stringResource("two_factor_auth_help_description_point_third").asUiText)
            Spacer(Modifier.height(6.dp))
            BulletText(stringResource("two_factor_auth_help_description_point_fourth").asUiText)
        }

        Spacer(Modifier.height(16.dp))

        Column(
            modifier = Modifier
                .background(forexColors.primarySurface, RoundedCornerShape(20.dp))
                .padding(16.dp)
        ) {
            // Layout and text styling of this card come from the shared auth help section; only
            // the two strings are supplied here.
            EmailVerificationHelpSection(
                title = stringResource("two_factor_auth_help_second_title").asUiText,
                description = stringResource("two_factor_setup_help_second_subtitle").asUiText
            )
        }

        Spacer(Modifier.height(8.dp))

        // The modifier order places clickable after padding, so the click region is the area
        // inside the 16dp inset, not the whole rounded card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(forexColors.primarySurface, RoundedCornerShape(20.dp))
                .padding(16.dp)
                .clickable(
                    onClick = {
                        navigateToLiveChat()
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null content description marks the icon as decorative; the tint recolours the
            // drawable to the theme's primary text colour.
            Image(
                painter = painterResource(R.drawable.ic_live_chat),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(ForexTheme.colors.primaryOnLight)
            )
            Spacer(Modifier.width(12.dp))
            Text(
                text = stringResource("auth_login_help_live_chat"),
                style = forexTypography.body1Medium14.copy(color = forexColors.primaryOnLight)
            )
        }
    }
}

/**
 * One tip row: a bullet glyph followed by the resolved text, both in the secondary body style.
 */
@Composable
private fun BulletText(text: UiText) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 9dp on each side of the bullet sets the indent; top alignment keeps it on the first line
        // when a long tip wraps.
        Text(
            text = "•",
            modifier = Modifier.padding(horizontal = 9.dp),
            style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight)
        )
        // The UiText is resolved to a string here during composition.
        Text(
            text = text.asString(),
            style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight)
        )
    }
}
