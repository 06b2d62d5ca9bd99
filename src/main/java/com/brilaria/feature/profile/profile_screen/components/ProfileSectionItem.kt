package com.brilaria.feature.profile.profile_screen.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.common.model.profile.ProfileOptionId
import com.brilaria.feature.profile.profile_screen.model.ProfileItem

/**
 * One entry of the profile menu: a gap between groups for a section title, otherwise the
 * option's card, which reports its id when clicked.
 */
@Composable
internal fun ProfileSectionItem(
    profileSections: List<ProfileItem>,
    onItemClick: (ProfileOptionId) -> Unit,
    index: Int,
) {
    when (val item = profileSections[index]) {
        ProfileItem.SectionTitle -> Spacer(modifier = Modifier.height(20.dp))
        is ProfileItem.OptionItem -> ProfileOptionCard(
            optionName = item.label,
            iconDrawable = item.icon,
            itemPosition = item.position,
            onClick = { onItemClick(item.optionId) },
            isActionRequired = item.isActionRequired,
            messageCount = item.count,
            messageDisplayCount = item.displayCount,
            isLogOut = item.isDestructive,
        )
    }
}
