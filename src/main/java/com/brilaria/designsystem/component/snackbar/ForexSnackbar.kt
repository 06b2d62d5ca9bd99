/*
 * Draws the app's generic snackbar. ForexSnackbar maps the visuals' icon type to a drawable, then
 * places a Material 3 Snackbar inside ForexSwipeSnackbarWrapper so that a sideways swipe can
 * dismiss it. One onDismiss callback serves both exits: the wrapper calls it when a swipe leaves
 * the Settled state, and the action text calls it after running the visuals' action. The texts are
 * UiText values, turned into strings with asString() while composing.
 */
package com.brilaria.designsystem.component.snackbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals.IconType
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable

/** Lets the user swipe [content] away sideways; a finished swipe calls [onDismiss]. */
@Composable
fun ForexSwipeSnackbarWrapper(
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The state starts at Settled; a drag past the threshold or a fling in either direction moves
    // currentValue to StartToEnd or EndToStart.
    val state = rememberSwipeToDismissBoxState()
    // Keyed on currentValue, the effect reruns on each change. Its first run sees Settled and does
    // nothing, so onDismiss is not called just for appearing.
    LaunchedEffect(state.currentValue) {
        if (state.currentValue != SwipeToDismissBoxValue.Settled) onDismiss()
    }
    // backgroundContent is empty, so nothing is revealed behind the snackbar while it slides away.
    SwipeToDismissBox(state = state, backgroundContent = {}) {
        content()
    }
}

/** Shows [visuals]: its icon, its text and, if it has one, its action. */
@Composable
fun ForexSnackbar(
    visuals: ForexSnackbarVisuals.GenericVisuals,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) {
    // The when covers every IconType, so a new enum entry must be mapped here before the code
    // compiles. NO_ICON yields null, which leaves only the text.
    val icon = when (visuals.iconType) {
        IconType.NO_ICON -> null
        IconType.SUCCESS -> R.drawable.ic_success_32
        IconType.ERROR -> R.drawable.ic_error_32
        IconType.COPIED -> R.drawable.ic_copy_filled_24
        IconType.UPDATED -> R.drawable.ic_updated_32
        IconType.FOLLOWED -> R.drawable.ic_follow_instrument
        IconType.UNFOLLOWED -> R.drawable.ic_unfollow_instrument
        IconType.BACK -> R.drawable.ic_back_arrow
    }
    ForexSwipeSnackbarWrapper(onDismiss) {
        // The caller's modifier comes first, and the 16dp side padding and 56dp minimum height are
        // chained after it.
        Snackbar(
            modifier = modifier.padding(horizontal = 16.dp).heightIn(min = 56.dp),
            shape = RoundedCornerShape(16.dp),
            containerColor = forexColors.snackbarBackground,
            action = visuals.actionText?.let { actionText ->
                {
                    // The action slot is filled only when actionText is non-null. A click runs the
                    // optional action first and then onDismiss, so the snackbar closes even when
                    // action is null.
                    Text(
                        modifier = Modifier
                            .padding(8.dp)
                            .forexClickable(onClick = {
                                visuals.action?.invoke()
                                onDismiss()
                            }),
                        text = actionText.asString(),
                        style = forexTypography.buttonLargeMedium14,
                        color = forexColors.primary,
                    )
                }
            },
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With no icon, the text starts at the row's edge without the 8dp gap.
                if (icon != null) {
                    Image(
                        modifier = Modifier.padding(end = 8.dp).size(32.dp),
                        painter = painterResource(id = icon),
                        contentDescription = null,
                    )
                }
                Text(
                    text = visuals.text.asString(),
                    style = forexTypography.body1Regular14,
                    color = forexColors.primaryOnDark,
                )
            }
        }
    }
}
