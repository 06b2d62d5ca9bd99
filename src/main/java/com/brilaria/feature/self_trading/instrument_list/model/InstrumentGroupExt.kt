/*
 * Gives each instrument category its display title for the instrument list.
 */
package com.brilaria.feature.self_trading.instrument_list.model

import androidx.compose.runtime.Composable
import com.brilaria.core.domain.instruments.model.FavoriteCategory
import com.brilaria.core.domain.instruments.model.InstrumentCategory
import com.brilaria.core.domain.instruments.model.SectionCategory
import com.brilaria.designsystem.localization.composable.stringResource

/**
 * Favorites get a localized string, section categories keep their own name, and the getter is
 * composable because stringResource is called from it.
 */
val InstrumentCategory.groupName: String
    @Composable
    get(
    ) = when (this) {
        is FavoriteCategory -> stringResource("instruments_tab_favorites")
        is SectionCategory -> name
    }
