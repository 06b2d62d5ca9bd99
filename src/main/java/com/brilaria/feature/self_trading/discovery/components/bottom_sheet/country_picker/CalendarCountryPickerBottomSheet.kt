/*
 * Renders a modal bottom sheet where the user picks calendar countries grouped into five regions:
 * Europe, Asia, Americas, Oceania and Africa. The outer composable gets the view model and
 * collects its state. It calls restore when the sheet appears and wires the view model's methods
 * into a stateless content composable. Each region is drawn by CountriesBlock as a wrapping row of
 * CountryChip items. Every chip tap passes the result of reselect() on that country to the
 * region's update method. Apply hides the sheet, reports the filter to the caller and then calls
 * save on the view model.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.sheet.ForexScrollableBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable

/**
 * Entry point that owns the view model wiring; the caller controls visibility through show and
 * gets the chosen filter through onSave.
 */
@Composable
fun CalendarCountryPickerBottomSheet(
    show: Boolean,
    onHide: () -> Unit,
    onSave: (CalendarCountryPickerFilter, Boolean) -> Unit
) {
    // While hidden, nothing is composed, so no view model is fetched and none of the effects below
    // run; each time show turns true the whole body enters composition again.
    if (show.not()) return

    val vm = hiltViewModel<CalendarCountryPickerViewModel>()
    // Both flows are collected with lifecycle awareness, so collection pauses while the lifecycle
    // is below STARTED.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val enableButton by vm.enableButtonState.collectAsStateWithLifecycle()
    // Skipping the partially expanded state makes the sheet open straight to full height, which
    // matches the fillMaxSize modifier below.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The same ScrollState is handed to the sheet and to the scrolling column inside the content,
    // so both work on one scroll position.
    val scrollState = rememberScrollState()

    // Keyed on vm, so restore runs once for each time the sheet enters composition with this view
    // model instance, not on every recomposition.
    LaunchedEffect(vm) {
        vm.restore()
    }

    ForexScrollableBottomSheet(
        modifier = Modifier.Companion.fillMaxSize(),
        scrollState = scrollState,
        modalSheetState = bottomSheetState,
        onHide = onHide,
        dragHandle = true,
        dragHandlePaddingValues = PaddingValues(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 16.dp),
    ) {
        // The apply lambda runs in a fixed order: hide the sheet, pass vm.filter() and a flag
        // saying whether at least one country is selected, then call vm.save(); the flag comes
        // from the uiState of the latest recomposition.
        CalendarCountryPickerBottomSheetContent(
            uiState = uiState,
            enableButton = enableButton,
            scrollState = scrollState,
            updateEuropeCountry = vm::updateEuropeCountry,
            updateAsiaCountry = vm::updateAsiaCountry,
            updateAmericasCountry = vm::updateAmericasCountry,
            updateOceaniaCountry = vm::updateOceaniaCountry,
            updateAfricaCountry = vm::updateAfricaCountry,
            clear = vm::clearAllCountries,
            apply = {
                onHide()
                onSave(vm.filter(), uiState.selectedCountriesCount > 0)
                vm.save()
            },
        )
    }
}

/**
 * Stateless layout. All state arrives as parameters and all changes go out through the callbacks,
 * so it can be composed without a view model.
 */
@Composable
@Suppress("detekt.LongMethod")
internal fun CalendarCountryPickerBottomSheetContent(
    uiState: CalendarCountryPickerViewModel.CalendarCountryPickerState,
    enableButton: Boolean,
    scrollState: ScrollState = rememberScrollState(),
    updateEuropeCountry: (CalendarCountryPickerCountry) -> Unit,
    updateAsiaCountry: (CalendarCountryPickerCountry) -> Unit,
    updateAmericasCountry: (CalendarCountryPickerCountry) -> Unit,
    updateOceaniaCountry: (CalendarCountryPickerCountry) -> Unit,
    updateAfricaCountry: (CalendarCountryPickerCountry) -> Unit,
    clear: () -> Unit,
    apply: () -> Unit,
) {
    // The label gets the count appended only when something is selected; with 3 countries it reads
    // as the localized apply text followed by " (3)".
    val applyButtonText = if (uiState.selectedCountriesCount == 0) {
        stringResource("calendar_apply")
    } else {
        stringResource("calendar_apply") +
            " (${uiState.selectedCountriesCount})"
    }

    Column {
        Row(
            modifier = Modifier.Companion
                .height(48.dp)
                .padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            Text(
                text = stringResource("discovery_country_picker_select_countries"),
                modifier = Modifier.Companion.weight(1f),
                color = forexColors.primaryOnLight,
                style = forexTypography.title3SemiBold16
            )

            // The Clear action is shown only while at least one country is selected, so there is
            // nothing to clear when it is hidden.
            if (uiState.selectedCountriesCount != 0) {
                TextButton(
                    onClick = clear,
                    contentPadding = PaddingValues(
                        start = 12.dp,
                        top = 4.dp,
                        end = 8.dp,
                        bottom = 4.dp
                    ),
                ) {
                    Text(
                        text = stringResource("calendar_clear"),
                        color = forexColors.onSurfaceBlue
                    )
                }
            }
        }

        // weight(1f) gives the scrolling region the height left between the header row and the
        // button, so the header and the Apply button stay in place while the country list scrolls.
        Column(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
        ) {
            // The wrapper lambda is remembered and rebuilt only when updateEuropeCountry changes,
            // so CountriesBlock keeps the same onClick across recompositions that only change
            // uiState.
            val europeOnClick = remember(updateEuropeCountry) {
                { country: CalendarCountryPickerCountry -> updateEuropeCountry(country.reselect()) }
            }
            CountriesBlock(
                title = stringResource("discovery_country_picker_europe"),
                countries = uiState.europeCountries,
                onClick = europeOnClick,
            )

            // Same remembered wrapper pattern as Europe, applied to the Asia updater.
            val asiaOnClick = remember(updateAsiaCountry) {
                { country: CalendarCountryPickerCountry -> updateAsiaCountry(country.reselect()) }
            }
            CountriesBlock(
                title = stringResource("discovery_country_picker_asia"),
                countries = uiState.asiaCountries,
                onClick = asiaOnClick,
            )

            // Same remembered wrapper pattern, applied to the Americas updater.
            val americasOnClick = remember(updateAmericasCountry) {
                { country: CalendarCountryPickerCountry ->
                    updateAmericasCountry(country.reselect())
                }
            }
            CountriesBlock(
                title = stringResource("discovery_country_picker_americas"),
                countries = uiState.americasCountries,
                onClick = americasOnClick,
            )

            // Same remembered wrapper pattern, applied to the Oceania updater.
            val oceaniaOnClick = remember(updateOceaniaCountry) {
                { country: CalendarCountryPickerCountry ->
                    updateOceaniaCountry(country.reselect())
                }
            }
            CountriesBlock(
                title = stringResource("discovery_country_picker_oceania"),
                countries = uiState.oceaniaCountries,
                onClick = oceaniaOnClick,
            )

            // Same remembered wrapper pattern, applied to the Africa updater.
            val africaOnClick = remember(updateAfricaCountry) {
                { country: CalendarCountryPickerCountry ->
                    updateAfricaCountry(country.reselect())
                }
            }
            // Africa is the last block, so its padding is set to zero in place of the default 8dp
            // bottom gap used between regions.
            CountriesBlock(
                title = stringResource("discovery_country_picker_africa"),
                countries = uiState.africaCountries,
                padding = PaddingValues(0.dp),
                onClick = africaOnClick,
            )
        }

        // The divider separates the scrolling list from the fixed Apply button below it.
        HorizontalDivider(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            color = forexColors.borderOnBackgroundPrimary
        )

        // Whether the button is enabled comes from the separate enableButton flow, not from the
        // selected count that drives the label.
        ForexButton(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
            enabled = enableButton,
            text = UiText.DynamicString(applyButtonText),
            onClick = apply,
        )
    }
}

/**
 * Draws one region: a title followed by its countries laid out as chips. An empty list leaves only
 * the title.
 */
@Composable
private fun CountriesBlock(
    title: String,
    countries: List<CalendarCountryPickerCountry>,
    padding: PaddingValues = PaddingValues(bottom = 8.dp),
    onClick: (CalendarCountryPickerCountry) -> Unit
) {
    Column(modifier = Modifier.Companion.fillMaxWidth().padding(padding)) {
        Text(
            text = title,
            modifier = Modifier.Companion.padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
            color = forexColors.primaryOnLight,
            style = forexTypography.title2SemiBold18
        )

        // FlowRow moves chips onto a new line when the width runs out, with 8dp gaps both between
        // chips and between lines.
        FlowRow(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each chip gets a no-argument lambda remembered per onClick and country pair, so a
            // chip's click handler changes only when its country value or the region callback
            // changes.
            countries.forEach { country: CalendarCountryPickerCountry ->
                val countryOnClick = remember(onClick, country) { { onClick(country) } }

                CountryChip(
                    country = country,
                    onClick = countryOnClick,
                )
            }
        }
    }
}

/**
 * The selected flag drives the background, pressed overlay and text color, so the same layout
 * shows both states.
 */
@Composable
private fun CountryChip(country: CalendarCountryPickerCountry, onClick: () -> Unit) {
    val chipBackground = if (country.selected) forexColors.primary else forexColors.secondarySurface
    // Selected chips use the primary pressed color at 0.6 alpha; unselected chips force the
    // surface pressed color to full alpha.
    val pressedColor = if (country.selected) {
        forexColors.primaryButtonPressed.copy(alpha = .6f)
    } else forexColors.pressedOnSurface.copy(alpha = 1f)

    // The order of modifiers matters: clipping first keeps the background and press feedback
    // inside the 20dp rounded shape, and padding last places it inside the clickable area.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(size = 20.dp))
            .background(chipBackground)
            .forexClickable(colorPressed = pressedColor, onClick = onClick)
            .padding(start = 8.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The flag is cropped into a 16dp circle, and its content description uses the same
        // localized name as the label next to it.
        Image(
            painter = painterResource(country.flagRes),
            contentDescription = stringResource(country.nameKey),
            modifier = Modifier
                .clip(shape = CircleShape)
                .size(16.dp),
            contentScale = ContentScale.Crop
        )

        // The text switches to the on-dark color when selected so it stays readable on the primary
        // background.
        Text(
            text = stringResource(country.nameKey),
            modifier = Modifier.padding(start = 4.6.dp),
            color = if (country.selected) forexColors.primaryOnDark else forexColors.primaryOnLight,
            style = forexTypography.body2Medium12
        )
    }
}

@Composable
private fun Preview() {
    ForexTheme {

    }
}
