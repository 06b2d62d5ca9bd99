/*
 * Shows the placeholder for a lazy list that has no widgets: an illustration, a localized title
 * and description, and a button that runs the injected navigateToAddWidget callback. The class
 * holds only that callback, and invoke takes the lazy item scope, so it is emitted from inside a
 * lazy list item.
 */
package com.brilaria.feature.self_trading.home.widgets.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexEmptyState
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.localization.composable.stringResource

/** Empty State */
internal class EmptyWidgetsState(
    private val navigateToAddWidget: () -> Unit,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) = with(itemScope) {
        Column {
            // The 44 dp spacer plus the 8 dp top padding below place the image 52 dp under the top
            // of the item.
            Spacer(Modifier.height(44.dp))
            // Texts are looked up by string key; the description and button text are wrapped with
            // asUiText, while the title is passed as the plain string.
            ForexEmptyState(
                image = R.drawable.img_empty_widgets,
                titleEmptyState = stringResource("home_empty_widgets_title"),
                descriptionEmptyState = stringResource("home_empty_widgets_description").asUiText,
                modifier = Modifier.padding(top = 8.dp),
                bottomContent = {
                    ForexButton(
                        text = stringResource("home_add_widget").asUiText,
                        shape = RoundedCornerShape(14.dp),
                        colorVariant = ColorVariant.PRIMARY,
                        buttonSize = ButtonSize.MEDIUM,
                        onClick = navigateToAddWidget,
                        modifier = Modifier.padding(top = 16.dp)
                    )
                }
            )
        }
    }
}
