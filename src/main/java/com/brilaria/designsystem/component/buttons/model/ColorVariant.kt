/*
 * Maps each button color variant to its container, content, disabled, pressed and disabled-icon
 * colors, read from the theme palettes forexColors and defaultForexColors. The mappings are
 * extension properties with @Composable getters, so they can only be read during composition, and
 * callers must bring them into scope from the companion object. A variant with no branch in a
 * mapping gets Color.Unspecified.
 */
package com.brilaria.designsystem.component.buttons.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brilaria.designsystem.theme.defaultForexColors
import com.brilaria.designsystem.theme.forexColors

/**
 * The constants carry no color data themselves and are turned into colors only through the
 * companion's extension properties.
 */
enum class ColorVariant {
    PRIMARY,
    SECONDARY,
    DANGEROUS,
    DANGEROUS_SECONDARY,
    WHITE,
    GREEN,
    DANGEROUS_REVERSED;

    companion object {
        val ColorVariant.containerColor: Color
            /**
             * DANGEROUS_REVERSED gets the same secondarySurface here as in its disabled mapping,
             * so only its content and icon alpha show that it is disabled.
             */
            @Composable get() = when(this) {
                PRIMARY -> forexColors.primary
                SECONDARY -> forexColors.secondaryButtonDefault
                DANGEROUS -> forexColors.dangerousPrimaryButtonDefault
                DANGEROUS_SECONDARY -> forexColors.dangerousSecondaryButtonDefault
                DANGEROUS_REVERSED -> forexColors.secondarySurface
                WHITE -> Color.White
                GREEN -> forexColors.whatsAppButtonDefault
                else -> Color.Unspecified
            }

        /**
         * WHITE has no branch here, in pressedColor or in disabledIconColor, so it gets
         * Color.Unspecified in each of them.
         */
        val ColorVariant.disabledContainerColor: Color
            @Composable get() = when(this) {
                PRIMARY -> forexColors.primaryButtonDisabled
                SECONDARY -> forexColors.secondaryButtonDisabled
                DANGEROUS -> forexColors.dangerousPrimaryButtonDisabled
                DANGEROUS_SECONDARY -> forexColors.dangerousSecondaryButtonDisabled
                DANGEROUS_REVERSED -> forexColors.secondarySurface
                GREEN -> forexColors.whatsAppButtonDisabled
                else -> Color.Unspecified
            }

        val ColorVariant.contentColor: Color
            @Composable get() = when(this) {
                PRIMARY -> forexColors.primaryOnDark
                SECONDARY -> forexColors.primary
                DANGEROUS -> forexColors.primaryOnDark
                DANGEROUS_SECONDARY -> forexColors.dangerousPrimaryButtonDefault
                DANGEROUS_REVERSED -> forexColors.dangerousPrimaryButtonDefault
                // WHITE reads defaultForexColors, while every other branch reads forexColors.
                WHITE -> defaultForexColors.primary
                GREEN -> forexColors.primaryOnLight
                else -> Color.Unspecified
            }

        val ColorVariant.disabledContentColor: Color
            @Composable get() = when (this) {
                // Disabled content keeps the enabled content hue with lower alpha. For example,
                // PRIMARY draws primaryOnDark at alpha 0.5 (half opacity), while SECONDARY drops
                // to 0.3.
                PRIMARY -> forexColors.primaryOnDark.copy(alpha = 0.5f)
                SECONDARY -> forexColors.primary.copy(alpha = 0.3f)
                DANGEROUS -> forexColors.primaryOnDark.copy(alpha = 0.5f)
                DANGEROUS_SECONDARY -> forexColors.dangerousPrimaryButtonDefault.copy(alpha = 0.4f)
                DANGEROUS_REVERSED -> forexColors.dangerousPrimaryButtonDefault.copy(alpha = 0.4f)
                WHITE -> defaultForexColors.primary.copy(alpha = 0.4f)
                GREEN -> forexColors.primaryOnLight.copy(alpha = 0.4f)
                else -> Color.Unspecified
            }

        val ColorVariant.pressedColor: Color
            @Composable get() = when (this) {
                PRIMARY -> forexColors.primaryButtonPressed
                SECONDARY -> forexColors.secondaryButtonPressed
                DANGEROUS -> forexColors.dangerousPrimaryButtonPressed
                DANGEROUS_SECONDARY -> forexColors.dangerousSecondaryButtonPressed
                // DANGEROUS_REVERSED presses to secondaryButtonDefault, a different color from its
                // secondarySurface container.
                DANGEROUS_REVERSED -> forexColors.secondaryButtonDefault
                GREEN -> forexColors.whatsAppButtonPressed
                else -> Color.Unspecified
            }

        val ColorVariant.disabledIconColor: Color
            @Composable
            get() = when (this) {
                // PRIMARY and DANGEROUS return opaque colors here, and DANGEROUS uses
                // primaryOnLight although its content color is primaryOnDark. Most other variants
                // use alpha 0.6, and GREEN uses 0.4.
                PRIMARY -> forexColors.primaryOnDark
                SECONDARY -> forexColors.primary.copy(alpha = 0.6f)
                DANGEROUS -> forexColors.primaryOnLight
                DANGEROUS_SECONDARY -> forexColors.dangerousPrimaryButtonDefault.copy(alpha = 0.6f)
                DANGEROUS_REVERSED -> forexColors.dangerousPrimaryButtonDefault.copy(alpha = 0.6f)
                GREEN -> forexColors.primaryOnLight.copy(alpha = 0.4f)
                else -> Color.Unspecified
            }
    }
}
