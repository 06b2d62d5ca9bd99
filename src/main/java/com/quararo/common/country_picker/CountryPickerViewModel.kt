/*
 * Holds a selectable country list for a picker screen and exposes it as a StateFlow of
 * CountryPickerState, filtered by a search query. The full list lives in allCountries, and a
 * coroutine started in init combines it with the distinct search query and writes the filtered
 * result into uiState. Every selection change therefore goes through allCountries and reaches the
 * UI through that pipeline. Loading first fills allCountries with placeholder items, then replaces
 * them with countries from GetCountriesUseCase, preselecting those that match the assisted codes.
 * getResult reads the selected loaded items back out.
 */
package com.quararo.common.country_picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quararo.common.country_picker.model.CountryItem
import com.quararo.common.country_picker.model.CountryItem.Companion.toCountryItem
import com.quararo.common.country_picker.model.CountryPickerResult
import com.quararo.common.country_picker.model.CountryUiModel.Companion.changeIsSelectedTo
import com.quararo.common.country_picker.model.toUiModel
import com.brilaria.common.fold
import com.brilaria.core.domain.config.usecase.GetCountriesUseCase
import com.brilaria.core.util.ForexPhoneNumberUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = CountryPickerViewModel.Factory::class)
class CountryPickerViewModel
@AssistedInject
constructor(
    getCountries: GetCountriesUseCase,
    private val phoneUtils: ForexPhoneNumberUtils,
    @Assisted val initCountryCode: String? = null,
    @Assisted val initCountryCodes: List<String>? = null,
) : ViewModel() {

    data class CountryPickerState(
        val isLoading: Boolean = true,
        val countries: List<CountryItem> = emptyList(),
        val searchQuery: String = "",
    )

    companion object {
        const val PLACEHOLDER_COUNT: Int = 15
    }

    private val _uiState = MutableStateFlow(CountryPickerState())
    val uiState: StateFlow<CountryPickerState> = _uiState.asStateFlow()
    // Unfiltered list of items and their selection flags; uiState.countries is only a filtered
    // view of it, so the selection methods update this flow rather than uiState.
    private val allCountries = MutableStateFlow<List<CountryItem>>(emptyList())

    init {
        viewModelScope.launch {
            // Placeholders always pass the filter, so skeleton rows stay visible during a search.
            // distinctUntilChanged stops the uiState updates written by collectLatest from feeding
            // back into this combine, since they leave the query unchanged.
            combine(
                allCountries,
                _uiState.map { it.searchQuery }.distinctUntilChanged()
            ) { countries, query ->
                countries.filter {
                    when(it){
                        is CountryItem.CountryPlaceholderItem -> true
                        is CountryItem.CountryLoadedItem -> it.shouldShow(query)
                    }
                }
            }.collectLatest { countries ->
                _uiState.update { it.copy(isLoading = false, countries = countries) }
            }
        }

        viewModelScope.launch {
            // Placeholders fill the list with PLACEHOLDER_COUNT rows while the use case runs.
            allCountries.update { placeholderList() }
            // Only a non-null initCountryCode hands phoneUtils::getPhoneCodeFromCountry to
            // toUiModel; otherwise null is passed.
            val isAllCountry = initCountryCode != null
            getCountries(Unit).fold { countries ->
                viewModelScope.launch {
                    allCountries.update { _ ->
                        countries
                            .map {
                                it.toUiModel(
                                    if (isAllCountry) phoneUtils::getPhoneCodeFromCountry else null
                                ).toCountryItem()
                            }
                            .map { item ->
                                item.run {
                                    // An item starts selected when its code is in initCountryCodes
                                    // or equals initCountryCode; for example, initCountryCodes =
                                    // ["DE", "FR"] selects both, while a null list and a null code
                                    // leave every item unselected.
                                    copy(country = item.country.changeIsSelectedTo(initCountryCodes?.contains(item.country.code) == true ||
                                                initCountryCode != null &&
                                        initCountryCode == item.country.code
                                    ))
                                }
                            }
                    }
                }
            }
        }
    }

    // Flips isSelected only on the item whose id matches, so any number of countries can end up
    // selected.
    fun onCountrySelectedChange(id: Int) {
        allCountries.update { countries ->
            countries.map { item ->
                (item as CountryItem.CountryLoadedItem).run{
                    if (item.country.id == id)
                        copy(country = item.country.changeIsSelectedTo(!item.country.isSelected))
                    else
                        item
                }
            }
        }
    }

    // Keeps at most one country selected: with A selected and id = B, A is flipped off, B is
    // flipped on, and unselected items stay as they are. Tapping the selected item again deselects
    // it, unless isPhoneCodesVisible is true, in which case the first branch keeps it selected.
    fun onCountrySingleSelectedChange(id: Int, isPhoneCodesVisible: Boolean) {
        allCountries.update { countries ->
            countries.map { item ->
                (item as CountryItem.CountryLoadedItem).run{
                    val isSelectedItem = item.country.id == id
                    if (isPhoneCodesVisible && item.country.isSelected && isSelectedItem)
                        item
                    else if (!isSelectedItem && !item.country.isSelected)
                        item
                    else
                        copy(country = item.country.changeIsSelectedTo(!item.country.isSelected))
                }
            }
        }
    }

    fun onSearchQueryChange(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
        // An empty query pushes the full list at once instead of waiting for the combine pipeline
        // to refilter.
        if (query.isEmpty())
            _uiState.update { it.copy(countries = allCountries.value) }
    }

    // Resets the query and restores the unfiltered list; the second update repeats what
    // onSearchQueryChange already does for an empty query.
    fun onSearchCancel() {
        onSearchQueryChange("")
        _uiState.update { it.copy(countries = allCountries.value) }
    }

    // Placeholders are dropped, and the lists are built in the same order, so index i of each
    // describes the same country. A missing phone code becomes an empty string.
    fun getResult(): CountryPickerResult {
        val list = allCountries.value
            .filterIsInstance<CountryItem.CountryLoadedItem>()
            .filter { it.country.isSelected }
        return CountryPickerResult(
            list.map { it.country.id },
            list.map { it.country.code },
            list.map { phoneUtils.getPhoneCodeFromCountry(it.country.code).orEmpty() },
            list.map { it.country.flagRes },
            list.map { it.country.name },
        )
    }

    // Behaves the same as onSearchCancel.
    fun onSearchClear() {
        onSearchQueryChange("")
        _uiState.update { it.copy(countries = allCountries.value) }
    }

    // Produces 15 items with ids 0 to 14.
    private fun placeholderList(): List<CountryItem.CountryPlaceholderItem> {
        return (0 until PLACEHOLDER_COUNT).map { CountryItem.CountryPlaceholderItem(it) }
    }

    // Deselects every loaded item; the as? cast lets placeholder items pass through unchanged.
    fun onClear() {
        allCountries.update { countries ->
            countries.map { item ->
                (item as? CountryItem.CountryLoadedItem)?.run{
                    copy(
                        country = item.country.changeIsSelectedTo(false),
                    )
                } ?: item
            }
        }
    }

    // Hilt uses this to supply the assisted initial codes; leaving both null means nothing is
    // preselected.
    @AssistedFactory
    interface Factory {
        fun create(
            initCountryCode: String? = null,
            initCountryCodes: List<String>? = null,
        ): CountryPickerViewModel
    }

}
