/*
 * A Compose passcode keypad that lays out digits 1 to 9 in three rows, with a bottom row holding 0
 * and optional fingerprint and delete icons. Each digit cell is a NumpadTextButton that reports
 * its own label string through onNumberClick, and each icon cell is a NumpadIconButton. Numpad
 * passes the enabled flag down to every cell: when it is false, taps are swallowed inside the
 * click lambdas and the buttons are not disabled. The caller holds the entered digits, since
 * nothing here keeps state. Preview functions render single buttons and the whole pad in light and
 * dark themes.
 */
package com.brilaria.designsystem.component.passcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.ForexTheme

@Composable
internal fun Numpad(
    modifier: Modifier = Modifier,
    hasFingerprintButton: Boolean = false,
    hasDeleteButton: Boolean = true,
    enabled: Boolean = true,
    onNumberClick: (String) -> Unit = {},
    onFingerprintClick: () -> Unit = {},
    onEraseClick: () -> Unit = {},
) {
    // IntrinsicSize.Min makes the column as wide as its widest digit row: 3 × 80dp buttons plus 2
    // × 32dp gaps gives 304dp. The bottom row's fillMaxWidth then spans those 304dp, not the whole
    // screen.
    Column(
        modifier = modifier
            .padding(16.dp)
            .width(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Each digit row is three 80dp cells with 32dp gaps, and the rows are separated by 16dp
        // spacers.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            NumpadTextButton(
                onClick = { onNumberClick("1") },
                text = "1",
                enabled = enabled
            )
            Spacer(Modifier.width(32.dp))
            NumpadTextButton(
                onClick = { onNumberClick("2") },
                text = "2",
                enabled = enabled
            )
            Spacer(Modifier.width(32.dp))
            NumpadTextButton(
                onClick = { onNumberClick("3") },
                text = "3",
                enabled = enabled
            )
        }
        Spacer(Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            NumpadTextButton(
                onClick = { onNumberClick("4") },
                text = "4",
                enabled = enabled
            )
            Spacer(Modifier.width(32.dp))
            NumpadTextButton(
                onClick = { onNumberClick("5") },
                text = "5",
                enabled = enabled
            )
            Spacer(Modifier.width(32.dp))
            NumpadTextButton(
                onClick = { onNumberClick("6") },
                text = "6",
                enabled = enabled
            )
        }
        Spacer(Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            NumpadTextButton(
                onClick = { onNumberClick("7") },
                text = "7",
                enabled = enabled
            )
            Spacer(Modifier.width(32.dp))
            NumpadTextButton(
                onClick = { onNumberClick("8") },
                text = "8",
                enabled = enabled
            )
            Spacer(Modifier.width(32.dp))
            NumpadTextButton(
                onClick = { onNumberClick("9") },
                text = "9",
                enabled = enabled
            )
        }
        Spacer(Modifier.height(16.dp))
        // The arrangement keeps 0 under 8 in every case, with digits at x = 0, 112 and 224. With
        // both icons the content is 304dp and fills the row. With delete only it is 224dp, and End
        // places 0 at 112 and delete under 9. With fingerprint only, Start puts the fingerprint
        // under 7. With neither icon, 144dp is centred and 0 starts at 112.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = when {
                hasFingerprintButton && hasDeleteButton -> Arrangement.Center
                hasFingerprintButton -> Arrangement.Start
                hasDeleteButton -> Arrangement.End
                else -> Arrangement.Center
            },
            verticalAlignment = Alignment.Top
        ) {
            // NumpadIconButton takes no enabled parameter, so the check lives in the lambda, and
            // icons look the same when the pad is disabled.
            if (hasFingerprintButton) {
                NumpadIconButton(
                    onClick = { if (enabled) onFingerprintClick() }, // Pass fingerprint click only if enabled
                    icon = R.drawable.ic_fingerprint,
                )
            }
            // Both spacers are added whether or not an icon is present, and the widths worked out
            // above depend on that.
            Spacer(Modifier.width(32.dp))
            NumpadTextButton(
                onClick = { onNumberClick("0") },
                text = "0",
                enabled = enabled
            )
            Spacer(Modifier.width(32.dp))
            if (hasDeleteButton) {
                NumpadIconButton(
                    onClick = { if (enabled) onEraseClick() }, // Pass erase click only if enabled
                    icon = R.drawable.ic_passcode_remove,
                )
            }
        }
    }
}

/**
 * A circular 80dp digit cell. The Card's own enabled argument keeps its default, so it still
 * responds to touch even when the click is dropped.
 */
@Composable
private fun NumpadTextButton(
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true,
) {
    val borderColor = ForexTheme.colors.dividerOnBackgroundPrimary

    // Here enabled picks the text colour and also decides whether the Card's onClick is passed on.
    val textColor = if (enabled) ForexTheme.colors.primaryOnLight else ForexTheme.colors.tertiaryOnLight
    val textStyle = ForexTheme.typography.title1Medium28.copy(color = textColor)

    // requiredSize holds the cell at 80dp even under smaller parent constraints, so the grid
    // arithmetic in Numpad stays true. The border uses the same CircleShape as the card.
    Card(
        onClick = { if (enabled) onClick() },
        modifier = Modifier
            .requiredSize(80.dp)
            .border(0.5.dp, borderColor, CircleShape),
        shape = CircleShape
    ) {
        // The fill colour comes from this column's background, which covers the whole card
        // surface, and not from the Card's container colour.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ForexTheme.colors.primarySurface),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Text color depends on the enabled state
            Text(text = text, style = textStyle)
        }
    }
}

/**
 * An 80dp icon cell, the same size as the digit cells so the bottom row lines up with the grid.
 * The clip comes before clickable so the touch ripple stays circular. The image has no content
 * description.
 */
@Composable
private fun NumpadIconButton(
    onClick: () -> Unit,
    icon: Int,
) {
    Column(
        modifier = Modifier
            .size(80.dp)
            .clip(CircleShape)
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(painter = painterResource(id = icon), contentDescription = null)
    }
}

/**
 * Shows a single enabled digit cell in the default theme.
 */
@Preview
@Composable
private fun NumpadTextButtonPreview() {
    ForexTheme {
        NumpadTextButton(onClick = {}, "1")
    }
}

/**
 * Shows the greyed text colour that disabled digit cells use.
 */
@Preview
@Composable
private fun NumpadTextButtonDisabledPreview() {
    ForexTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            NumpadTextButton(onClick = {}, "1", enabled = false)
            NumpadTextButton(onClick = {}, "0", enabled = false)
        }
    }
}

/**
 * Shows the fingerprint icon cell on its own.
 */
@Preview
@Composable
private fun NumpadIconButtonPreview() {
    ForexTheme {
        NumpadIconButton(onClick = {}, R.drawable.ic_fingerprint)
    }
}

/**
 * Shows the full pad with both icons present, which is the case arranged with Center.
 */
@Preview
@Composable
private fun NumpadPreview() {
    ForexTheme {
        Numpad(
            modifier = Modifier.padding(16.dp),
            hasFingerprintButton = true,
            onNumberClick = {},
            onFingerprintClick = {},
            onEraseClick = {}
        )
    }
}

/**
 * Uses the default flags, delete only and no fingerprint, so the bottom row is arranged with End.
 */
@Preview
@Composable
private fun NumpadPreviewAlt() {
    ForexTheme {
        Numpad(modifier = Modifier.padding(16.dp))
    }
}

@Preview
@Composable
private fun NumpadPreviewDark() {
    // Shows the same default pad with ForexTheme given true as its first argument.
    ForexTheme(true) {
        Numpad(modifier = Modifier.padding(16.dp))
    }
}
