/*
 * A support line as shown on screen; CallUsEntity.toModel leaves internetCallUrl at its default.
 */
package com.brilaria.core.domain.config.model.call_us

import androidx.annotation.DrawableRes

data class CallUsItem(
    val lang: String,
    @DrawableRes val flagIcon: Int,
    val title: String,
    val workingHours: String,
    val phone: String,
    val email: String,
    val internetCallUrl: String = "",
)
