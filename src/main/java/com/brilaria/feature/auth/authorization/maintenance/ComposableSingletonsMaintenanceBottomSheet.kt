/*
 * Stores one preview lambda as a value, so reading the field or calling the getter returns the
 * same instance each time. The sample list has a single entry, and the trailing lambda passed to
 * MaintenanceScreenContent is empty.
 */
package com.brilaria.feature.auth.authorization.maintenance

import androidx.compose.runtime.Composable
import com.brilaria.core.domain.maintenance.model.MaintenanceData

/**
 * Holds the composable lambda that renders [MaintenanceScreenContent] with sample maintenance data.
 */
internal object ComposableSingletonsMaintenanceBottomSheet {
    @JvmField
    val scheduledMaintenancePreviewContent: @Composable () -> Unit = {
        MaintenanceScreenContent(
            listOf(
                MaintenanceData(
                    true,
                    "Jan 10, 09:00-12:00 ICT",
                    "Scheduled Maintenance",
                    "We are performing scheduled maintenance, and some functionality may be temporarily unavailable. We appreciate your patience."
                )
            )
        ) { }
    }

    /**
     * Returns the stored field itself; no new lambda is built per call.
     */
    fun getScheduledMaintenancePreviewContent(): @Composable () -> Unit {
        return scheduledMaintenancePreviewContent
    }
}
