package com.brilaria.feature.self_trading.shared_data.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexEmptyState
import com.brilaria.designsystem.localization.composable.stringResource

@Composable
internal fun FavoriteSectionEmptyState(modifier: Modifier = Modifier) {
    // Only the description goes through asUiText; the title is passed straight from stringResource,
    // both looked up by string key.
    ForexEmptyState(
        modifier = modifier,
        image = R.drawable.ic_empty_favorites,
        titleEmptyState = stringResource("instrument_list_empty_favorite_title"),
        descriptionEmptyState = stringResource(
            "instrument_list_empty_favorite_subtitle"
        ).asUiText,
    )
}
