/*
 * A country by id, display name and code, from the config.
 */
package com.brilaria.core.domain.config.model.country

data class CountryModel(
    val id: Int,
    val name: String,
    val code: String,
)
