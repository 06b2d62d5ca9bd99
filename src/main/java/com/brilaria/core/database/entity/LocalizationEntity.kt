/*
 * Plain data holder pairing a name with its translation for one locale.
 */
package com.brilaria.core.database.entity

data class LocalizationEntity(
    val name: String,
    val translation: String,
    val locale: String
)
