/*
 * Presents a bottom sheet where the user picks the app language. LanguageBottomSheet collects the
 * view model's UI state and hands its language list to the stateless LanguageBottomSheetContent.
 * The content draws a title and then one row per LanguageItem, choosing the row's look from the
 * item's variant. A tap sends the chosen ApplicationLanguage back up to the wrapper, which passes
 * it to the view model and then hides the sheet.
 */
package com.brilaria.feature.profile.settings.language

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.core.domain.language.model.ApplicationLanguage
import com.brilaria.core.domain.language.model.LanguageItem
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Stateful wrapper; by default hiltViewModel supplies a LanguageViewModel scoped to the nearest
 * view model store owner, and callers such as tests may pass their own.
 */
@Composable
fun LanguageBottomSheet(
    modalSheetState: SheetState,
    onHide: () -> Unit,
    vm: LanguageViewModel = hiltViewModel()
) {
    // Lifecycle-aware collection stops while the lifecycle is below STARTED, and each new state
    // triggers recomposition with the updated languages.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
        dragHandle = true,
        content = {
            LanguageBottomSheetContent(uiState.languages) {
                // The selection reaches the view model before the sheet is asked to hide, so the
                // choice is handed over even though hiding follows at once.
                vm.setLanguage(it)
                onHide()
            }
        },
    )
}

/**
 * Holds no state and has no view model, which lets the preview render it from a plain list; the
 * onClick default does nothing.
 */
@Composable
fun LanguageBottomSheetContent(
    languages: List<LanguageItem>,
    onClick: (ApplicationLanguage) -> Unit = {},
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = stringResource("change_language"),
            style = ForexTheme.typography.title3SemiBold16.copy(color = ForexTheme.colors.primaryOnLight)
        )
        Spacer(modifier = Modifier.height(12.dp))
        LazyColumn {
            // Items are created by index with no key, so row identity follows list position rather
            // than language.
            items(languages.size) {
                val item = languages[it]
                // The system entry uses a fixed icon and localized title, while user entries show
                // their own flag and name.
                when (item) {
                    is LanguageItem.SystemLanguage -> {
                        // The system row always emits ApplicationLanguage.System, not a value
                        // stored in the item, and is the only row marked isSystemDefault.
                        UserLanguageItem(
                            flag = R.drawable.ic_lang_default,
                            title = stringResource("system_default_language"),
                            isSystemDefault = true,
                            isSelected = item.isSelected,
                            onClick = {
                                onClick.invoke(ApplicationLanguage.System)
                            }
                        )
                    }

                    is LanguageItem.UserLanguage -> {
                        // The user row forwards the item's own language object unchanged.
                        UserLanguageItem(
                            flag = item.flag,
                            title = item.name,
                            isSelected = item.isSelected,
                            onClick = {
                                onClick.invoke(item.language)
                            }
                        )
                    }
                }
                // The spacer sits inside each item, so the 8 dp gap also follows the last row.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Renders the content with a fixed sample list and a no-op click handler, so it needs no view
 * model or injection.
 */
@Preview
@Composable
private fun Preview() {
    // The theme wrapper is needed because the content reads ForexTheme typography and colors.
    ForexTheme {
        LanguageBottomSheetContent(
            languages = listOf(
                LanguageItem.SystemLanguage(
                    isSelected = true
                ),
                LanguageItem.UserLanguage(
                    name = "English",
                    flag = R.drawable.ic_flag_us,
                    language = ApplicationLanguage.UserPreference("en"),
                    isSelected = false,
                ),
                LanguageItem.UserLanguage(
                    name = "Hindi",
                    flag = R.drawable.ic_flag_in,
                    language = ApplicationLanguage.UserPreference("hi"),
                    isSelected = true,
                ),
                LanguageItem.UserLanguage(
                    name = "Spanish",
                    flag = R.drawable.ic_flag_us,
                    language = ApplicationLanguage.UserPreference("es"),
                    isSelected = false,
                ),
                LanguageItem.UserLanguage(
                    name = "French",
                    flag = R.drawable.ic_flag_us,
                    language = ApplicationLanguage.UserPreference("fr"),
                    isSelected = false,
                ),
                LanguageItem.UserLanguage(
                    name = "German",
                    flag = R.drawable.ic_flag_us,
                    language = ApplicationLanguage.UserPreference("de"),
                    isSelected = false,
                ),
                LanguageItem.UserLanguage(
                    name = "Persion",
                    flag = R.drawable.ic_flag_us,
                    language = ApplicationLanguage.UserPreference("fa"),
                    isSelected = false,
                ),
                LanguageItem.UserLanguage(
                    name = "Arabic",
                    flag = R.drawable.ic_flag_us,
                    language = ApplicationLanguage.UserPreference("ar"),
                    isSelected = false,
                ),
            ),
            onClick = {}
        )
    }
}
