/*
 * Shows a help bottom sheet for the auth screens: a header with a centred title and the app
 * version, a rounded card with two help sections, a prompt line and a tappable live chat row.
 * NeedHelpBottomSheet wraps the stateless NeedHelpBottomSheetContent in ForexBottomSheet and
 * supplies its live chat action. A tap asks LiveChatHelper whether chat is initialised; if it is,
 * the chat opens, and if not, a local showError flag brings up an unavailable dialog. Confirming
 * the dialog clears the flag, calls setUp and recreates the hosting activity. Two previews render
 * the sheet in light and dark theme with stub helpers.
 */
package com.brilaria.feature.auth.shared_data.components

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.live_chat.LiveChatHelper
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * The default sheet state passes false for skipPartiallyExpanded, so the sheet may rest half open;
 * both previews pass true instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NeedHelpBottomSheet(
    modalSheetState: SheetState = rememberModalBottomSheetState(false),
    appVersion: String,
    liveChatHelper: LiveChatHelper,
    onHide: () -> Unit = {},
) {
    // Plain remember, not rememberSaveable, so the flag resets to false whenever the sheet leaves
    // composition or the activity is recreated.
    var showError by remember { mutableStateOf(false) }
    // LocalActivity.current is null when the sheet is not hosted by an activity; the dialog's safe
    // call then skips the recreate step.
    val context = LocalActivity.current

    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
        dragHandle = true,
        containerColor = ForexTheme.colors.primaryBackground,
    ) {
        // The dialog is composed inside the sheet's content, so it can only appear while the sheet
        // itself is shown.
        if (showError) {
            ForexDialog(
                title = stringResource("profile_support_is_unavailable_title").asUiText,
                message = stringResource("profile_support_is_unavailable_description").asUiText,
                confirmText = stringResource("general_ok").asUiText,
                onConfirm = remember(liveChatHelper, context) {
                    {
                        // The flag is cleared before the recreate, so the dialog is dismissed even
                        // when there is no activity to recreate.
                        showError = false
                        liveChatHelper.setUp()
                        // Recreating the activity rebuilds its whole UI, which also drops this
                        // sheet's remembered state.
                        context?.recreate()
                    }
                },
            )
        }

        // The lambda is remembered against liveChatHelper, so the content gets the same instance
        // across recompositions unless the helper changes. Writing showError inside it still
        // reaches the shared state, because the delegated var writes through to the State object.
        NeedHelpBottomSheetContent(
            appVersion = appVersion,
            navigateToLiveChat = remember(liveChatHelper) {
                {
                    // The check runs on every tap, so a helper that finishes initialising later
                    // opens the chat on the next tap without any dialog.
                    if (liveChatHelper.isLiveChatInitialised()) {
                        liveChatHelper.openChat()
                    } else {
                        showError = true
                    }
                }
            },
        )
    }
}

/**
 * Holds no state of its own; every action comes in through navigateToLiveChat, which defaults to
 * doing nothing.
 */
@Composable
fun NeedHelpBottomSheetContent(
    appVersion: String,
    navigateToLiveChat: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .background(ForexTheme.colors.primaryBackground)
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // region Header version
        Row(
            modifier = Modifier
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // An empty column with the same weight as the other two splits the header into equal
            // thirds, so the title sits in the middle third and stays centred whatever the version
            // text is.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) { }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource("auth_help_page_title"),
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.subtitle1Bold16,
                )
            }

            // The version is right aligned in the last third; a long version string wraps within
            // that third rather than pushing the title aside.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = appVersion,
                    color = ForexTheme.colors.secondaryOnLight,
                    style = ForexTheme.typography.body1Regular14
                )
            }
        }
        // endregion

        Spacer(modifier = Modifier.height(16.dp))

        // region Email Verification help section
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    ForexTheme.colors.primarySurface,
                    RoundedCornerShape(20.dp)
                )
                .padding(16.dp)
        ) {
            // Each section takes a title and a subtitle; the description between the two sections
            // stands alone, without a title.
            EmailVerificationHelpSection(
                stringResource("auth_register_help_first_title").asUiText,
                stringResource("auth_register_help_first_subtitle").asUiText,
            )

            Spacer(modifier = Modifier.height(10.dp))

            EmailVerificationHelpSectionDescription(
                stringResource("auth_register_help_first_subtitle_bottom").asUiText,
            )

            Spacer(modifier = Modifier.height(24.dp))

            EmailVerificationHelpSection(
                stringResource("auth_register_help_second_title").asUiText,
                stringResource("auth_register_help_second_subtitle").asUiText,
            )
        }
        // endregion

        Spacer(modifier = Modifier.height(40.dp))

        // region Didn't solve the problem section
        EmailVerificationHelpSectionTitle(
            stringResource("verification_didnt_solve_problem_title").asUiText,
        )
        // endregion

        Spacer(modifier = Modifier.height(20.dp))

        // region Live Chat section
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    ForexTheme.colors.primarySurface,
                    RoundedCornerShape(20.dp)
                )
                .padding(16.dp)
                .clickable {
                    // Because clickable comes after padding in the chain, only the area inside the
                    // 16dp padding reacts to taps and shows the ripple.
                    navigateToLiveChat()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no accessibility label of its own; the text next to it describes the
            // row.
            Image(
                painter = painterResource(id = R.drawable.ic_live_chat),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(ForexTheme.colors.primaryOnLight)
            )

            Spacer(modifier = Modifier.width(12.dp))

            Text(
                text = stringResource("auth_login_help_live_chat"),
                style = forexTypography.body1Medium14.copy(forexColors.primaryOnLight)
            )
        }
        // endregion
    }
}

@androidx.compose.ui.tooling.preview.Preview(
    showBackground = true,
    showSystemUi = true,
    name = "Not Need Help Page | Light"
)
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Preview() = ForexTheme {
    // With the stub reporting true, a tap in interactive preview calls the empty openChat and no
    // dialog appears.
    NeedHelpBottomSheet(
        appVersion = "v1.0.0",
        liveChatHelper = object : LiveChatHelper {
            override fun openChat() {}
            override fun setUp() {}
            override fun isLiveChatInitialised(): Boolean = true
        },
        modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    )
}

@androidx.compose.ui.tooling.preview.Preview(
    showBackground = true,
    showSystemUi = true,
    name = "Not Need Help Page | Dark"
)
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PreviewDark() = ForexTheme(darkTheme = true) {
    // With the stub reporting false, a tap shows the unavailable dialog, so this preview exercises
    // the error path.
    NeedHelpBottomSheet(
        appVersion = "v1.0.0",
        liveChatHelper = object : LiveChatHelper {
            override fun openChat() {}
            override fun setUp() {}
            override fun isLiveChatInitialised(): Boolean = false
        },
        modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    )
}
