/*
 * Draws one row of a vertical verification progress list: a status icon with a connecting line on
 * the left, title, subtitle and optional details text in the middle, and a chevron on the right.
 * The status picks the icon and an accent color through getStatusIcon and getStatusColor. That
 * accent tints the connector and, for error-like statuses, the subtitle. Three previews render the
 * error, done and dark-theme pending cases.
 */
package com.brilaria.feature.profile.verification.status.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.verification.model.VerificationStatus
import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.verification.status.util.getStatusColor
import com.brilaria.feature.profile.verification.status.util.getStatusIcon

@Composable
fun VerificationStep(
    modifier: Modifier = Modifier,
    status: VerificationStatus,
    title: String,
    subtitle: String,
    details: String? = null,
    isLast: Boolean,
    isClickable: Boolean = true,
    onClick: () -> Unit = {},
) {
    val primaryOnLight = forexColors.primaryOnLight
    val secondaryOnLight = forexColors.secondaryOnLight
    // Resolved once and shared by the connector line and, in some cases, the subtitle, so both
    // always match the status.
    val statusColor = colorResource(id = status.getStatusColor())
    // Only ERROR and REVERIFICATION draw attention through the subtitle; for example, DONE or
    // PENDING keep the neutral secondaryOnLight color.
    val subTitleColor = if (status == VerificationStatus.ERROR || status == VerificationStatus.REVERIFICATION) statusColor else secondaryOnLight

    // IntrinsicSize.Max makes the row as tall as its tallest child, which lets the divider below
    // stretch the full row height instead of collapsing; the 56dp minimum keeps short rows a
    // usable touch size.
    var modifierWithClick = modifier
        .defaultMinSize(minHeight = 56.dp)
        .height(IntrinsicSize.Max)
        .fillMaxWidth()

    // When isClickable is false, no click handler is attached, so onClick is never invoked.
    if (isClickable) {
        modifierWithClick = modifierWithClick.clickable(onClick = onClick)
    }

    Row(modifier = modifierWithClick, verticalAlignment = Alignment.Top) {
        Column(
            modifier = Modifier.padding(end = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Decorative icon, hidden from accessibility because the texts carry the meaning.
            Image(
                modifier = Modifier.padding(bottom = 8.dp),
                painter = painterResource(id = status.getStatusIcon()),
                contentDescription = null,
            )
            // The last step has no step below it, so it draws no connector line.
            if (isLast.not()) {
                VerticalDivider(
                    modifier = Modifier.clip(RoundedCornerShape(4.dp)),
                    thickness = 2.dp,
                    color = statusColor,
                )
            }
        }
        // Weight 1f gives the text column all the width left over, which pushes the chevron to the
        // row's end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(bottom = 4.dp),
                text = title,
                style = forexTypography.subtitle1Regular16.copy(primaryOnLight),
            )
            Text(
                modifier = Modifier.padding(bottom = 4.dp),
                text = subtitle,
                style = forexTypography.caption2Regular12.copy(subTitleColor),
            )
            // A null details value adds no third line, so the row keeps only the title and
            // subtitle.
            details?.let {
                Text(
                    modifier = Modifier.padding(),
                    text = it,
                    style = forexTypography.caption2Regular12.copy(secondaryOnLight),
                )
            }
        }

        // The chevron is tinted with the same neutral color as the secondary text.
        Image(
            modifier = Modifier.padding(start = 16.dp),
            painter = painterResource(id = R.drawable.ic_chevron_24),
            contentDescription = null,
            colorFilter = ColorFilter.tint(secondaryOnLight),
        )
    }
}

/**
 * Error case with details set and isLast false, which shows the status-colored subtitle and the
 * connector line.
 */
@Preview(widthDp = 1024, showSystemUi = true)
@Composable
private fun VerificationStepPreview() {
    ForexTheme {
        VerificationStep(
            status = VerificationStatus.ERROR,
            title = "Номер телефона подтверждён",
            subtitle = "Вернитесь в приложение. Ваш номер телефона подтверждён",
            details = "Неверно выбранный город",
            isLast = false,
        )
    }
}

/**
 * Done case with isLast true, so no connector is drawn and the subtitle stays neutral.
 */
@Preview(widthDp = 1024, showSystemUi = true)
@Composable
private fun VerificationStepPreviewDone() {
    ForexTheme {
        VerificationStep(
            status = VerificationStatus.DONE,
            title = "Аутентификация",
            subtitle = "Ваши данные проверены успешно",
            isLast = true,
        )
    }
}

/**
 * Pending case inside the dark theme, which checks how the theme colors look on a dark background.
 */
@Preview(widthDp = 1024, showSystemUi = true)
@Composable
private fun VerificationStepPreviewDark() {
    ForexTheme(
        darkTheme = true,
    ) {
        VerificationStep(
            status = VerificationStatus.PENDING,
            title = "Адрес проживания",
            subtitle = "В ожидании",
            isLast = false,
        )
    }
}
