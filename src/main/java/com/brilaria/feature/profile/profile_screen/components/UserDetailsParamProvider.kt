/*
 * Supplies one fixed UserDetails value to previews that take it as a preview parameter.
 */
package com.brilaria.feature.profile.profile_screen.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.brilaria.designsystem.UiText

/**
 * A sample user for the profile card previews.
 */
internal class UserDetailsParamProvider : PreviewParameterProvider<UserDetailsParamProvider.UserDetails> {

    /**
     * Every field is a DynamicString, so the preview needs no string resources.
     */
    data class UserDetails(
        val username: UiText,
        val userInitial: UiText,
        val contactInformation: UiText,
    )

    /**
     * There is a single value, so each preview that uses this provider renders once.
     */
    override val values: Sequence<UserDetails> = sequenceOf(
        UserDetails(
            username = UiText.DynamicString("John Smith"),
            userInitial = UiText.DynamicString("JS"),
            contactInformation = UiText.DynamicString("john.smith@example.com"),
        )
    )
}
