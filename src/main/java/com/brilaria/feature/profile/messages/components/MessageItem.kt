/*
 * Lays out one message as a clickable row: an 8dp status dot, then a column with sender and
 * subject that takes the remaining width, then the date at the end. The whole Message is passed
 * back to onClick, so the caller decides what opening it does.
 */
package com.brilaria.feature.profile.messages.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.messages.model.Message
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * One row of the inbox: sender, subject and date; a dot marks a message not opened yet.
 */
@Composable
fun MessageItem(
    message: Message,
    onClick: (Message) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background comes before clickable and padding after it, so the tap area and its ripple
    // include the 12dp vertical padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(forexColors.primaryBackground)
            .clickable { onClick(message) }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // An opened message draws its dot in the background colour. The dot is then invisible but
        // keeps its 8dp slot, so text in read and unread rows stays aligned.
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(if (message.opened) forexColors.primaryBackground else forexColors.brandColor, CircleShape)
        )
        // Weight 1f gives this column the width left after the dot and the date, so long text is
        // cut short instead of pushing the date off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = message.sender,
                style = forexTypography.caption2Medium12.copy(color = forexColors.secondaryOnLight),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The subject may take two lines before it is ellipsised; the sender above it is kept
            // to one.
            Text(
                text = message.subject,
                style = forexTypography.body1Regular14.copy(color = forexColors.primaryOnLight),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The date has no weight or line limit, so the row measures it at full width before
        // sharing the rest with the column.
        Text(
            text = message.date,
            style = forexTypography.caption2Medium12.copy(color = forexColors.secondaryOnLight),
        )
    }
}
