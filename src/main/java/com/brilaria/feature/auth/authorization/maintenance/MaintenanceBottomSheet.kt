/*
 * Shows a dismissible sheet that lists maintenance notices. MaintenanceBottomSheet gets a Hilt
 * view model and builds one dismissal callback, which first calls the view model's onAction and
 * then the caller's onHide. The sheet's hide event, the system back press and the content's button
 * all go through that callback. MaintenanceScreenContent holds no state: it draws a title, one
 * MaintenanceMessage per list entry and a full-width button pinned to the bottom, so it can be
 * previewed without a view model.
 */
package com.brilaria.feature.auth.authorization.maintenance

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.brilaria.core.domain.maintenance.model.MaintenanceData
import com.brilaria.feature.auth.authorization.maintenance.component.MaintenanceMessage
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MaintenanceBottomSheet(
    modalSheetState: SheetState,
    maintenanceItems: List<MaintenanceData>,
    onHide: () -> Unit,
){
    // Hilt scopes the view model to the current view model store owner, so the same instance
    // survives recomposition.
    val viewModel = hiltViewModel<MaintenanceViewmodel>()
    // Keyed on viewModel and onHide, so the lambda keeps one identity across recompositions and is
    // rebuilt only when either changes; the view model is always notified before onHide runs.
    val onHideWithAction = remember(viewModel, onHide) {
        { viewModel.onAction(); onHide() }
    }
    // While this composable is in composition, the system back press dismisses the sheet through
    // the same callback as the button.
    BackHandler { onHideWithAction() }


    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHideWithAction,
        gesturesEnabled = true,
    ) {
        MaintenanceScreenContent(
            maintenanceItems = maintenanceItems,
            onAction = onHideWithAction
        )
    }
}

@Composable
internal fun MaintenanceScreenContent(
    maintenanceItems: List<MaintenanceData>,
    onAction: () -> Unit = {}
) {
    // The Box lets the button align to the bottom apart from the column; it is drawn after the
    // column, so it sits on top of it.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource("maintenance_sheet_title"),
                color = forexColors.primaryOnLight,
                style = forexTypography.title3SemiBold16
            )

            Spacer(modifier = Modifier.height(18.dp))

            // Entries are composed lazily; an empty list shows only the title and the button, as
            // in the preview.
            LazyColumn(
                modifier = Modifier.padding(bottom = 16.dp)
            ) {
                // Each MaintenanceData becomes one MaintenanceMessage built from its date, title
                // and text.
                this.items(
                    maintenanceItems
                ) { maintenanceItem ->
                    MaintenanceMessage(
                        date = maintenanceItem.date,
                        title = maintenanceItem.title,
                        text = maintenanceItem.text
                    )
                }
            }
        }

        // onAction defaults to an empty lambda, so without a callback a tap does nothing.
        ForexButton(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            text = stringResource("general_got_it").asUiText,
            onClick = onAction
        )
    }
}

/**
 * Uses an empty list, so neither a view model nor data is needed.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        MaintenanceScreenContent(
            maintenanceItems = listOf()
        )
    }
}
