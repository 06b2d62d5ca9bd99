/*
 * Draws one entry in a vertical list of verification documents: a header row with a status icon,
 * the title and a trailing chevron, then a thin vertical connector and, when the status is an
 * error, an error message beside it. The VerificationStatus drives both the icon and the connector
 * color through the two private extensions below. The whole entry is a single click target,
 * disabled while loading. The connector is drawn for every entry except one marked isLast, which
 * gets blank space of the same width instead.
 */
package com.brilaria.feature.profile.kyc.documents.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.verification.model.VerificationStatus
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun DocumentRow(
    modifier: Modifier = Modifier,
    status: VerificationStatus,
    loading: Boolean,
    title: UiText,
    subtitle: UiText,
    error: UiText,
    reverificationText: UiText,
    isLast: Boolean = false,
    onClick: () -> Unit = {},
) {
    // clickable comes after padding, so the 16dp horizontal margins do not respond to taps; while
    // loading is true the click is disabled and onClick is never invoked.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable(enabled = loading.not(), onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(status.icon()),
                contentDescription = null,
                modifier = Modifier.clip(CircleShape)
            )
            Text(
                text = title.asString(),
                modifier = Modifier
                    .padding(start = 16.dp),
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.subtitle1Regular16
            )
            // The weighted spacer takes all remaining width, pushing the chevron to the trailing
            // edge whatever the title length.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_24),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = Color(0xFFA1A8AF))
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (isLast.not()) {
                // Padding precedes background, so the 11dp indent and 8dp top gap stay uncolored;
                // the painted bar is 2dp wide and at least 24dp tall.
                Box(
                    modifier = Modifier
                        .padding(start = 11.dp, top = 8.dp)
                        .background(
                            color = status.dividerColor(),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .width(2.dp)
                        .heightIn(min = 24.dp)
                )
            } else {
                // 13dp equals the divider's 11dp indent plus its 2dp width, so the error text sits
                // at the same horizontal position on the last entry as on the others.
                Spacer(modifier = Modifier.width(13.dp))
            }
            // With the 13dp before it, the error text starts 13 + 27 = 40dp from the column's
            // content edge.
            if (status.error()) {
                Text(
                    text = error.asString(),
                    modifier = Modifier.padding(start = 27.dp, top = 4.dp),
                    color = ForexTheme.colors.dangerousPrimaryButtonDefault,
                    style = ForexTheme.typography.caption2Regular12
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * VERIFIED and UPLOADED share the success color; any status not named here, such as PENDING, gets
 * the neutral border color.
 */
@Composable
private fun VerificationStatus.dividerColor(): Color = when (this) {
    VerificationStatus.VERIFIED, VerificationStatus.UPLOADED -> ForexTheme.colors.successButtonDefault
    VerificationStatus.ERROR -> ForexTheme.colors.dangerousPrimaryButtonDefault
    VerificationStatus.REVERIFICATION -> ForexTheme.colors.warning
    else -> ForexTheme.colors.borderOnSurfacePrimary
}

/**
 * Returns a drawable resource id for painterResource; each listed status maps to its own icon and
 * any other value falls back to the idle icon.
 */
@Composable
private fun VerificationStatus.icon(): Int = when (this) {
    VerificationStatus.VERIFIED -> R.drawable.ic_verification_done
    VerificationStatus.UPLOADED -> R.drawable.ic_verification_uploaded
    VerificationStatus.ERROR -> R.drawable.ic_verification_error
    VerificationStatus.REVERIFICATION -> R.drawable.ic_verification_reverification
    VerificationStatus.PENDING -> R.drawable.ic_verification_pending
    else -> R.drawable.ic_verification_idle
}

@Composable
private fun Preview() {
    ForexTheme(true) {

    }
}
