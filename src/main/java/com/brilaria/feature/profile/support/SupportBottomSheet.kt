/*
 * Shows a modal bottom sheet that lists support options taken from a view model's UI state, and
 * sends each tap either to a live-chat callback or to an external app through a view intent.
 * SupportBottomSheet collects the state, builds the click handler and passes both to the stateless
 * SupportLayout, which draws the title, the description and the option rows. The two previews
 * render SupportLayout alone with its defaults, so they need no view model.
 */
package com.brilaria.feature.profile.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.support.component.SupportItem
import com.brilaria.feature.profile.support.model.SupportOptions

@Composable
fun SupportBottomSheet(
    modalSheetState: SheetState,
    vm: SupportBottomSheetViewModel = hiltViewModel(),
    context: Context = LocalContext.current,
    onLiveChatOpen: () -> Unit = {},
    onHide: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // sheet shows the last value it received until collection resumes.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
        containerColor = ForexTheme.colors.primarySurface,
        dragHandle = true,
        dragHandleHolder = {
            DragHandle(color = ForexTheme.colors.dark)
        }
    ) {
        // The handler is remembered with onLiveChatOpen and context as keys, so it is rebuilt only
        // when one of them changes; this keeps the per-row click lambdas stable across
        // recompositions.
        val onClickedItem = remember(onLiveChatOpen, context) {
            { option: SupportOptions ->
                if (option == SupportOptions.LIVE_CHAT) {
                    onLiveChatOpen()
                } else {
                    // Open the support link in an external app, if one can handle it
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(option.link)
                    // resolveActivity returns null when no installed app can handle the URI; in
                    // that case the tap does nothing instead of throwing from startActivity.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        ContextCompat.startActivity(context, intent, null)
                    }
                }
            }
        }
        SupportLayout(
            uiState = uiState,
            onClickedItem = onClickedItem
        )
    }
}

@Composable
private fun SupportLayout(
    modifier: Modifier = Modifier,
    uiState: SupportBottomSheetViewModel.UiState = SupportBottomSheetViewModel.UiState(),
    onClickedItem: (SupportOptions) -> Unit = {}
) {
    Column(
        modifier = modifier.padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 20.dp,
        )
    ) {
        Text(
            text = stringResource("profile_support_title"),
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.title3SemiBold16,
        )
        Text(
            text = stringResource("profile_support_description"),
            modifier = Modifier.padding(top = 4.dp, bottom = 20.dp),
            color = ForexTheme.colors.secondaryOnLight,
            style = ForexTheme.typography.body1Regular14,
        )
        LazyColumn(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Rows are built by index over options, so an empty list renders no rows.
            items(uiState.options.size) { index ->
                val item = uiState.options[index]
                // Each row's click lambda is remembered per item and handler, so it is recreated
                // only when either of them changes.
                SupportItem(
                    modifier = Modifier,
                    title = item.getTitle(),
                    iconId = item.iconRes,
                    onClick = remember(onClickedItem, item) { { onClickedItem(item) } }
                )
            }
        }
    }
}

@Composable
@PreviewAllDevicesEntry
private fun Preview() {
    ForexTheme {
        // Uses the default UiState and a no-op click handler.
        SupportLayout()
    }
}

@Composable
@PreviewAllDevicesEntry
@PreviewDarkMode
private fun PreviewDark() {
    // Same layout as the light preview, rendered with the dark theme.
    ForexTheme(darkTheme = true) {
        SupportLayout()
    }
}
