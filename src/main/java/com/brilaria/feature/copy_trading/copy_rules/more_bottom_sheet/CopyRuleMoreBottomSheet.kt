/*
 * Shows a modal bottom sheet for a copy rule with two tappable rows: an edit action and a delete
 * action. CopyRuleMoreBottomSheet passes the sheet state and the hide callback to
 * ForexBottomSheet. It fills the sheet with MoreBottomSheetOptions and fixes the icons, labels and
 * theme colours of both rows. MoreBottomSheetOptions stacks two BottomSheetOption rows in a
 * full-width column, and each row sends its tap straight to the caller's callback. The caller owns
 * the sheet state, and no code here opens or closes the sheet.
 */
package com.brilaria.feature.copy_trading.copy_rules.more_bottom_sheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun CopyRuleMoreBottomSheet(
    modalSheetState: SheetState,
    onHide: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // Labels are wrapped as UiText.DynamicString so they fit the same UiText parameter a resource
    // string would use. The delete row takes the danger button colour, which sets it apart from
    // edit.
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
        content = {
            MoreBottomSheetOptions(
                onEditClick = onEditClick,
                onDeleteClick = onDeleteClick,
                editDrawable = R.drawable.ic_copy_leader_edit,
                editText = UiText.DynamicString("Edit"),
                editTextColor = ForexTheme.colors.primaryOnLight,
                deleteDrawable = R.drawable.ic_copy_leader_delete,
                deleteText = UiText.DynamicString("Delete"),
                deleteTextColor = ForexTheme.colors.dangerousPrimaryButtonDefault
            )
        },
    )
}

/**
 * Both tap handlers default to empty lambdas, so a caller may leave either out. That row still
 * takes the click but does nothing.
 */
@Composable
internal fun MoreBottomSheetOptions(
    modifier: Modifier = Modifier,
    onEditClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    @DrawableRes editDrawable: Int,
    editText: UiText,
    editTextColor: Color,
    @DrawableRes deleteDrawable: Int,
    deleteText: UiText,
    deleteTextColor: Color
) {
    // The 8 dp vertical padding sits around the whole column. It adds space above edit and below
    // delete but none between the two rows.
    Column(
        modifier
            .fillMaxWidth()
            .background(ForexTheme.colors.primaryBackground)
            .padding(
                vertical = 8.dp
            ),
    ) {
        // Edit is emitted first, so it sits above delete.
        BottomSheetOption(
            text = editText,
            icon = editDrawable,
            textColor = editTextColor,
            onClick = onEditClick
        )
        BottomSheetOption(
            text = deleteText,
            icon = deleteDrawable,
            textColor = deleteTextColor,
            onClick = onDeleteClick
        )
    }
}

@Composable
private fun BottomSheetOption(
    text: UiText,
    @DrawableRes icon: Int,
    textColor: Color,
    onClick: () -> Unit
) {
    // The outer row holds the click, so the full sheet width is tappable. The inner row's padding
    // only spaces the content: 24 dp icon plus 16 dp top and bottom makes each row at least 56 dp
    // tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 20.dp,
                    vertical = 16.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With contentDescription null, accessibility services read only the text label next
            // to the icon.
            Image(
                painter = painterResource(id = icon),
                modifier = Modifier
                    .size(24.dp),
                contentDescription = null
            )
            // The UiText is turned into a plain string during composition before it goes to Text.
            Text(
                modifier = Modifier.padding(
                    start = 20.dp,
                ),
                text = text.asString(),
                color = textColor,
                style = ForexTheme.typography.title2Medium18
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        Column(
            modifier = Modifier.background(ForexTheme.colors.primaryBackground),
        ) {
        }
    }
}
@Preview
@Composable
private fun PreviewDark() {
    // darkTheme = true makes primaryBackground come from the dark palette, so the two previews
    // show both themes.
    ForexTheme(darkTheme = true) {
        Column(
            modifier = Modifier.background(ForexTheme.colors.primaryBackground),
        ) {
        }
    }
}
