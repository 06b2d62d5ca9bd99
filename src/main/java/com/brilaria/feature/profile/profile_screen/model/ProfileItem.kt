/*
 * Models the rows of a profile list as a closed set: either a section title carrying no data, or
 * an option row with its id, icon, label and display flags.
 */
package com.brilaria.feature.profile.profile_screen.model

import com.brilaria.common.model.profile.ProfileOptionId
import com.brilaria.designsystem.UiText

sealed class ProfileItem {
    object SectionTitle : ProfileItem()

    data class OptionItem(
        val optionId: ProfileOptionId,
        val icon: Int,
        val label: UiText,
        val position: OptionPosition = OptionPosition.DEFAULT,
        val isActionRequired: Boolean = false,
        val showKYCOption: Boolean = false,
        val isDestructive: Boolean = false,
        val count: Int = 0,
        val displayCount: String = ""
    ) : ProfileItem()

    /**
     * Where an option sits in its group; OptionItem uses DEFAULT unless told otherwise.
     */
    enum class OptionPosition {
        FIRST, LAST, DEFAULT, SINGLE
    }
}
