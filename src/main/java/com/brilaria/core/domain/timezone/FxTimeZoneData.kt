/*
 * One time zone choice: its offset and names, every field nullable.
 */
package com.brilaria.core.domain.timezone

data class FxTimeZoneData(
    val offset: String?,
    val displayName: String?,
    val standardName: String?,
    val fxName: String?,
)
