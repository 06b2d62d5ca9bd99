/*
 * Draws a profile header as one centered column: a circular avatar with the user's initials, an
 * optional verified badge on its corner, the username, and a tappable client-id row. All data and
 * the copy action come from the caller. The composable itself reads only the translation table,
 * for the client-id prefix, and remembers the label built from it across recompositions. Two
 * previews render the header with and without the badge.
 */
package com.brilaria.feature.profile.profile_details.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.LocalTranslations
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Holds no state of its own besides the remembered label. Because onCopyClick defaults to a no-op,
 * the row is still clickable when no handler is passed, but a tap then does nothing.
 */
@Composable
fun ProfileDetailsUserHeader(
    modifier: Modifier = Modifier,
    username: String,
    userInitials: String,
    clientId: String,
    isUserVerified: Boolean,
    onCopyClick: () -> Unit = {},
) {
    val translations = LocalTranslations.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 108dp box centers a 104dp circle, which leaves a 2dp margin on every side. A 40dp
        // badge pinned TopEnd then overlaps the circle's upper-right edge. Both children set their
        // own align, so contentAlignment TopStart never takes effect for them.
        Box(
            modifier = Modifier.size(108.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .align(
                        Alignment.Center,
                    )
                    .size(
                        104.dp,
                    )
                    .clip(
                        CircleShape,
                    )
                    .background(
                        forexColors.primarySurface,
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = userInitials,
                    modifier = Modifier,
                    style = forexTypography.largeTitleSemiBold34.copy(
                        color = forexColors.primaryOnLight,
                    ),
                )
            }
            // The badge is drawn only for verified users. Its null contentDescription gives
            // accessibility services no label to read for it.
            if (isUserVerified) {
                Image(
                    painter = painterResource(R.drawable.ic_user_verified_40),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.TopEnd),
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The username uses the same 34-size style and color as the initials, so both lines of
        // large text match.
        Text(
            text = username,
            style = forexTypography.largeTitleSemiBold34.copy(
                color = forexColors.primaryOnLight,
            ),
        )
        Spacer(modifier = Modifier.height(6.dp))
        // The clickable modifier sits on the Row, so a tap on either the label or the copy icon
        // calls onCopyClick.
        Row(
            modifier = Modifier.noIndicationClickable {
                onCopyClick.invoke()
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keyed on clientId and the translated prefix: the label is rebuilt when either changes.
            val clientIdPrefix = translations.get("profile_info_client_id")
            // The label joins the prefix and the id with a colon and a space. For example, a
            // prefix P and the clientId "ABC12345" give "P: ABC12345".
            val clientIdLabel = remember(clientId, clientIdPrefix) {
                "$clientIdPrefix: $clientId"
            }
            Text(
                text = clientIdLabel,
                style = forexTypography.body1Regular14.copy(
                    color = forexColors.secondaryOnLight,
                ),
            )
            // The padding comes before size, so the 8dp gap sits outside the 16dp icon. The icon
            // therefore takes 24dp of width and 16dp of height.
            Icon(
                painter = painterResource(R.drawable.ic_copy_rule_24),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                    )
                    .size(16.dp),
                tint = forexColors.tertiaryOnLight,
            )
        }
    }
}

/**
 * Renders the verified case, with the badge shown at the avatar's top-right corner.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        ProfileDetailsUserHeader(
            username = "sample.user",
            userInitials = "SU",
            clientId = "ABC12345",
            isUserVerified = true,
        )
    }
}

/**
 * Same sample data as the other preview but unverified, so only the initials circle appears.
 */
@Preview
@Composable
private fun Preview2() {
    ForexTheme {
        ProfileDetailsUserHeader(
            username = "sample.user",
            userInitials = "SU",
            clientId = "ABC12345",
            isUserVerified = false,
        )
    }
}
