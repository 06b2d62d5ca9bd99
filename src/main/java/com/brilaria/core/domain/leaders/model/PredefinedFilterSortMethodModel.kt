/*
 * Converts the predefined filter and sort choices to and from FilterMethodEntity through extension
 * functions in the companion.
 */
package com.brilaria.core.domain.leaders.model

import com.brilaria.core.domain.leaders.model.filter.FilterMethodEntity

enum class PredefinedFilterSortMethodModel {
    MANUAL, TOP_PERFORMING, TOP_RATED, TRENDING, EMPTY;

    companion object {
        fun PredefinedFilterSortMethodModel.toEntity(): FilterMethodEntity {
            return when (this) {
                // Builds Manual with its default arguments, so converting back and forth keeps
                // only the kind and drops any parameters a Manual carried.
                MANUAL -> FilterMethodEntity.Manual()
                TOP_PERFORMING -> FilterMethodEntity.TopPerforming
                TOP_RATED -> FilterMethodEntity.TopRated
                TRENDING -> FilterMethodEntity.Trending
                EMPTY -> FilterMethodEntity.Empty
            }
        }

        fun FilterMethodEntity.toModel(): PredefinedFilterSortMethodModel {
            return when (this) {
                is FilterMethodEntity.Manual -> MANUAL
                FilterMethodEntity.TopPerforming -> PredefinedFilterSortMethodModel.TOP_PERFORMING
                FilterMethodEntity.TopRated -> PredefinedFilterSortMethodModel.TOP_RATED
                FilterMethodEntity.Trending -> PredefinedFilterSortMethodModel.TRENDING
                FilterMethodEntity.Empty -> PredefinedFilterSortMethodModel.EMPTY
            }
        }
    }
}
