package com.brilaria.core.domain.country.model

/**
 * The jurisdiction a country of residence falls under, and the company serving it.
 */
data class Jurisdiction(
    val jurisdiction: String,
    val company: String?,
)
