package com.brilaria.designsystem.icon

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.forexColors

/** Icons and icon-sized pieces shared by the components. */
object ForexIcons {
    val AttentionCircle: ImageVector
        @Composable
        get() = ImageVector.vectorResource(R.drawable.ic_attention)

    val Edit: ImageVector
        @Composable
        get() = ImageVector.vectorResource(R.drawable.ic_edit_line)

    @Composable
    fun Tooltip() {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_info),
            contentDescription = null,
            tint = forexColors.secondaryOnLight,
        )
    }

    /** Start inset of an option row: with the spacer before the first option it makes 16dp. */
    @Composable
    fun OrderSettingsLeadingItem() {
        Spacer(Modifier.width(8.dp))
    }

    /** End inset of an option row. */
    @Composable
    fun OrderSettingsTrailingItem() {
        Spacer(Modifier.width(16.dp))
    }
}
