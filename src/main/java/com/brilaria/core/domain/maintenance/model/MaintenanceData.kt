/*
 * A single maintenance notice: an active flag, a date, an optional title and text.
 */
package com.brilaria.core.domain.maintenance.model

data class MaintenanceData(
    val isActive: Boolean,
    val date: String,
    val title: String?,
    val text: String
)
