/*
 * Draws one KYC verification section as a card from a SectionData snapshot and passes clicks out
 * through two caller-supplied callbacks. The composable keeps no state of its own. The badge state
 * decides whether a header row appears, whether the download link can show and how the description
 * is styled. The other flags and string keys are read straight from the data. Title, description
 * and button label are looked up by key through the design system's localized stringResource on
 * every composition.
 */
package com.brilaria.feature.profile.kyc.verification.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexCard
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.kyc.verification.KycVerificationViewModel

/**
 * Both callbacks default to empty lambdas, so a caller that passes neither still gets a working
 * card whose download link and main button do nothing when tapped.
 */
@Composable
fun KycSection(
    modifier: Modifier = Modifier,
    data: KycVerificationViewModel.State.SectionData,
    onDownloadPdf: () -> Unit = { },
    onMainButton: () -> Unit = { },
) {
    Column(modifier = modifier.fillMaxWidth()) {
        ForexCard(modifier = Modifier) {
            Column(
                modifier = Modifier.padding(16.dp),
            ) {
                // The whole header, including the 12dp spacer below it, is skipped for NONE, so
                // the title then sits directly at the card's 16dp inner padding.
                if (data.badgeState != KycVerificationViewModel.State.SectionData.BadgeState.NONE) {
                    // SpaceBetween puts the badge at the start and the download link at the end.
                    // When the link is hidden, the badge stays alone at the start.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // All three badge colours come from the single badgeState.color: an 8%
                        // alpha fill, a 10% alpha hairline border and full-strength text. A new
                        // badge state therefore needs only one colour to look consistent.
                        Box(
                            modifier = Modifier
                                .height(28.dp)
                                .background(
                                    color = data.badgeState.color.copy(alpha = 0.08f),
                                    shape = RoundedCornerShape(8.dp),
                                )
                                .border(
                                    width = 0.5.dp,
                                    color = data.badgeState.color.copy(alpha = 0.1f),
                                    shape = RoundedCornerShape(8.dp),
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = data.badgeState.text.asString(),
                                modifier = Modifier.padding(horizontal = 10.dp),
                                color = data.badgeState.color,
                                style = forexTypography.caption2Medium12,
                            )
                        }

                        // This check sits inside the badge row, so it only matters when a badge is
                        // shown. For example, badgeState NONE with showDownloadPdfButton true
                        // shows no download link at all.
                        if (data.showDownloadPdfButton) {
                            TextButton(onClick = onDownloadPdf) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Color.Unspecified leaves the drawable's own colours
                                    // untinted. The content description is null, and the text
                                    // beside the icon supplies the label.
                                    Icon(
                                        modifier = Modifier.size(16.dp),
                                        painter = painterResource(id = R.drawable.ic_download_16px),
                                        tint = Color.Unspecified,
                                        contentDescription = null,
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    // The label uses the fixed key "download" rather than a key
                                    // from SectionData, so every section shows the same text.
                                    Text(
                                        text = stringResource("download"),
                                        color = forexColors.blueNormal,
                                        style = forexTypography.caption2Regular12,
                                    )
                                }
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(12.dp))
                }

                Text(
                    text = stringResource(data.titleKey),
                    color = forexColors.primaryOnLight,
                    style = forexTypography.title2Medium18,
                )

                // Only DECLINED puts the description in a red-background panel, 12dp below the
                // title, with 12dp inner padding and primary text colour. Every other state, NONE
                // included, shows plain secondary-coloured text 4dp below the title.
                if (data.badgeState == KycVerificationViewModel.State.SectionData.BadgeState.DECLINED) {
                    Box(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .background(
                                color = forexColors.redBackground,
                                shape = RoundedCornerShape(8.dp),
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(12.dp),
                            text = stringResource(data.descriptionTextKey),
                            color = forexColors.primaryOnLight,
                            style = forexTypography.caption2Regular12,
                        )
                    }
                } else {
                    Text(
                        modifier = Modifier.padding(
                            top = 4.dp,
                        ),
                        text = stringResource(data.descriptionTextKey),
                        color = forexColors.secondaryOnLight,
                        style = forexTypography.caption2Regular12,
                    )
                }

                // The button label is resolved by key and wrapped with asUiText, because
                // ForexButton takes that type rather than a String. The label key is only read
                // when the button is visible.
                if (data.mainButtonVisible) {
                    ForexButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        text = stringResource(data.mainButtonTextKey).asUiText,
                        onClick = onMainButton,
                    )
                }
            }
        }
    }
}

/**
 * The preview uses the APPROVED badge with download enabled, so it shows the full badge row and
 * the main button.
 */
@PreviewScreenSizes
@Composable
private fun Preview() {
    // ForexTheme has to wrap the section so that forexColors and forexTypography resolve during
    // the preview.
    ForexTheme {
        KycSection(
            data = KycVerificationViewModel.State.SectionData(
                titleKey = "kyc_verification_section_1_title",
                descriptionTextKey = "kyc_verification_section_1_description",
                mainButtonVisible = true,
                mainButtonTextKey = "call",
                badgeState = KycVerificationViewModel.State.SectionData.BadgeState.APPROVED,
                showDownloadPdfButton = true,
            )
        )
    }
}
