/*
 * Models the quick-filter chips on the leaders screen, each with an optional icon and a localized
 * label, and converts between chips and the domain sort method in both directions. Converting a
 * chip to the domain value covers every chip, while converting back returns null for sort methods
 * that have no chip.
 */
package com.brilaria.feature.copy_trading.leaders.filters.model

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.brilaria.core.domain.leaders.model.PredefinedFilterSortMethodModel
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource

/**
 * The icon defaults to null, so only Manual has one.
 */
enum class FilterChip(@param:DrawableRes val icon: Int? = null) {
    Manual(R.drawable.ic_filters_16px),
    TopPerforming,
    Trending,
    TopRated;

    val text: String
        /**
         * The getter is composable, so the label can only be read during composition, where the
         * string resource is resolved.
         */
        @Composable get() =
            when(this) {
                Manual -> stringResource("leaders_search_filters_title")
                TopPerforming -> stringResource("leaders_sort_by_performance")
                Trending -> stringResource("leaders_sort_by_trending")
                TopRated -> stringResource("leaders_sort_by_rating")
            }


    /**
     * The when covers every constant, so adding a chip forces a mapping here.
     */
    fun toPredefinedFilterModel(): PredefinedFilterSortMethodModel {
        return when (this) {
            Manual -> PredefinedFilterSortMethodModel.MANUAL
            TopPerforming -> PredefinedFilterSortMethodModel.TOP_PERFORMING
            Trending -> PredefinedFilterSortMethodModel.TRENDING
            TopRated -> PredefinedFilterSortMethodModel.TOP_RATED
        }
    }

    /**
     * The extension is declared inside the companion, so callers must import it from
     * FilterChip.Companion.
     */
    companion object {
        // Sort methods without a matching chip map to null.
        fun PredefinedFilterSortMethodModel.toUiModel(): FilterChip? {
            return when (this) {
                PredefinedFilterSortMethodModel.MANUAL -> Manual
                PredefinedFilterSortMethodModel.TOP_PERFORMING -> TopPerforming
                PredefinedFilterSortMethodModel.TRENDING -> Trending
                PredefinedFilterSortMethodModel.TOP_RATED -> TopRated
                else -> null
            }
        }
    }
}
