/*
 * Supplies a ready-made composable lambda that renders ExperienceItem with sample question text
 * and Yes/No answer labels, for previewing the item.
 */
package com.brilaria.feature.profile.kyc.questionnaire.trading_experience.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brilaria.designsystem.UiText

object ComposableSingletonsExperienceItemKt {
    @JvmField
    val experienceItemPreviewContent: @Composable () -> Unit = {
        ExperienceItem(
            Modifier,
            UiText.DynamicString("Derivative products are suitable as part of my investment objectives and attitude towards risk and I am able to assess the risks involved in trading them, including the possibility that I may lose all of my capital."),
            UiText.DynamicString("Yes"),
            UiText.DynamicString("No"),
            true
        )
    }
}
