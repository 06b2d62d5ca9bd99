/*
 * A country's id and code, with an optional description text.
 */
package com.brilaria.core.domain.config.model.country

data class CountryDescriptionModel(
    val id: Int,
    val code: String,
    val description: String?,
)
